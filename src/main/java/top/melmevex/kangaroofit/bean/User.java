package top.melmevex.kangaroofit.bean;

import java.io.Serializable;

/**
 * A local (offline) user: name, password and how many times it has signed in.
 */
public class User implements Serializable {

    /**
     * Kept fixed so files saved earlier still deserialize. Changing it makes those files
     * unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Sign-ins allowed before the admin resets the count.
     */
    public static final int MAX_TIMES = 10;

    private String userName;
    private String pwd;
    /**
     * The constructor does not set it, so a new user starts at 0 sign-ins.
     */
    private int times;

    public User(String userName, String pwd) {
        this.userName = userName;
        this.pwd = pwd;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    /**
     * Returns the same limit for every user. It only gives instance access to MAX_TIMES.
     */
    public int getMaxTimes() {
        return MAX_TIMES;
    }
}
