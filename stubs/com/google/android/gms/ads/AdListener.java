// Stand-in for the AdMob SDK (play-services-ads): no network and no ad shown.
package com.google.android.gms.ads;

/**
 * Reports of a banner or an interstitial, all on the main looper. Each does nothing unless
 * overridden.
 */
public abstract class AdListener
{
	public void onAdLoaded()
	{
	}
	
	public void onAdFailedToLoad(int errorCode)
	{
	}
	
	public void onAdOpened()
	{
	}
	
	public void onAdLeftApplication()
	{
	}
	
	public void onAdClosed()
	{
	}
}
