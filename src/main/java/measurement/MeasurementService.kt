/*
 * Creates one MeasurementLog with the service; zzj returns that same instance.
 */
package measurement

class MeasurementService {
    private val log = MeasurementLog()

    fun zzj(): MeasurementLog = log
}
