/*
 * A single, eagerly created instance hands out the services of the other modules. Most are looked
 * up through ARouter by interface type on every call. The account service is created lazily, once,
 * under the instance lock, while the LoginManager and LoginApi singletons are returned directly.
 * Account works through the account service, LoginManager and the app preferences. Config returns
 * fixed values: 0 from its two int getters and a decoded string from each of the others.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.volley.Response;
import com.blankj.utilcode.util.Utils;
import com.syvetor.business.router.account.IAccountService;
import com.syvetor.business.router.account.alipay.AlipayAuthBean;
import com.syvetor.business.router.app.IAppService;
import com.syvetor.business.router.cocos.ICocosService;
import com.syvetor.business.router.push.IPushService;
import com.syvetor.business.utils.AppHelper;
import com.syvetor.business.utils.PreferenceStore;
import com.syvetor.vipgift.StringDecoder;

import org.json.JSONObject;

/**
 * 各模块服务的入口：账号、应用、推送、游戏等
 */
public final class CocosBridge {
    /**
     * Created when the class loads.
     */
    private static final CocosBridge INSTANCE = new CocosBridge();

    /**
     * An anonymous AppHolderBase with no overrides; it has no application until getHost
     * initialises it.
     */
    private final AppHolderBase host = new AppHolderBase() {
    };
    private final Account account = new Account();
    private final Config config = new Config();
    /**
     * Null until the first getAccountService call.
     */
    private IAccountService accountService;

    public static CocosBridge getInstance() {
        return INSTANCE;
    }

    /**
     * Initialises the holder with Utils.getApp() only when it has no application yet; later calls
     * return the same holder unchanged.
     */
    public ApplicationProvider getHost() {
        if (host.getApplication() == null) {
            host.init(Utils.getApp());
        }
        return host;
    }

    /**
     * Resolved through ARouter by interface type on each call; nothing is cached in this class.
     */
    public ICocosService getCocosService() {
        return ARouter.getInstance().navigation(ICocosService.class);
    }

    public IPushService getPushService() {
        return ARouter.getInstance().navigation(IPushService.class);
    }

    public IAppService getAppService() {
        return ARouter.getInstance().navigation(IAppService.class);
    }

    /**
     * MainService, GameCallback, PushReporter and ActionReporter are the nested interfaces below,
     * resolved through ARouter in the same way.
     */
    public MainService getMainService() {
        return ARouter.getInstance().navigation(MainService.class);
    }

    public GameCallback getCallback() {
        return ARouter.getInstance().navigation(GameCallback.class);
    }

    public PushReporter getPushReporter() {
        return ARouter.getInstance().navigation(PushReporter.class);
    }

    public ActionReporter getActionReporter() {
        return ARouter.getInstance().navigation(ActionReporter.class);
    }

    /**
     * The lock means concurrent first calls create and initialise a single AccountServiceProvider,
     * and init finishes before any caller receives it.
     */
    public synchronized IAccountService getAccountService() {
        if (accountService == null) {
            accountService = new AccountServiceProvider();
            accountService.init(AppHelper.getApplication());
        }
        return accountService;
    }

    public LoginManager getAccountManager() {
        return LoginManager.getInstance();
    }

    /**
     * Returns the same LoginManager singleton as getAccountManager.
     */
    public LoginManager getChannelReporter() {
        return LoginManager.getInstance();
    }

    public Account getAccount() {
        return account;
    }

    /**
     * Returns the same Account object as getAccount.
     */
    public Account getAccountInfo() {
        return account;
    }

    /**
     * Asks LoginManager on each call, the same as Account.getUserInfo.
     */
    public UserInfoBean getUserInfo() {
        return LoginManager.getInstance().getUserInfo();
    }

    public LoginApi getNetModel() {
        return LoginApi.getInstance();
    }

    public Config getConfig() {
        return config;
    }

    /**
     * 当前账号
     */
    public final class Account {
        /**
         * Goes through getAccountService, so the first call also creates the account service.
         */
        public String getUserId() {
            return getAccountService().getUserId();
        }

        public UserInfoBean getUserInfo() {
            return LoginManager.getInstance().getUserInfo();
        }

        /**
         * Reads from the app preferences and returns an empty string when the key is absent.
         */
        public String getActivityChannel() {
            return PreferenceStore.openAppPrefs(AppHelper.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        }

        /**
         * 退出当前账号：重新登录一个新账号，完成后回调
         */
        public void logout(Context context, Runnable callback) {
            // The callback runs whether login succeeds or fails, so the caller always continues. A
            // null callback throws NullPointerException when login answers.
            LoginManager.getInstance().login(new LoginCallback() {
                @Override
                public void onSuccess(UserInfoBean userInfo) {
                    callback.run();
                }

                @Override
                public void onFailure(String msg) {
                    callback.run();
                }
            });
        }
    }

    /**
     * 应用的配置
     */
    public static final class Config {
        /**
         * A static nested class, so it needs no bridge instance. Every string getter decodes again
         * on each call, and nothing is cached.
         */
        public String getVersion() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getSourceChannel() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getBlockReason() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        /**
         * Always 0.
         */
        public int getSetting10() {
            return 0;
        }

        public String getSetting11() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getSetting12() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getSetting13() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getSetting14() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getSetting15() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getSetting16() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getSetting17() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getSetting18() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getSetting19() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getSetting20() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getSetting21() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getSetting22() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getSetting23() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getSetting24() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getSetting25() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getSetting26() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getSetting27() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getSetting28() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getSetting29() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getSetting30() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getSetting31() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getSetting32() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getSetting33() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getSetting34() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getSetting35() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getSetting36() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getSetting37() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getSetting38() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getSetting39() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        /**
         * Always 0, like getSetting10.
         */
        public int getSetting40() {
            return 0;
        }

        public String getSetting41() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getSetting42() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getSetting43() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getSetting44() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getSetting45() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getSetting46() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getSetting47() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getSetting48() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getSetting49() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getSetting50() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getSetting51() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getSetting52() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getSetting53() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getSetting54() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getSetting55() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getSetting56() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getSetting57() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getSetting58() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getSetting59() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        public String getSetting60() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        /**
         * The numbered getters run from 10 to 61 with no gaps.
         */
        public String getSetting61() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * The contract that getMainService resolves through ARouter.
     */
    public interface MainService extends IProvider {
        /**
         * The result arrives through either listener or errorListener, as with any Volley request.
         */
        void requestData(WeixinLoginBean bean, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener);

        void submitAlipayAuth(AlipayAuthBean bean, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener);

        void showPrivacyDialog(Activity activity);
    }

    /**
     * The contract that getCallback resolves; sendEvent takes a single event string.
     */
    public interface GameCallback extends IProvider {
        void sendEvent(String event);
    }

    /**
     * The contract that getPushReporter resolves, taking a scheme string.
     */
    public interface PushReporter extends IProvider {
        void report(String scheme);
    }

    /**
     * The contract that getActionReporter resolves, taking an int status.
     */
    public interface ActionReporter extends IProvider {
        void upload(int status);
    }
}
