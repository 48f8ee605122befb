/*
 * Takes an upload's source and status, with nullable error, bytes and headers.
 */
package measurement

interface UploadCallback {
    fun logEvent(source: String, status: Int, error: Throwable?, bytes: ByteArray?, headers: MutableMap<Any?, Any?>?)
}
