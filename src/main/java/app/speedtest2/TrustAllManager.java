/*
 * X509TrustManager whose server check hands off to the platform's default trust manager, built
 * from the system key store. The client check and the constructor argument have no effect.
 */
package app.speedtest2;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class TrustAllManager implements X509TrustManager {

    public TrustAllManager(final int variant) {
    }

    @Override
    public final void checkClientTrusted(final X509Certificate[] array, final String s) {
    }

    @Override
    public final void checkServerTrusted(final X509Certificate[] array, final String s) throws CertificateException {
        try {
            final TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the system's default CA certificates.
            factory.init((KeyStore) null);
            for (final TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    ((X509TrustManager) manager).checkServerTrusted(array, s);
                    // The first X509TrustManager found decides; if it rejects the chain, its
                    // CertificateException propagates to the caller.
                    return;
                }
            }
        } catch (final NoSuchAlgorithmException | KeyStoreException e) {
            // Factory setup failures are wrapped so callers deal with only CertificateException.
            throw new CertificateException(e);
        }
        // Reached only when the factory yields no X509TrustManager.
        throw new CertificateException("No default X509TrustManager");
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        return null;
    }

    public TrustAllManager() {
    }

}
