package com.cyriria.free.live.wallpaper.freeapp;

import android.app.Application;

/**
 * The app's Application, named in the manifest; Mainmenu and StartWallpaperPreviewActivity hold a
 * field of this type.
 */
public class AdmobApplication extends Application {
}
