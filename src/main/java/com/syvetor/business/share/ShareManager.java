/*
 * Shares through the Umeng share SDK from anywhere in the app using one shared, chainable
 * singleton. Callers set a context, content (a JSON string or a ShareBean), a platform type and a
 * source title, then call share, shareImage or shareText. Each share method builds a ShareAction,
 * resolves the platform through applyPlatform, fills the content and calls doShare. It then sends
 * a Sensors Data event that records the platform name and the source title. Settings stay in the
 * singleton between shares until they are overwritten, or until release clears the context.
 */
package com.syvetor.business.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.syvetor.base.utils.ToastUtils;
import com.syvetor.business.statistics.SensorsEventNames;
import com.syvetor.business.utils.AppHelper;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Desc： 分享管理类
 * <p>
 */

public class ShareManager {

    /**
     * Platform codes accepted by setShareType. TYPE_NONE matches no case in applyPlatform, so it
     * leaves no platform set.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_WEIXIN = 1;
    public static final int TYPE_WEIXIN_CIRCLE = 2;
    public static final int TYPE_QQ = 3;
    public static final int TYPE_QZONE = 4;
    public static final int TYPE_SINA = 5;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ShareType {

    }

    /**
     * Created on the first getInstance call and kept for the rest of the process.
     */
    private static ShareManager instance;
    private Context context;

    /**
     * Defaults to WeChat until setShareType is called. The value persists across later shares.
     */
    private int shareType = TYPE_WEIXIN;
    private String shareJson;
    private ShareBean shareBean;
    private String sourceTitle;

    private ShareManager() {
    }


    public static ShareManager getInstance() {
        if (instance == null) {
            instance = new ShareManager();
        }
        return instance;
    }

