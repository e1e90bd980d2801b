package top.melmevex.kangaroofit.model.entity;

// One weight record (kg); createTime is a timestamp in ms.
public class WeightRecord {
    /**
     * Kilograms as a string, so parse it before comparing or summing.
     */
    private String weight;
    private String createTime;

    public String getWeight() {
        return weight;
    }

    public String getCreateTime() {
        return createTime;
    }
}
