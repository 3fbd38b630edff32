/* Stand-in for the Mobile Ads SDK's LoadAdError: a failed load. No ad is served here. */
package com.google.android.gms.ads;

public class LoadAdError {
}
