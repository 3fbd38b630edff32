/*
 * Forwards to WallpaperSetting: onCreate starts that activity and finishes at once, so this
 * preference screen closes without being shown.
 */
package com.cyriria.free.live.wallpaper.freeapp;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceActivity;

public class SettingsActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.findPreference(
                getString(R.string.pref_about_key));
        Intent wall_setting =
                new Intent(SettingsActivity.this, WallpaperSetting.class);
        startActivity(wall_setting);
        finish();
    }
}
