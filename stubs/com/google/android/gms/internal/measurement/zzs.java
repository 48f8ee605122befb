// Stand-in for the measurement library's log levels.
package com.google.android.gms.internal.measurement;

public enum zzs {
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR
}
