/*
 * A Writer that sends text to the Android debug log line by line under a fixed tag. Characters
 * accumulate in a buffer. Each newline, flush or close emits the buffered text as one log entry
 * and empties the buffer.
 */
package unnamed;

import android.util.Log;

import java.io.Writer;

public final class LogWriter extends Writer {
    public final StringBuilder buffer = new StringBuilder(128);
    public final String tag;

    public LogWriter() {
        this.tag = "FragmentManager";
    }

    public final void flushBuffer() {
        StringBuilder sb = this.buffer;
        if (sb.length() > 0) {
            Log.d(this.tag, sb.toString());
            sb.delete(0, sb.length());
        }
    }

    @Override // java.io.Writer, java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        flushBuffer();
    }

    @Override // java.io.Writer
    public final void flush() {
        flushBuffer();
    }

    @Override // java.io.Writer
    public final void write(char[] cArr, int i, int i2) {
        for (int i3 = 0; i3 < i2; i3++) {
            char c2 = cArr[i + i3];
            // The newline character itself is never logged, and an empty line produces no log
            // entry.
            if (c2 == '\n') {
                flushBuffer();
            } else {
                this.buffer.append(c2);
            }
        }
    }
}
