package imagepicker;

import java.util.List;

/**
 * Handed in by the plugin's caller: one method per image picker channel, taking the message's argument
 * list (null when there is none) and returning the reply.
 */
public interface ImagePickerApi {
    /**
     * ImagePickerWrapper numbers these 0 to 3 in this declaration order.
     */
    Object pickImages(List<Object> args);

    Object pickVideos(List<Object> args);

    Object pickMedia(List<Object> args);

    Object retrieveLostResults(List<Object> args);
}
