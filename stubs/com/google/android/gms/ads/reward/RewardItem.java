// Stand-in for the AdMob SDK (play-services-ads): no network and no ad shown.
package com.google.android.gms.ads.reward;

/**
 * What a rewarded video grants.
 */
public interface RewardItem
{
	/**
	 * Only the type here; the real RewardItem also has getAmount.
	 */
	String getType();
}
