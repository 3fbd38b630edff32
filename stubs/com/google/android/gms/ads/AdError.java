/* Stand-in for the Mobile Ads SDK's AdError: a full-screen ad that could not be shown. */
package com.google.android.gms.ads;

public class AdError {
}
