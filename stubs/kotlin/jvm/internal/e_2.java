// Stand-in for Kotlin's class reference: wraps a Class and casts to it. Java, since Kotlin may not
// declare package kotlin.
package kotlin.jvm.internal;

public final class e_2 {
    private final Class<?> jClass;

    public e_2(Class<?> jClass) {
        this.jClass = jClass;
    }

    public Object cast(Object value) {
        return jClass.cast(value);
    }
}
