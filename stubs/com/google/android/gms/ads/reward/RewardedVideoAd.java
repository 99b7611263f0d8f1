// Stand-in for the AdMob SDK (play-services-ads): no network and no ad shown.
package com.google.android.gms.ads.reward;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * A rewarded video, got from MobileAds.getRewardedVideoAdInstance. A load reports later on the
 * main looper; show of a loaded video reports opened, started, completed, rewarded with the ad
 * unit id it was loaded with as the type, then closed, or only opened, started and closed when the
 * activity it belongs to is finishing by then. Between pause and resume the reports wait
 * and go out at resume; after destroy it reports nothing.
 */
public class RewardedVideoAd
{
	private final Context context;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final List<Runnable> waiting = new ArrayList<>();
	private RewardedVideoAdListener listener;
	private String loadedId = null;
	private boolean paused = false;
	private boolean destroyed = false;
	
	public RewardedVideoAd(Context context)
	{
		this.context = context;
	}
	
	public void setRewardedVideoAdListener(RewardedVideoAdListener lis)
	{
		listener = lis;
	}
	
	public void loadAd(String adUnitId, AdRequest request)
	{
		report(() ->
		{
			if( adUnitId != null && !adUnitId.isEmpty() )
			{
				loadedId = adUnitId;
				listener.onRewardedVideoAdLoaded();
			}
			else
			{
				listener.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
			}
		});
	}
	
	public void show()
	{
		if( loadedId == null )
		{
			return;
		}
		final String type = loadedId;
		loadedId = null;
		report(() ->
		{
			listener.onRewardedVideoAdOpened();
			listener.onRewardedVideoStarted();
			// Earning is decided here by whether the activity is finishing, not by the user
			// watching as in the real SDK.
			if( !(context instanceof Activity && ((Activity) context).isFinishing()) )
			{
				listener.onRewardedVideoCompleted();
				// The type is the loaded ad unit id here; the real SDK gives the reward type set
				// for the ad unit.
				listener.onRewarded(() -> type);
			}
			listener.onRewardedVideoAdClosed();
		});
	}
	
	public void pause(Context context)
	{
		paused = true;
	}
	
	public void resume(Context context)
	{
		paused = false;
		for( Runnable r : waiting )
		{
			report(r);
		}
		waiting.clear();
	}
	
	public void destroy(Context context)
	{
		destroyed = true;
		waiting.clear();
	}
	
	/** Posts a report to the main looper; while paused it waits, once destroyed it is dropped. */
	private void report(Runnable r)
	{
		mainHandler.post(() ->
		{
			if( destroyed || listener == null )
			{
				return;
			}
			if( paused )
			{
				waiting.add(r);
				return;
			}
			r.run();
		});
	}
}
