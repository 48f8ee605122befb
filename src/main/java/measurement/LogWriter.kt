package measurement

import android.util.Log

// Writes at its level through android.util.Log, with the args appended to the message.
class LogWriter(private val level: Int, private val tag: String) {
    fun logMessage(msg: String) {
        Log.println(level, tag, msg)
    }

    fun logMessageWithArg(msg: String, a: Any?) {
        // A null arg prints as "null". For example, msg "Upload" with a 3 gives "Upload: 3".
        Log.println(level, tag, "$msg: $a")
    }

    fun logMessageWithTwoArgs(msg: String, a: Any?, b: Any?) {
        Log.println(level, tag, "$msg: $a, $b")
    }

    fun logMessageWithThreeArgs(msg: String, a: Any?, b: Any?, c: Any?) {
        Log.println(level, tag, "$msg: $a, $b, $c")
    }
}
