/*
 * Binds one channel to a PathProviderApi method picked by the number n given at construction, in
 * declaration order, so n = 5 reaches getExternalCachePaths. ApiWrapper.onMessage hands it the
 * argument list and replies with the result; n outside 0 to 6 throws instead of replying.
 */
package pathprovider;

import java.util.List;

import app.plugins.ApiWrapper;

// Calls the path provider api method numbered n.
public class PathProviderWrapper extends ApiWrapper<PathProviderApi> {
    public PathProviderWrapper(PathProviderApi api, int n) {
        super(api, n);
    }

    @Override
    protected Object call(List<Object> args) {
        return switch (n) {
            case 0 -> api.getTemporaryPath(args);
            case 1 -> api.getApplicationSupportPath(args);
            case 2 -> api.getApplicationDocumentsPath(args);
            case 3 -> api.getApplicationCachePath(args);
            case 4 -> api.getExternalStoragePath(args);
            case 5 -> api.getExternalCachePaths(args);
            case 6 -> api.getExternalStoragePaths(args);
            default -> throw new IllegalArgumentException("No path provider method " + n);
        };
    }
}
