package sharedpreferences;

import messaging.MessageCodec;

// The codec of the shared preferences channels.
public class SharedPreferencesCodec extends MessageCodec {
    /**
     * One shared instance; it adds nothing to MessageCodec's encoding.
     */
    public static final SharedPreferencesCodec INSTANCE = new SharedPreferencesCodec();
}
