package urllauncher;

import java.util.List;

import app.plugins.BasicMessageChannel;

// Hands a URL launcher channel's message to the api method numbered n and replies with its result.
public class UrlLauncherWrapper implements BasicMessageChannel.MessageHandler {
    private final UrlLauncherApi api;
    private final int n;

    public UrlLauncherWrapper(UrlLauncherApi api, int n) {
        this.api = api;
        this.n = n;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onMessage(Object message, BasicMessageChannel.Reply reply) {
        List<Object> args = (List<Object>) message;
        reply.reply(switch (n) {
            case 0 -> api.canLaunchUrl(args);
            case 1 -> api.launchUrl(args);
            case 2 -> api.openUrlInApp(args);
            case 3 -> api.supportsCustomTabs(args);
            case 4 -> api.closeWebView(args);
            default -> throw new IllegalArgumentException("No URL launcher method " + n);
        });
    }
}
