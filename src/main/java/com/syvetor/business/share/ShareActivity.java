/*
 * Shows a share panel over the current screen and sends a web link to one of five social platforms
 * through the Umeng share SDK. The link's details arrive as a JSON string in sharecontent, which
 * initView parses into mShareBean. Each platform button leads to onClick, which checks that the
 * target app is installed, picks the platform and hands a ShareAction to UMShareAPI. Outcomes come
 * back through shareListener as toasts. onActivityResult and onDestroy pass the platform's return
 * data to the SDK and release it.
 */
package com.syvetor.business.share;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.syvetor.base.utils.ToastUtils;
import com.syvetor.business.R;
import com.syvetor.business.activity.BaseActivity;
import com.syvetor.business.utils.AppHelper;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.net.URLDecoder;

@Route(path = "/business/share/ShareActivity")
public class ShareActivity extends BaseActivity implements View.OnClickListener {
    private View bgLayout;
    private View shareLayout;
    private ShareBean mShareBean;
    /**
     * Set from the intent extras by the generated injector; initView parses it as JSON into a
     * ShareBean.
     */
    @Autowired
    String sharecontent=StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    protected boolean isNeedTranslateBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_activity_share);
        initView();
    }

    private void initView() {
        bgLayout = findViewById(R.id.shareBgLayout);
        // Tapping the background outside the share panel closes the activity.
        bgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        shareLayout = findViewById(R.id.shareLayout);

        // A null or unparsable sharecontent finishes the activity. finish() does not stop this
        // method, so the button listeners below are still attached, and mShareBean may remain
        // null.
        try {
            if (sharecontent != null) {
                mShareBean = JSON.parseObject(sharecontent, ShareBean.class);
            } else {
                finish();
            }
        } catch (Exception e) {
            finish();
        }

        findViewById(R.id.wechatLayout).setOnClickListener(this);
        findViewById(R.id.wechatcircleLayout).setOnClickListener(this);
        findViewById(R.id.qqLayout).setOnClickListener(this);
        findViewById(R.id.qqzoneLayout).setOnClickListener(this);
        findViewById(R.id.sinaLayout).setOnClickListener(this);
    }

    /**
     * Builds a UMWeb link from the bean's URL, title, content and optional icon, and stores it as
     * the content's media. If URL decoding throws, it returns before any media is set.
     */
    private void loadContent(ShareContent parameters) {
        String uri = "";
        try {
            // The bean's URL is URL-decoded with a charset whose name comes from a decoded string.
            uri = URLDecoder.decode(mShareBean.getWebUrl(),StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        BaseMediaObject web = new UMWeb(uri);
        web.setDescription(mShareBean.getContent());
        web.setTitle(mShareBean.getTitle());
        if (!TextUtils.isEmpty(mShareBean.getIconUrl())) {
            web.setThumb(new UMImage(getApplicationContext(), mShareBean.getIconUrl()));
        }
        // The ShareAction already holds this same ShareContent object, so setting mMedia here
        // still changes what gets shared.
        parameters.mMedia = web;
    }

    /**
     * Every share outcome except onStart shows a short toast: the platform's label from
     * getShareName plus a decoded suffix that differs per outcome.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtils.makeToastWithText(ShareActivity.this, getShareName(share_media) + StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtils.makeToastWithText(ShareActivity.this, getShareName(share_media) + StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtils.makeToastWithText(ShareActivity.this, getShareName(share_media) + StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Maps the five supported platforms to decoded display labels. Any other platform falls back
     * to the enum's toString().
     */
    private String getShareName(SHARE_MEDIA media) {
        if (media == SHARE_MEDIA.WEIXIN_CIRCLE) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (media == SHARE_MEDIA.WEIXIN) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (media == SHARE_MEDIA.SINA) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (media == SHARE_MEDIA.QZONE) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (media == SHARE_MEDIA.QQ) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        return media.toString();
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        ShareAction shareAction = new ShareAction(this);
        ShareContent content = new ShareContent();

        // Clicks that arrive before a valid bean was parsed are still reported to Sensors Data,
        // but nothing is shared.
        if (mShareBean == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // Each button sets its platform only when the target app is installed. Otherwise a decoded
        // message is toasted and no platform is set. WeChat and WeChat Moments use AppHelper's
        // check; QQ, Qzone and Sina use the SDK's own check.
        if (viewId == R.id.wechatLayout) {
            if (AppHelper.isWeixinInstalled(this)) {
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
            } else {
                ToastUtils.showToast(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (viewId == R.id.wechatcircleLayout) {
            if (AppHelper.isWeixinInstalled(this)) {
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
            } else {
                ToastUtils.showToast(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (viewId == R.id.qqLayout) {
            if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ)) {
                shareAction.setPlatform(SHARE_MEDIA.QQ);
            } else {
                ToastUtils.showToast(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (viewId == R.id.qqzoneLayout) {
            if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QZONE)) {
                shareAction.setPlatform(SHARE_MEDIA.QZONE);
            } else {
                ToastUtils.showToast(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (viewId == R.id.sinaLayout) {
            if (UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.SINA)) {
                shareAction.setPlatform(SHARE_MEDIA.SINA);
            } else {
                ToastUtils.showToast(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // No platform means the app was missing or the view id matched no button, so the click is
        // tracked and nothing is shared.
        if (shareAction.getPlatform() == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The content is attached first and filled afterwards. Both steps point to the same
        // ShareContent object.
        shareAction.setShareContent(content);
        loadContent(content);
        try {
            // Exceptions from the SDK share call are only printed, so a failed start does not
            // crash the activity.
            UMShareAPI.get(this).doShare(this, shareAction, shareListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK needs the result the platform app returns here to finish the share and
        // call shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the SDK's resources once the activity is gone.
        UMShareAPI.get(this).release();
    }
}
