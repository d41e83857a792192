/*
 * Provides data binding adapters and plain helpers that load images into an ImageView, either
 * directly from a Bitmap or resource id or through Glide from a model such as a URL. Each Glide
 * helper starts a RequestOptions with its transformation (circle crop, rounded corners, grayscale
 * or line art). It then adds error and placeholder drawables only when given, and hands the
 * request to Glide for the view. loadUrl and loadCircleImage also attach a thumbnail request for
 * the placeholder resource. loadUrl and loadLine attach listeners that log a failure or report the
 * bitmap while leaving Glide's own handling in place.
 */
package com.tordatix.databinding.imageView

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.tordatix.databinding.imageView.transformation.GrayscaleTransformation
import com.tordatix.databinding.imageView.transformation.LineTransformation
import com.tordatix.log.KLog
import com.tordatix.utils.dp2px
import kotlin.jvm.JvmStatic

object ImageViewBindingAdapter {
    private const val TAG = "ImageViewBindingAdapter"


    /**
     * 设置本地图片
     * @param view ImageView
     * @param bitmap Bitmap
     */
    @JvmStatic
    @BindingAdapter(value = ["android:src"])
    fun setBitmap(view: ImageView, bitmap: Bitmap) {
        // Data binding tells the two android:src adapters apart by the bound value's type: a
        // Bitmap comes here, while an Int resource id goes to setSrc.
        view.setImageBitmap(bitmap)
    }

    /**
     * 设置资源图片
     */
    @JvmStatic
    @BindingAdapter(value = ["android:src"])
    fun setSrc(view: ImageView, @DrawableRes id: Int) {
        view.setImageResource(id)
    }

    /**
     * 获取Bitmap
     * @param view ImageView
     * @return Bitmap?
     */
    fun getBitmap(view: ImageView): Bitmap? {
        val drawable: Drawable? = view.getDrawable()
        // Only a BitmapDrawable exposes a bitmap, so any other drawable, such as a vector or color
        // drawable, gives null, as does a view with no drawable set.
        return if (drawable is BitmapDrawable) {
            drawable.getBitmap()
        } else {
            null
        }
    }

    /**
     * load img with url and placeholder
     * this method can set by xml : load_url load_placeholder load_error
     */
    @BindingAdapter(requireAll = false, value = ["load_url", "load_placeholder", "load_error"])
    @JvmStatic
    fun loadUrl(
        view: ImageView,
        url: String,
        @DrawableRes placeholder: Int? = null,
        @DrawableRes loadError: Int? = null
    ) {
        // Error and placeholder are added only when their ids are non-null, since with requireAll
        // = false data binding may call this with some attributes unset; options is reassigned to
        // each returned object.
        var options = RequestOptions()
        if (loadError != null) options = options.error(loadError)
        if (placeholder != null) options = options.placeholder(placeholder)
        // This request for the placeholder resource becomes the thumbnail, so it shows while the
        // url request runs and gives way once the full image is ready.
        val builder: RequestBuilder<Drawable> = Glide.with(view).load(placeholder)
        Glide.with(view)
            .load(url)
            .apply(options)
            .thumbnail(builder)
            .listener(object : RequestListener<Drawable?> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable?>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide go on with its default failure handling, so the
                    // error drawable, if one was set, still appears after the log line.
                    KLog.e("load image failed:"+e)
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable?>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide put the drawable into the view as usual.
                    return false
                }
            }).into(view)
    }


    /**
     * load circle cropped img with placeholder
     * this method can set by xml : load_circle load_placeholder load_error
     */
    @BindingAdapter(requireAll = false, value = ["load_circle", "load_placeholder", "load_error"])
    @JvmStatic
    fun loadCircleImage(
        view: ImageView,
        url: Any?,
        @DrawableRes placeholder: Int? = null,
        @DrawableRes loadError: Int? = null
    ) {
        var options = RequestOptions.circleCropTransform()
        if (loadError != null) options = options.error(loadError)
        if (placeholder != null) options = options.placeholder(placeholder)
        // The thumbnail is circle cropped as well, so the placeholder shows in the same round
        // shape as the final image.
        val builder: RequestBuilder<Drawable> = Glide.with(view).load(placeholder)
            .apply(RequestOptions().circleCrop())
        Glide.with(view).load(url)
            .apply(options)
            .thumbnail(builder)
            .into(view)
    }

    /**
     * load img with rounded corners (radius in dp) and placeholder
     * this method can set by xml : load_rounded load_radius load_placeholder load_error
     */
    @BindingAdapter(
        requireAll = false,
        value = ["load_rounded", "load_radius", "load_placeholder", "load_error"]
    )
    @JvmStatic
    fun loadRoundedCorners(
        view: ImageView,
        url: Any,
        rounding: Int,
        @DrawableRes placeholder: Int? = null,
        @DrawableRes loadError: Int? = null
    ) {
        // The radius bound through load_radius passes through dp2px before it reaches
        // RoundedCorners.
        var options = RequestOptions.bitmapTransform(RoundedCorners(rounding.dp2px()))
        if (loadError != null) options = options.error(loadError)
        if (placeholder != null) options = options.placeholder(placeholder)
        Glide.with(view)
            .load(url)
            .apply(options)
            .into(view)
    }

    /**
     * 加载灰色
     * @param view ImageView
     * @param url Any
     * @param placeholder Int?
     * @param loadError Int?
     */
    fun loadGrayscale(
        view: ImageView,
        url: Any,
        @DrawableRes placeholder: Int? = null,
        @DrawableRes loadError: Int? = null,
        optionsConfig: ((RequestOptions) -> Unit)? = null
    ) {
        var options = RequestOptions
            .bitmapTransform(GrayscaleTransformation())
        // optionsConfig receives the grayscale options object before error and placeholder are
        // added to it.
        optionsConfig?.invoke(options)
        if (loadError != null) options = options.error(loadError)
        if (placeholder != null) options = options.placeholder(placeholder)

        // Glide.with gets the view's context here rather than the view, so the request follows
        // that context's lifecycle.
        Glide.with(view.context)
            .load(url)
            .apply(options)
            .into(view)
    }

    /**
     * 加载线条图
     * @param view ImageView
     * @param url Any
     * @param placeholder Int?
     * @param loadError Int?
     * @param resultBitmap Function1<Bitmap?, Unit>?
     */
    fun loadLine(
        view: ImageView,
        url: Any,
        @DrawableRes placeholder: Int? = null,
        @DrawableRes loadError: Int? = null,
        resultBitmap: ((Bitmap?) -> Unit)? = null
    ) {
        var options = RequestOptions
            .bitmapTransform(LineTransformation())
        if (loadError != null) options = options.error(loadError)
        if (placeholder != null) options = options.placeholder(placeholder)

        Glide.with(view.context)
            .load(url)
            .listener(object : RequestListener<Drawable?> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable?>,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable?>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // The safe cast gives null when the result is not a BitmapDrawable, so
                    // resultBitmap receives the transformed bitmap or null. It runs before Glide
                    // puts the drawable in the view, because the listener returns false only
                    // afterwards.
                    val bitmap = (resource as? BitmapDrawable)?.bitmap
                    resultBitmap?.invoke(bitmap)
                    return false
                }
            })
            .apply(options)
            .into(view)
    }
}
