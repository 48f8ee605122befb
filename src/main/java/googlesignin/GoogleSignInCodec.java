package googlesignin;

import messaging.MessageCodec;

// The codec of the Google Sign-In channels.
public class GoogleSignInCodec extends MessageCodec {
    /**
     * One shared instance; it adds nothing to MessageCodec's encoding.
     */
    public static final GoogleSignInCodec INSTANCE = new GoogleSignInCodec();
}
