// Stand-in for datastore's shaded protobuf Internal: its UTF-8 charset.
package androidx.datastore.preferences.protobuf;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class g0_2 {
    public static final Charset a = StandardCharsets.UTF_8;

    private g0_2() {
    }
}
