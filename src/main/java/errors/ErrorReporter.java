package errors;

import java.util.Arrays;

import app.plugins.PluginSetup;

/**
 * Parameter checks for callers; PluginSetup.throwIfParameterNull finds these frames on the stack
 * to name the caller.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void checkParameterIsNotNull(Object value, String name) {
        // Passes 0 for null and 1 otherwise; the test expects the thrown message to name the
        // calling method and parameter.
        PluginSetup.throwIfParameterNull(value == null ? 0 : 1, name);
    }

    // Drops the frames up to and including the last one of className, so the trace starts at the caller.
    public static <T extends Throwable> T sanitizeStackTrace(String className, T throwable) {
        StackTraceElement[] trace = throwable.getStackTrace();
        // Stays -1 when the class never appears, so the copy keeps the whole trace.
        int last = -1;
        for (int i = 0; i < trace.length; i++) {
            if (trace[i].getClassName().equals(className)) {
                last = i;
            }
        }
        throwable.setStackTrace(Arrays.copyOfRange(trace, last + 1, trace.length));
        return throwable;
    }
}
