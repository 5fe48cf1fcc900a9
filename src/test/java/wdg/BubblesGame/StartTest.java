/*
 * Tests of start-up on the Robolectric device: the activity's window and layout, the loading
 * screen, and the ads and analytics calls the game makes through Hdl.getActivity(). Private
 * activity fields (adView and the two interstitials) are read by reflection. The main looper is
 * idled after each request so work posted to the UI thread has run before the check.
 */
package wdg.BubblesGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.List;

import org.junit.Test;

import wdg.Actors.ProgressbarActor;

public class StartTest extends GameCase {

	@Test
	public void startShowsGameViewWithBannerAtBottomCentre() {
		// Start-up must ask for landscape and full screen.
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, device.activity.getRequestedOrientation());
		assertTrue((device.activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		ViewGroup root = device.activity.findViewById(android.R.id.content);
		RelativeLayout content = (RelativeLayout)root.getChildAt(0);
		// The game's GL view is the layout's first child and the banner its second, pinned to the
		// bottom centre.
		assertTrue(content.getChildAt(0) instanceof GLSurfaceView);
		AdView banner = (AdView)content.getChildAt(1);
		int[] rules = ((RelativeLayout.LayoutParams)banner.getLayoutParams()).getRules();
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_HORIZONTAL]);
		// Start-up records the "/MainActivity" page.
		assertTrue(GoogleAnalyticsTracker.getInstance().pages.contains("/MainActivity"));
		// Both interstitials are loaded at start.
		assertTrue(((InterstitialAd)field(device.activity, "interstitial1")).isLoaded());
		assertTrue(((InterstitialAd)field(device.activity, "interstitial2")).isLoaded());
	}

	@Test
	public void loadingScreenFollowsTheAssetsThenShowsMainScreen() {
		// The loading screen comes first with one progress bar; the main screen follows only once
		// every asset is loaded.
		assertEquals("LoadingGame", device.screenName());
		assertEquals(1, actors(ProgressbarActor.class).size());
		until("MainScreen");
		assertEquals(1f, BubblesGame.MANAGER.getProgress(), 0f);
	}

	@Test
	public void adsAndAnalyticsRequestsReachTheActivity() {
		until("MainScreen");
		IActivityRequestHandler handler = Hdl.getActivity();
		View banner = field(device.activity, "adView");
		// false hides the banner (GONE) and true shows it again.
		handler.showAds(false);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, banner.getVisibility());
		handler.showAds(true);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, banner.getVisibility());

		// Number 1 shows the first interstitial and 7 the second; once shown, an interstitial is
		// no longer loaded.
		handler.displayInterstitial(1);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(((InterstitialAd)field(device.activity, "interstitial1")).isLoaded());
		assertTrue(((InterstitialAd)field(device.activity, "interstitial2")).isLoaded());
		handler.displayInterstitial(7);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(((InterstitialAd)field(device.activity, "interstitial2")).isLoaded());

		List<String> pages = GoogleAnalyticsTracker.getInstance().pages;
		// Pages are tracked with a leading "/".
		handler.trackerPage("Level 3");
		assertEquals("/Level 3", pages.get(pages.size() - 1));
		// Resuming the app tracks "/MainActivity" again.
		device.pause();
		device.resume();
		assertEquals("/MainActivity", pages.get(pages.size() - 1));
		device.stop();
		int tracked = pages.size();
		// Once the app has stopped, pages are no longer tracked.
		handler.trackerPage("Level 4");
		assertEquals(tracked, pages.size());
		// Started again so the @After stop has a running app to stop.
		device.start();
	}
}
