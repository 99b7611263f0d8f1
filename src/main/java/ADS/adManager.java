/*
 * Puts two ad networks, AdMob and Unity Ads, behind one set of show and readiness calls. initAdmob
 * builds the banner, interstitial and rewarded-video wrappers, and initUnity registers the Unity
 * placement ids. The show and isLoaded methods try AdMob first and fall back to Unity for
 * interstitials and videos, while banners come only from AdMob. Rewarded outcomes from both
 * networks go to the single adRewardListener given at construction, and activity lifecycle calls
 * are passed only to the AdMob video.
 */
package ADS;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class adManager 
{
	admobBanner _admobBanner = null;
	admobInterstitial _admobInter = null;
	admobVedio _admobVedio = null;
	
	String _unityInterID;
	String _unityVedioID;
	
	String TAG = "adManager";
	boolean isTest = true;
	adRewardListener rewordListener;
	
	Activity targetActivity;
	
	/**
	 * testMode selects the AdMob sample ids in initAdmob and is passed as the Unity test flag in
	 * initUnity.
	 */
	public adManager(Activity _activity, adRewardListener lis, boolean testMode)
	{
		targetActivity = _activity;
		isTest = testMode;
		
		rewordListener = lis;
	}

	/**
	 * Call this before any AdMob show; until then the AdMob fields stay null and the show and
	 * isLoaded methods skip AdMob. In test mode the four id arguments are ignored.
	 */
	public void initAdmob(String projectID, String bannerID, String interstitialID, String vedioID)
	{
		// Test mode uses the public AdMob sample ids
		if( isTest )
		{
			MobileAds.initialize(targetActivity, "ca-app-pub-3940256099942544~3347511713");
			_admobBanner = new admobBanner(targetActivity, "ca-app-pub-3940256099942544/6300978111", AdSize.BANNER);
			_admobInter = new admobInterstitial(targetActivity, "ca-app-pub-3940256099942544/1033173712");
			_admobVedio = new admobVedio(targetActivity, "ca-app-pub-3940256099942544/5224354917", rewordListener);
		}
		else
		{
			MobileAds.initialize(targetActivity, projectID);
			_admobBanner = new admobBanner(targetActivity, bannerID, AdSize.BANNER);
			_admobInter = new admobInterstitial(targetActivity, interstitialID);
			_admobVedio = new admobVedio(targetActivity, vedioID, rewordListener);
		}
	}
	
	public void initUnity(String projectID, String interstitialID, String vedioID)
	{
		// Only finishes of the video placement count: COMPLETED gives onReword with the placement
		// id, any other finish state gives onClose, and interstitial finishes are only logged.
		IUnityAdsListener lis = new IUnityAdsListener()
		{
			@Override public void onUnityAdsReady   (String placementId){}
			@Override public void onUnityAdsStart      (String placementId){}
			@Override public void onUnityAdsError    (UnityAds.UnityAdsError errType, String errMSG){}
			@Override
		    public void onUnityAdsFinish(String adID, UnityAds.FinishState finishState)
			{
				Log.d("onUnityAdsFinish:"+adID, finishState.toString());
				if( adID.equals(_unityVedioID) )
			    {
				    if( finishState == UnityAds.FinishState.COMPLETED )
					{
				        rewordListener.onReword(adID);
				    }
				    else
					{
				        rewordListener.onClose();
				    }
				}
		    }
        };
		
		// The last argument switches Unity Ads into test mode when isTest is set.
		UnityAds.initialize(targetActivity, projectID, lis, isTest);
        _unityInterID = interstitialID;
		_unityVedioID = vedioID;
	}
	
	public void showBanner()
	{
		Log.d(TAG,"showBanner");
		if( _admobBanner != null)
		{
			_admobBanner.showAD();
		}
	}
	
	public void closeBanner()
	{
		Log.d(TAG,"closeBanner");
		if( _admobBanner != null)
		{
			_admobBanner.closeAD();
		}
	}
	
    public void showInterstitial()
    {
		Log.d(TAG,"showInterstitial");
		// Fall back to Unity when AdMob has nothing to show
        if((_admobInter == null || !_admobInter.showAD())
                && UnityAds.isReady( _unityInterID ) )
        {
            UnityAds.show(targetActivity, _unityInterID);
        }
    }
	
    /**
     * A loaded AdMob video takes priority even while it is showing; in that case showAD refuses
     * and Unity is not tried.
     */
    public void showVedio()
    {
		Log.d(TAG,"showVedio");
        if( _admobVedio != null && _admobVedio.isLoader() ) 
        {
            _admobVedio.showAD();
        }
        else if( UnityAds.isReady(_unityVedioID) )
        {
            UnityAds.show(targetActivity,_unityVedioID);
        }
    }
	
	public boolean isLoadedBanner()
    {
        Log.d(TAG,"isLoadedBanner");
		if( _admobBanner != null )
		{
			return _admobBanner.isLoader();
		}
		return false;
    }
	
    /**
     * Returns true when either network can show, so a true result does not say which one
     * showInterstitial will use.
     */
    public boolean isLoadedInterstitial()
    {
        Log.d(TAG,"isLoadedInterstitial");
		
        if( _admobInter != null && _admobInter.isLoader() )
        {
			return true;
        } 
		else if( UnityAds.isReady(_unityInterID) )
		{
			return true;
		}
		else
		{
			return false;
		}
    }
    public boolean isLoadedVedio()
    {
        Log.d(TAG,"isLoadedVedio");
        
		if( _admobVedio != null && _admobVedio.isLoader() )
        {
			return true;
        }
		else if( UnityAds.isReady(_unityVedioID) )
		{
			return true;
		}
		else
		{
			return false;
		}
    }
    
    /**
     * Lifecycle calls reach only the AdMob rewarded video; the banner and interstitial get none.
     */
    public void onResume() {
		Log.d(TAG,"onResume");
		if( _admobVedio != null )
			_admobVedio.onResume();
    }
	
    public void onPause() {
		Log.d(TAG,"onPause");
		if( _admobVedio != null )
			_admobVedio.onPause();
    }
	
    public void onDestroy() {
		Log.d(TAG,"onDestroy");
		if( _admobVedio != null )
			_admobVedio.onDestroy();
    }
}
