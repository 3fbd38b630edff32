/*
 * Trampoline that starts Mainmenu, opens the live wallpaper preview through LiveWallpaperUtility,
 * and then finishes, so this activity does not remain in the back stack.
 */
package com.cyriria.free.live.wallpaper.freeapp;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.lostpolygon.unity.livewallpaper.LiveWallpaperUtility;

public class StartWallpaperPreviewActivity extends Activity {
    SharedPreferences SP;
    static SharedPreferences.Editor editor;
    private AdmobApplication admobApp;
    private SharedPreferences mDefaultPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Mainmenu is started before the preview, so the preview opens on top of it.
        startActivity(new Intent(this,Mainmenu.class));
        LiveWallpaperUtility.openWallpaperPreview(this, false);
        finish();

    }
}
