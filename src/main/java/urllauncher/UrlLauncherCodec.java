package urllauncher;

import messaging.MessageCodec;

// The codec of the URL launcher channels.
public class UrlLauncherCodec extends MessageCodec {
    /**
     * One shared instance; it adds nothing to MessageCodec's encoding.
     */
    public static final UrlLauncherCodec INSTANCE = new UrlLauncherCodec();
}
