// Stand-in for the AdMob SDK (play-services-ads): no network and no ad shown.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.IntConsumer;

/**
 * One ad request. It carries nothing, as the callers set nothing on it.
 */
public final class AdRequest
{
	/** Reported to the failed-load callbacks when the ad unit id is empty. */
	public static final int ERROR_CODE_INVALID_REQUEST = 1;
	
	private AdRequest()
	{
	}
	
	/** Posts a load's report to the main looper: loaded when the ad unit id is set, else failed. */
	static void report(String adUnitId, Runnable loaded, IntConsumer failed)
	{
		// A non-empty id always loads here; the real SDK fetches over the network and can still
		// fail.
		final boolean valid = adUnitId != null && !adUnitId.isEmpty();
		new Handler(Looper.getMainLooper()).post(() ->
		{
			if( valid )
			{
				loaded.run();
			}
			else
			{
				failed.accept(ERROR_CODE_INVALID_REQUEST);
			}
		});
	}
	
	public static final class Builder
	{
		public AdRequest build()
		{
			return new AdRequest();
		}
	}
}
