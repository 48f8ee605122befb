package scheduling

// The scheduling config of one priority.
data class PriorityConfig(val delta: Long, val maxAllowedDelay: Long, val flags: Set<SchedulerFlag>)
