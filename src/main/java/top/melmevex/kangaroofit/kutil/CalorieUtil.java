/*
 * Estimates calories burned from body size, age, exercise mode and duration.
 */
package top.melmevex.kangaroofit.kutil;

import top.melmevex.kangaroofit.zcontrol.ControlConfig;

public class CalorieUtil {

    public static final double baseHeight = 170;
    public static final double baseWeight = 70;

    /**
     * Age adds 10 for each full decade after the first, floored at 0: 35 gives (3 - 1) * 10 = 20,
     * while 15 or 5 give 0. Differences from 170 and 70 add 3 and 4 per 10 units, and the sum over
     * 1200 is rounded to two decimals.
     */
    public static double calculateVelocity(double height, double weight, int age, int baseVelocity) {
        int ageParameter;
        ageParameter = ((age / 10) - 1) * 10;
        if (ageParameter <= 0) {
            ageParameter = 0;
        }
        return (double) Math.round((baseVelocity + (height - baseHeight) / 10 * 3 + (weight - baseWeight) / 10 * 4 + ageParameter) / 1200 * 100) / 100;
    }

    /**
     * The per-mode base comes from ControlConfig.baseMap, and velocity times duration is rounded
     * to two decimals.
     */
    public static double calculateCalorie(double height, double weight, int age, int modeId, int duration) {
        double velocity = calculateVelocity(height, weight, age, ControlConfig.baseMap.get(modeId));
        return (double) Math.round(velocity * duration * 100) / 100;
    }
}
