/*
 * start runs onPreExecute, then chooses POST when getPostParams returns a map and GET when it
 * returns null, and queues the request. The answer is decoded as UTF-8 and parsed into the class
 * passed to start; success reaches onSuccess, and failures pass through deliverError, which sends
 * 401 and 403 to onAuthFailure and everything else to onError. All requests share one queue, which
 * follows the current Application instance.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.waqu.android.framework.Application;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * One call to the server on the app's request queue. The answer is parsed from JSON, reading only
 * the @Expose fields, and delivered on the main thread.
 */
public abstract class BaseRequest<T> {
    private static final Gson GSON = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    /**
     * queue and queueOwner only change together, under the lock of requestQueue.
     */
    private static RequestQueue queue;
    private static Application queueOwner;

    public void start(final Class<T> clazz) {
        onPreExecute();
        // Read once, so the chosen method and the form that is sent always agree.
        final Map<String, String> post = getPostParams();
        Request<T> request = new Request<T>(post == null ? Request.Method.GET : Request.Method.POST, generalUrl(),
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        deliverError(error);
                    }
                }) {
            @Override
            protected Response<T> parseNetworkResponse(NetworkResponse response) {
                try {
                    // Any Gson failure becomes a ParseError and therefore reaches onErrorResponse.
                    // The null cache entry matches setShouldCache(false) below.
                    return Response.success(GSON.fromJson(new String(response.data, StandardCharsets.UTF_8), clazz), null);
                } catch (RuntimeException e) {
                    return Response.error(new ParseError(e));
                }
            }

            @Override
            protected void deliverResponse(T response) {
                onSuccess(response);
            }

            @Override
            protected Map<String, String> getParams() {
                return post;
            }
        };
        // Every call goes to the network, and no earlier answer is reused.
        request.setShouldCache(false);
        requestQueue().add(request);
    }

    private void deliverError(VolleyError error) {
        // -1 marks a failure with no HTTP answer at all, such as a timeout or a lost connection.
        int status = error.networkResponse == null ? -1 : error.networkResponse.statusCode;
        // These two codes skip parsing the body and never reach onError.
        if (status == 401 || status == 403) {
            onAuthFailure(status);
            return;
        }
        // Stays null when there is no body or the body doesn't parse; the parse failure is only
        // logged, so onError must accept null.
        ResponseError responseError = null;
        if (error.networkResponse != null && error.networkResponse.data != null) {
            try {
                responseError = GSON.fromJson(new String(error.networkResponse.data, StandardCharsets.UTF_8), ResponseError.class);
            } catch (RuntimeException e) {
                LogUtils.error(e);
            }
        }
        onError(status, responseError);
    }

    /**
     * The one queue of the running application.
     */
    private static synchronized RequestQueue requestQueue() {
        // Compared by identity. A new Application instance stops the old queue and builds a new
        // one on its own context.
        if (queueOwner != Application.getInstance()) {
            if (queue != null) {
                queue.stop();
            }
            queueOwner = Application.getInstance();
            queue = Volley.newRequestQueue(queueOwner);
        }
        return queue;
    }

    protected void onPreExecute() {
    }

    protected abstract String generalUrl();

    /**
     * The form of a POST; null sends a GET.
     */
    protected Map<String, String> getPostParams() {
        return null;
    }

    protected abstract void onSuccess(T t);

    /**
     * errorCode is the HTTP status, or -1 when there was no answer, and error may be null.
     */
    protected abstract void onError(int errorCode, ResponseError error);

    /**
     * Receives only 401 or 403.
     */
    protected abstract void onAuthFailure(int errorCode);
}
