/* Stand-in for the Audience Network SDK's AdError: a failed load. No ad is served here. */
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError();

    private AdError() {
    }
}
