/*
 * Wraps an AdMob banner view that starts loading as soon as it is built. showAD pins the view to
 * the top of the activity's content once it has loaded. A show requested before that is remembered
 * in willShow and carried out by onAdLoaded, and closeAD detaches the view.
 */
package ADS;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class admobBanner extends adBase
{
	static String TAG = "ad_banner";
	boolean willShow = false;
	AdView adView = null;
	
	Activity targetActivity = null;
	
	public admobBanner(Activity activity, String id)
	{
		super(activity);
		init(activity, id, AdSize.BANNER);
	}
	
	public admobBanner(Activity activity, String id, AdSize adsize)
	{
		super(activity);
		init(activity, id, adsize);
	}
	
	private void init(Activity activity, String id, AdSize adsize)
	{
		targetActivity = activity;
		adView = new AdView(activity);
		adView.setAdUnitId(id);
		adView.setAdSize(adsize);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		Log.d(TAG,"beging load");
		
		adView.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
						Log.d(TAG,"onLoaded");
						loadAdComplete();
						// Show now if it was requested before loading finished
						if(willShow)
						{
							// This succeeds because loadAdComplete has just set isLoader, unless
							// the banner is already showing.
							showAD();
							willShow = false;
						}
				}
				
				@Override
				public void onAdFailedToLoad(int errorCode) {
						// Code to be executed when an ad request fails.
						Log.d(TAG,"onAdFailedToLoad:" + errorCode);
				}
				
				@Override
				public void onAdOpened() {
						Log.d(TAG,"onAdOpened");
				}
				
				@Override
				public void onAdLeftApplication() {
					Log.d(TAG,"onAdLeftApplication");
				}
				
				@Override
				public void onAdClosed() {
					Log.d(TAG,"onAdClosed");
				}
			});
	}
	
	/**
	 * The view is detached only while it is showing, so a close before any show just clears the
	 * flags, a waiting show included.
	 */
	public void closeAD()
	{
		if( isShowing() )
		{
    		((ViewGroup) adView.getParent()).removeView(adView);
		}
		willShow = false;
		super.closeAD();
	}
	
	public boolean showAD()
	{
		boolean canShow = false;
		// super.showAD fails when the banner is not loaded yet or is already showing; in either
		// case willShow is set, so the show is remembered for onAdLoaded.
		if( super.showAD() )
		{
			FrameLayout.LayoutParams params  = new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
				params.gravity = Gravity.TOP;
				// addContentView lays the banner over the existing content at full width,
				// wrap-content height and top gravity; closeAD later removes it from that parent.
				targetActivity.addContentView(adView, params);
				
			canShow = true;
			
		}
		else
		{
			willShow = true;
		}
		
		return canShow;
	}
}
