/*
 * Binds one channel to a single GoogleSignInApi method by the number n fixed at construction;
 * numbers 0 to 8 follow the interface's declaration order, so n = 3 reaches getAccessToken.
 * ApiWrapper.onMessage passes the argument list in and replies with the returned value.
 */
package googlesignin;

import java.util.List;

import app.plugins.ApiWrapper;

// Calls the Google Sign-In api method numbered n.
public class GoogleSignInWrapper extends ApiWrapper<GoogleSignInApi> {
    public GoogleSignInWrapper(GoogleSignInApi api, int n) {
        super(api, n);
    }

    @Override
    protected Object call(List<Object> args) {
        return switch (n) {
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
        };
    }
}
