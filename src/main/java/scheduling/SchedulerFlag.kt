/*
 * The flags a PriorityConfig can carry; DEVICE_IDLE is the only one.
 */
package scheduling

enum class SchedulerFlag {
    DEVICE_IDLE
}
