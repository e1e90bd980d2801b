package top.melmevex.kangaroofit.db;

import top.melmevex.kangaroofit.bean.User;

public class UserManager {

    public static User currentUser;
    public static String adminLabel = "admin";

    private static final UserManager ourInstance = new UserManager();

    public static UserManager getInstance() {
        return ourInstance;
    }

    private UserManager() {

    }


    public boolean userLogin(String userName, String password) {
        currentUser = DBUtil.getInstance().getUser(userName, password);
        return currentUser != null;
    }

    public void userLoginOut() {
        currentUser = null;
    }

    public Boolean addUser(String userName) {
        return DBUtil.getInstance().addUser(userName);
    }

    public Boolean deleteUser(String userName) {
        return true;
    }

    public Boolean editUser(String userName, User user) {
        return true;
    }

    public boolean isAdmin() {
        if (currentUser != null) {
            if (currentUser.getUserName().equals(adminLabel)) {
                return true;
            }
        }
        return false;
    }
}
