/*
 * Runs an Alipay authorization and reports the outcome to an AlipayAuthCallback. It first fetches
 * auth info through CocosBridge's net model and reads a Base64 field from the response's data
 * object. It decrypts that field with CipherUtils into the sign string and passes the string to
 * AuthTask.authV2. The AuthResult built from the returned map is then sorted into success, cancel
 * or error. Every outcome goes through the null-checked notify helpers, so the callback may be
 * null. These outcomes include a fetch failure from the second lambda and an exception thrown
 * while the fetch is being started.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;

import com.alipay.sdk.app.AuthTask;
import com.syvetor.base.utils.CipherUtils;
import com.syvetor.business.router.account.alipay.AlipayAuthBean;
import com.syvetor.business.router.account.alipay.AlipayAuthCallback;
import com.syvetor.business.utils.LogUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.support.commonsdk.aliapi.AuthResult;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

public class AlipayAuthHelper {
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Status and code values that authenticate compares AuthResult against, always with
     * TextUtils.equals so a null status or code simply fails to match.
     */
    private static final String RESULT_STATUS_OK = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String RESULT_STATUS_CANCELLED = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String RESULT_STATUS_FAILED = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String RESULT_NOT_VALID = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String RESULT_CODE_OK = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String RESULT_CODE_ERROR = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String RESULT_EXTRA = StringDecoder.decode(new byte[]{}, new byte[]{});


    /**
     * Returns at once; the callback is invoked later from the first lambda (response) or the
     * second (failure, whose message becomes the error text). AuthTask is created and authV2
     * called inside the response lambda, so they run on whatever thread fetchAuthInfo delivers on.
     */
    public static void authenticate(Activity activity, AlipayAuthCallback callback) {
        try {
            CocosBridge.getInstance().getNetModel().fetchAuthInfo(object -> {
                // optJSONObject yields null when the field is absent or not an object, and both
                // cases end as an error before any decryption.
                JSONObject data = object.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtils.e(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + object.toString());
                if (data == null) {
                    notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                // optString returns an empty string for a missing field, so the isEmpty check
                // below rejects absent and blank values alike.
                String authSignData = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (TextUtils.isEmpty(authSignData)) {
                    notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                // Order matters: the text is Base64-decoded first, then decrypted, and the plain
                // bytes are read as UTF-8 to form the sign string handed to authV2.
                byte[] realEncryptData = CipherUtils.decrypt(Base64.decode(authSignData, Base64.DEFAULT));
                String signStr = new String(realEncryptData, StandardCharsets.UTF_8);
                LogUtils.e(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                AuthTask authTask = new AuthTask(activity);
                Map<String, String> result = authTask.authV2(signStr, true);
                AuthResult authResult = new AuthResult(result, true);
                String resultStatus = authResult.getResultStatus();
                LogUtils.e(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + authResult.getUserId());
                // Success needs both the status and the result code to match. Even then an empty
                // auth code or user id is reported as an error, so the bean never carries blanks.
                if (TextUtils.equals(resultStatus, RESULT_STATUS_OK) && TextUtils.equals(authResult.getResultCode(), RESULT_CODE_OK)) {
                    if (!TextUtils.isEmpty(authResult.getAuthCode()) && !TextUtils.isEmpty(authResult.getUserId())) {
                        AlipayAuthBean authBean = new AlipayAuthBean(authResult.getAuthCode(), authResult.getUserId());
                        notifySuccess(callback, authBean);
                    } else {
                        LogUtils.e(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else if (TextUtils.equals(resultStatus, RESULT_STATUS_CANCELLED)) {
                    notifyCancelled(callback);
                } else if (TextUtils.equals(resultStatus, RESULT_STATUS_FAILED)) {
                    notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (TextUtils.equals(authResult.getResultCode(), RESULT_CODE_ERROR)) {
                    notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, exception -> {
                notifyError(callback, exception.getMessage());
            });
        } catch (Exception e) {
            e.printStackTrace();
            notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each notify helper skips a null callback, which lets callers pass none.
     */
    private static void notifyCancelled(AlipayAuthCallback callback) {
        if (callback != null) {
            callback.onCancel();
        }
    }

    private static void notifySuccess(AlipayAuthCallback callback, AlipayAuthBean authBean) {
        if (callback != null) {
            callback.onAuthSuccess(authBean);
        }
    }

    private static void notifyError(AlipayAuthCallback callback, String msg) {
        if (callback != null) {
            callback.onError(msg);
        }
    }
}
