// Stand-in for Google Mobile Ads' InterstitialAd (no registry serves the SDK, and no ad server is
// reached): an ad is loaded by loadAd, and show uses it up.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
	private String adUnitId;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		if (adUnitId == null) {
			throw new IllegalStateException("The ad unit ID must be set before loadAd is called.");
		}
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	/**
	 * Displays nothing, unlike the SDK, which opens a full-screen ad.
	 */
	public void show() {
		loaded = false;
	}
}
