package top.melmevex.kangaroofit.model.entity;

// Reply to login, register, password change and profile updates.
public class UserResponse {
    private int status;
    private String msg;
    /**
     * Stays null when the reply carries no user object.
     */
    private User user;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public User getUser() {
        return user;
    }
}
