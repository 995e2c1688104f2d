/*
 * Reports a login's outcome: success with its bean, cancellation, or an error message.
 */
package unnamed;

public interface WeixinLoginListener {
    void onLoginSuccess(WeixinLoginBean bean);

    void onCancel();

    void onError(String message);
}
