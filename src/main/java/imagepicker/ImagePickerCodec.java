package imagepicker;

import messaging.MessageCodec;

// The codec of the image picker channels.
public class ImagePickerCodec extends MessageCodec {
    /**
     * One shared instance; it adds nothing to MessageCodec's encoding.
     */
    public static final ImagePickerCodec INSTANCE = new ImagePickerCodec();
}
