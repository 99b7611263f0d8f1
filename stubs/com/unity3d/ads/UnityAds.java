// Stand-in for the Unity Ads SDK (unity-ads 3): no network and no ad shown.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * After an initialize with a non-empty game id, every non-empty placement is ready; an empty game
 * id reports an error and leaves nothing ready. show reports start, then a finish: COMPLETED, or
 * SKIPPED when the activity it was shown on is finishing by then.
 */
public final class UnityAds
{
	public enum UnityAdsError
	{
		INVALID_ARGUMENT
	}
	
	public enum FinishState
	{
		SKIPPED,
		COMPLETED
	}
	
	private static IUnityAdsListener listener = null;
	private static boolean initialized = false;
	
	private UnityAds()
	{
	}
	
	public static void initialize(Activity activity, String gameId, IUnityAdsListener lis, boolean testMode)
	{
		listener = lis;
		initialized = gameId != null && !gameId.isEmpty();
		if( !initialized )
		{
			post(() -> lis.onUnityAdsError(UnityAdsError.INVALID_ARGUMENT, "empty game id"));
		}
	}
	
	public static boolean isReady(String placementId)
	{
		// Here any non-empty placement is ready at once and onUnityAdsReady never comes; the real
		// SDK is ready only after fetching an ad.
		return initialized && placementId != null && !placementId.isEmpty();
	}
	
	public static void show(Activity activity, String placementId)
	{
		if( !isReady(placementId) )
		{
			return;
		}
		IUnityAdsListener lis = listener;
		post(() -> lis.onUnityAdsStart(placementId));
		post(() -> lis.onUnityAdsFinish(placementId,
				activity.isFinishing() ? FinishState.SKIPPED : FinishState.COMPLETED));
	}
	
	private static void post(Runnable r)
	{
		new Handler(Looper.getMainLooper()).post(r);
	}
}
