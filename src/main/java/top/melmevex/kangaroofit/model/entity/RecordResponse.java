/*
 * Holds a reply's status code and message together with whichever record member the call filled.
 * The getters hand back the stored lists themselves, so a caller that changes a returned list
 * changes the list inside this object.
 */
package top.melmevex.kangaroofit.model.entity;

import java.util.List;

// Reply to the weight, calorie and training calls; each call fills only its own member.
public class RecordResponse {
    private int status;
    private String msg;
    private List<WeightRecord> weightList;
    private List<CalorieRecord> calorieList;
    private List<TrainingItem> itemList;
    private TrainData trainDataTotal;
    /**
     * A single session, unlike trainDataTotal, which holds totals as a TrainData; a reply to a
     * weight or calorie call leaves both unset.
     */
    private TrainingItem trainData;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<WeightRecord> getWeightList() {
        return weightList;
    }

    public List<CalorieRecord> getCalorieList() {
        return calorieList;
    }

    public List<TrainingItem> getItemList() {
        return itemList;
    }

    public TrainData getTrainDataTotal() {
        return trainDataTotal;
    }

    public TrainingItem getTrainData() {
        return trainData;
    }
}
