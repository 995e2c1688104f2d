/*
 * Exercises networking helpers against real loopback traffic and a pure string function. The first
 * test starts a JDK HttpServer that records each request's method and body length, sends POST, PUT
 * and PATCH through a Volley queue from RequestQueueFactory, and expects each to arrive with zero
 * body bytes. The second checks that UrlParams.appendParams keeps a value's regex-special
 * characters literally when it replaces a query parameter already in the URL.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.RequestFuture;
import com.android.volley.toolbox.StringRequest;
import com.sun.net.httpserver.HttpServer;
import com.syvetor.business.net.RequestQueueFactory;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NetHelpersTest {

    @Test
    public void requestsWithoutParamsAreSentWithAnEmptyBody() throws Exception {
        // Synchronized because the handler adds entries on the server's thread while the test
        // thread reads the list.
        List<String> seen = Collections.synchronizedList(new ArrayList<>());
        // Port 0 lets the system pick a free port, read back later through getAddress; a backlog
        // of 0 takes the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Records entries such as "POST 0": the method, then how many body bytes arrived.
            seen.add(exchange.getRequestMethod() + " " + exchange.getRequestBody().readAllBytes().length);
            byte[] reply = "ok".getBytes();
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        RequestQueue queue = RequestQueueFactory.createQueue(RuntimeEnvironment.getApplication(), 1);
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            for (int method : new int[]{Request.Method.POST, Request.Method.PUT, Request.Method.PATCH}) {
                RequestFuture<String> future = RequestFuture.newFuture();
                // The future serves as both success and error listener, and the StringRequest has
                // no params, which is the case under test.
                queue.add(new StringRequest(method, url, future, future));
                // Waits at most ten seconds; a request error surfaces from get as an exception and
                // fails the test.
                assertEquals("ok", future.get(10, TimeUnit.SECONDS));
            }
            // The order is fixed because each request is awaited before the next is queued.
            assertEquals(java.util.Arrays.asList("POST 0", "PUT 0", "PATCH 0"), seen);
        } finally {
            // The finally block stops the queue and server even when an assertion fails, so no
            // threads or ports outlive the test.
            queue.stop();
            server.stop(0);
        }
    }

    @Test
    public void replacedParamKeepsDollarAndBackslashOfTheValue() {
        java.util.Map<String, String> params = new java.util.HashMap<>();
        // In Java source this value is x$1\y; in a regex replacement string, $1 would be read as a
        // group reference and the backslash as an escape.
        params.put("q", "x$1\\y");
        String url = UrlParams.appendParams("http://h/p?q=1", params);
        // The URL is the failure message, so a mangled result is printed.
        assertTrue(url, url.contains("x$1\\y"));
    }
}
