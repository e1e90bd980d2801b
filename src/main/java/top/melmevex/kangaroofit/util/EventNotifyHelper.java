/*
 * A single shared instance keeps one list of observers per id, and every access to the map is
 * synchronized on that instance. Adding the same observer twice makes it receive each post twice,
 * and one remove takes out only one of those entries. Posting to an id with no observers does
 * nothing.
 */
package top.melmevex.kangaroofit.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.melmevex.kangaroofit.MyApp;

/**
 * Observers per notification id. postNotification delivers at once on the caller's thread,
 * postUiNotification on the main thread.
 */
public class EventNotifyHelper {
    private static final EventNotifyHelper instance = new EventNotifyHelper();

    private final Map<Integer, List<NotificationCenterDelegate>> observers = new HashMap<>();

    public interface NotificationCenterDelegate {
        void didReceivedNotification(int id, Object... args);
    }

    public static EventNotifyHelper getInstance() {
        return instance;
    }

    public synchronized void addObserver(NotificationCenterDelegate observer, int id) {
        observers.computeIfAbsent(id, key -> new ArrayList<>()).add(observer);
    }

    public synchronized void removeObserver(NotificationCenterDelegate observer, int id) {
        List<NotificationCenterDelegate> list = observers.get(id);
        if (list != null) {
            list.remove(observer);
        }
    }

    public void postNotification(int id, Object... args) {
        List<NotificationCenterDelegate> list;
        // A copy, so an observer may add or remove observers while it is being called.
        synchronized (this) {
            // getOrDefault supplies an empty list when the id is unknown, so the loop below simply
            // runs zero times.
            list = new ArrayList<>(observers.getOrDefault(id, Collections.emptyList()));
        }
        for (NotificationCenterDelegate observer : list) {
            // An exception thrown by one observer stops the loop, so the observers after it are
            // not called.
            observer.didReceivedNotification(id, args);
        }
    }

    public void postUiNotification(final int id, final Object... args) {
        // Only the id and the args are captured, and the observer list is read when the Runnable
        // runs, so an observer removed in the meantime is not called.
        MyApp.applicationHandler.post(() -> postNotification(id, args));
    }
}
