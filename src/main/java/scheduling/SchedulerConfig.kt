/*
 * Pairs a Clock with per-Priority values of any type.
 */
package scheduling

import time.Clock
import transport.Priority

class SchedulerConfig(val clock: Clock, val values: Map<Priority, Any>)
