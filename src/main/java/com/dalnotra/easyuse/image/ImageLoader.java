/*
 * Static front over Glide for loading images from URLs, files, resources and GIFs into an
 * ImageView. The URL and file loads use a shared placeholder and error image, which the two
 * setters replace for every later load; the resource and GIF loads do not use them. Each request
 * is tied to the ImageView's context, except loadUrlWithContext, which uses the given one.
 */
package com.dalnotra.easyuse.image;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dalnotra.easyuse.R;
import com.dalnotra.easyuse.base.mark.Callback;

import java.io.File;

/**
 * 加载图片的代理
 *
 */

public final class ImageLoader {

    /**
     * Shared defaults read at each load; changing them does not affect requests already started.
     */
    private static       int placeholderResId = R.mipmap.ic_loading;
    private static       int errorResId = R.mipmap.ic_img_error;

    private ImageLoader() {}

    /**
     * 加载 url
     *
     */
    public static void loadUrl(String url, ImageView iv) {
        // The placeholder shows until the load ends; the error image replaces it if the load
        // fails.
        Glide.with(iv.getContext())
                .load(url)
                .placeholder(placeholderResId)
                .error(errorResId)
                .into(iv);
    }

    /**
     * 加载 gif
     *
     */
    public static void loadGif(int gif, ImageView iv) {
        // Decodes the resource as an animated GIF, with no placeholder or error image.
        Glide.with(iv.getContext())
                .asGif()
                .load(gif)
                .into(iv);
    }

    /**
     * 默认图资源
     *
     */
    public static void setPlaceholderRes(int placeholderRes) {
        placeholderResId = placeholderRes;
    }

    /**
     * 使用指定的 context 加载 url
     *
     */
    public static void loadUrlWithContext(Context context, String url, ImageView iv) {
        // Glide scopes the request to this context's lifecycle rather than to the ImageView's.
        Glide.with(context)
                .load(url)
                .placeholder(placeholderResId)
                .error(errorResId)
                .into(iv);
    }

    /**
     * 加载 file
     *
     */
    public static void loadFile(File file, ImageView iv) {
        Glide.with(iv.getContext())
                .load(file)
                .placeholder(placeholderResId)
                .error(errorResId)
                .into(iv);
    }

    /**
     * 加载资源图片
     *
     */
    public static void loadResource(int resourceId, ImageView iv) {
        // No placeholder or error image, unlike the URL and file loads.
        Glide.with(iv.getContext())
                .load(resourceId)
                .into(iv);
    }

    /**
     * 加载资源图片，第二个资源作为占位图
     *
     */
    public static void loadResourceWithPlaceholder(int resourceId, int placeholderId, ImageView iv) {
        Glide.with(iv.getContext())
                .load(resourceId)
                .placeholder(placeholderId)
                .into(iv);
    }

    /**
     * 加载 GIF，资源就绪时回调
     *
     */
    public static void loadGifWithCallback(int gif, ImageView iv, Callback callback) {
        // The callback gets the decoded GifDrawable and null once the GIF is ready. It is not
        // called on failure.
        Glide.with(iv.getContext())
                .asGif()
                .load(gif)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        // Returning false leaves failure handling to Glide.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (callback != null) {
                            callback.onCallback(resource, null);
                        }
                        // Returning false lets Glide still put the GIF into the ImageView after
                        // the callback.
                        return false;
                    }
                })
                .into(iv);
    }

    /**
     * 默认错误图资源
     *
     */
    public static void setErrorRes(int errorRes) {
        ImageLoader.errorResId = errorRes;
    }
}
