// Stand-in for the AdMob SDK (play-services-ads): no network and no ad shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A full-screen ad. It is loaded from its load report until show; show of a loaded ad reports
 * opened, then closed, and of an unloaded one nothing.
 */
public class InterstitialAd
{
	private String adUnitId = "";
	private AdListener listener = new AdListener() {};
	private boolean loaded = false;
	
	public InterstitialAd(Context context)
	{
	}
	
	public void setAdUnitId(String id)
	{
		adUnitId = id;
	}
	
	public void setAdListener(AdListener lis)
	{
		listener = lis;
	}
	
	/**
	 * An unset id gives a failed load here; the real InterstitialAd throws IllegalStateException
	 * when loadAd comes before setAdUnitId.
	 */
	public void loadAd(AdRequest request)
	{
		AdRequest.report(adUnitId, () ->
		{
			loaded = true;
			listener.onAdLoaded();
		}, code -> listener.onAdFailedToLoad(code));
	}
	
	public boolean isLoaded()
	{
		return loaded;
	}
	
	public void show()
	{
		if( !loaded )
		{
			return;
		}
		loaded = false;
		new Handler(Looper.getMainLooper()).post(() ->
		{
			listener.onAdOpened();
			listener.onAdClosed();
		});
	}
}
