/*
 * Configures the app's Glide instance: a disk cache in internal cache storage, with a directory
 * name decoded at runtime and a size limit, and network loading of GlideUrl models through an
 * OkHttp client. Glide finds this module through the @GlideModule annotation, and manifest module
 * parsing is turned off.
 */
package com.syvetor.base.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.syvetor.vipgift.StringDecoder;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

@GlideModule
public class GlideConfiguration extends AppGlideModule {

    public static final String GLIDE_CACHE_DIR =  StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * 150 * 1000 * 1000 = 150,000,000 bytes, a decimal figure rather than 150 * 1024 * 1024.
     */
    public static final int GLIDE_CACHE_SIZE = 150 * 1000 * 1000;

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        //设置磁盘缓存 GLIDE_CACHE_SIZE=150M GLIDE_CACHE_DIR 设置缓存文件夹名称
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, GLIDE_CACHE_DIR, GLIDE_CACHE_SIZE));
    }

    /**
     * 不解析清单中声明的GlideModule
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // Connect and read timeouts of 10 minutes each let slow image downloads run a long time
        // before OkHttp gives up.
        OkHttpClient mHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.MINUTES)
                .readTimeout(10, TimeUnit.MINUTES)
                .build();
        if (null != registry) {
            // append adds this factory after any factories already registered for GlideUrl to
            // InputStream; it does not replace them.
            registry.append(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(mHttpClient));
        }

    }
}
