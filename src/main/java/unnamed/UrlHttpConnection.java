/*
 * Implements DownloadConnection on a java.net URLConnection. The constructors open the connection,
 * through the proxy from Options if one is given, turn off automatic redirects for HTTP and apply
 * any timeouts. Headers and the request method must be set before execute connects, because
 * URLConnection rejects request changes once connected. The response methods then read from the
 * same connection. ConnectionFactory creates one connection per URL, all sharing its Options.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

public class UrlHttpConnection implements DownloadConnection {
   protected URLConnection connection;

   public UrlHttpConnection(String url) throws IOException {
      this(url, null);
   }

   public UrlHttpConnection(String url, Options options) throws IOException {
      this(new URL(url), options);
   }

   public UrlHttpConnection(URL url, Options options) throws IOException {
      // A proxy in the options takes precedence; otherwise openConnection uses the default proxy
      // selection.
      if (options != null && options.proxy != null) {
         this.connection = url.openConnection(options.proxy);
      } else {
         this.connection = url.openConnection();
      }

      URLConnection connection = this.connection;
      // Redirects are not followed, so a 3xx status reaches the caller through getResponseCode,
      // and its Location header through getResponseHeaderField.
      if (connection instanceof HttpURLConnection) {
         ((HttpURLConnection)connection).setInstanceFollowRedirects(false);
      }

      if (options != null) {
         // A null Integer means unset and keeps the URLConnection default; an explicit 0 is passed
         // through and means no timeout.
         if (options.readTimeout != null) {
            this.connection.setReadTimeout(options.readTimeout);
         }

         if (options.connectTimeout != null) {
            this.connection.setConnectTimeout(options.connectTimeout);
         }
      }

   }

   @Override
   public void addHeader(String name, String value) {
      this.connection.addRequestProperty(name, value);
   }

   @Override
   public void disconnect() {
      // getInputStream connects and reads the response if that has not happened yet; any
      // IOException is ignored.
      try {
         this.connection.getInputStream().close();
      } catch (IOException e) {
      }

   }

   @Override
   public boolean hasContentLength(String name, long value) {
      return false;
   }

   @Override
   public boolean setRequestMethod(String method) throws ProtocolException {
      // Non-HTTP connections, such as file URLs, are left unchanged and return false. An
      // unsupported HTTP method raises ProtocolException.
      URLConnection connection = this.connection;
      if (connection instanceof HttpURLConnection) {
         ((HttpURLConnection)connection).setRequestMethod(method);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public Map<String, List<String>> getRequestHeaders() {
      // Must be called before execute, since URLConnection throws IllegalStateException for this
      // once connected.
      return this.connection.getRequestProperties();
   }

   @Override
   public Map<String, List<String>> getResponseHeaders() {
      return this.connection.getHeaderFields();
   }

   @Override
   public void execute() throws IOException {
      this.connection.connect();
   }

   @Override
   public InputStream getInputStream() throws IOException {
      return this.connection.getInputStream();
   }

   @Override
   public int getResponseCode() throws IOException {
      URLConnection connection = this.connection;
      // Non-HTTP connections report 0; for HTTP this call connects first if needed.
      return connection instanceof HttpURLConnection ? ((HttpURLConnection)connection).getResponseCode() : 0;
   }

   @Override
   public String getResponseHeaderField(String name) {
      return this.connection.getHeaderField(name);
   }

   /**
    * The setters return this so calls chain, e.g. new
    * Options().setConnectTimeout(5000).setReadTimeout(10000).
    */
   public static class Options {
      private Integer readTimeout;
      private Integer connectTimeout;
      private Proxy proxy;

      public Options setConnectTimeout(int timeout) {
         this.connectTimeout = timeout;
         return this;
      }

      public Options setProxy(Proxy proxy) {
         this.proxy = proxy;
         return this;
      }

      public Options setReadTimeout(int timeout) {
         this.readTimeout = timeout;
         return this;
      }
   }

   /**
    * The same Options instance, possibly null, configures every connection this factory creates.
    */
   public static class ConnectionFactory implements FileDownloadHelper.ConnectionCreator {
      private final Options options;

      public ConnectionFactory() {
         this(null);
      }

      public ConnectionFactory(Options options) {
         this.options = options;
      }

      @Override
      public DownloadConnection create(String url) throws IOException {
         return new UrlHttpConnection(url, this.options);
      }

      DownloadConnection openConnection(URL url) throws IOException {
         return new UrlHttpConnection(url, this.options);
      }
   }
}
