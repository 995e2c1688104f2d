/*
 * Sends JSON requests through one shared client built on the base request manager and the
 * application context. A caller's JSON goes through encodeBody, which adds common fields, encrypts
 * the text and Base64-encodes it. The result becomes one field of a wrapped common-parameter
 * object that is queued as a request. Each send method builds its URL from a decoded function
 * name, the request URL and the request key.
 */
package unnamed;

import android.util.Base64;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.syvetor.base.utils.CipherUtils;
import com.syvetor.business.net.NetRequestManager;
import com.syvetor.business.net.NetRequestParams;
import com.syvetor.business.net.RequestWrapper;
import com.syvetor.business.net.VipGiftJsonRequest;
import com.syvetor.business.utils.AppConfig;
import com.syvetor.business.utils.AppHelper;
import com.syvetor.vipgift.StringDecoder;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import com.syvetor.vipgift.AppConstants;

public class GiftApiClient extends NetRequestManager {
   /**
    * Volatile, so the double-checked lock in getInstance publishes a fully constructed client to
    * other threads.
    */
   private static volatile GiftApiClient instance;

   private GiftApiClient() {
      super(AppHelper.getApplication());
   }

   // Falls back to the plain JSON text if encoding fails.
   private String encodeBody(JSONObject json) {
      // The three fields are written into the caller's own JSONObject, so the caller sees them
      // afterwards, and if encryption fails they stay in the plain text returned below.
      try {
         json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConstants.SOURCE);
         json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                 NetRequestParams.buildCommonParams(this.context));
         json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                 System.currentTimeMillis());
         byte[] encrypted = CipherUtils.encrypt(json.toString().getBytes(), 3);
         // Flag 2 is Base64.NO_WRAP, so the output is a single line with no line breaks; the
         // resulting ASCII bytes are read back as UTF-8.
         return new String(Base64.encode(encrypted, 2), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return json.toString();
      }
   }

   public static GiftApiClient getInstance() {
      if (instance == null) {
         synchronized (GiftApiClient.class) {
            if (instance == null) {
               instance = new GiftApiClient();
            }
         }
      }

      return instance;
   }

   @Override
   protected String getBaseUrl() {
      return StringDecoder.decode(new byte[]{}, new byte[]{});
   }

   public RequestWrapper sendEncryptedRequest(
           JSONObject json,
           final Response.Listener<JSONObject> listener,
           final Response.ErrorListener errorListener
   ) throws Exception {
      String url = NetRequestParams.buildUrlByFunction(
              StringDecoder.decode(new byte[]{}, new byte[]{}),
              this.getRequestUrl(),
              AdSwitch.getRequestKey()
      );
      JSONObject params = NetRequestParams.buildWrappedCommonParams(this.context);
      params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.encodeBody(json));
      VipGiftJsonRequest request = new VipGiftJsonRequest(
              url,
              NetRequestParams.wrapJsonPayload(params, AdSwitch.getRequestKey()),
              listener,
              errorListener
      );
      request.setShouldCache(true);
      // Allows 5000 ms for the request with zero retries and no backoff, so a timeout goes
      // straight to errorListener.
      request.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 0.0f));
      requestQueue.add(request);
      return RequestWrapper.wrap(request);
   }

   public RequestWrapper sendRequestWithSequence(
           JSONObject json,
           final Response.Listener<JSONObject> listener,
           final Response.ErrorListener errorListener
   ) throws Exception {
      String url = NetRequestParams.buildUrlByFunction(
              StringDecoder.decode(new byte[]{}, new byte[]{}),
              this.getRequestUrl(),
              AdSwitch.getRequestKey()
      );
      JSONObject params = NetRequestParams.buildWrappedCommonParams(this.context);
      int attributionCount = AppConfig.getInstance().getAttributionCount();
      // The attribution count is added before encodeBody, so it is encrypted along with the other
      // fields rather than sent among the outer parameters.
      json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), attributionCount);
      params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.encodeBody(json));
      VipGiftJsonRequest request = new VipGiftJsonRequest(
              url,
              NetRequestParams.wrapJsonPayload(params, AdSwitch.getRequestKey()),
              listener,
              errorListener
      );
      // No retry policy is set here, so this request keeps whatever policy it was constructed
      // with.
      request.setShouldCache(true);
      requestQueue.add(request);
      return RequestWrapper.wrap(request);
   }
}
