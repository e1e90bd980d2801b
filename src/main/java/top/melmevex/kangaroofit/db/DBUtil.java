/*
 * Looks up and adds users in the in-memory list held by LocalData.ul, through one shared instance
 * from getInstance. Lookups scan that list, and additions change memory only, so they are kept on
 * disk only once LocalData.writeData runs.
 */
package top.melmevex.kangaroofit.db;

import java.util.ArrayList;

import top.melmevex.kangaroofit.bean.User;
import top.melmevex.kangaroofit.bean.UserList;

public class DBUtil {

    public static final int MAX_COUNT = 11;

    private static final DBUtil ourInstance = new DBUtil();

    public static DBUtil getInstance() {
        return ourInstance;
    }

    private DBUtil() {

    }

    public void initData() {

    }


    /**
     * Returns the first entry whose name and password both equal the arguments exactly, or null
     * when nothing matches or when LocalData.ul or its list has not been loaded.
     */
    public User getUser(String userName, String password) {
        User user = null;
        if (LocalData.ul != null) {
            if (LocalData.ul.userList != null) {
                ArrayList<User> list = LocalData.ul.userList;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getUserName().equals(userName) && list.get(i).getPwd().equals(password)) {
                        return list.get(i);
                    }
                }
            }
        }
        return user;
    }

    public Boolean addUser(String userName) {
        // Needs LocalData.ul and its list already loaded, adds the name even if it is already
        // present, and gives every new user the same fixed password.
        LocalData.ul.userList.add(new User(userName, "000000"));
        return true;
    }



}
