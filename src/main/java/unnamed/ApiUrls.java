/*
 * Builds every server endpoint from one base host and gives callers a single shared set of them.
 * getInstance reads the host setting on each call and rebuilds the set only when the host has
 * changed, so callers that keep an old instance keep the old host. buildUrl appends a query string
 * to any one of these addresses.
 */
package unnamed;

import org.apache.http.NameValuePair;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * The server's addresses. The base is the setting "api.host".
 */
public class ApiUrls {
    private static ApiUrls instance;

    /**
     * Kept so that getInstance can tell whether the setting has changed since this set was built.
     */
    private final String host;
    public final String channelCardsUrl;
    public final String cardListUrl;
    public final String recommendCardsUrl;
    public final String tagCardsUrl;
    public final String userMsgUrl;
    public final String uploadVideoUrl;
    public final String keptPlaylistUrl;
    public final String feedbackSessionsUrl;
    public final String feedbackCommonUrl;
    public final String liveInfoUrl;
    public final String need2RegisterUrl;
    public final String registerOldInfoUrl;
    public final String revokeLiveUrl;
    public final String startLiveUrl;
    public final String uploadStsDataUrl;
    public final String userInfoUrl;
    public final String profileUrl;

    private ApiUrls(String host) {
        this.host = host;
        channelCardsUrl = host + "/api/card/channel";
        cardListUrl = host + "/api/card/list";
        recommendCardsUrl = host + "/api/card/recommend";
        tagCardsUrl = host + "/api/card/tag";
        userMsgUrl = host + "/api/msg/list";
        uploadVideoUrl = host + "/api/video/uploaded";
        keptPlaylistUrl = host + "/api/playlist/kept";
        feedbackSessionsUrl = host + "/api/feedback/sessions";
        feedbackCommonUrl = host + "/feedback/common";
        liveInfoUrl = host + "/api/live/info";
        need2RegisterUrl = host + "/api/live/need_register";
        registerOldInfoUrl = host + "/api/live/register_info";
        revokeLiveUrl = host + "/api/live/revoke";
        startLiveUrl = host + "/api/live/start";
        uploadStsDataUrl = host + "/api/upload/sts";
        userInfoUrl = host + "/api/live/user_info";
        profileUrl = host + "/api/user/profile";
    }

    public static synchronized ApiUrls getInstance() {
        // Falls back to a local address when the property is unset.
        String host = System.getProperty("api.host", "http://127.0.0.1:8080");
        // Checks the host as well as null, so a changed setting gives fresh URLs on the next call,
        // while an unchanged one reuses the same object.
        if (instance == null || !instance.host.equals(host)) {
            instance = new ApiUrls(host);
        }
        return instance;
    }

    /**
     * The url followed by "?k=v&k=v", each value URL-encoded.
     */
    public String buildUrl(List<NameValuePair> params, String url) {
        StringBuilder sb = new StringBuilder(url);
        try {
            for (int i = 0; i < params.size(); i++) {
                // The first pair gets '?' and each later pair gets '&'. Names are added raw and
                // values are encoded, so name q with value "a b" gives "?q=a+b". An empty list
                // leaves the url unchanged.
                sb.append(i == 0 ? '?' : '&').append(params.get(i).getName()).append('=')
                        .append(URLEncoder.encode(params.get(i).getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // Every Java runtime supports UTF-8, so this exception is only rethrown unchecked so
            // that callers need no try block.
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }
}
