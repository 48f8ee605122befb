package pathprovider;

import java.util.List;

import app.plugins.BasicMessageChannel;

// Hands a path provider channel's message to the api method numbered n and replies with its result.
public class PathProviderWrapper implements BasicMessageChannel.MessageHandler {
    private final PathProviderApi api;
    private final int n;

    public PathProviderWrapper(PathProviderApi api, int n) {
        this.api = api;
        this.n = n;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onMessage(Object message, BasicMessageChannel.Reply reply) {
        List<Object> args = (List<Object>) message;
        reply.reply(switch (n) {
            case 0 -> api.getTemporaryPath(args);
            case 1 -> api.getApplicationSupportPath(args);
            case 2 -> api.getApplicationDocumentsPath(args);
            case 3 -> api.getApplicationCachePath(args);
            case 4 -> api.getExternalStoragePath(args);
            case 5 -> api.getExternalCachePaths(args);
            case 6 -> api.getExternalStoragePaths(args);
            default -> throw new IllegalArgumentException("No path provider method " + n);
        });
    }
}
