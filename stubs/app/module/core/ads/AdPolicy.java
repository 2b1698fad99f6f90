// Stand-in for the ad SDK's position policy: reward positions are told apart by their names.
package app.module.core.ads;

public class AdPolicy {

    public boolean supportsReward(String position) {
        return position.startsWith("ad_reward") || position.startsWith("reward");
    }
}
