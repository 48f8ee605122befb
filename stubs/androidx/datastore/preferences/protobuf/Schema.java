// Stand-in for datastore's shaded protobuf Schema, handed in by the caller: writes a message's
// fields to a writer.
package androidx.datastore.preferences.protobuf;

import java.io.IOException;

public interface Schema<T> {
    void writeTo(T message, Object writer) throws IOException;
}
