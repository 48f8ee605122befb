/*
 * Binds one channel to an ImagePickerApi method by the fixed number n, in declaration order, so n
 * = 2 reaches pickMedia. Anything outside 0 to 3 throws on the first message, before any reply.
 */
package imagepicker;

import java.util.List;

import app.plugins.ApiWrapper;

// Calls the image picker api method numbered n.
public class ImagePickerWrapper extends ApiWrapper<ImagePickerApi> {
    public ImagePickerWrapper(ImagePickerApi api, int n) {
        super(api, n);
    }

    @Override
    protected Object call(List<Object> args) {
        return switch (n) {
            case 0 -> api.pickImages(args);
            case 1 -> api.pickVideos(args);
            case 2 -> api.pickMedia(args);
            case 3 -> api.retrieveLostResults(args);
            default -> throw new IllegalArgumentException("No image picker method " + n);
        };
    }
}
