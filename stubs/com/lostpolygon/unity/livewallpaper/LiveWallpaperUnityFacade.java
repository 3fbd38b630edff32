/*
 * Stand-in for the Unity live-wallpaper plug-in's facade. The Unity wallpaper would re-read a
 * preference it is told of; here the events proxy logs the key under the tag "LiveWallpaper".
 */
package com.lostpolygon.unity.livewallpaper;

import android.util.Log;

public class LiveWallpaperUnityFacade {
    private static final EventsProxy EVENTS_PROXY = new EventsProxy();

    public static EventsProxy getEventsProxy() {
        return EVENTS_PROXY;
    }

    public static class EventsProxy {
        public void preferenceChanged(String key) {
            Log.i("LiveWallpaper", "preferenceChanged " + key);
        }
    }
}
