/*
 * Hooks run with a context and a callback when an authorization flow starts and when it ends.
 */
package unnamed;

import android.content.Context;

public interface AlipayAuthService {

    void onAuthStart(Context context, com.syvetor.business.router.account.alipay.AlipayAuthCallback callback);

    void onAuthEnd(Context context, com.syvetor.business.router.account.alipay.AlipayAuthCallback callback);

}
