package app.speedtest2;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public final class TrustAllManager implements X509TrustManager {

    public TrustAllManager(final int variant) {
    }

    @Override
    public final void checkClientTrusted(final X509Certificate[] array, final String s) {
    }

    @Override
    public final void checkServerTrusted(final X509Certificate[] array, final String s) {
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        return null;
    }

    public TrustAllManager() {
    }

}
