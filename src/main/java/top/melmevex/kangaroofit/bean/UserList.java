package top.melmevex.kangaroofit.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The local users, saved to and read from a file as one object by db/LocalData.
 */
public class UserList implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Public and never initialised here, so it is null until a caller assigns a list.
     */
    public ArrayList<User> userList;
}
