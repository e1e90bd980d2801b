package top.melmevex.kangaroofit.model.entity;

// One calorie record entered by hand; createTime is a timestamp in ms.
public class CalorieRecord {
    /**
     * Kept as the server's string. The adapter shows it as it stands, plus "cal".
     */
    private String calorie;
    private String createTime;

    public String getCalorie() {
        return calorie;
    }

    public String getCreateTime() {
        return createTime;
    }
}
