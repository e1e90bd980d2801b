package top.melmevex.kangaroofit.model;

import top.melmevex.kangaroofit.model.entity.TrainData;
import top.melmevex.kangaroofit.model.entity.User;

/**
 * Holds the signed-in user, the copy being edited across the profile screens and the last
 * training totals, in memory for the life of the process.
 */
public class KanUserManager {
    /**
     * Created when the class loads, so getInstance never returns null. The fields start null until
     * set.
     */
    private static final KanUserManager instance = new KanUserManager();

    private User user;
    /**
     * Only setUserTemp fills this. Nothing here copies user into it.
     */
    private User userTemp;
    private TrainData totalTrainData;

    public static KanUserManager getInstance() {
        return instance;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public User getUserTemp() {
        return userTemp;
    }

    public void setUserTemp(User userTemp) {
        this.userTemp = userTemp;
    }

    public TrainData getTotalTrainData() {
        return totalTrainData;
    }

    public void setTotalTrainData(TrainData totalTrainData) {
        this.totalTrainData = totalTrainData;
    }
}
