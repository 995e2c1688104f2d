package unnamed;

/**
 * Login result: user info on success, a message on failure.
 */
public interface LoginCallback {
    void onSuccess(UserInfoBean userInfo);

    void onFailure(String msg);
}
