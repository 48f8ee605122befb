package pathprovider;

import messaging.MessageCodec;

// The codec of the path provider channels.
public class PathProviderCodec extends MessageCodec {
    /**
     * One shared instance; it adds nothing to MessageCodec's encoding.
     */
    public static final PathProviderCodec INSTANCE = new PathProviderCodec();
}
