package imagepicker;

import java.util.List;

import app.plugins.BasicMessageChannel;

// Hands a image picker channel's message to the api method numbered n and replies with its result.
public class ImagePickerWrapper implements BasicMessageChannel.MessageHandler {
    private final ImagePickerApi api;
    private final int n;

    public ImagePickerWrapper(ImagePickerApi api, int n) {
        this.api = api;
        this.n = n;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onMessage(Object message, BasicMessageChannel.Reply reply) {
        List<Object> args = (List<Object>) message;
        reply.reply(switch (n) {
            case 0 -> api.pickImages(args);
            case 1 -> api.pickVideos(args);
            case 2 -> api.pickMedia(args);
            case 3 -> api.retrieveLostResults(args);
            default -> throw new IllegalArgumentException("No image picker method " + n);
        });
    }
}
