/*
 * Stand-in for the Unity live-wallpaper plug-in's utility: opens the system's live-wallpaper
 * preview for the plug-in's wallpaper service.
 */
package com.lostpolygon.unity.livewallpaper;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;

public class LiveWallpaperUtility {
    /** The flag is taken as the plug-in's callers give it; this stand-in does not use it. */
    public static void openWallpaperPreview(Activity activity, boolean flag) {
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                new ComponentName(activity, UnityWallpaperService.class));
        activity.startActivity(intent);
    }
}
