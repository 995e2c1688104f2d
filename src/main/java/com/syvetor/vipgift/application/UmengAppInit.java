/*
 * Performs the early analytics step that MainAppInit runs through super.setup(). It sets the debug
 * flag and pre-initializes UMConfigure with a manifest metadata app key and the device channel. It
 * also turns on automatic page collection and installs a logger whose isLoggable returns false for
 * every level and tag.
 */
package com.syvetor.vipgift.application;

import android.app.Application;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.vipgift.StringDecoder;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import unnamed.BuildFlags;
import unnamed.DebugLogger;
import com.syvetor.business.utils.DeviceUtils;
import unnamed.ForwardingLogger;
import unnamed.LogConfig;

/**************************************
 *
 * 描述：友盟统计初始化
 **************************************/
public class UmengAppInit extends BaseAppInit {

    private final boolean enabled = false;

    public UmengAppInit(Application application) {
        super(application);
    }

    @Override
    public void setup() {
        // enabled is a final false, so this always clears the debug flag. UMConfigure logging and
        // later BuildFlags.isDebug() checks in MainAppInit read that value.
        BuildFlags.setDebug(enabled);
        UMConfigure.setLogEnabled(BuildFlags.isDebug());
        String umAppKey = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String channel = String.valueOf(DeviceUtils.getChannel(application));
        // Only preInit here; the full UMConfigure.init runs in MainAppInit.initAnalytics once
        // consent exists.
        UMConfigure.preInit(application, umAppKey, channel);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        // 配置本地专用Logger，信息不会输出到控制台
        LogConfig config = LogConfig.newBuilder()
                .showThreadInfo(false)
                .methodOffset(0)
                .methodCount(7)
                .tag(StringDecoder.decode(new byte[]{}, new byte[]{})).build();
        // isLoggable returns false for every level and tag.
        DebugLogger.logEntry(new ForwardingLogger(config) {
            @Override
            public boolean isLoggable(int level, @Nullable String tag) {
                return false;
            }
        });
    }
}
