package googlesignin;

import java.util.List;

/**
 * Handed in by the plugin's caller: one method per Google Sign-In channel, taking the message's argument
 * list (null when there is none) and returning the reply.
 */
public interface GoogleSignInApi {
    /**
     * GoogleSignInWrapper numbers these 0 to 8 in this order, and each channel's name ends with
     * its method's name.
     */
    Object init(List<Object> args);

    Object signInSilently(List<Object> args);

    Object signIn(List<Object> args);

    Object getAccessToken(List<Object> args);

    Object signOut(List<Object> args);

    Object disconnect(List<Object> args);

    Object isSignedIn(List<Object> args);

    Object clearAuthCache(List<Object> args);

    Object requestScopes(List<Object> args);
}
