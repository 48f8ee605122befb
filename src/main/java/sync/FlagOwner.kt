package sync

// The type of the kind-12 TaggedHolder constructor.
interface FlagOwner
