/* Stand-in for the Mobile Ads SDK's start-up status; it has nothing to report here. */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
