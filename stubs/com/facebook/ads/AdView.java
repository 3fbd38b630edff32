/*
 * Stand-in for the Audience Network SDK's banner AdView: a view that takes its place in a layout.
 * No ad is served here, so a load leaves the banner empty, and an empty banner takes no room.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    public void loadAd() {
        Log.i("AudienceNetwork", "banner " + placementId + ": " + AdError.NO_FILL);
    }

    public void destroy() {
    }
}
