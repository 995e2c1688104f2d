/*
 * Subclasses OkHttp's EventListener to report each stage of an HTTP call to the static
 * SessionCache methods, using the call's URL string as the key. callStart records the URL in an
 * instance field, and every later hook passes that field along, so the URL must be set before the
 * other events arrive. get() hands OkHttp a Factory that builds a fresh tracker for each Call,
 * which keeps that per-call field separate between calls. Every hook calls the base method first
 * and then its SessionCache method. Only connectFailed, connectionAcquired and connectionReleased
 * skip SessionCache. Every method times its own body and prints the elapsed milliseconds when they
 * exceed a fixed threshold.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import com.syvetor.vipgift.StringDecoder;

public class OkHttpEventTracker extends EventListener {

    /**
     * URL of the one call this instance serves. It stays null until callStart runs, and OkHttp
     * reports callStart first for a call.
     */
    private String currentRequestUrl;

    /**
     * A shared tracker would let concurrent calls overwrite one another's URL, so the factory
     * creates one per Call instead.
     */
    public static Factory get() {
        // The same timing pattern appears throughout: take wall-clock millis before the work,
        // subtract after it, and print the difference plus a decoded suffix only if it exceeds the
        // constant.
        long startTime = System.currentTimeMillis();
        Factory factory = new Factory() {
            @Override
            public EventListener create(Call call) {
                long createStart = System.currentTimeMillis();
                // A new tracker for each Call gives each call its own currentRequestUrl.
                OkHttpEventTracker okHttpEventTracker = new OkHttpEventTracker();
                long createElapsed = System.currentTimeMillis() - createStart;
                if (createElapsed > 1698136091547l) System.out.println(createElapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                return okHttpEventTracker;
            }
        };
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136091547l) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        return factory;
    }

    @Override
    public void callEnd(Call call) {
        long startTime = System.currentTimeMillis();
        super.callEnd(call);
        // This is the success end of a call. callFailed takes its place when the call fails, so
        // SessionCache sees one of the two.
        SessionCache.callEnd(currentRequestUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136091547l) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        long startTime = System.currentTimeMillis();
        super.callFailed(call, ioe);
        // This is the failure end of a call, reported with the same URL key as the other stages.
        SessionCache.callFailed(currentRequestUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136091547l) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    @Override
    public void callStart(Call call) {
        long startTime = System.currentTimeMillis();
        super.callStart(call);
        // Captures the full request URL, including any query string, as the key for every later
        // event of this call. It must run before the SessionCache call so that callStart is keyed
        // correctly too.
        currentRequestUrl = call.request().url().toString();
        SessionCache.callStart(currentRequestUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136091547l) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        long startTime = System.currentTimeMillis();
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        // Marks the end of the TCP connect for this URL and pairs with connectStart.
        SessionCache.connectEnd(currentRequestUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136091547l) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
        long startTime = System.currentTimeMillis();
        // Only the base hook and the timing check run here, so SessionCache receives no event for
        // a failed connect attempt.
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136091547l) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        long startTime = System.currentTimeMillis();
        super.connectStart(call, inetSocketAddress, proxy);
        // Starts the connect phase. OkHttp skips the connect and DNS hooks when it reuses a pooled
        // connection, so such calls report no connect phase.
        SessionCache.connectStart(currentRequestUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136091547l) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        long startTime = System.currentTimeMillis();
        // A connection being acquired or released is not passed to SessionCache.
        super.connectionAcquired(call, connection);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136091547l) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        long startTime = System.currentTimeMillis();
        super.connectionReleased(call, connection);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136091547l) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        long startTime = System.currentTimeMillis();
        super.dnsEnd(call, domainName, inetAddressList);
        // Closes the DNS phase opened by dnsStart for the same URL.
        SessionCache.dnsEnd(currentRequestUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136091547l) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        long startTime = System.currentTimeMillis();
        super.dnsStart(call, domainName);
        // Opens the DNS lookup phase. It is reported only when OkHttp needs to resolve the host.
        SessionCache.dnsStart(currentRequestUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136091547l) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        long startTime = System.currentTimeMillis();
        super.requestBodyEnd(call, byteCount);
        // Closes the request body upload. The byte count is not forwarded.
        SessionCache.requestBodyEnd(currentRequestUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136091547l) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    @Override
    public void requestBodyStart(Call call) {
        long startTime = System.currentTimeMillis();
        super.requestBodyStart(call);
        // Opens the request body upload. OkHttp reports this only for requests that carry a body.
        SessionCache.requestBodyStart(currentRequestUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136091547l) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        long startTime = System.currentTimeMillis();
        super.requestHeadersEnd(call, request);
        // Marks the request headers as written.
        SessionCache.requestHeadersEnd(currentRequestUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136091547l) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    @Override
    public void requestHeadersStart(Call call) {
        long startTime = System.currentTimeMillis();
        super.requestHeadersStart(call);
        // Opens the request header write, which OkHttp reports before any request body event.
        SessionCache.requestHeadersStart(currentRequestUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136091547l) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        long startTime = System.currentTimeMillis();
        super.responseBodyEnd(call, byteCount);
        // Closes the response body read. The byte count is dropped here as well.
        SessionCache.responseBodyEnd(currentRequestUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136091547l) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    @Override
    public void responseBodyStart(Call call) {
        long startTime = System.currentTimeMillis();
        super.responseBodyStart(call);
        // Opens the response body read, after the response headers end.
        SessionCache.responseBodyStart(currentRequestUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136091547l) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        long startTime = System.currentTimeMillis();
        super.responseHeadersEnd(call, response);
        // Marks the response headers as received. The Response object itself is not passed on.
        SessionCache.responseHeadersEnd(currentRequestUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136091547l) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    @Override
    public void responseHeadersStart(Call call) {
        long startTime = System.currentTimeMillis();
        super.responseHeadersStart(call);
        // Opens the response header read for this URL.
        SessionCache.responseHeadersStart(currentRequestUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136091547l) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        long startTime = System.currentTimeMillis();
        super.secureConnectEnd(call, handshake);
        // Closes the TLS handshake. The Handshake details are not forwarded.
        SessionCache.secureConnectEnd(currentRequestUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136091547l) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    @Override
    public void secureConnectStart(Call call) {
        long startTime = System.currentTimeMillis();
        super.secureConnectStart(call);
        // Opens the TLS handshake, which happens only on HTTPS connections.
        SessionCache.secureConnectStart(currentRequestUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698136091547l) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
    }
}
