/*
 * Base for view ads wrapping an ad object of type T, with an optional listener, a style and a
 * main-looper Handler; loading, validity and the content getters are left to subclasses. Events
 * flow from the public dispatch methods through MainThreadDispatcher.runOnMainThread into private
 * notify methods, which call the listener only when one is set. Registration starts in
 * registerView, which calls onRegisterView at once and posts attachTrackingViews 200 ms later;
 * that calls registerViews, which binds through onRegisterViews only the first time, guarded by
 * the bound flag. Each concrete method other than the constructor times itself and prints the
 * elapsed milliseconds only past a fixed threshold.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telmeno.core.R;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.syvetor.vipgift.StringDecoder;

/**
 * 视图广告的基类
 * 包括展示与事件监听两大部分
 * 各方法带有耗时统计，超过阈值时打印耗时
 */

public abstract class BaseAdView<T> {
    /**
     * Static, so it is decoded once when the class is initialised and shared by every instance.
     */
    protected static final String adTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Set only by the constructor here; protected so subclasses can read the ad they wrap.
     */
    protected T adObject;
    /**
     * Null until setStyle is called.
     */
    protected com.telmeno.core.adcore.ad.view.style.h style;
    protected List<String> tags;
    protected IAdListener adListener;
    /**
     * Tied to the main looper so the delayed attach posted by registerView runs on the UI thread;
     * registerViews clears every pending callback on it.
     */
    protected Handler mainHandler;
    /**
     * Starts false and is set true on the first registerViews call and never reset, so
     * onRegisterViews runs at most once per instance.
     */
    private boolean bound;

    /**
     * The listener may be null; it is stored through setAdListener so construction and later
     * changes take the same path.
     */
    public BaseAdView(T adObject, @Nullable IAdListener adListener) {
        this.adObject = adObject;
        setAdListener(adListener);
    // Built on Looper.getMainLooper(), so the instance can be constructed from any thread and
    // still post to the UI thread.
    mainHandler = new Handler(Looper.getMainLooper());
    bound = false;
    }

