// Stand-in for the Google Analytics tracker (no registry serves it, and no analytics server is
// reached): it keeps the pages tracked between start and stop, in order.
package com.google.android.apps.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * start ignores its account, dispatch period and context; it only switches recording on.
 */
public class GoogleAnalyticsTracker {
	private static GoogleAnalyticsTracker instance;

	public final List<String> pages = new ArrayList<String>();
	private boolean started;

	public static synchronized GoogleAnalyticsTracker getInstance() {
		if (instance == null) {
			instance = new GoogleAnalyticsTracker();
		}
		return instance;
	}

	public void start(String accountId, int dispatchPeriod, Context context) {
		started = true;
	}

	public synchronized void trackPageView(String page) {
		if (started) {
			pages.add(page);
		}
	}

	public void stop() {
		started = false;
	}
}
