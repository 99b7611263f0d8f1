package ADS;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Interstitial that reloads itself after every close, so one instance serves repeated shows.
 */
public class admobInterstitial extends adBase
{
	Activity targetActivity = null;
	private InterstitialAd mInterstitialAd;
	
	public admobInterstitial(Activity activity, String id)
	{
		super(activity);
		mInterstitialAd = new InterstitialAd(activity);
        mInterstitialAd.setAdUnitId(id);
		
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
		
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				loadAdComplete();
				Log.d("ad_","int load ok");
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				// Code to be executed when an ad request fails.
				Log.d("ad_","vedio int error:"+errorCode);
			}

			@Override
			public void onAdOpened() {
					// Code to be executed when an ad opens an overlay that
					// covers the screen.
			}

			@Override
			public void onAdLeftApplication() {
				// Code to be executed when the user has left the app.
			}

			@Override
			public void onAdClosed() {
				// Start the next load first, then clear isShowing so a later showAD can go ahead.
				mInterstitialAd.loadAd(new AdRequest.Builder().build());
				closeAD();
			}
		});
	}
	
	@Override
	public boolean showAD()
	{
		boolean canShow = false;
		// isLoader stays true after the first load, so isLoaded also has to be checked to cover
		// the gap while the next ad loads.
		if( mInterstitialAd.isLoaded() && super.showAD() )
		{
			mInterstitialAd.show();
			canShow = true;
		}
		
		return canShow;
	}
	
	@Override
    public void closeAD() 
	{  
        super.closeAD();
    }
}
