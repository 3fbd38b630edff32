/*
 * Stand-in for the Unity plug-in's wallpaper service, the renderer: its engine fills the screen
 * with one plain colour.
 */
package com.lostpolygon.unity.livewallpaper;

import android.graphics.Canvas;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

public class UnityWallpaperService extends WallpaperService {
    @Override
    public Engine onCreateEngine() {
        return new Engine() {
            @Override
            public void onSurfaceRedrawNeeded(SurfaceHolder holder) {
                Canvas canvas = holder.lockCanvas();
                if (canvas != null) {
                    canvas.drawColor(0xFF1565C0);
                    holder.unlockCanvasAndPost(canvas);
                }
            }
        };
    }
}
