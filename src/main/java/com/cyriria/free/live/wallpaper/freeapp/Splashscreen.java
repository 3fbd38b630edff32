/*
 * Splash screen that plays a zoom animation on the splash image, then loads a Google Mobile Ads
 * app-open ad and moves on to Mainmenu. Control runs from the animation listener set in onCreate
 * to initAd, which starts Mobile Ads initialisation and requests the ad through initAppOpenAds.
 * Whether the ad is dismissed, fails to show or fails to load, Mainmenu is started and this
 * activity finishes, so the splash does not stay in the back stack.
 */
package com.cyriria.free.live.wallpaper.freeapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class Splashscreen extends Activity {

    /**
     * Held as a field, so the callback object remains referenced from this activity while the load
     * is pending.
     */
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        // Once the window is attached, it asks for a 32-bit RGBA surface for drawing the splash.
        window.setFormat(PixelFormat.RGBA_8888);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.splash);
        // SYSTEM_UI_FLAG_FULLSCREEN hides the status bar while the splash is visible.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        ImageView splash = findViewById(R.id.splash);
        Animation animation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.zoom);
        splash.startAnimation(animation);
        // The listener is attached right after startAnimation; that still works because the
        // animation plays over later frames, so onAnimationEnd has not fired yet.
        animation.setAnimationListener(
                new Animation.AnimationListener(){
                    public void onAnimationStart(Animation anim) {
                    }
                    public void onAnimationRepeat(Animation anim) {
                    }
                    public void onAnimationEnd(Animation anim) {
                        // The ad request starts only when the zoom finishes, so the ad wait
                        // follows the animation instead of overlapping it.
                        initAd();
                    }
                }
        );

    }

    private void initAd(){
        // The completion callback is empty, and initAppOpenAds runs right after this call without
        // waiting for initialisation to report back.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        initAppOpenAds();
    }

    private void initAppOpenAds(){
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAppOpenAdLoaded(AppOpenAd appOpenAd) {
                // The main menu opens when the ad is dismissed, or when it fails to show.
                appOpenAd.show(Splashscreen.this, new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent();
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Intent i = new Intent(Splashscreen.this, Mainmenu.class);
                        startActivity(i);
                        finish();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // A show failure takes the same path as a dismissal, so the user still
                        // reaches Mainmenu.
                        onAdDismissedFullScreenContent();
                    }
                });
            }

            @Override
            public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
                // With no ad to show, it goes straight to Mainmenu and finishes the splash.
                Intent i = new Intent(Splashscreen.this, Mainmenu.class);
                startActivity(i);
                finish();
            }
        };

        // A default request, built without any extra options.
        AdRequest request = new AdRequest.Builder().build();

        // Requests a portrait ad to match the portrait main menu; the result arrives in
        // loadCallback.
        AppOpenAd.load(this,getString(R.string.OpenApp_id),request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,loadCallback);
    }
}
