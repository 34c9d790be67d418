// Stands in for Google Mobile Ads' OnUserEarnedRewardListener.
package rewards;

public interface RewardListener {
    /**
     * Gets no RewardItem, unlike onUserEarnedReward.
     */
    void onRewardEarned();
}
