// Stand-in for the ad SDK, which no registry here serves: it serves no ad.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
