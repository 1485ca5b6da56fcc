// Stand-in for the ad SDK's error type, handed to the callbacks when an ad fails.
package com.google.android.gms.ads;

public class AdError {
}
