package sharedpreferences;

import java.util.List;

import app.plugins.BasicMessageChannel;

// Hands a shared preferences channel's message to the api method numbered n and replies with its result.
public class SharedPreferencesWrapper implements BasicMessageChannel.MessageHandler {
    private final SharedPreferencesApi api;
    private final int n;

    public SharedPreferencesWrapper(SharedPreferencesApi api, int n) {
        this.api = api;
        this.n = n;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onMessage(Object message, BasicMessageChannel.Reply reply) {
        List<Object> args = (List<Object>) message;
        reply.reply(switch (n) {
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
        });
    }
}
