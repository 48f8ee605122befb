package firebasestorage;

import messaging.MessageCodec;

// The codec of the Firebase Storage channels.
public class FirebaseStorageCodec extends MessageCodec {
    /**
     * One shared instance; it adds nothing to MessageCodec's encoding.
     */
    public static final FirebaseStorageCodec INSTANCE = new FirebaseStorageCodec();
}
