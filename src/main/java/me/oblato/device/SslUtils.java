/*
 * Builds an SSLSocketFactory whose trust store holds only the given X.509 certificates. The
 * default variant reads one certificate from the raw resource wtf. Any failure is printed and null
 * is returned.
 */
package me.oblato.device;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import me.oblato.foundation.R;

public class SslUtils {

    public static SSLSocketFactory createDefaultSocketFactory() {
        return createSocketFactory(ContextHolder.getContext().getResources().openRawResource(R.raw.wtf));
    }
    public static SSLSocketFactory createSocketFactory(InputStream... certificates) {
        SSLSocketFactory sslSocketFactory = null;
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // load(null) initializes an empty key store, which setCertificateEntry requires.
            keyStore.load(null);

            int index = 0;
            for(InputStream certificate: certificates) {
                // Aliases are "0", "1" and so on in argument order. A null or unparsable stream
                // throws into the catch, so the whole result is null.
                keyStore.setCertificateEntry(Integer.toString(index++), cf.generateCertificate(certificate));
                if (certificate != null) {
                    try {
                        certificate.close();
                    } catch (IOException ignored) {
                    }
                }
            }

            SSLContext sslContext = SSLContext.getInstance("TLS");
            String algorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(algorithm);
            trustManagerFactory.init(keyStore);
            // Null key managers mean no client certificate is offered. Only the trust managers
            // built from the key store above are used.
            sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
            sslSocketFactory = sslContext.getSocketFactory();
        } catch (Exception e) {
           e.printStackTrace();
        }
        return sslSocketFactory;
    }
}
