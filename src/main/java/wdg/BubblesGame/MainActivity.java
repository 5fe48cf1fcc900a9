/*
 * Hosts the libGDX game in an Android activity and wraps it with AdMob ads and Google Analytics.
 * onCreate stacks the game view and a bottom-centred banner in one RelativeLayout, starts the
 * tracker and loads the interstitials on the UI thread. The game calls back through the
 * IActivityRequestHandler methods: trackerPage logs a view, showAds posts to a Handler that
 * toggles the banner, and displayInterstitial shows a loaded interstitial. The lifecycle callbacks
 * pause, resume and destroy the banner and stop the tracker along with the activity.
 */
package wdg.BubblesGame;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends AndroidApplication implements IActivityRequestHandler  {

	private AdView adView;
	private InterstitialAd interstitial1;
	private InterstitialAd interstitial2;
	
	@Override
	public void onCreate (Bundle savedInstanceState) {
        
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		super.onCreate (savedInstanceState);
		
		initializeForView(new Hdl(this), false);
		
		// Google Analytics
		tracker = GoogleAnalyticsTracker.getInstance();
        tracker.start("UA-00000000-0", 1, getApplicationContext());
        
        // Load interstitial ads
        runOnUiThread(new Runnable() {     
        	
			@Override
			public void run() {
				if (Build.VERSION.SDK_INT != 15){
					loadInterstitial1();
					
				}
				loadInterstitial2();
			}
			});
        
        AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration ();
        cfg.useGL20 = false;
        
	    RelativeLayout layout = new RelativeLayout(this);
			
		// The title feature must be requested before setContentView at the end of onCreate, since
		// Android rejects feature requests once content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
							 WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        // The returned view goes into the layout rather than becoming the content directly, so the
        // banner can overlay it.
        View gameView = initializeForView(new BubblesGame(), cfg);
        
        adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
		AdRequest.Builder adRequest = new AdRequest.Builder(); 	
		adView.loadAd(adRequest.build());
		
		layout.addView(gameView);
		RelativeLayout.LayoutParams adParams =
		            new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 
		                                LayoutParams.WRAP_CONTENT);
		
		// Both views share one RelativeLayout and the banner is added last, so it sits on top of
		// the game's bottom edge.
		adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		layout.addView(adView, adParams);
		
		setContentView(layout);
        
	}
    @Override
    protected void onPause() {
        super.onPause();
        adView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        adView.resume();
        tracker.trackPageView("/"+this.getLocalClassName());
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
        tracker.stop();
        adView.destroy();
    }
	
    // Google Analytics
    GoogleAnalyticsTracker tracker;
    
    @Override
    public void trackerPage(String Page){
    	// Screens pass names that already begin with a slash, so "/MainScreen" is tracked as
    	// "//MainScreen".
    	tracker.trackPageView("/"+Page);
    }
    
	// Show / Hide ADs
		private final int SHOW_ADS = 1;
	    private final int HIDE_ADS = 0;
	    
	    /**
	     * Built while the activity is constructed on the main thread, so handleMessage runs there
	     * and can change adView even when showAds is called from the render thread.
	     */
	    protected Handler handler = new Handler() {
	    	@Override
	    	public void handleMessage(Message msg) {
	    	switch (msg.what) {
	    	case SHOW_ADS:
	    	{
	    		adView.setVisibility(View.VISIBLE);
	    		break;
	    	}
	    	case HIDE_ADS:
	    	{
	    		adView.setVisibility(View.GONE);
	    		break;
	    	}
	    	}
	    	}
	    };
	    
	    /**
	     * GONE, unlike INVISIBLE, also frees the banner's layout space.
	     */
	    public void showAds(boolean show) {
	    	handler.sendEmptyMessage(show ? SHOW_ADS : HIDE_ADS);
	    }
	    
	    // Interstitial ads
	    public void displayInterstitial(final Integer op) {
			// op 1 picks the first interstitial and any other value the second; a null op throws
			// when unboxed. An ad that has not finished loading is skipped without showing
			// anything.
			runOnUiThread(new Runnable() {
			public void run() {
				if (op == 1){
		    		  if (interstitial1.isLoaded()) {
			        	  interstitial1.show();
					  }  
				} else {
		    		  if (interstitial2.isLoaded()) {
			        	  interstitial2.show();
					  }  
				}
			}
			});
		}
	    
	    /**
	     * Each call replaces the ad with a new instance and starts its asynchronous load; isLoaded
	     * stays false until that load completes.
	     */
	    private synchronized void loadInterstitial1(){		
			// Prepare an interstitial Ad
		    interstitial1 = new InterstitialAd(MainActivity.this);
		    interstitial1.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

		    AdRequest.Builder adRequest1 = new AdRequest.Builder(); 
		   
		    interstitial1.loadAd(adRequest1.build());
		}
	    
	    private synchronized void loadInterstitial2(){		
			// Prepare an interstitial Ad
		    interstitial2 = new InterstitialAd(MainActivity.this);
		    interstitial2.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

		    AdRequest.Builder adRequest2 = new AdRequest.Builder(); 
			
		    interstitial2.loadAd(adRequest2.build());
		}
}
