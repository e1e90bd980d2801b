package top.melmevex.kangaroofit.zcontrol.protocol.workqueue;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Runs work items one at a time, in the order added, on one background thread. An item that
 * throws is logged and the next one runs.
 */
public class WorkQueue {
    private static final String TAG = "WorkQueue";
    private final BlockingQueue<WorkItem> items = new LinkedBlockingQueue<>();
    private final Thread thread = new Thread(this::run, TAG);

    public WorkQueue(Context context) {
        // The thread is a daemon, so its endless loop does not keep the process from exiting.
        thread.setDaemon(true);
    }

    /**
     * Call this once, since a second start throws IllegalThreadStateException. Items added before
     * start wait in the queue.
     */
    public void start() {
        thread.start();
    }

    public void add(WorkItem item) {
        items.add(item);
    }

    private void run() {
        while (true) {
            WorkItem item;
            try {
                item = items.take();
            } catch (InterruptedException e) {
                return;
            }
            try {
                item.doWork();
            } catch (Exception e) {
                Log.e(TAG, "work item failed: " + item.getClass().getSimpleName(), e);
            }
        }
    }
}
