// Stand-in for the ad service's AdListener (see README): only the callbacks MainActivity overrides.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdClosed() {
	}
}
