package time

// Handed in by the caller, through an InstanceProvider.
interface Clock