    /**
     * Runs from the delayed post in registerView and turns the single click view into a one-item
     * list for registerViews; note the argument order differs from registerViews, which takes the
     * container first.
     */
    private void attachTrackingViews(View view, ViewGroup container) {
        long startTime = System.currentTimeMillis();
        List<View> clickViews = new ArrayList<>();
        clickViews.add(view);
        registerViews(container, clickViews);
        // The warning is logged after every attach, whether registerViews actually bound or only
        // logged.
        LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long cost = System.currentTimeMillis() - startTime;
        // Timing pattern used throughout: the elapsed time is printed only when it is above this
        // fixed threshold, so normal calls print nothing.
        if (cost > 1698136091732L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With no listener set the click is dropped without any log.
     */
    private void notifyClicked() {
        long startTime = System.currentTimeMillis();
        if (this.adListener != null) {
            this.adListener.onAdClicked();
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1698136091732L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyClosed() {
        long startTime = System.currentTimeMillis();
        if (this.adListener != null) {
            this.adListener.onAdClosed();
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1698136091732L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyShowed() {
        long startTime = System.currentTimeMillis();
        if (this.adListener != null) {
            this.adListener.onAdShowed();
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1698136091732L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * An IAdListener2 receives the ErrorInfo; a plain IAdListener only gets the no-argument
     * callback, so the error details never reach it.
     */
    private void notifyShowFailed(ErrorInfo errorInfo) {
        long startTime = System.currentTimeMillis();
        if (this.adListener != null) {
            if (this.adListener instanceof IAdListener2) {
                ((IAdListener2) this.adListener).onAdShowFailed(errorInfo);
            } else {
                this.adListener.onAdShowFailed();
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1698136091732L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通知广告被点击了
     */
    public void dispatchClick() {
        // The lambda reads adListener when notifyClicked runs, not when dispatchClick is called,
        // so a listener swapped in between is the one that gets the event.
        long startTime = System.currentTimeMillis();
        MainThreadDispatcher.runOnMainThread(()->{notifyClicked();},false);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1698136091732L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通知广告被关闭了
     */
    public void dispatchClose() {
        long startTime = System.currentTimeMillis();
        MainThreadDispatcher.runOnMainThread(()->{notifyClosed();},false);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1698136091732L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通知广告已经展示成功了
     */
    public void dispatchShow() {
        long startTime = System.currentTimeMillis();
        MainThreadDispatcher.runOnMainThread(()->{notifyShowed();},false);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1698136091732L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通知广告展示失败了
     */
    public void dispatchShowFailed(ErrorInfo errorInfo) {
        long startTime = System.currentTimeMillis();
        // errorInfo is captured by the lambda and passed unchanged, null included, to
        // notifyShowFailed.
        MainThreadDispatcher.runOnMainThread(()->{notifyShowFailed(errorInfo);},false);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1698136091732L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 注册广告视图：先回调 onRegisterView，200 毫秒后以 clickView 调用 registerViews。
     *
     * @param container 必填，广告的容器。
     * @param clickView 必填，点击视图。
     */
    public void registerView(@NonNull ViewGroup container, @NonNull View clickView) {
        // Order matters: onRegisterView runs synchronously first, then attachTrackingViews runs
        // 200 ms later; a direct registerViews call inside those 200 ms removes the pending
        // attach, because it clears all callbacks on mainHandler.
        long startTime = System.currentTimeMillis();
        onRegisterView(container, clickView);
        mainHandler.postDelayed(()->{attachTrackingViews(clickView,container);}, 200);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1698136091732L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 注册广告视图，只在第一次调用时绑定，之后的调用只记录日志。
     *
     * @param container 必填，广告容器。
     * @param clickViews 必填，点击视图列表。
     */
    public void registerViews(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
        long startTime = System.currentTimeMillis();
        // Clearing every callback cancels any delayed attach still queued by registerView, so the
        // same views are not bound twice through two routes.
        mainHandler.removeCallbacksAndMessages(null);
        // bound is set before onRegisterViews runs, so a reentrant registerViews from inside the
        // subclass callback takes the logging branch instead of binding again.
        if(!bound) {
            bound = true;
            onRegisterViews(container, clickViews);
        }else{
            // Later calls only log; a second container or new click views are ignored.
            LogUtil.warn(null,StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1698136091732L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * registerView 调用时回调，子类在此处理自己的绑定
     */
    protected void onRegisterView(@NonNull ViewGroup container, @NonNull View clickView){
        // Default body does nothing but the timing; subclasses override it for work that must
        // happen as soon as registerView is called.
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1698136091732L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 首次 registerViews 时回调，子类在此处理自己的绑定
     */
    protected void onRegisterViews(@NonNull ViewGroup container, @NonNull List<View> clickViews){
        // Default body is empty apart from the timing; subclasses put the one-time binding here,
        // reached only on the first registerViews call.
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1698136091732L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置广告事件监听器
     */
    public void setAdListener(IAdListener adListener) {
        long startTime = System.currentTimeMillis();
        this.adListener = adListener;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1698136091732L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置广告样式
     */
    public void setStyle(com.telmeno.core.adcore.ad.view.style.h style) {
        long startTime = System.currentTimeMillis();
        this.style = style;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1698136091732L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fields come from the abstract getters, so each subclass decides the values; keys are decoded
     * constants.
     */
    public JSONObject toJson(){
        long startTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try{
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getAdId());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getTitle());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDescription());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getImageUrls());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getButtonText());
        }catch (JSONException ignore){}
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1698136091732L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    /**
     * 加载广告
     */
    public abstract void loadAd();

    /**
     * 广告是否有效
     */
    public abstract boolean isValid();

    /**
     * 广告所属平台
     */
    public abstract String getPlatform();

    /**
     * 广告的Id
     */
    public abstract String getAdId();

    /**
     * Default is null; subclasses that know a position id override it.
     */
    public String getPosId(){
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1698136091732L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 获取广告数据源
     *
     * @return 数据源
     */
    public abstract String getSource();

    /**
     * 广告标题。
     * @return 标题
     */
    public abstract String getTitle();

    /**
     * 广告内容
     * @return 内容
     */
    public abstract String getDescription();

    /**
     * 获取广告图片url列表
     *
     * @return 图片url列表
     */
    public abstract List<String> getImageUrls();

    /**
     * 获取广告iconResId
     *
     * @return iconResId
     */
    @DrawableRes
    public abstract int getIconResId();

    /**
     * 获取按钮文字
     */
    public abstract String getButtonText();

    /**
     * Null when no listener was passed to the constructor or setAdListener.
     */
    @Nullable
    public IAdListener getAdListener() {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1698136091732L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * 视图广告的标签
     */
    public String getLabel(){
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1698136091732L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Default ignores contentView and returns null; subclasses override it to locate their own
     * container.
     */
    protected ViewGroup findContainer(ViewGroup contentView) {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1698136091732L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns the view tag key resource; subclasses may override it to use a different tag id.
     */
    protected int getRenderTagId(){
        long startTime = System.currentTimeMillis();
        int retVal = R.id.tag_native_render;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1698136091732L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return  retVal;
    }

    public abstract View getAdView();

    /**
     * Default is null; subclasses supply an event id if they have one.
     */
    public String getEventId(){
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1698136091732L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }


    /***
     * @return 广告的来源ID，默认为null
     */
    public String getSourceId(){
        // Default is null; override to report a source id.
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1698136091732L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