    /**
     * Gives the analytics label for shareType. TYPE_QZONE, TYPE_NONE and unknown codes all get the
     * default label.
     */
    private String getShareTypeName() {
        String shareTypeName;
        switch (shareType) {
            case TYPE_WEIXIN:
                shareTypeName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case TYPE_WEIXIN_CIRCLE:
                shareTypeName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case TYPE_QQ:
                shareTypeName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case TYPE_SINA:
                shareTypeName = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            default:
                shareTypeName = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return shareTypeName;
    }

    /**
     * Each setter returns the singleton so calls can be chained. The context must be an Activity,
     * because every share path casts it to one.
     */
    public ShareManager setContext(Context context) {
        this.context = context;
        return getInstance();
    }

    public ShareManager setShareBean(ShareBean bean) {
        this.shareBean = bean;
        return getInstance();
    }


    /**
     * 设置分享内容
     *
     * @param shareJson 内容json
     */
    public ShareManager setShareJson(String shareJson) {
        // Empty or null JSON keeps the earlier shareBean, yet shareJson is still overwritten.
        // shareText checks that the JSON is non-empty, so a bean given through setShareBean alone
        // cannot be shared as text.
        this.shareJson = shareJson;
        if (!TextUtils.isEmpty(shareJson)) {
            shareBean = JSON.parseObject(shareJson, ShareBean.class);
        }
        return getInstance();
    }

    public ShareManager setShareType(int shareType) {
        this.shareType = shareType;
        return getInstance();
    }

    public ShareManager setSourceTitle(String sourceTitle) {
        this.sourceTitle = sourceTitle;
        return getInstance();
    }

    /**
     * Sets the SDK platform for shareType only when its app is installed, otherwise it toasts a
     * decoded message. For QQ, Qzone and Sina the context is cast to Activity for the SDK's
     * install check.
     */
    private void applyPlatform(ShareAction shareAction) {
        switch (shareType) {
            case TYPE_WEIXIN:
                if (AppHelper.isWeixinInstalled(context)) {
                    shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
                } else {
                    ToastUtils.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                break;

            case TYPE_WEIXIN_CIRCLE:
                if (AppHelper.isWeixinInstalled(context)) {
                    shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                } else {
                    ToastUtils.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                break;

            case TYPE_QQ:
                if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.QQ)) {
                    shareAction.setPlatform(SHARE_MEDIA.QQ);
                } else {
                    ToastUtils.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                break;
            case TYPE_QZONE:
                if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.QZONE)) {
                    shareAction.setPlatform(SHARE_MEDIA.QZONE);
                } else {
                    ToastUtils.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                break;
            case TYPE_SINA:
                if (UMShareAPI.get(context).isInstall((Activity) context, SHARE_MEDIA.SINA)) {
                    shareAction.setPlatform(SHARE_MEDIA.SINA);
                } else {
                    ToastUtils.showToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                break;
            // Unknown types and TYPE_NONE leave the action with no platform.
            default:
                break;
        }
    }

    /**
     * Wraps the bean's decoded URL, title, content and optional icon thumbnail as a UMWeb link.
     * The charset name for decoding comes from a decoded string.
     */
    public void fillWebContent(ShareContent parameters, ShareBean bean) {
        String uri = null;
        try {
            uri = URLDecoder.decode(bean.getWebUrl(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            e.printStackTrace();
        }
        BaseMediaObject web = new UMWeb(uri);
        web.setTitle(bean.getTitle());
        web.setDescription(bean.getContent());
        if (!TextUtils.isEmpty(bean.getIconUrl())) {
            web.setThumb(new UMImage(context, bean.getIconUrl()));
        }
        parameters.mMedia = web;
    }

    /**
     * Shares a bitmap image. When no thumbnail is given, the full image is used as its own
     * thumbnail.
     */
    public void fillImageContent(ShareContent parameters, Bitmap imgBitmap, Bitmap thumbBitmap) {
        UMImage image = new UMImage(context, imgBitmap);
        if (thumbBitmap != null) {
            image.setThumb(new UMImage(context, thumbBitmap));
        } else {
            image.setThumb(new UMImage(context, imgBitmap));
        }
        parameters.mMedia = image;
    }

    /**
     * Drops the stored context. Until setContext is called again, every share method logs an error
     * and returns.
     */
    public void release() {
        context = null;
    }

    /**
     * Shares the current shareBean as a web link. It needs both the context and the bean; if
     * either is missing, it logs and returns.
     */
    public void share(UMShareListener listener) {
        if (context == null || shareBean == null) {
            Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        ShareAction shareAction = new ShareAction((Activity) context);
        ShareContent content = new ShareContent();
        // The content is attached before it is filled. Both calls work on the same ShareContent
        // object, so filling it afterwards still takes effect.
        shareAction.setShareContent(content);
        applyPlatform(shareAction);
        fillWebContent(content, shareBean);
        UMShareAPI.get(context).doShare((Activity) context, shareAction, listener);
        // Once doShare returns, an analytics event is tracked with the platform label under
        // SensorsEventNames.shareTypeKey and sourceTitle under a decoded key. sourceTitle may be
        // null if it was never set.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(SensorsEventNames.shareTypeKey, getShareTypeName());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceTitle);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
    }

    /**
     * 转发图片
     *
     * @param imgBitmap   图片
     * @param thumbBitmap 缩略图
     * @param listener    回调
     */
    public void shareImage(Bitmap imgBitmap, Bitmap thumbBitmap, UMShareListener listener) {
        // Only a context is required here. The image comes from the arguments, and shareBean is
        // not read.
        if (context == null) {
            Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        ShareAction shareAction = new ShareAction((Activity) context);
        ShareContent content = new ShareContent();
        shareAction.setShareContent(content);
        applyPlatform(shareAction);
        fillImageContent(content, imgBitmap, thumbBitmap);
        UMShareAPI.get(context).doShare((Activity) context, shareAction, listener);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(SensorsEventNames.shareTypeKey, getShareTypeName());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceTitle);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
    }

    /**
     * 分享文本内容
     */
    public void shareText(UMShareListener listener) {
        // Text sharing also needs a non-empty shareJson, so the bean must have come through
        // setShareJson.
        if (context == null || shareBean == null || TextUtils.isEmpty(shareJson)) {
            Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        ShareAction shareAction = new ShareAction((Activity) context);
        // Only the bean's content text is sent. No media object is attached for this path.
        shareAction.withText(shareBean.getContent());
        applyPlatform(shareAction);
        UMShareAPI.get(context).doShare((Activity) context, shareAction, listener);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(SensorsEventNames.shareTypeKey, getShareTypeName());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceTitle);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
    }
}
