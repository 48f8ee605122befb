// Datastore's shaded protobuf types that TaggedHolder names, taken from protobuf-javalite.
package androidx.datastore.preferences.protobuf

typealias ByteString = com.google.protobuf.ByteString

typealias MessageLite = com.google.protobuf.MessageLite
