/*
 * Callback for a user-info request: onFail receives a message and onSuccess receives the loaded
 * UserInfoBean.
 */
package unnamed;

import com.telmeno.core.base.common.account.UserInfoBean;

public interface UserInfoCallback {
    void onFail(String msg);

    void onSuccess(UserInfoBean userInfoBean);
}
