/*
 * Tests the request base class end to end with a Probe subclass that records which callback a
 * request reached. The cases are a parsed GET, a signed POST, a tampered signature, an error body
 * and a refused connection.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.util.ArrayMap;

import com.lanterel.android.vertical_3_mjxdqj.content.CardContent;
import com.lanterel.android.vertical_3_mjxdqj.live.content.ResultInfoContent;

import org.junit.Test;

import java.util.Map;

import unnamed.ApiUrls;
import unnamed.BaseRequest;
import unnamed.RequestParams;
import unnamed.RequestSigner;
import unnamed.ResponseError;

public class NetworkTest extends ServerTestCase {
    /**
     * Records how a request ended: "ok", "auth STATUS" or "error STATUS".
     */
    static class Probe<T> extends BaseRequest<T> {
        final String url;
        final ArrayMap<String, String> post;
        String outcome;
        T result;
        ResponseError error;

        Probe(String url, ArrayMap<String, String> post) {
            this.url = url;
            this.post = post;
        }

        @Override
        protected String generalUrl() {
            return url;
        }

        @Override
        protected Map<String, String> getPostParams() {
            return post;
        }

        @Override
        protected void onSuccess(T t) {
            result = t;
            outcome = "ok";
        }

        @Override
        protected void onError(int errorCode, ResponseError error) {
            this.error = error;
            outcome = "error " + errorCode;
        }

        @Override
        protected void onAuthFailure(int errorCode) {
            outcome = "auth " + errorCode;
        }

        /**
         * start completes asynchronously, so run blocks until one of the three callbacks has set
         * outcome.
         */
        Probe<T> run(Class<T> clazz) throws InterruptedException {
            start(clazz);
            await(() -> outcome != null);
            return this;
        }
    }

    static ArrayMap<String, String> signed(String key, String value) {
        ArrayMap<String, String> map = new ArrayMap<String, String>();
        map.put(key, value);
        // Signing adds a sign entry beside the single entry, computed from "lsid=l1" plus the app
        // key.
        RequestSigner.sign(map);
        return map;
    }

    @Test
    public void getParsesTheModelAndSignedPostIsAccepted() throws Exception {
        // put and add behave the same way, each adding one pair.
        RequestParams params = new RequestParams();
        params.put("start", 20);
        params.add("size", 20);
        // buildUrl combines these params with the card list URL.
        String url = ApiUrls.getInstance().buildUrl(params.getParams(), ApiUrls.getInstance().cardListUrl);
        Probe<CardContent> get = new Probe<CardContent>(url, null).run(CardContent.class);
        assertEquals("ok", get.outcome);
        assertEquals(5, get.result.cards.size());
        // A successful response is parsed into the class given to start.
        assertEquals(-1, get.result.last_pos);

        Probe<ResultInfoContent> post = new Probe<ResultInfoContent>(ApiUrls.getInstance().revokeLiveUrl,
                signed("lsid", "l1")).run(ResultInfoContent.class);
        assertEquals("ok", post.outcome);
        assertTrue(post.result.success);
    }

    @Test
    public void failuresReachTheirCallbacks() throws Exception {
        ArrayMap<String, String> forged = signed("lsid", "l1");
        // Changing lsid after signing leaves a sign that no longer matches, and this must end in
        // onAuthFailure with 401.
        forged.put("lsid", "l2");
        assertEquals("auth 401", new Probe<ResultInfoContent>(ApiUrls.getInstance().revokeLiveUrl, forged)
                .run(ResultInfoContent.class).outcome);

        Probe<CardContent> missing = new Probe<CardContent>(ApiUrls.getInstance().liveInfoUrl + "?lsid=none", null)
                .run(CardContent.class);
        assertEquals("error 404", missing.outcome);
        // A 404 reaches onError, with the server's error body parsed into a ResponseError.
        assertEquals(404, missing.error.code);

        server.stop();
        Probe<CardContent> refused = new Probe<CardContent>(ApiUrls.getInstance().cardListUrl, null).run(CardContent.class);
        // A refused connection has no HTTP status and no body, so it reports code -1 and a null
        // error.
        assertEquals("error -1", refused.outcome);
        assertNull(refused.error);
    }
}
