package measurement

// Handed in by the caller: gets the response of an upload.
interface UploadHandler {
    /**
     * error, bytes and headers are nullable; source is not.
     */
    fun onUploadResponse(source: String, status: Int, error: Throwable?, bytes: ByteArray?, headers: MutableMap<Any?, Any?>?)
}
