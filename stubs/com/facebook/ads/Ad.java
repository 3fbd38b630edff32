/* Stand-in for the Audience Network SDK's Ad: the ad handed to a listener. No ad is served here. */
package com.facebook.ads;

public interface Ad {
}
