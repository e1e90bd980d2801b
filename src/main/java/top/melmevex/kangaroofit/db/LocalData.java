/*
 * Holds the user data as static state and moves it between memory and one serialized file in the
 * external storage root. readData fills ul from that file, or seeds sample users when the file is
 * absent, and writeData serializes ul back over the file. Other classes read and change
 * LocalData.ul.userList directly, so readData must run before they use it.
 */
package top.melmevex.kangaroofit.db;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

import top.melmevex.kangaroofit.bean.User;
import top.melmevex.kangaroofit.bean.UserList;

public class LocalData {

    public static String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/kangaroofit.o";
    public static UserList ul;
    public static ArrayList<User> userList;

    /**
     * Any read or cast failure is printed and swallowed, which leaves ul as it was, possibly null.
     * Reading an existing file sets only ul, not the separate userList field.
     */
    public static void readData() {
        File file = new File(filePath);
        try {
            if (!file.exists()) {
                mockData();
            } else {
                try (ObjectInputStream ois = new ObjectInputStream(new FileInputStream(file))) {
                    ul = (UserList) ois.readObject();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing while ul or its list is null; otherwise the whole UserList replaces the file's
     * previous contents.
     */
    public static void writeData() {
        if (ul != null) {
            if (ul.userList != null) {
                File file = new File(filePath);
                try {
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    try (ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(file))) {
                        oos.writeObject(ul);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * ul.userList and the static userList end up as the same list object, so a change made through
     * either is seen through both.
     */
    public static void mockData() {
        ul = new UserList();
        userList = new ArrayList<>();
        userList.add(new User("admin", "kangroofit"));
        userList.add(new User("user1", "user1"));
        userList.add(new User("user2", "user2"));
        ul.userList = userList;
    }
}
