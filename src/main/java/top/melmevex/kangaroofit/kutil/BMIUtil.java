/*
 * Computes a body-mass index from height and weight and maps it to a localized category label.
 */
package top.melmevex.kangaroofit.kutil;

import top.melmevex.kangaroofit.MyApp;
import top.melmevex.kangaroofit.R;

public class BMIUtil {

    /**
     * Weight over height squared, times 10000, so height is taken in centimetres and weight in
     * kilograms, rounded to two decimals. Example: 170 and 70 give 700000 / 28900 = 24.221...,
     * which rounds to 2422 and returns 24.22.
     */
    public static double getBMI(double height, double weight) {

        double bmi = Math.round(weight * 10000 / (height * height) * 100);

        return bmi / 100.00;
    }

    public static String getBMICategory(double bmi) {

        String categoryString;
        String thin = MyApp.getCurrentContext().getString(R.string.underweight);
        String normal = MyApp.getCurrentContext().getString(R.string.normal);
        String overweight = MyApp.getCurrentContext().getString(R.string.overweight);
        String fat = MyApp.getCurrentContext().getString(R.string.fat);
        String obesity = MyApp.getCurrentContext().getString(R.string.obesity);

        // Bounds are strict, so exactly 24 counts as normal and exactly 18.5 as underweight, while
        // 24.22 falls in overweight.
        if (bmi > 32) {
            categoryString = obesity;
        } else if (bmi > 28) {
            categoryString = fat;
        } else if (bmi > 24) {
            categoryString = overweight;
        } else if (bmi > 18.5) {
            categoryString = normal;
        } else {
            categoryString = thin;
        }

        return categoryString;
    }


}
