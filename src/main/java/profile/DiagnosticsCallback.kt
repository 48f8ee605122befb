/*
 * Receives a compressed-profile notice and a result code with optional data.
 */
package profile

interface DiagnosticsCallback {
    fun logCompressedDiagnostic()

    fun setResult(resultCode: Int, resultData: Any?)
}
