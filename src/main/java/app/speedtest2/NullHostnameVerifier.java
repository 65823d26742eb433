/*
 * Accepts any TLS hostname except one fixed name, compared ignoring case; the switch has only a
 * default branch, so the variant never changes the result.
 */
package app.speedtest2;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public final class NullHostnameVerifier implements HostnameVerifier {
    public final int variant;

    public NullHostnameVerifier(int variant) {
        this.variant = variant;
    }

    @Override
    public final boolean verify(final String s, final SSLSession sslSession) {
        switch (this.variant) {
            default:
                // A null hostname throws NullPointerException here.
                return !s.equalsIgnoreCase("www.null.com");
        }
    }

}
