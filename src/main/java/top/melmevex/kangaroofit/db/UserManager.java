/*
 * Tracks the logged-in user in the static currentUser and edits the shared list in LocalData.ul by
 * user name. Login hands the credential check to DBUtil, delete and edit find their entry with
 * indexOf, and isAdmin compares the current user's name with adminLabel.
 */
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
        // A failed login also clears any user who was logged in before, because currentUser is
        // overwritten with null.
        return currentUser != null;
    }

    public void userLoginOut() {
        currentUser = null;
    }

    public Boolean addUser(String userName) {
        return DBUtil.getInstance().addUser(userName);
    }

    /**
     * Removes only the first entry with that name and reports whether one was found.
     */
    public Boolean deleteUser(String userName) {
        int i = indexOf(userName);
        if (i >= 0) LocalData.ul.userList.remove(i);
        return i >= 0;
    }

    /**
     * Replaces the whole entry at the first match, and the replacement may carry a different name.
     */
    public Boolean editUser(String userName, User user) {
        int i = indexOf(userName);
        if (i >= 0) LocalData.ul.userList.set(i, user);
        return i >= 0;
    }

    /**
     * Linear scan by exact name, returning -1 when no entry matches.
     */
    private int indexOf(String userName) {
        for (int i = 0; i < LocalData.ul.userList.size(); i++) {
            if (LocalData.ul.userList.get(i).getUserName().equals(userName)) return i;
        }
        return -1;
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
