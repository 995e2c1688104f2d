/*
 * Adapts Volley's HttpStack to OkHttp: performRequest copies a Volley request into an OkHttp
 * request, runs it synchronously and rebuilds the answer as an Apache HttpResponse for Volley to
 * read. Each call derives a client from the shared OkHttpClient with read, connect and write
 * timeouts all set to the request's own timeout, leaving the shared instance unchanged. Static
 * helpers map the method and body, the protocol version and the response body along the way.
 */
package unnamed;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.StatusLine;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

import com.syvetor.vipgift.StringDecoder;

/**
 * A HttpStack implementation which uses ok http.
 */
public class OkHttpStack implements com.android.volley.toolbox.HttpStack {
    /**
     * Shared base client; newBuilder per request reuses its connection pool and dispatcher.
     */
    private final OkHttpClient okHttpClient;

    public OkHttpStack(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    /**
     * 创建一个 OkHttp RequestBody.
     *
     * @param r Volley request
     * @return okhttp RequestBody, empty when the request has no body
     * @throws AuthFailureError In the event of auth failure
     */
    private static RequestBody createRequestBody(Request r) throws AuthFailureError {
        // getBody may throw AuthFailureError, which propagates to performRequest's caller.
        final byte[] body = r.getBody();

        // A null body becomes an empty body with no media type, because OkHttp rejects POST, PUT
        // and PATCH without a body.
        if (body == null) return RequestBody.create(null, new byte[0]);

        // MediaType.parse returns null for a content type it cannot parse, and the body is then
        // sent without one.
        return RequestBody.create(MediaType.parse(r.getBodyContentType()), body);
    }

    /**
     * 将 OkHttp Response 转换为 HttpEntity 对象.
     *
     * @param okHttpResponse OkHttp response
     * @return Empty or response entity
     * @throws IOException If the body cannot be read
     */
    private static HttpEntity toHttpEntity(Response okHttpResponse) throws IOException {
        // The entity wraps the live response stream rather than a copy, so the body is read only
        // when Volley consumes the entity.
        BasicHttpEntity entity = new BasicHttpEntity();
        ResponseBody body = okHttpResponse.body();

        entity.setContent(body.byteStream());
        // OkHttp reports -1 here when the length is unknown.
        entity.setContentLength(body.contentLength());
        // The header value is null when the response lacks that header.
        entity.setContentEncoding(okHttpResponse.header(StringDecoder.decode(new byte[]{}, new byte[]{})));
        // Only the top-level type is kept: for "application/json; charset=utf-8" the entity gets
        // "application".
        if (body.contentType() != null) {
            entity.setContentType(body.contentType().type());
        }

        return entity;
    }

    /**
     * 将 OkHttp 协议映射成 Apache 协议版本.
     *
     * @param protocol OkHttp 协议
     * @return Apache protocol version
     */
    private static ProtocolVersion toProtocolVersion(final Protocol protocol) {
        // Each known OkHttp protocol gets a name and major/minor pair, SPDY_3 mapped to 3.1; any
        // other Protocol constant throws IllegalAccessError.
        switch (protocol) {
            case HTTP_1_0:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 1, 0);
            case HTTP_1_1:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 1, 1);
            case SPDY_3:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 3, 1);
            case HTTP_2:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 2, 0);
            default:
                throw new IllegalAccessError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将 Volley 请求方法应用到 OkHttp 请求构建器.
     *
     * @param builder OkHttp request builder
     * @param request Target request
     * @throws AuthFailureError Thrown when the request body cannot be obtained
     */
    private static void applyRequestMethod(okhttp3.Request.Builder builder, Request<?> request) throws IOException, AuthFailureError {
        // Switches on Volley's integer method codes.
        switch (request.getMethod()) {
            case Request.Method.DEPRECATED_GET_OR_POST:
                // 有 POST 主体时按 POST 发送，否则不设置方法
                final byte[] postBody = request.getPostBody();

                // Without a POST body the builder keeps OkHttp's default method, GET.
                if (postBody != null) {
                    builder.post(RequestBody.create(MediaType.parse(request.getPostBodyContentType()), postBody));
                }

                break;
            case Request.Method.GET:
                builder.get();
                break;
            case Request.Method.POST:
                builder.post(createRequestBody(request));
                break;
            case Request.Method.PUT:
                builder.put(createRequestBody(request));
                break;
            // DELETE is sent without a body even if the Volley request has one.
            case Request.Method.DELETE:
                builder.delete();
                break;
            case Request.Method.HEAD:
                builder.head();
                break;
            case Request.Method.OPTIONS:
                // OPTIONS and TRACE have no builder shortcut, so they go through method() with a
                // null body.
                builder.method(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                break;
            case Request.Method.TRACE:
                builder.method(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                break;
            case Request.Method.PATCH:
                builder.patch(createRequestBody(request));
                break;
            default:
                // An unknown method code fails before any network call.
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public HttpResponse performRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        // One value drives all three timeouts: a 5000 ms request timeout gives connect, write and
        // read 5000 ms each, so the whole call can take longer than 5000 ms.
        int timeoutMs = request.getTimeoutMs();

        OkHttpClient client = okHttpClient.newBuilder()
                .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .build();

        okhttp3.Request.Builder okHttpRequestBuilder = new okhttp3.Request.Builder();

        // Request headers are added first, then additionalHeaders; addHeader appends, so a name
        // present in both maps is sent twice rather than replaced.
        Map<String, String> headers = request.getHeaders();

        for (Map.Entry<String, String> header : headers.entrySet()) {
            okHttpRequestBuilder.addHeader(header.getKey(), header.getValue());
        }

        for (Map.Entry<String, String> header : additionalHeaders.entrySet()) {
            okHttpRequestBuilder.addHeader(header.getKey(), header.getValue());
        }

        applyRequestMethod(okHttpRequestBuilder, request);

        okhttp3.Request okhttp3Request = okHttpRequestBuilder
                .url(request.getUrl())
                .build();

        Call okHttpCall = client.newCall(okhttp3Request);
        // execute blocks the calling thread, and an IOException from it propagates to Volley.
        Response okHttpResponse = okHttpCall.execute();
        // An unmapped protocol makes toProtocolVersion throw here, after the call has already
        // completed.
        StatusLine responseStatus = new BasicStatusLine(
                toProtocolVersion(okHttpResponse.protocol()),
                okHttpResponse.code(),
                okHttpResponse.message()
        );

        BasicHttpResponse response = new BasicHttpResponse(responseStatus);
        response.setEntity(toHttpEntity(okHttpResponse));
        Headers responseHeaders = okHttpResponse.headers();

        // Copied by index, so repeated header names each become a separate BasicHeader.
        for (int i = 0, len = responseHeaders.size(); i < len; i++) {
            final String name = responseHeaders.name(i), value = responseHeaders.value(i);
            if (name != null) {
                response.addHeader(new BasicHeader(name, value));
            }
        }

        return response;
    }
}
