/*
 * Sends a form-encoded POST to a URL and logs each line of the reply at debug level. post gets its
 * connection from openConnection, which sets 3-second connect and read timeouts and gives HTTPS
 * connections their own SSL socket factory. post then builds the body from the parameter map,
 * writes and closes it, and only then reads the response.
 */
package com.syvetor.business.crashreport;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

class HttpSender {
    /**
     * openConnection uses this for both the connect timeout and the read timeout, so each phase
     * may wait up to 3 seconds before a SocketTimeoutException.
     */
    private static final int TIMEOUT_MS = 3000;
    private static final String TAG = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});

    static void post(final Map<?, ?> parameters, final URL url)
            throws UnsupportedEncodingException, IOException,
            KeyManagementException, NoSuchAlgorithmException {

        final URLConnection connection = openConnection(url);

        final StringBuilder sb = new StringBuilder();
        // Joins entries as key=value pairs in the map's iteration order, adding '&' only before
        // the second and later pairs: a to "1" and b to "x y" gives a=1&b=x+y. Keys and values are
        // cast to String, so the map must hold strings only.
        for (final Iterator<?> iterator = parameters.keySet().iterator(); iterator
                .hasNext(); ) {
            if (sb.length() != 0) {
                sb.append('&');
            }
            final String key = (String) iterator.next();
            sb.append(URLEncoder.encode(key, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .append('=')
                    .append(URLEncoder.encode((String) parameters.get(key), com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{})));
        }

        // This must be set before getOutputStream, which refuses to give a stream on a connection
        // not marked for output.
        connection.setDoOutput(true);
        final OutputStreamWriter writer = new OutputStreamWriter(
                connection.getOutputStream());
        Logger.debug(TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        writer.write(sb.toString());
        writer.flush();
        writer.close();
        Logger.debug(TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        final BufferedReader reader = new BufferedReader(new InputStreamReader(
                connection.getInputStream()));

        for (String line = reader.readLine(); line != null; line = reader
                .readLine()) {
            Logger.debug(TAG, line);
        }

        reader.close();
    }

    private static URLConnection openConnection(final URL url)
            throws IOException, NoSuchAlgorithmException, KeyManagementException {
        final URLConnection connection = url.openConnection();

        if (connection instanceof HttpsURLConnection) {
            // The protocol name is decoded at run time, and getInstance throws
            // NoSuchAlgorithmException if no provider supports it.
            final SSLContext ctx = SSLContext.getInstance(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 使用系统默认的证书校验
            ctx.init(new KeyManager[0], null, new SecureRandom());
            final SSLSocketFactory ssf = ctx.getSocketFactory();

            final HttpsURLConnection httpsConnection = (HttpsURLConnection) connection;
            httpsConnection.setSSLSocketFactory(ssf);
        }

        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);

        return connection;
    }
}
