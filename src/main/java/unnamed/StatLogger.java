/*
 * Buffers timestamped lines in memory and appends them to stat.log on flush. Both methods lock the
 * class, so a line logged during a flush waits until the flush ends.
 */
package unnamed;

import com.waqu.android.framework.Application;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * Collects log lines and appends them to the statistics log in the app's files.
 */
public final class StatLogger {
    private static final StringBuilder pending = new StringBuilder();

    public static synchronized void log(String line) {
        pending.append(System.currentTimeMillis()).append(' ').append(line).append('\n');
    }

    public static synchronized void flush() {
        try (Writer writer = new FileWriter(new File(Application.getInstance().getFilesDir(), "stat.log"), true)) {
            writer.write(pending.toString());
            // The buffer is cleared only after a successful write; on an IOException its lines
            // stay for the next flush.
            pending.setLength(0);
        } catch (IOException e) {
            LogUtils.error(e);
        }
    }
}
