/*
 * A shared DiagnosticsCallback that only writes debug log lines: a fixed compressed-profile
 * notice, and each result's code and data.
 */
package profile

import android.util.Log

object ProfileDiagnostics {
    // Logs each call with tag ProfileInstaller.
    val logCallback: DiagnosticsCallback = object : DiagnosticsCallback {
        override fun logCompressedDiagnostic() {
            Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
        }

        override fun setResult(resultCode: Int, resultData: Any?) {
            Log.d("ProfileInstaller", "RESULT: $resultCode, $resultData")
        }
    }
}
