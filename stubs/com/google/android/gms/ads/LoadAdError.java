// Stand-in for the ad SDK's load error: every load fails here, as no ad is served.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
