/*
 * Holds only adBase flags for a Unity interstitial and adds no behaviour.
 */
package ADS;

import android.app.Activity;

public class unityInterstitial extends adBase
{
	unityInterstitial(Activity activity)
	{
		super(activity);
	}
}
