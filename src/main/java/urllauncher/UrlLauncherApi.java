package urllauncher;

import java.util.List;

/**
 * Handed in by the plugin's caller: one method per URL launcher channel, taking the message's argument
 * list (null when there is none) and returning the reply.
 */
public interface UrlLauncherApi {
    /**
     * UrlLauncherWrapper numbers these 0 to 4 in this declaration order.
     */
    Object canLaunchUrl(List<Object> args);

    Object launchUrl(List<Object> args);

    Object openUrlInApp(List<Object> args);

    Object supportsCustomTabs(List<Object> args);

    Object closeWebView(List<Object> args);
}
