/*
 * Shared load-and-show state for one ad: loaders call loadAdComplete or reLoadAd to toggle
 * readiness, and showAD allows a show only when loaded and not already showing, setting isShowing
 * until closeAD clears it.
 */
package ADS;

import android.app.Activity;

class adBase
{
	Activity targetActivity = null;
	
	protected boolean isShowing = false;
	protected boolean isLoader = false;
	
	adBase(Activity activity)
	{
		targetActivity = activity;
	}
    
	protected void loadAdComplete()
    {
    	isLoader = true;
    }
    
    protected void reLoadAd()
    {
    	isLoader = false;
    }
    
	public boolean isShowing()
	{
        return isShowing;
	}
	
	public boolean isLoader()
	{
		return isLoader;
	}

	public boolean showAD()
	{
		boolean canShow = false;
		
		if( !isShowing && isLoader)
        {
        	canShow = true;
			isShowing = true;
        }
		
		return canShow;
	}
	
	public void closeAD()
	{
		isShowing = false;
	}
}
