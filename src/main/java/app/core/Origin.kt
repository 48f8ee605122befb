package app.core

// The type of the kind-4 TaggedHolder constructor.
interface Origin
