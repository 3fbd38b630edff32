/* Stand-in for the Audience Network SDK's start-up call; there is no ad network to reach here. */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /**
     * Does nothing, unlike the SDK, which starts its initialization.
     */
    public static void initialize(Context context) {
    }
}
