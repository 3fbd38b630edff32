/*
 * Checks both ways the splash hands over to the main menu: when no ad is loaded and its animation
 * ends, and when a loaded app-open ad fails to show. In each case the splash must start Mainmenu
 * and mark itself finishing.
 */
package com.cyriria.free.live.wallpaper.freeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SplashscreenTest {

    @Test
    public void splashMovesOnToTheMainMenuWhenItsAnimationEndsAndNoAdLoads() {
        Splashscreen splash = Robolectric.buildActivity(Splashscreen.class).setup().get();
        // Advances the main looper clock by two seconds, enough here for the splash's delayed work
        // to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Mainmenu.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashMovesOnToTheMainMenuWhenALoadedAdFailsToShow() {
        // Only create() runs, so the test calls initAd itself and decides what the load callback
        // receives.
        Splashscreen splash = Robolectric.buildActivity(Splashscreen.class).create().get();
        ReflectionHelpers.callInstanceMethod(splash, "initAd");
        // Nothing has started yet: the hand-over waits for the ad callback.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        AppOpenAd.AppOpenAdLoadCallback loaded = ReflectionHelpers.getField(splash, "loadCallback");
        // An AppOpenAd whose show reports failure at once through the callback it is given, so the
        // failure path runs synchronously inside onAppOpenAdLoaded.
        loaded.onAppOpenAdLoaded(new AppOpenAd() {
            @Override
            public void show(Activity activity, FullScreenContentCallback callback) {
                callback.onAdFailedToShowFullScreenContent(new AdError());
            }
        });
        assertEquals(Mainmenu.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
