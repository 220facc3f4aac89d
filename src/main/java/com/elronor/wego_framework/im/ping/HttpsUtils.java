/*
 * Builds a TLS socket factory and trust manager from an optional BKS client key store and optional
 * certificate streams. getSslSocketFactory loads key managers, turns the certificates into trust
 * managers, and wraps the first X509 one in MyTrustManager, so server chains are checked against
 * the system store first and the local certificates second. With no usable certificates it uses
 * the system store alone. The factory and trust manager are returned together in SSLParams.
 */
package com.elronor.wego_framework.im.ping;

import com.qualerix.library_utils.log.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class HttpsUtils {

    /**
     * 获取 X509TrustManager
     */
    public static X509TrustManager getX509TrustManager(TrustManager[] trustManagers) {

        return chooseTrustManager(trustManagers);
    }

    /**
     * Returns the first X509TrustManager in the array, or null if there is none; a null array
     * throws NullPointerException in the loop.
     */
    private static X509TrustManager chooseTrustManager(TrustManager[] trustManagers) {
        for (TrustManager trustManager : trustManagers) {
            if (trustManager instanceof X509TrustManager) {
                return (X509TrustManager) trustManager;
            }
        }
        return null;
    }

    /**
     * @param certificates certificates 本地证书流
     */
    public static SSLParams getSslSocketFactory(InputStream bksFile, String password, InputStream[] certificates) {
        SSLParams sslParams = new SSLParams();
        try {
            KeyManager[] keyManagers = prepareKeyManager(bksFile, password);
            TrustManager[] trustManagers = prepareTrustManager(certificates);
            X509TrustManager trustManager;
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // A null here means either no certificates were given or loading them failed; both
            // cases fall through to system-default trust.
            if (trustManagers != null) {
                trustManager = new MyTrustManager(chooseTrustManager(trustManagers));
            } else {
                // 无本地证书时使用系统默认证书校验
                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                trustManagerFactory.init((KeyStore) null);
                trustManager = chooseTrustManager(trustManagerFactory.getTrustManagers());
            }
            sslContext.init(keyManagers, new TrustManager[]{trustManager}, null);
            sslParams.sSLSocketFactory = sslContext.getSocketFactory();
            sslParams.trustManager = trustManager;
            return sslParams;
        } catch (NoSuchAlgorithmException e) {
            // These checked exceptions become AssertionError, so callers see an Error rather than
            // a declared exception; a failure in prepareKeyManager reaches them as
            // RuntimeException instead.
            throw new AssertionError(e);
        } catch (KeyManagementException e) {
            throw new AssertionError(e);
        } catch (KeyStoreException e) {
            throw new AssertionError(e);
        }
    }


    private static KeyManager[] prepareKeyManager(InputStream bksFile, String password) {
        try {
            // Without both a key-store stream and a password, no client key managers are supplied,
            // and sslContext.init then falls back to the provider's default key managers.
            if (bksFile == null || password == null) return null;

            // The stream must hold a BKS key store, and the same password unlocks both the store
            // and its keys. Any failure is logged and rethrown as RuntimeException.
            KeyStore clientKeyStore = KeyStore.getInstance("BKS");
            clientKeyStore.load(bksFile, password.toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(clientKeyStore, password.toCharArray());
            return kmf.getKeyManagers();
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
            throw new RuntimeException(e);
        }
    }


    private static TrustManager[] prepareTrustManager(InputStream... certificates) {
        try {

            // A null or empty array yields null, which getSslSocketFactory treats as having no
            // local certificates.
            if (certificates == null || certificates.length <= 0) return null;
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null);
            int index = 0;
            for (InputStream certificate : certificates) {
                // Aliases are the stream indexes as strings, so two certificates are stored under
                // "0" and "1".
                String certificateAlias = Integer.toString(index++);

                keyStore.setCertificateEntry(certificateAlias, certificateFactory.generateCertificate(certificate));

                try {
                    if (certificate != null) {
                        // Each stream is closed as soon as its certificate is read; the finally
                        // block closes them all again, which covers streams skipped when an
                        // exception ends the loop early.
                        certificate.close();
                    }

                } catch (IOException e) {
                    LogUtil.e(e.getMessage());
                }
            }

            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());


            trustManagerFactory.init(keyStore);
            return trustManagerFactory.getTrustManagers();
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        } finally {
            closeStreams(certificates);
        }
        return null;
    }

    private static void closeStreams(InputStream[] streams) {
        // Null arrays and null entries are skipped; a close failure is only logged, so the
        // remaining streams still get closed.
        if (streams == null) return;
        for (InputStream stream : streams) {
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException e) {
                LogUtil.e(e.getMessage());
            }
        }
    }


    /**
     * Accepts a server chain if either the system store or the local certificate store accepts it.
     */
    public static class MyTrustManager implements X509TrustManager {
        private final X509TrustManager defaultTrustManager;
        private final X509TrustManager localTrustManager;


        /**
         * Initialising the factory with a null KeyStore builds the default manager from the system
         * store.
         */
        public MyTrustManager(X509TrustManager localTrustManager) throws NoSuchAlgorithmException, KeyStoreException {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            defaultTrustManager = getX509TrustManager(trustManagerFactory.getTrustManagers());
            this.localTrustManager = localTrustManager;
        }

        @Override
        public void checkClientTrusted(X509Certificate[] x509Certificates, String s) {

        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            try {
                // The system check runs first, and only if it throws is the local store tried;
                // then the local store's exception, not the system one, reaches the caller.
                defaultTrustManager.checkServerTrusted(chain, authType);
            } catch (CertificateException ce) {
                localTrustManager.checkServerTrusted(chain, authType);
            }
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

    public static class UnSafeTrustManager implements X509TrustManager {

        @Override
        public void checkClientTrusted(X509Certificate[] x509Certificates, String s) {


        }


        @Override
        public void checkServerTrusted(X509Certificate[] x509Certificates, String s) {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }

    }
}
