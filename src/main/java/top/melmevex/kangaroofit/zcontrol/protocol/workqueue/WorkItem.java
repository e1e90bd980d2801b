package top.melmevex.kangaroofit.zcontrol.protocol.workqueue;

/**
 * One job for the WorkQueue's thread.
 */
public abstract class WorkItem {
    /**
     * This may throw; WorkQueue logs the failure and moves on to the next item.
     */
    public abstract void doWork() throws Exception;
}
