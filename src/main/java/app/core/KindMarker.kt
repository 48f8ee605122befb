package app.core

// The type of the kind-21 TaggedHolder constructor.
interface KindMarker
