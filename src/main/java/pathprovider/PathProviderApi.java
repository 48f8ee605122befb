package pathprovider;

import java.util.List;

/**
 * Handed in by the plugin's caller: one method per path provider channel, taking the message's argument
 * list (null when there is none) and returning the reply.
 */
public interface PathProviderApi {
    /**
     * PathProviderWrapper numbers these 0 to 6 in this order, and each channel's name ends with
     * its method's name.
     */
    Object getTemporaryPath(List<Object> args);

    Object getApplicationSupportPath(List<Object> args);

    Object getApplicationDocumentsPath(List<Object> args);

    Object getApplicationCachePath(List<Object> args);

    Object getExternalStoragePath(List<Object> args);

    Object getExternalCachePaths(List<Object> args);

    Object getExternalStoragePaths(List<Object> args);
}
