/*
 * Computes a request signature and stores it back into the map the caller passed in.
 */
package unnamed;

import android.support.v4.util.ArrayMap;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

public final class RequestSigner {
    /**
     * Adds "sign": the hex MD5 of the entries sorted by key as "k=v&k=v", followed by the app key.
     */
    public static void sign(ArrayMap<String, String> map) {
        StringBuilder sb = new StringBuilder();
        // The TreeMap copy orders the keys by String natural order, so ArrayMap's own order does
        // not matter. A "sign" entry that is already present is hashed too, and is then
        // overwritten.
        for (Map.Entry<String, String> e : new TreeMap<String, String>(map).entrySet()) {
            sb.append(sb.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest((sb + AppConstants.APP_KEY).getBytes(StandardCharsets.UTF_8));
            // BigInteger drops leading zero bytes, so %032x pads the result back to exactly 32 hex
            // digits.
            map.put("sign", String.format("%032x", new BigInteger(1, digest)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
