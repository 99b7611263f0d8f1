// Stand-in for the AdMob SDK (play-services-ads): no network and no ad shown.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Set-up and the shared rewarded video: each context gets one instance, handed out again on every
 * call.
 */
public final class MobileAds
{
	private static final Map<Context, RewardedVideoAd> rewardedVideos = new WeakHashMap<>();
	
	private MobileAds()
	{
	}
	
	/** Nothing to set up without a network. */
	public static void initialize(Context context, String applicationCode)
	{
	}
	
	public static synchronized RewardedVideoAd getRewardedVideoAdInstance(Context context)
	{
		RewardedVideoAd ad = rewardedVideos.get(context);
		if( ad == null )
		{
			ad = new RewardedVideoAd(context);
			rewardedVideos.put(context, ad);
		}
		return ad;
	}
}
