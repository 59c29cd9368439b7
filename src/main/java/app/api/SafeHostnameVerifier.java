/*
 * Hostname verifier that defers each check to the platform default and is exposed through a shared
 * static instance that both Retrofit clients install.
 */
package app.api;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class SafeHostnameVerifier implements HostnameVerifier {
    public static final SafeHostnameVerifier instance;

   // 交由系统默认的主机名校验
   @Override
   public final boolean verify(String hostname, SSLSession session) {
       return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
   }

    static {
        SafeHostnameVerifier verifier = new SafeHostnameVerifier();
        instance = verifier;
   }
}
