/*
 * Joins strings by concatenation; builderOf needs a non-null first string, while later null
 * arguments append the text null.
 */
package util;

public final class Strings {
    private Strings() {
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static StringBuilder builderOf(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }
}
