package com.elronor.wego_core.http.verifier;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Delegates to the platform default verifier; a host passes only if its certificate matches it.
 */
public final class AllHostnameVerifier implements HostnameVerifier {

    @Override
    public boolean verify(String hostname, SSLSession session) {
        // Check the certificate against the host name instead of accepting every host
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }

}
