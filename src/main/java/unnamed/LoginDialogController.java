/*
 * Drives the account login, real-name verification and play-time limit dialogs, and relays their
 * outcomes to a single AuthRequest listener. The constructor picks the main dialog once: the
 * anti-addiction dialog when AntiAddictionAPI reports restriction, otherwise an account login
 * dialog. Warning, limit and age-verify dialogs are built up front; time-limit and verified
 * dialogs are built on first show and then reused. Logins go through LoginRequester, and each
 * success resets LoginSession and saves the token, device id, play-hour limit and adult flag, then
 * may notify the listener and pass this controller to LoginStateManager.attach. Verification goes
 * through GameAccountRegisterApi and on success either logs in with the device id or reopens the
 * main dialog.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdCoreConfig;
import com.telmeno.core.base.net.NetCallback;
import com.telmeno.core.support.api.AntiAddictionAPI;
import com.telmeno.core.support.api.AntiAddictionListener;
import com.telmeno.core.support.login.dialogs.AccountLoginDialog;
import com.telmeno.core.support.login.dialogs.AgeVerifyDialog;
import com.telmeno.core.support.login.dialogs.BaseAntiDialog;
import com.telmeno.core.support.login.dialogs.LimitDialog;
import com.telmeno.core.support.login.dialogs.WarningDialog;
import com.telmeno.core.support.net.decode.GameAccountLoginResponse;
import com.telmeno.core.support.verified.dialogs.TimeLimitInfoDialog;

import java.text.ParseException;
import com.syvetor.business.utils.DeviceUtils;

/**
 * Implements the dialog callback interfaces itself, so every dialog built in the constructor
 * reports back to this one instance and its shared fields.
 */
public class LoginDialogController implements AccountLoginDialog.Callback, WarningDialog.Callback, LimitDialog.Callback, AgeVerifyDialog.Callback, AdPolicy, DialogActionListener, com.telmeno.core.support.api.AuthController {
    /**
     * Caller's callback. It is null until setListenerAndShowMain or beginLogin runs, and each
     * later call replaces it, so only the most recent caller hears results; every use is
     * null-checked.
     */
    private com.telmeno.core.support.api.AuthRequest listener;
    /**
     * Assigned only in restricted mode; continueAfterVerify passes it as the login view, so it
     * stays null when the constructor saw no restriction.
     */
    private com.telmeno.core.support.login.dialogs.AntiAddictionDialog antiAddictionDialog;
    /**
     * The three time-limit dialogs start null and are created on their first show, then reused on
     * later shows.
     */
    private BaseAntiDialog firstTimeLimitDialog;
    private BaseAntiDialog limitDialog;
    private LoginRequester loginRequester;
    /**
     * Either antiAddictionDialog or an AccountLoginDialog, fixed at construction; every path that
     * shows the main dialog shows this instance.
     */
    private BaseAntiDialog mainDialog;
    private BaseAntiDialog secondTimeLimitDialog;
    private BaseAntiDialog thirdTimeLimitDialog;
    /**
     * Sends verification data; submitVerification reorders its arguments before calling
     * registerGameAccount.
     */
    private GameAccountRegisterApi verifiedLoginRequester;
    /**
     * Created lazily by showVerifiedDialog, so isAnyDialogShowing may see null here.
     */
    private BaseAntiDialog verifiedDialog;
    private BaseAntiDialog warningDialog;
    private BaseAntiDialog ageVerifyDialog;

