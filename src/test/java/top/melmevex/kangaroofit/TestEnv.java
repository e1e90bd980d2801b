package top.melmevex.kangaroofit;

import android.os.Looper;

import java.util.concurrent.Callable;

import kangaroo.server.KangrooServer;

import static org.robolectric.Shadows.shadowOf;

/** Shared test set-up: one server stand-in per run, and waiting for asynchronous results. */
public final class TestEnv {

    /**
     * One server for all test classes in the JVM; access is guarded by the synchronized server().
     */
    private static KangrooServer server;

    private TestEnv() {
    }

    /** Starts the server stand-in on a free port and points the app at it, before the app's network layer loads. */
    public static synchronized KangrooServer server() {
        if (server == null) {
            // Port 0 lets the system pick a free port.
            server = KangrooServer.start(0);
            // This only takes effect if set before the network layer reads it. That is why every
            // class calls server() in @BeforeClass.
            System.setProperty("kangaroofit.baseUrl", server.baseUrl());
        }
        return server;
    }

    /** Runs the main looper, and lets other threads work, until the condition holds or 10 s pass. */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        // The wait is bounded by real time, so replies on other threads have time to arrive.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            // Sleeping lets worker threads run between polls.
            Thread.sleep(10);
        }
    }
}
