// Stand-in for the AdMob SDK (play-services-ads): no network and no ad shown.
package com.google.android.gms.ads;

/**
 * Width and height of a banner in dp.
 */
public final class AdSize
{
	public static final AdSize BANNER = new AdSize(320, 50);
	
	final int width;
	final int height;
	
	private AdSize(int width, int height)
	{
		this.width = width;
		this.height = height;
	}
}
