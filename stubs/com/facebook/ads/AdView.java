/*
 * Stand-in for the Audience Network SDK's banner AdView: a view that takes its place in a layout.
 * No ad is served here, so a load leaves the banner empty, and an empty banner takes no room.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /**
     * Does nothing, unlike the SDK, which requests a banner.
     */
    public void loadAd() {
    }

    public void destroy() {
    }
}
