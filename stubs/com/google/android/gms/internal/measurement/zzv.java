// Stand-in for the measurement library's log sink.
package com.google.android.gms.internal.measurement;

import java.util.List;

public interface zzv {
    void zza(zzs level, String message, List<Object> args, boolean primary, boolean secondary);
}
