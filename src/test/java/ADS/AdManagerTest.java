/*
 * Drives adManager under Robolectric, through ExampleActivity or on a plain activity, and checks
 * how banners, interstitials and rewarded videos load, show and fall back from AdMob to Unity. The
 * SDK classes report every load, show and close by posting to the main looper. So a test calls
 * idle, or runOneTask to let exactly one posted report through, before it asserts what followed.
 * Anything asserted earlier sees the state before those reports. Video outcomes are read from
 * heard or from ExampleActivity's rewards and closes, and Unity outcomes from the per-placement
 * log tags.
 */
package ADS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * One test for each use of adManager, through ExampleActivity and adManager's public calls.
 */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest
{
	/**
	 * Expected reward type in test mode: the rewarded video reports the ad unit id it loaded as
	 * the type, so ExampleActivity, which passes my-video-id, must see this id instead.
	 */
	static final String SAMPLE_VIDEO_ID = "ca-app-pub-3940256099942544/5224354917";
	
	/** What a host's adRewardListener heard, in order. */
	final List<String> heard = new ArrayList<>();
	/**
	 * JUnit makes a new instance of the test class for each test, so heard starts empty every time
	 * and holds only that test's reports.
	 */
	final adRewardListener recorder = new adRewardListener()
	{
		@Override
		public void onReword(String type)
		{
			heard.add("reward " + type);
		}
		
		@Override
		public void onClose()
		{
			heard.add("close");
		}
	};
	
	static void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}
	
	/** The finish states that adManager logged for a Unity placement. */
	static List<String> unityFinishes(String placement)
	{
		List<String> states = new ArrayList<>();
		for( ShadowLog.LogItem item : ShadowLog.getLogsForTag("onUnityAdsFinish:" + placement) )
		{
			states.add(item.msg);
		}
		return states;
	}
	
	/** A manager on a plain activity, reporting to the recorder; no network started yet. */
	adManager onPlainActivity(boolean testMode)
	{
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		return new adManager(host, recorder, testMode);
	}
	
	/** A manager that was never given AdMob: only Unity. */
	adManager unityOnly()
	{
		adManager ads = onPlainActivity(true);
		// A non-empty game id makes every non-empty placement ready at once, so the Unity-only
		// tests check readiness without an idle first.
		ads.initUnity("1234567", "video", "rewardedVideo");
		return ads;
	}
	
	// Set up
	
	@Test
	public void initAdmobLoadsBannerInterstitialAndVideo()
	{
		adManager ads = Robolectric.buildActivity(ExampleActivity.class).setup().get().ads;
		idle();
		assertTrue(ads.isLoadedBanner());
		assertTrue(ads._admobInter.isLoader());
		assertTrue(ads._admobVedio.isLoader());
	}
	
	@Test
	public void withoutTestModeTheGivenIdsAreLoaded()
	{
		adManager ads = onPlainActivity(false);
		ads.initAdmob("my-app", "my-banner", "my-interstitial", "my-video");
		// Still false here: the load report is only posted, and the idle below delivers it.
		assertFalse(ads._admobVedio.isLoader());
		idle();
		ads.showVedio();
		idle();
		// The reward type my-video shows that the given video id was loaded, not a test one.
		assertEquals(Arrays.asList("reward my-video", "close"), heard);
	}
	
	// Banner
	
	@Test
	public void bannerAskedBeforeLoadShowsAtTheTopOnceLoadedAndCloses()
	{
		adManager ads = onPlainActivity(true);
		ads.initAdmob("my-app", "my-banner", "my-interstitial", "my-video");
		ads.showBanner();
		View banner = ads._admobBanner.adView;
		// Asked for before its load, the banner stays detached and is attached only when the idle
		// below delivers the loaded report.
		assertNull(banner.getParent());
		idle();
		assertSame(ads.targetActivity.findViewById(android.R.id.content), banner.getParent());
		assertEquals(Gravity.TOP, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
		ads.closeBanner();
		assertNull(banner.getParent());
	}
	
	@Test
	public void bannerClosedBeforeItLoadsStaysClosed()
	{
		adManager ads = onPlainActivity(true);
		ads.initAdmob("my-app", "my-banner", "my-interstitial", "my-video");
		ads.showBanner();
		ads.closeBanner();
		// The load report arrives after the close and must not attach the banner.
		idle();
		assertNull(ads._admobBanner.adView.getParent());
	}
	
	// Interstitial
	
	@Test
	public void admobInterstitialShowsAndReloadsAfterItsClose()
	{
		adManager ads = Robolectric.buildActivity(ExampleActivity.class).setup().get().ads;
		idle();
		ads.showInterstitial();
		assertTrue(ads._admobInter.isShowing());
		// isShowing went true at once because the opened-and-closed report is only posted; this
		// idle delivers it and the reload's load report too, so the next show succeeds.
		idle();
		assertFalse(ads._admobInter.isShowing());
		ads.showInterstitial();
		assertTrue(ads._admobInter.isShowing());
		idle();
		assertEquals(Collections.emptyList(), unityFinishes("video"));
	}
	
	/** A show asked for while the next interstitial still loads must not block the ones after it. */
	@Test
	public void showDuringTheReloadGapLeavesAdmobInterstitialUsable()
	{
		adManager ads = Robolectric.buildActivity(ExampleActivity.class).setup().get().ads;
		idle();
		ads.showInterstitial();
		shadowOf(Looper.getMainLooper()).runOneTask();	// opened and closed: the reload starts
		// The reload's load report is still queued, so this show is refused and must not leave
		// isShowing stuck true.
		ads.showInterstitial();
		assertFalse(ads._admobInter.isShowing());
		idle();
		ads.showInterstitial();
		assertTrue(ads._admobInter.isShowing());
	}
	
	@Test
	public void interstitialFallsBackToUnityWithoutAdmob()
	{
		adManager ads = unityOnly();
		assertFalse(ads.isLoadedBanner());
		assertTrue(ads.isLoadedInterstitial());
		ads.showInterstitial();
		idle();
		assertEquals(Arrays.asList("COMPLETED"), unityFinishes("video"));
		// The Unity interstitial finished COMPLETED yet reported nothing to the host's listener.
		assertEquals(Collections.emptyList(), heard);
	}
	
	// Rewarded video
	
	@Test
	public void admobVideoRewardsWithItsTypeThenClosesAndReloads()
	{
		ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
		idle();
		activity.ads.showVedio();
		idle();
		assertEquals(Arrays.asList(SAMPLE_VIDEO_ID), activity.rewards);
		assertEquals(1, activity.closes);
		assertTrue(activity.ads._admobVedio.isLoader());
	}
	
	/** A video that the user leaves unearned is used up: until the reload, Unity's is shown. */
	@Test
	public void admobVideoClosedWithoutRewardFallsBackToUnityUntilItReloads()
	{
		ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
		idle();
		activity.ads.showVedio();
		// Finishing the activity before the show report runs makes the video close unrewarded.
		activity.finish();
		shadowOf(Looper.getMainLooper()).runOneTask();	// opened and closed: the reload starts
		assertEquals(Collections.emptyList(), activity.rewards);
		activity.ads.showVedio();
		// With the reload still queued, this show goes to Unity on the same finishing activity,
		// which ends it SKIPPED.
		idle();
		assertFalse(activity.ads._admobVedio.isShowing());
		assertEquals(Arrays.asList("SKIPPED"), unityFinishes("rewardedVideo"));
	}
	
	@Test
	public void completedUnityVideoRewardsWithItsPlacement()
	{
		adManager ads = unityOnly();
		assertTrue(ads.isLoadedVedio());
		ads.showVedio();
		idle();
		// No close is expected: a completed Unity video reports only the reward, with its
		// placement id as the type.
		assertEquals(Arrays.asList("reward rewardedVideo"), heard);
	}
	
	@Test
	public void unityVideoWhoseActivityFinishesOnlyCloses()
	{
		adManager ads = unityOnly();
		ads.showVedio();
		ads.targetActivity.finish();
		idle();
		// Shown on a finishing activity, the Unity video ends SKIPPED, which reaches the host as a
		// close alone.
		assertEquals(Arrays.asList("close"), heard);
	}
	
	// Lifecycle
	
	@Test
	public void pausedActivityHoldsVideoReportsUntilResume()
	{
		ActivityController<ExampleActivity> controller = Robolectric.buildActivity(ExampleActivity.class).setup();
		idle();
		controller.get().ads.showVedio();
		// Pausing before idle makes the posted show report run while paused, so the rewarded video
		// holds it until resume posts it again.
		controller.pause();
		idle();
		assertEquals(Collections.emptyList(), controller.get().rewards);
		controller.resume();
		idle();
		assertEquals(Arrays.asList(SAMPLE_VIDEO_ID), controller.get().rewards);
	}
	
	@Test
	public void destroyedActivityGetsNoVideoReports()
	{
		// create only, so the activity is never resumed; the loads still arrive with the idle
		// below.
		ActivityController<ExampleActivity> controller = Robolectric.buildActivity(ExampleActivity.class).create();
		idle();
		controller.get().ads.showVedio();
		// Destroy comes before the show report runs, so that report is dropped and neither a
		// reward nor a close arrives.
		controller.destroy();
		idle();
		assertEquals(Collections.emptyList(), controller.get().rewards);
		assertEquals(0, controller.get().closes);
	}
	
	// Rules that those uses rest on
	
	@Test
	public void emptyAdmobIdsFailToLoadAndFallBackToUnity()
	{
		adManager ads = onPlainActivity(false);
		// Not in test mode, so the empty ids are loaded as given and each load is reported as
		// failed.
		ads.initAdmob("", "", "", "");
		ads.initUnity("1234567", "video", "rewardedVideo");
		idle();
		assertTrue(ShadowLog.getLogsForTag(admobBanner.TAG).stream().anyMatch(log -> log.msg.equals("onAdFailedToLoad:" + AdRequest.ERROR_CODE_INVALID_REQUEST)));
		assertFalse(ads.isLoadedBanner());
		ads.showBanner();
		ads.showInterstitial();
		ads.showVedio();
		idle();
		// The failed banner never attaches, and both the interstitial and the video go to Unity
		// instead.
		assertNull(ads._admobBanner.adView.getParent());
		assertEquals(Arrays.asList("COMPLETED"), unityFinishes("video"));
		assertEquals(Arrays.asList("reward rewardedVideo"), heard);
	}
	
	@Test
	public void emptyUnityGameIdLeavesNothingReady()
	{
		adManager ads = onPlainActivity(true);
		ads.initUnity("", "video", "rewardedVideo");
		idle();
		assertFalse(ads.isLoadedInterstitial());
		assertFalse(ads.isLoadedVedio());
	}
	
	@Test
	public void adBaseRefusesAShowWhenNotLoadedOrAlreadyShowing()
	{
		adBase ad = new adBase(null);
		// Refused before loadAdComplete, granted once, refused again while showing; closeAD alone
		// makes it showable again without another load.
		assertFalse(ad.showAD());
		ad.loadAdComplete();
		assertTrue(ad.showAD());
		assertFalse(ad.showAD());
		ad.closeAD();
		assertTrue(ad.showAD());
	}
}
