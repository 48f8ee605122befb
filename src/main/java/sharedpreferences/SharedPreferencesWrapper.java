/*
 * Binds one channel to a SharedPreferencesApi method by the number n fixed at construction,
 * counting from 0 in declaration order, so n = 0 reaches remove and n = 8 reaches getAll. Any
 * other number throws on each message, and as the exception leaves ApiWrapper.onMessage, no reply
 * is sent.
 */
package sharedpreferences;

import java.util.List;

import app.plugins.ApiWrapper;

// Calls the shared preferences api method numbered n.
public class SharedPreferencesWrapper extends ApiWrapper<SharedPreferencesApi> {
    public SharedPreferencesWrapper(SharedPreferencesApi api, int n) {
        super(api, n);
    }

    @Override
    protected Object call(List<Object> args) {
        return switch (n) {
            case 0 -> api.remove(args);
            case 1 -> api.setBool(args);
            case 2 -> api.setString(args);
            case 3 -> api.setInt(args);
            case 4 -> api.setDouble(args);
            case 5 -> api.setEncodedStringList(args);
            case 6 -> api.setDeprecatedStringList(args);
            case 7 -> api.clear(args);
            case 8 -> api.getAll(args);
            default -> throw new IllegalArgumentException("No shared preferences method " + n);
        };
    }
}
