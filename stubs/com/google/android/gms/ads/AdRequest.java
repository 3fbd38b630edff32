/* Stand-in for the Mobile Ads SDK's AdRequest; it carries nothing, since no ad is served here. */
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
