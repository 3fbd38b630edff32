/*
 * Checks two activities that only pass control on: each starts its target during setup and then
 * finishes. The preview starter is expected to start two activities, the main menu and then the
 * system live wallpaper preview.
 */
package com.cyriria.free.live.wallpaper.freeapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class TrampolineTest {

    @Test
    public void previewStarterOpensMainMenuThenThisAppsWallpaperPreviewAndFinishes() {
        StartWallpaperPreviewActivity starter =
                Robolectric.buildActivity(StartWallpaperPreviewActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(starter);
        // The most recent start comes first: the preview, on top of the main menu started before it.
        Intent preview = shadow.getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, preview.getAction());
        // The extra names the live wallpaper component to preview; only its package is checked,
        // and it must be this app's.
        ComponentName wallpaper = preview.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(starter.getPackageName(), wallpaper.getPackageName());
        assertEquals(Mainmenu.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(starter.isFinishing());
    }

    @Test
    public void wallpaperSettingsEntryForwardsToTheSettingsScreenAndFinishes() {
        // The settings entry named SettingsActivity must forward to WallpaperSetting.
        SettingsActivity entry = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(WallpaperSetting.class.getName(),
                shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
        assertTrue(entry.isFinishing());
    }
}
