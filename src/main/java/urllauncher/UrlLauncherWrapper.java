/*
 * Binds one channel to a UrlLauncherApi method by the number n fixed at construction, in
 * declaration order, so n = 1 reaches launchUrl. The method's result becomes the reply; n outside
 * 0 to 4 throws instead.
 */
package urllauncher;

import java.util.List;

import app.plugins.ApiWrapper;

// Calls the URL launcher api method numbered n.
public class UrlLauncherWrapper extends ApiWrapper<UrlLauncherApi> {
    public UrlLauncherWrapper(UrlLauncherApi api, int n) {
        super(api, n);
    }

    @Override
    protected Object call(List<Object> args) {
        return switch (n) {
            case 0 -> api.canLaunchUrl(args);
            case 1 -> api.launchUrl(args);
            case 2 -> api.openUrlInApp(args);
            case 3 -> api.supportsCustomTabs(args);
            case 4 -> api.closeWebView(args);
            default -> throw new IllegalArgumentException("No URL launcher method " + n);
        };
    }
}
