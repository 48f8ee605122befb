package measurement

import android.util.Log

/**
 * The measurement log's writers. The warn and error writers that are picked by the primary and
 * secondary flags log under tags of their own.
 */
class MeasurementLog {
    val verbose = LogWriter(Log.VERBOSE, TAG)
    val debug = LogWriter(Log.DEBUG, TAG)
    val info = LogWriter(Log.INFO, TAG)
    val warn = LogWriter(Log.WARN, TAG)
    /**
     * The tags become "Measurement-primary" and "Measurement-not-secondary", so filtering on the
     * exact tag "Measurement" misses these four writers.
     */
    val warnWhenPrimary = LogWriter(Log.WARN, "$TAG-primary")
    val warnWhenNotSecondary = LogWriter(Log.WARN, "$TAG-not-secondary")
    val error = LogWriter(Log.ERROR, TAG)
    val errorWhenPrimary = LogWriter(Log.ERROR, "$TAG-primary")
    val errorWhenNotSecondary = LogWriter(Log.ERROR, "$TAG-not-secondary")

    companion object {
        const val TAG = "Measurement"
    }
}
