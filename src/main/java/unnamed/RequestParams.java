/*
 * Collects request parameters as name-value string pairs in the order they are added, and keeps
 * repeated keys as separate pairs.
 */
package unnamed;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

public class RequestParams {
    private final List<NameValuePair> params = new ArrayList<NameValuePair>();

    public void put(String key, Object value) {
        // String.valueOf turns a null value into the text "null" and the number 20 into "20".
        params.add(new BasicNameValuePair(key, String.valueOf(value)));
    }

    public void add(String key, Object value) {
        put(key, value);
    }

    public List<NameValuePair> getParams() {
        return params;
    }

    public List<NameValuePair> build() {
        return getParams();
    }
}
