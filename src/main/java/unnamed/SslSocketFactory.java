/*
 * Builds a TLS socket factory from key and trust managers supplied by the caller, and turns the
 * checked setup failures into an unchecked IllegalStateException.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public final class SslSocketFactory {
    /**
     * A TLS socket factory; null arguments take the platform defaults.
     */
    public static SSLSocketFactory create(KeyManager[] keyManagers, TrustManager[] trustManagers, SecureRandom random) {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            // init must run before getSocketFactory. The context is used once and not kept.
            context.init(keyManagers, trustManagers, random);
            return context.getSocketFactory();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
