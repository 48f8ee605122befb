package googlesignin;

import java.util.List;

import app.plugins.BasicMessageChannel;

// Hands a Google Sign-In channel's message to the api method numbered n and replies with its result.
public class GoogleSignInWrapper implements BasicMessageChannel.MessageHandler {
    private final GoogleSignInApi api;
    private final int n;

    public GoogleSignInWrapper(GoogleSignInApi api, int n) {
        this.api = api;
        this.n = n;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onMessage(Object message, BasicMessageChannel.Reply reply) {
        List<Object> args = (List<Object>) message;
        reply.reply(switch (n) {
            case 0 -> api.init(args);
            case 1 -> api.signInSilently(args);
            case 2 -> api.signIn(args);
            case 3 -> api.getAccessToken(args);
            case 4 -> api.signOut(args);
            case 5 -> api.disconnect(args);
            case 6 -> api.isSignedIn(args);
            case 7 -> api.clearAuthCache(args);
            case 8 -> api.requestScopes(args);
            default -> throw new IllegalArgumentException("No Google Sign-In method " + n);
        });
    }
}
