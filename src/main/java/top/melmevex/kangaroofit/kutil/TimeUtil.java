/*
 * Converts between date-time text in the yyyy-MM-dd HH:mm:ss pattern and millisecond timestamps
 * held as strings, using the device's default time zone.
 */
package top.melmevex.kangaroofit.kutil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {

    /**
     * Returns the millisecond count as a decimal string, or the literal text "exception" when the
     * input does not match the pattern.
     */
    public static String dateToTimeStamp(String dateString) {
        SimpleDateFormat newSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String re_time;
        try {
            // date 类型转成 long 类型
            re_time = String.valueOf(newSdf.parse(dateString).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            re_time = "exception";
        }
        return re_time;
    }


    /**
     * Any failure, such as non-numeric input like abc, returns the argument unchanged.
     */
    public static String timeStampToDate(String stamp) {
        try {
            SimpleDateFormat newSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            stamp = newSdf.format(new Date(Long.parseLong(stamp)));
        } catch (Exception e) {

        }
        return stamp;
    }

}
