/*
 * Declares three callbacks: toggling ads, showing an interstitial by position, and tracking a page
 * name.
 */
package wdg.BubblesGame;

public interface IActivityRequestHandler {

	public void showAds(boolean show);
	public void displayInterstitial(Integer position);
	public void trackerPage(String page);
}
