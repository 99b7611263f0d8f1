/*
 * Rewarded-video callbacks; onReword receives an AdMob reward type or a Unity placement id.
 */
package ADS;

public interface adRewardListener
{
	void onReword(String type);
	void onClose();
}
