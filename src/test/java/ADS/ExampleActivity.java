/*
 * ads, rewards and closes are package-private so that AdManagerTest, in the same package, reads
 * them directly. adManager hears onResume after super.onResume, but hears onPause and onDestroy
 * before the activity's own super calls.
 */
package ADS;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's part: creates adManager in test mode, starts both networks and forwards its own
 * lifecycle. It keeps each reward type and counts the closes.
 */
public class ExampleActivity extends Activity implements adRewardListener
{
	adManager ads;
	List<String> rewards = new ArrayList<>();
	int closes = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		ads = new adManager(this, this, true);
		ads.initAdmob("my-app-id", "my-banner-id", "my-interstitial-id", "my-video-id");
		ads.initUnity("1234567", "video", "rewardedVideo");
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		ads.onResume();
	}
	
	@Override
	protected void onPause()
	{
		ads.onPause();
		super.onPause();
	}
	
	@Override
	protected void onDestroy()
	{
		ads.onDestroy();
		super.onDestroy();
	}
	
	@Override
	public void onReword(String type)
	{
		rewards.add(type);
	}
	
	@Override
	public void onClose()
	{
		closes++;
	}
}
