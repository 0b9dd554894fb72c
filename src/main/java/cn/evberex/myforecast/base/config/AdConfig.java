/*
 * Public constants holding fixed ad slot numbers for the home, detail, list, splash and reward
 * placements, plus two key strings.
 */
package cn.evberex.myforecast.base.config;

public class AdConfig {

    public static final int homeSlotId = 370260;
    public static final int detailSlotId = 370351;
    public static final int listSlotId = 370353;
    public static final int splashSlotId = 370352;
    public static final int rewardSlotId = 370354;

    public static final String primaryKey = "YOUR_PRIMARY_KEY";
    public static final String secondaryKey = "YOUR_SECONDARY_KEY";
}
