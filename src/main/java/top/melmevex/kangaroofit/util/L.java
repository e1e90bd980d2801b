package top.melmevex.kangaroofit.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The app's logger, switched by CommConfig: logcat when LOG_LOGCAT, the file
 * LOG_FILEPATH + LOG_NAME when LOG_OUTFILE. The file keeps the last LOG_MAXSIZE entries; an
 * entry's further lines start with a tab, so every line that does not is a new entry.
 */
public class L {

    private static final String TAG = "kangaroofit";

    public static void init() {
        // Must run before file logging. Without the folder, every write fails with an IOException
        // that writeFile catches.
        new File(CommConfig.LOG_FILEPATH).mkdirs();
    }

    /**
     * A detail message, written only when LOG_DEBUG is on.
     */
    public static void i(String msg) {
        if (CommConfig.LOG_DEBUG) {
            log(android.util.Log.INFO, TAG, msg);
        }
    }

    /**
     * An error, written whatever LOG_DEBUG says.
     */
    public static void e(String tag, String msg) {
        log(android.util.Log.ERROR, tag, msg);
    }

    private static void log(int priority, String tag, String msg) {
        if (CommConfig.LOG_LOGCAT) {
            android.util.Log.println(priority, tag, msg);
        }
        if (CommConfig.LOG_OUTFILE) {
            // A new formatter each call, because SimpleDateFormat instances are not thread-safe.
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
            // trim drops leading and trailing newlines, and each inner newline gains a tab so the
            // file reads back as one entry. For example, "a\nb" is written as "a" then "\tb".
            writeFile(time + " " + tag + ": " + msg.trim().replace("\n", "\n\t"));
        }
    }

    /**
     * synchronized so two threads cannot interleave the read and the rewrite and lose entries. The
     * whole file is read and rewritten for every entry.
     */
    private static synchronized void writeFile(String entry) {
        File file = new File(CommConfig.LOG_FILEPATH + CommConfig.LOG_NAME);
        List<String> entries = new ArrayList<>();
        try {
            if (file.exists()) {
                BufferedReader reader = new BufferedReader(new FileReader(file));
                String line;
                while ((line = reader.readLine()) != null) {
                    // A tab-led line continues the entry above it. One at the very top has no
                    // entry to join, so it becomes its own.
                    if (line.startsWith("\t") && !entries.isEmpty()) {
                        entries.set(entries.size() - 1, entries.get(entries.size() - 1) + "\n" + line);
                    } else {
                        entries.add(line);
                    }
                }
                reader.close();
            }
            entries.add(entry);
            FileWriter writer = new FileWriter(file);
            // Keeps only the newest LOG_MAXSIZE entries. With LOG_MAXSIZE 500 and 503 entries, the
            // oldest 3 are dropped.
            for (String e : entries.subList(Math.max(0, entries.size() - CommConfig.LOG_MAXSIZE), entries.size())) {
                writer.write(e + "\n");
            }
            writer.close();
        } catch (IOException e) {
            // Written straight to logcat, not through log(), so a failing file write cannot
            // recurse.
            android.util.Log.e(TAG, "log file not written", e);
        }
    }
}