    public LoginDialogController() {
        BaseAntiDialog dialog;
        // Read once here, so a later change of the restriction flag does not swap the main dialog,
        // although continueAfterVerify reads the flag again.
        boolean isAntiAddiction = AntiAddictionAPI.getInstance().isRestricted();
        // In anti-addiction mode the anti-addiction dialog serves as the main dialog
        if (isAntiAddiction) {
            // Each callback forwards to this controller's method of the same name, except
            // onVerifySubmitted, which goes to submitVerification.
            this.antiAddictionDialog = com.telmeno.core.support.login.dialogs.AntiAddictionDialog.newInstance(new com.telmeno.core.support.login.dialogs.AntiAddictionDialog.Callback() {
                @Override
                public void onVerifySubmitted(com.telmeno.core.support.login.dialogs.VerifyView listener, String adTitle, String adContent) {
                    long lineNo2 = System.currentTimeMillis();
                    // adTitle and adContent fill the userName and userId slots, and the device id
                    // fills both the deviceId and deviceToken slots.
                    LoginDialogController.this.submitVerification(listener, adTitle, adContent, DeviceUtils.getDeviceId(Utils.getApp()), DeviceUtils.getDeviceId(Utils.getApp()));
                    long duration = System.currentTimeMillis() - lineNo2;
                    if (duration > 1698136091606L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void showMainDialogOnTimeout() {
                    long lineNo2 = System.currentTimeMillis();
                    LoginDialogController.this.showMainDialogOnTimeout();
                    long duration = System.currentTimeMillis() - lineNo2;
                    if (duration > 1698136091606L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void notifyDialogDismissed() {
                    long lineNo2 = System.currentTimeMillis();
                    LoginDialogController.this.notifyDialogDismissed();
                    long duration = System.currentTimeMillis() - lineNo2;
                    if (duration > 1698136091607L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onPrimaryDialogRequested() {
                    long lineNo2 = System.currentTimeMillis();
                    LoginDialogController.this.onPrimaryDialogRequested();
                    long duration = System.currentTimeMillis() - lineNo2;
                    if (duration > 1698136091606L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void notifyLoginStarted() {
                    long lineNo2 = System.currentTimeMillis();
                    LoginDialogController.this.notifyLoginStarted();
                    long duration = System.currentTimeMillis() - lineNo2;
                    if (duration > 1698136091606L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            dialog = this.antiAddictionDialog;
        } else {
            dialog = AccountLoginDialog.newInstance(this);
        }
        // All three auxiliary dialogs are created here so their show methods can dereference the
        // fields without null checks.
        this.mainDialog = dialog;
        this.warningDialog = WarningDialog.newInstance(this);
        this.limitDialog = LimitDialog.newInstance(this);
        this.ageVerifyDialog = com.telmeno.core.support.login.dialogs.AgeVerifyDialog.newInstance(this);
        this.loginRequester = new LoginRequester();
        this.verifiedLoginRequester = new GameAccountRegisterApi();
    }

    @Override
    public void onLogout() {
        long lineNo = System.currentTimeMillis();
        LogUtil.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Login data is cleared before the listener hears onLogout, so the listener already sees
        // the cleared session.
        LoginSession.getInstance().clearLogin();
        com.telmeno.core.support.api.AuthRequest authRequest = this.listener;
        if (authRequest != null) {
            authRequest.onLogout();
        }
        // Passes this controller to LoginStateManager.attach after the listener has been told.
        unregisterObserver();
        long duration = System.currentTimeMillis() - lineNo;
        if (duration > 1698136091608L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean isDialogShowing(BaseAntiDialog dialog) {
        long lineNo = System.currentTimeMillis();
        // A dialog that has not been created yet counts as not showing.
        boolean showing = dialog != null && dialog.isShowing();
        long duration = System.currentTimeMillis() - lineNo;
        if (duration > 1698136091608L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return showing;
    }

    private void onAccountLoginFailed(com.telmeno.core.support.login.dialogs.LoginView dialogListener, String msg) {
        long lineNo = System.currentTimeMillis();
        // Under LoginStateManager restriction, the verified dialog is shown instead of handing the
        // message to the dialog; the listener gets onLoginFailed in both branches.
        if (LoginStateManager.getInstance().isRestricted()) {
            showVerifiedDialog();
        } else if (dialogListener != null) {
            dialogListener.onLoginFailed(msg);
        }
        com.telmeno.core.support.api.AuthRequest authRequest = this.listener;
        if (authRequest != null) {
            authRequest.onLoginFailed(msg);
        }
        long duration = System.currentTimeMillis() - lineNo;
        if (duration > 1698136091608L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The fourth flag gates the listener's onLoginSuccess and the fifth gates the attach call. A
     * null dialogListener skips only the view update.
     */
    private void onAccountLoginSuccess(com.telmeno.core.support.login.dialogs.LoginView dialogListener, String account, GameAccountLoginResponse response, boolean logoutOnFail, boolean dismissDialog) {
        long lineNo = System.currentTimeMillis();
        if (dialogListener != null) {
            dialogListener.onLoginSuccess();
        }
        // Clears the previous session before saving, so fields from an earlier account cannot
        // carry over into this one.
        LoginSession.getInstance().reset();
        // The response's max-hour value is narrowed to int by the cast before it is stored.
        int juvenilesPlayGameMaxHour = (int) response.getJuvenilesPlayGameMaxHour();
        LoginSession.getInstance().saveLoginInfo(account, response.getToken(), response.getDeviceId(), juvenilesPlayGameMaxHour, response.getIsAdult());
        com.telmeno.core.support.api.AuthRequest authRequest = this.listener;
        // Only logoutOnFail decides whether the listener hears success. requestAccountLogin and
        // showLoginDialog pass true for both flags.
        if (authRequest != null && logoutOnFail) {
            authRequest.onLoginSuccess(response);
        }
        if (dismissDialog) {
            unregisterObserver();
        }
        long duration = System.currentTimeMillis() - lineNo;
        if (duration > 1698136091608L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyVerifyFailed(com.telmeno.core.support.login.dialogs.VerifyView verifyListener, String msg) {
        long lineNo = System.currentTimeMillis();
        if (verifyListener != null) {
            verifyListener.onVerifyFailed(msg);
        }
        long duration = System.currentTimeMillis() - lineNo;
        if (duration > 1698136091608L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tells the listener onVerified first, then continues on a path that depends on the current
     * restriction flag.
     */
    private void continueAfterVerify(com.telmeno.core.support.login.dialogs.VerifyView verifyListener) {
        long lineNo = System.currentTimeMillis();
        com.telmeno.core.support.api.AuthRequest authRequest = this.listener;
        if (authRequest != null) {
            authRequest.onVerified();
        }
        if (AntiAddictionAPI.getInstance().isRestricted()) {
            // Logs in with the device id as both account and password, using antiAddictionDialog
            // as the view. That field is non-null only if the constructor also saw restricted
            // mode.
            requestAccountLogin(this.antiAddictionDialog, DeviceUtils.getDeviceId(Utils.getApp()), DeviceUtils.getDeviceId(Utils.getApp()));
        } else {
            if (verifyListener != null) {
                // Success is reported and the verify view is closed before the main dialog opens
                // again.
                verifyListener.onVerifySuccess();
                verifyListener.close();
            }
            showMainDialog();
        }
        long duration = System.currentTimeMillis() - lineNo;
        if (duration > 1698136091608L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void showMainDialog() {
        long lineNo = System.currentTimeMillis();
        this.mainDialog.show();
        long duration = System.currentTimeMillis() - lineNo;
        if (duration > 1698136091608L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void showLogoutDialog(com.telmeno.core.support.api.AuthEvent callback) {
        long lineNo = System.currentTimeMillis();
        // A fresh LogoutDialog is built on each call. Its confirm action clears the stored account
        // before running the optional callback, so nothing changes unless the user confirms.
        com.telmeno.core.support.login.dialogs.LogoutDialog.newInstance(() -> {
            long lineNo2 = System.currentTimeMillis();
            LoginSession.getInstance().clearAccount();
            if (callback != null) {
                callback.onConfirm();
            }
            long duration2 = System.currentTimeMillis() - lineNo2;
            if (duration2 > 1698136091608L) {
                System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).show();
        long duration = System.currentTimeMillis() - lineNo;
        if (duration > 1698136091608L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void showLimitDialog() {
        long lineNo = System.currentTimeMillis();
        this.limitDialog.show();
        long duration = System.currentTimeMillis() - lineNo;
        if (duration > 1698136091608L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void showWarningDialog() {
        long lineNo = System.currentTimeMillis();
        this.warningDialog.show();
        long duration = System.currentTimeMillis() - lineNo;
        if (duration > 1698136091608L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Re-login with credentials taken from LoginSession. Failure is not reported to the listener;
     * it only reopens the main dialog.
     */
    private void requestLogin(final String account, final String password, final boolean dismissDialog, final boolean logoutOnFail) {
        long lineNo = System.currentTimeMillis();
        // Uses relogin, while requestAccountLogin and showLoginDialog use login.
        this.loginRequester.relogin(account, password, new NetCallback<GameAccountLoginResponse>() {
            @Override
            public void onSuccess(GameAccountLoginResponse response) {
                long lineNo2 = System.currentTimeMillis();
                // Argument trace from startLoginFlow: beginLogin(true, false) calls
                // requestLogin(acc, pwd, false, true), which calls onAccountLoginSuccess(...,
                // false, true). The listener is therefore not told of success, but attach runs.
                LoginDialogController.this.onAccountLoginSuccess(null, account, response, dismissDialog, logoutOnFail);
                long duration = System.currentTimeMillis() - lineNo2;
                if (duration > 1698136091607L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFail(String msg) {
                long lineNo2 = System.currentTimeMillis();
                // A Toast duration of 1 equals Toast.LENGTH_LONG. Reopening the main dialog and
                // clearing the saved account leaves the user to enter credentials by hand.
                Toast.makeText(AdCoreConfig.getApplication(), msg, 1).show();
                LoginDialogController.this.showMainDialog();
                LoginSession.getInstance().clearAccount();
                long duration = System.currentTimeMillis() - lineNo2;
                if (duration > 1698136091607L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long duration = System.currentTimeMillis() - lineNo;
        if (duration > 1698136091608L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The last two parameters are the device fields, but validateAndLogin passes the account and
     * password into them.
     */
    private void submitVerification(final com.telmeno.core.support.login.dialogs.VerifyView verifyListener, String userName, String userId, String deviceId, String deviceToken) {
        long lineNo = System.currentTimeMillis();
        // registerGameAccount takes the device fields first, then the two user strings.
        this.verifiedLoginRequester.registerGameAccount(deviceId, deviceToken, userName, userId, new NetCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                long lineNo2 = System.currentTimeMillis();
                LogUtil.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + data);
                // On success the verify view is handled by continueAfterVerify, which may start a
                // login of its own.
                LoginDialogController.this.continueAfterVerify(verifyListener);
                long duration = System.currentTimeMillis() - lineNo2;
                if (duration > 1698136091607L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFail(String msg) {
                long lineNo2 = System.currentTimeMillis();
                LogUtil.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // On failure only the verify view is told; the listener hears nothing.
                LoginDialogController.this.notifyVerifyFailed(verifyListener, msg);
                long duration = System.currentTimeMillis() - lineNo2;
                if (duration > 1698136091607L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long duration = System.currentTimeMillis() - lineNo;
        if (duration > 1698136091608L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void unregisterObserver() {
        long lineNo = System.currentTimeMillis();
        // Hands this controller to LoginStateManager.attach. It is called from onLogout and from a
        // login success whose dismissDialog flag is true.
        LoginStateManager.getInstance().attach(this);
        long duration = System.currentTimeMillis() - lineNo;
        if (duration > 1698136091608L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showLogoutConfirm(com.telmeno.core.support.api.AuthEvent callback) {
        long lineNo = System.currentTimeMillis();
        showLogoutDialog(callback);
        long duration = System.currentTimeMillis() - lineNo;
        if (duration > 1698136091608L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showFirstTimeLimitDialog() {
        long lineNo = System.currentTimeMillis();
        if (this.firstTimeLimitDialog == null) {
            // Index 0 selects the first of the three TimeLimitInfoDialog variants; indices 1 and 2
            // are used by the second and third methods.
            this.firstTimeLimitDialog = TimeLimitInfoDialog.newInstance(0);
        }
        this.firstTimeLimitDialog.show();
        long duration = System.currentTimeMillis() - lineNo;
        if (duration > 1698136091608L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showSecondTimeLimitDialog() {
        long lineNo = System.currentTimeMillis();
        if (this.secondTimeLimitDialog == null) {
            this.secondTimeLimitDialog = TimeLimitInfoDialog.newInstance(1);
        }
        this.secondTimeLimitDialog.show();
        long duration = System.currentTimeMillis() - lineNo;
        if (duration > 1698136091608L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void notifyAntiAddictionListener() {
        long lineNo = System.currentTimeMillis();
        // The listener is fetched from AntiAddictionAPI on every call, so a listener set later is
        // still reached; a null listener is skipped.
        AntiAddictionListener listener = AntiAddictionAPI.getInstance().getListener();
        if (listener != null) {
            listener.onAntiAddictionTriggered();
        }
        long duration = System.currentTimeMillis() - lineNo;
        if (duration > 1698136091608L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public BaseAntiDialog showThirdTimeLimitDialog() {
        long lineNo = System.currentTimeMillis();
        if (this.thirdTimeLimitDialog == null) {
            this.thirdTimeLimitDialog = TimeLimitInfoDialog.newInstance(2);
        }
        this.thirdTimeLimitDialog.show();
        BaseAntiDialog baseAntiDialog = this.thirdTimeLimitDialog;
        long duration = System.currentTimeMillis() - lineNo;
        if (duration > 1698136091608L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baseAntiDialog;
    }

    @Override
    public boolean isAnyDialogShowing() {
        long lineNo = System.currentTimeMillis();
        boolean isShowing = false;
        // Checks eight dialogs in a fixed order. Once one is found showing, the || short-circuits
        // and isDialogShowing is not called for the rest; null entries count as not showing.
        for (BaseAntiDialog baseAntiDialog : new BaseAntiDialog[]{this.mainDialog, this.limitDialog, this.warningDialog, this.ageVerifyDialog, this.verifiedDialog, this.firstTimeLimitDialog, this.secondTimeLimitDialog, this.thirdTimeLimitDialog}) {
            isShowing = isShowing || isDialogShowing(baseAntiDialog);
        }
        long duration = System.currentTimeMillis() - lineNo;
        if (duration > 1698136091608L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isShowing;
    }

    @Override
    public void startLoginFlow(com.telmeno.core.support.api.AuthRequest callback) {
        long lineNo = System.currentTimeMillis();
        // Fixed flags: dismissDialog true and logoutOnFail false, traced through requestLogin
        // above.
        beginLogin(true, false, callback);
        long duration = System.currentTimeMillis() - lineNo;
        if (duration > 1698136091608L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPrimaryDialogRequested() {
        long lineNo = System.currentTimeMillis();
        showWarningDialog();
        long duration = System.currentTimeMillis() - lineNo;
        if (duration > 1698136091608L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLimitRequested() {
        long lineNo = System.currentTimeMillis();
        showLimitDialog();
        long duration = System.currentTimeMillis() - lineNo;
        if (duration > 1698136091608L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAgeVerifyDialog() {
        long lineNo = System.currentTimeMillis();
        this.ageVerifyDialog.show();
        long duration = System.currentTimeMillis() - lineNo;
        if (duration > 1698136091608L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showMainDialogOnCancel() {
        long lineNo = System.currentTimeMillis();
        showMainDialog();
        long duration = System.currentTimeMillis() - lineNo;
        if (duration > 1698136091608L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setListenerAndShowMain(com.telmeno.core.support.api.AuthRequest callback) {
        long lineNo = System.currentTimeMillis();
        this.listener = callback;
        showMainDialog();
        long duration = System.currentTimeMillis() - lineNo;
        if (duration > 1698136091608L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void beginLogin(boolean dismissDialog, boolean logoutOnFail, com.telmeno.core.support.api.AuthRequest callback) {
        long lineNo = System.currentTimeMillis();
        this.listener = callback;
        LoginSession session = LoginSession.getInstance();
        String password = session.getPassword();
        // The flags are passed as (logoutOnFail, dismissDialog) into requestLogin's
        // (dismissDialog, logoutOnFail) slots.
        requestLogin(session.getAccount(), password, logoutOnFail, dismissDialog);
        long duration = System.currentTimeMillis() - lineNo;
        if (duration > 1698136091608L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void validateAndLogin(com.telmeno.core.support.login.dialogs.VerifyView verifyListener, String realName, String idCardNo, String account, String password, String confirmPassword, boolean submitEvenAdult) {
        long lineNo = System.currentTimeMillis();
        // Every field must be non-empty; any null or empty field goes straight to onInvalidInput.
        if (!TextUtils.isEmpty(realName) && !TextUtils.isEmpty(idCardNo) && !TextUtils.isEmpty(account) && !TextUtils.isEmpty(password) && !TextUtils.isEmpty(confirmPassword)) {
            // Mismatched passwords are reported the same way as empty input.
            if (!password.equals(confirmPassword)) {
                verifyListener.onInvalidInput();
            } else {
                // If validation throws ParseException, res keeps this initial value and the check
                // below decides on it.
                String res = StringDecoder.decode(new byte[]{}, new byte[]{});
                try {
                    // validateIdNumber returns an error message, and an empty result means the id
                    // passed.
                    res = IdCardValidator.validateIdNumber(idCardNo);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // An id error stops the flow before any network call.
                if (!TextUtils.isEmpty(res)) {
                    verifyListener.onIdCardError(res);
                    long duration = System.currentTimeMillis() - lineNo;
                    if (duration > 1698136091608L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                } else if (!submitEvenAdult) {
                    verifyListener.onConfirmRequired();
                    long duration2 = System.currentTimeMillis() - lineNo;
                    if (duration2 > 1698136091608L) {
                        System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                } else {
                    // realName and idCardNo become userName and userId, while account and password
                    // go into the deviceId and deviceToken slots.
                    submitVerification(verifyListener, realName, idCardNo, account, password);
                }
            }
        } else {
            verifyListener.onInvalidInput();
        }
        long duration3 = System.currentTimeMillis() - lineNo;
        if (duration3 > 1698136091608L) {
            System.out.println(duration3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void handleLoginResult(com.telmeno.core.support.login.dialogs.LoginView listener, String account, String password, boolean isVerified) {
        long lineNo = System.currentTimeMillis();
        if (!isVerified) {
            listener.onConfirmRequired();
        } else if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)) {
            // Both fields non-empty: the login runs through requestAccountLogin and reports back
            // to this view.
            requestAccountLogin(listener, account, password);
        } else {
            listener.onEmptyInput();
        }
        long duration = System.currentTimeMillis() - lineNo;
        if (duration > 1698136091608L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showVerifiedDialog() {
        long lineNo = System.currentTimeMillis();
        // Built on first use and reused; no callback is attached here.
        if (this.verifiedDialog == null) {
            this.verifiedDialog = new com.telmeno.core.support.verified.dialogs.VerifiedDialog();
        }
        this.verifiedDialog.show();
        long duration = System.currentTimeMillis() - lineNo;
        if (duration > 1698136091608L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void restoreMainDialog() {
        long lineNo = System.currentTimeMillis();
        showMainDialog();
        long duration = System.currentTimeMillis() - lineNo;
        if (duration > 1698136091608L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void notifyDialogDismissed() {
        // Forwards the dismissal to the current listener, if any.
        long lineNo = System.currentTimeMillis();
        com.telmeno.core.support.api.AuthRequest authRequest = this.listener;
        if (authRequest != null) {
            authRequest.onDialogDismissed();
        }
        long duration = System.currentTimeMillis() - lineNo;
        if (duration > 1698136091608L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void notifyLoginStarted() {
        long lineNo = System.currentTimeMillis();
        com.telmeno.core.support.api.AuthRequest authRequest = this.listener;
        if (authRequest != null) {
            authRequest.onLoginStarted();
        }
        long duration = System.currentTimeMillis() - lineNo;
        if (duration > 1698136091608L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showMainDialogOnRetry() {
        long lineNo = System.currentTimeMillis();
        showMainDialog();
        long duration = System.currentTimeMillis() - lineNo;
        if (duration > 1698136091608L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showMainDialogOnTimeout() {
        long lineNo = System.currentTimeMillis();
        showMainDialog();
        long duration = System.currentTimeMillis() - lineNo;
        if (duration > 1698136091608L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestAccountLogin(final com.telmeno.core.support.login.dialogs.LoginView dialogListener, final String account, final String password) {
        long lineNo = System.currentTimeMillis();
        this.loginRequester.login(account, password, new NetCallback<GameAccountLoginResponse>() {
            @Override
            public void onSuccess(GameAccountLoginResponse response) {
                long lineNo2 = System.currentTimeMillis();
                LoginDialogController.this.onAccountLoginSuccess(dialogListener, account, response, true, true);
                long duration = System.currentTimeMillis() - lineNo2;
                if (duration > 1698136091607L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFail(String msg) {
                long lineNo2 = System.currentTimeMillis();
                LoginDialogController.this.onAccountLoginFailed(dialogListener, msg);
                long duration = System.currentTimeMillis() - lineNo2;
                if (duration > 1698136091607L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long duration = System.currentTimeMillis() - lineNo;
        if (duration > 1698136091608L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isShowing() {
        return isAnyDialogShowing();
    }

    @Override
    public void registerListener(com.telmeno.core.support.api.AuthEvent callback) {
        showLogoutConfirm(callback);
    }

    @Override
    public void showLoginDialog(final com.telmeno.core.support.login.dialogs.LoginDialogListener dialogListener, final String account, String password) {
        this.loginRequester.login(account, password, new NetCallback<GameAccountLoginResponse>() {
            @Override
            public void onSuccess(GameAccountLoginResponse response) {
                // A null view skips the success callback; both flags are true, so the listener is
                // told and attach runs.
                LoginDialogController.this.onAccountLoginSuccess(null, account, response, true, true);
            }

            @Override
            public void onFail(String msg) {
                // dialogListener is dereferenced only here, so a null one fails only when the
                // login fails.
                dialogListener.onEvent(msg);
            }
        });
    }

    @Override
    public void showVerification(com.telmeno.core.support.api.AuthRequest callback) {
        setListenerAndShowMain(callback);
    }

    @Override
    public void startCheck(com.telmeno.core.support.api.AuthRequest callback) {
        startLoginFlow(callback);
    }
}
