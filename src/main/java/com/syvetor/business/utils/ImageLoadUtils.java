/*
 * Loads URLs into ImageViews with Glide, optionally at a fixed size, and starts a Lottie animation
 * fetched from a URL.
 */
package com.syvetor.business.utils;

import android.content.Context;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;

/**
 * 图片加载（Glide）与网络 Lottie 动画加载
 */
public class ImageLoadUtils {

    public static void loadImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Width and height are in pixels and replace the size Glide would take from the view.
     */
    public static void loadImageSized(Context context, ImageView imageView, String url, int width, int height) {
        Glide.with(context).load(url).override(width, height).into(imageView);
    }

    public static void loadLottieUrl(LottieAnimationView animationView, String url) {
        animationView.setAnimationFromUrl(url);
        animationView.playAnimation();
    }
}
