// Stand-in for Google Mobile Ads' AdView (no registry serves the SDK, and no ad server is reached):
// a plain view of the banner's size that is filled once an ad is loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
	private AdSize adSize;
	private String adUnitId;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		if (adSize == null || adUnitId == null) {
			throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
		}
		// Paints the banner dark gray instead of fetching an ad, and ignores the request.
		setBackgroundColor(Color.DKGRAY);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension((int)(adSize.width * density), (int)(adSize.height * density));
	}

	/**
	 * Does nothing here, unlike the SDK.
	 */
	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
	}
}
