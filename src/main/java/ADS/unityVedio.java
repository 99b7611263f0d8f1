/*
 * Holds only adBase flags for a Unity video and adds no behaviour.
 */
package ADS;

import android.app.Activity;

public class unityVedio extends adBase
{
	unityVedio(Activity activity)
	{
		super(activity);
	}
}
