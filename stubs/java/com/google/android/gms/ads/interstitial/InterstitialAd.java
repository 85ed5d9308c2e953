// Stand-in for the ad SDK, which no registry here serves: it serves no ad.
// Every load fails, so no InterstitialAd is ever handed out.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
	public static void load(Context context, String adUnitId, AdRequest adRequest,
			InterstitialAdLoadCallback loadCallback) {
		// Always fails at once, unlike the SDK, which loads asynchronously.
		loadCallback.onAdFailedToLoad(new LoadAdError());
	}

	public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

	public abstract void show(Activity activity);
}
