package sharedpreferences;

import java.util.List;

/**
 * Handed in by the plugin's caller: one method per shared preferences channel, taking the message's argument
 * list (null when there is none) and returning the reply.
 */
public interface SharedPreferencesApi {
    /**
     * SharedPreferencesWrapper numbers these 0 to 8 in this order, and each channel's name ends
     * with its method's name.
     */
    Object remove(List<Object> args);

    Object setBool(List<Object> args);

    Object setString(List<Object> args);

    Object setInt(List<Object> args);

    Object setDouble(List<Object> args);

    Object setEncodedStringList(List<Object> args);

    Object setDeprecatedStringList(List<Object> args);

    Object clear(List<Object> args);

    Object getAll(List<Object> args);
}
