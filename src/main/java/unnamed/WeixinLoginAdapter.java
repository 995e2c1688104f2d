/*
 * Implements every WeixinLoginListener callback as a no-op, so subclasses override only the events
 * they need.
 */
package unnamed;

public abstract class WeixinLoginAdapter implements WeixinLoginListener {

    @Override
    public void onLoginSuccess(WeixinLoginBean bean) {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onError(String message) {

    }
}
