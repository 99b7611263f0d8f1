// Stand-in for the AdMob SDK (play-services-ads): no network and no ad shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * A banner view of its ad size. loadAd reports later on the main looper, to the listener set by
 * then: loaded, or failed when the ad unit id is empty.
 */
public class AdView extends View
{
	private String adUnitId = "";
	/**
	 * Starts as BANNER in this stub; the real AdView has no size until setAdSize, and loadAd then
	 * throws.
	 */
	private AdSize adSize = AdSize.BANNER;
	private AdListener listener = new AdListener() {};
	
	public AdView(Context context)
	{
		super(context);
	}
	
	public void setAdUnitId(String id)
	{
		adUnitId = id;
	}
	
	public void setAdSize(AdSize size)
	{
		adSize = size;
	}
	
	public void setAdListener(AdListener lis)
	{
		listener = lis;
	}
	
	public void loadAd(AdRequest request)
	{
		AdRequest.report(adUnitId, () -> listener.onAdLoaded(), code -> listener.onAdFailedToLoad(code));
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(
				resolveSize((int) (adSize.width * density), widthMeasureSpec),
				resolveSize((int) (adSize.height * density), heightMeasureSpec));
	}
}
