package top.melmevex.kangaroofit.log;

import java.io.PrintWriter;
import java.io.StringWriter;

import top.melmevex.kangaroofit.util.L;

/**
 * Records exceptions, with their stack traces, through util/L.
 */
public class Log {

    public static void exception(String tag, Exception e) {
        StringWriter trace = new StringWriter();
        // The trace, causes included, goes to L as one message. L keeps it together as a single
        // entry.
        e.printStackTrace(new PrintWriter(trace));
        L.e(tag, trace.toString());
    }
}
