/*
 * Wraps the AdMob rewarded-video instance for one ad unit and loads an ad when it is built and
 * again after each reward or close. Listener callbacks drive the adBase flags: a load marks the ad
 * ready, opening marks it showing, and closing clears both before the next load. Rewards and
 * closes are passed on to the adRewardListener.
 */
package ADS;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class admobVedio extends adBase
{
	RewardedVideoAd vedio;
	adRewardListener rewardLis;
	String _vedioID;
	
	public admobVedio(Activity activity, String videoID, adRewardListener lis)
	{
		super(activity);
		_vedioID = videoID;
		
		rewardLis = lis;
		vedio = MobileAds.getRewardedVideoAdInstance(activity);
		vedio.setRewardedVideoAdListener(new RewardedVideoAdListener() {
			@Override
			public void onRewardedVideoAdLoaded() {
				loadAdComplete();
				Log.d("ad_","vedio load ok");
			}

			@Override
			public void onRewardedVideoAdOpened() {
				isShowing = true;
			}

			@Override
			public void onRewardedVideoStarted() {
			}

			@Override
			public void onRewardedVideoAdClosed() {
				// The video is used up, rewarded or not: clear both flags and request the next one,
				// so that until it loads showVedio falls back to Unity.
				rewardLis.onClose();
				isShowing = false;
				reLoadAd();
				loadVedio();
			}

			@Override
			public void onRewarded(RewardItem rewardItem) {
				// A reward also clears readiness and starts a load, and the close that follows
				// starts another one.
				rewardLis.onReword(rewardItem.getType());
				reLoadAd();
				loadVedio();
			}

			@Override
			public void onRewardedVideoAdLeftApplication() {

			}

			@Override
			public void onRewardedVideoAdFailedToLoad(int errorCode) {
				Log.d("ad_","vedio load error:"+errorCode);
			}

			@Override
			public void onRewardedVideoCompleted() {

			}
		});
		
		loadVedio();
	}
	
	private void loadVedio()
	{
		vedio.loadAd(_vedioID, new AdRequest.Builder().build());
	}

	@Override
	public boolean showAD()
	{
		boolean canShow = false;
		if( super.showAD() )
		{
			Log.d("showAD", "show");
			// isShowing was set by super.showAD and is set again in onRewardedVideoAdOpened; here
			// only onRewardedVideoAdClosed clears it.
			vedio.show();
			canShow = true;
		}
		return canShow;	
	}
	
	
	
	/**
	 * resume, pause and destroy pass the activity held by adBase.
	 */
	public void onResume() {
        vedio.resume(targetActivity);
    }
	
    public void onPause() {
        vedio.pause(targetActivity);
    }
	
    public void onDestroy() {
        vedio.destroy(targetActivity);
    }
	
}
