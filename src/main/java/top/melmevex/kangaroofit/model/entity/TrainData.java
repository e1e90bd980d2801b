/*
 * Holds training totals that Gson parses from JSON: a count under "times", a duration under
 * "periods", and calories. The two double getters return values rounded to whole numbers.
 */
package top.melmevex.kangaroofit.model.entity;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class TrainData {
    @SerializedName("times")
    private int times;
    @SerializedName("periods")
    private double timeTotal;
    private double calories;

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public double getTimeTotal() {
        // This rounds half up to zero decimals without changing the stored field. For example,
        // 12.5 becomes 13.0 and 12.49 becomes 12.0.
        return BigDecimal.valueOf(timeTotal).setScale(0, RoundingMode.HALF_UP).doubleValue();
    }

    public void setTimeTotal(double timeTotal) {
        this.timeTotal = timeTotal;
    }

    public double getCalories() {
        return BigDecimal.valueOf(calories).setScale(0, RoundingMode.HALF_UP).doubleValue();
    }

    public void setCalories(double calories) {
        this.calories = calories;
    }
}
