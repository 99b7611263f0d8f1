// Stand-in for the Unity Ads SDK (unity-ads 3): no network and no ad shown.
package com.unity3d.ads;

/**
 * Reports of Unity Ads, all on the main looper.
 */
public interface IUnityAdsListener
{
	void onUnityAdsReady(String placementId);
	void onUnityAdsStart(String placementId);
	void onUnityAdsFinish(String placementId, UnityAds.FinishState result);
	void onUnityAdsError(UnityAds.UnityAdsError error, String message);
}
