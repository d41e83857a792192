/*
 * Data binding adapters and plain helper functions for generic View properties: visibility, fade
 * and size animations, rounded outlines, solid, stroked and gradient backgrounds, and throttled
 * clicks. Methods marked @BindingAdapter and @JvmStatic are called by generated binding code when
 * the matching layout attribute is set, and the rest are called directly from code. Color
 * arguments typed Any take either an Int color or a String passed to Color.parseColor. Radii and
 * stroke widths go through dp2px, except in the IntArray setBgColors helper. The animations all
 * run through the view's ViewPropertyAnimator.
 */
package com.tordatix.databinding.view

import android.graphics.Color
import android.graphics.Outline
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewOutlineProvider
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import com.tordatix.handler.ThrottleClickHandler
import com.tordatix.utils.dp2px

/**
 *  base view property
 *
 */
object ViewBindingAdapter {

    /**
     * True removes the view from layout with GONE, and false shows it.
     */
    @BindingAdapter(value = ["gone"], requireAll = false)
    @JvmStatic
    fun gone(view: View, gone: Boolean) {
        view.visibility = if (gone) View.GONE else View.VISIBLE
    }

    /**
     * Fades alpha to 0 and only then sets GONE, so the view keeps its space during the fade. Alpha
     * stays at 0 afterwards, so setting VISIBLE directly later still shows nothing until alpha is
     * restored.
     */
    fun goneAlphaAnimation(view: View, duration: Long = 500){
        view.animate()
            .alpha(0f)
            .setDuration(duration)
            .withEndAction{
                view.visibility = View.GONE
            }
            .start()
    }
    /**
     * Alpha is reset to 0 first, so the fade always starts from transparent, even on a view that
     * is already showing.
     */
    fun visibleAlphaAnimation(view: View, duration: Long = 500){
        view.alpha = 0f
        view.animate()
            .alpha(1f)
            .setDuration(duration)
            .withStartAction { view.visibility = View.VISIBLE }
            .start()
    }
    /**
     * Same fade as goneAlphaAnimation, but it ends with INVISIBLE, so the view keeps its layout
     * space.
     */
    fun invisibleAlphaAnimation(view: View, duration: Long = 500){
        view.animate()
            .alpha(0f)
            .setDuration(duration)
            .withEndAction{
                view.visibility = View.INVISIBLE
            }
            .start()
    }
    /**
     * Fades in while growing the height, using the animator's value (0 to 1 over the run) as
     * progress. For example, with viewHeight 200, a value of 0.25 gives height 50. Every frame
     * rewrites layoutParams, which forces a relayout. The view ends with a fixed height of
     * viewHeight in pixels, replacing any WRAP_CONTENT or MATCH_PARENT. The method does nothing if
     * the view is already VISIBLE.
     */
    fun visibleAlphaWithHeightAnimation(view: View,viewHeight:Int, duration: Long = 500){
        if (view.visibility == View.VISIBLE){
            return
        }
        view.animate().setDuration(duration)
            .alpha(1f)
            .setUpdateListener { animator ->
                val alpha = animator.animatedValue
                val newHeight = (alpha as Float) * viewHeight
                val params = view.layoutParams
                params.height = newHeight.toInt()
                view.layoutParams = params
            }
            .withStartAction {
                view.visibility = View.VISIBLE
                view.alpha = 0f
            }
            .start()
    }
    /**
     * Width counterpart of visibleAlphaWithHeightAnimation: the width grows from 0 to viewWidth
     * pixels and stays fixed there.
     */
    fun visibleAlphaWithWidthAnimation(view: View,viewWidth:Int, duration: Long = 500){
        if (view.visibility == View.VISIBLE){
            return
        }
        view.animate().setDuration(duration)
            .alpha(1f)
            .setUpdateListener { animator ->
                val alpha = animator.animatedValue
                val newWidth = (alpha as Float) * viewWidth
                val params = view.layoutParams
                params.width = newWidth.toInt()
                view.layoutParams = params
            }
            .withStartAction {
                view.visibility = View.VISIBLE
                view.alpha = 0f
            }
            .start()
    }
    /**
     * Reads the current height once, then shrinks it by (1 - progress) while fading. A 300 px view
     * is 150 px at progress 0.5 and 0 at the end, when it becomes GONE. The height stays 0
     * afterwards. An unlaid-out view reads height 0, so it simply fades out.
     */
    fun goneAlphaWithHeightAnimation(view: View,duration: Long=500){
        if (view.visibility == View.GONE){
            return
        }
        val viewHeight = view.height
        view.animate().setDuration(duration)
            .alpha(0f)
            .setUpdateListener { animator ->
                val alpha = animator.animatedValue
                val newHeight = (1-alpha as Float) * viewHeight
                val params = view.layoutParams
                params.height = newHeight.toInt()
                view.layoutParams = params
            }
            .withEndAction { view.visibility = View.GONE }
            .start()
    }
    /**
     * Width counterpart of goneAlphaWithHeightAnimation: the width shrinks to 0 and stays 0.
     */
    fun goneAlphaWidthWidthAnimation(view: View,duration: Long=500){
        if (view.visibility == View.GONE){
            return
        }
        val viewWidth = view.width
        view.animate().setDuration(duration)
            .alpha(0f)
            .setUpdateListener { animator ->
                val alpha = animator.animatedValue
                val newWidth = (1-alpha as Float) * viewWidth
                val params = view.layoutParams
                params.width = newWidth.toInt()
                view.layoutParams = params
            }
            .withEndAction { view.visibility = View.GONE }
            .start()
    }
    /**
     * Unlike gone, false hides the view with INVISIBLE, so it keeps its layout space.
     */
    @BindingAdapter(value = ["visible"])
    @JvmStatic
    fun visible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Clips the view to a rounded rectangle covering its full bounds, with the radius given in dp.
     * The outline reads the current width and height each time it is queried, so it follows size
     * changes.
     */
    @JvmStatic
    @BindingAdapter(value = ["radius"])
    fun radius(view: View,radius:Float) {
        view.outlineProvider =  object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0,0,view.width,view.height,dp2px(radius))
            }
        }
        view.clipToOutline = true
    }
    /**
     * Builds a new background that replaces any existing one. cornerRadii takes x/y pairs
     * clockwise from top-left, hence the order tl, tr, br, bl, with equal x and y per corner.
     * Corner attributes that are not set default to 0, which gives square corners.
     */
    @JvmStatic
    @BindingAdapter(value = ["radius_color", "radius_tl", "radius_tr","radius_bl","radius_br"], requireAll = false)
    fun radiusAll(view: View, color:Any?, tl:Float = 0f, tr:Float = 0f, bl:Float = 0f, br:Float = 0f) {
        val gradientDrawable = GradientDrawable()
        gradientDrawable.cornerRadii= floatArrayOf(
            dp2px(tl),dp2px(tl),
            dp2px(tr),dp2px(tr),
            dp2px(br),dp2px(br),
            dp2px(bl),dp2px(bl))
        // Any other color type, or none, leaves the drawable unfilled. Color.parseColor throws on an
        // unparsable string.
        if (color is Int){
            gradientDrawable.setColor(color)
        }else if (color is String){
            gradientDrawable.setColor(Color.parseColor(color))
        }
        view.background = gradientDrawable
    }
    /**
     * Same logic as setBackGround, but the HIDDEN deprecation level makes it uncallable from
     * Kotlin source.
     */
    @JvmStatic
    @BindingAdapter(value = ["bg_color"],requireAll = false)
    @Deprecated(
        message = """use `android:background`""",
        replaceWith = ReplaceWith("this.setBackGround(res:Any)"),
        level = DeprecationLevel.HIDDEN
    )
    fun setBgColor(view: View, res:Any) {
        if (res is String){
            view.setBackgroundColor(Color.parseColor(res))
        }else if (res is Int){
            view.setBackgroundColor(res)
        }
    }

    /**
     * A String is parsed as a color and throws on a bad format. An Int is always treated as a
     * color value, so a drawable resource id bound here is not loaded as a drawable. Any other
     * type leaves the background unchanged.
     */
    @JvmStatic
    @BindingAdapter(value = ["android:background"],requireAll = false)
    fun setBackGround(view: View, res:Any) {
        if (res is String){
            view.setBackgroundColor(Color.parseColor(res))
        }else if (res is Int){
            view.setBackgroundColor(res)
        }
    }

    /**
     * This plain helper is not a binding adapter. Its radius is used as pixels, without dp2px,
     * unlike the bound overload below.
     */
    fun setBgColors( view: View, colors :IntArray,  orientation : GradientDrawable.Orientation = GradientDrawable.Orientation.TOP_BOTTOM,  radius : Float = 0f) {
        val drawable = GradientDrawable(orientation, colors)
        drawable.cornerRadius = radius
        view.background = drawable
    }

    @JvmStatic
    @BindingAdapter(value = ["bg_res"],requireAll = false)
    fun setBgRes(view: View, @DrawableRes res:Int) {
        view.setBackgroundResource(res)
    }
    /**
     * Orientation falls back to TOP_BOTTOM when null, and the radius is in dp. Both colors go
     * through Color.parseColor, which throws on an unparsable string.
     */
    @JvmStatic
    @BindingAdapter(value = ["gradient_color_first",
        "gradient_color_second",
        "gradient_color_orientation",
        "gradient_color_radius"],
        requireAll = false)
    fun setBgColors( view: View,first:String,second:String,orientation : GradientDrawable.Orientation? = null, radius:Float = 0f){
        val drawable = GradientDrawable(orientation ?: GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                Color.parseColor(first),
                Color.parseColor(second))
            )
        drawable.cornerRadius = dp2px(radius)
        view.background = drawable
    }

    /**
     * A null bgColor, or one of any type other than String or Int, leaves the shape unfilled. The
     * dp corner radius applies to both the fill and the stroke outline.
     */
    @JvmStatic
    @BindingAdapter(value = ["stroke_bg_color","stroke_radius","stroke_width","stroke_color"],requireAll = false)
    fun stroke(view: View,bgColor:Any? = null,radius:Float,strokeWidth:Int? = null,stockColor:Any?) {
        val drawable = GradientDrawable()
        drawable.cornerRadius  = dp2px(radius)
        bgColor?.let {
            if (it is String){
                drawable.setColor(Color.parseColor(it))
            }else if (it is Int){
                drawable.setColor(it)
            }
        }
        // Any other stockColor type, or none, produces no stroke. The stroke width (1 when not
        // set) is converted with dp2px.
        if (stockColor is String){
            drawable.setStroke((strokeWidth ?: 1).dp2px(),Color.parseColor(stockColor))
        }else if(stockColor is Int){
            drawable.setStroke((strokeWidth ?: 1).dp2px(),stockColor)
        }
        view.background = drawable
    }


    /**
     * Every bound android:onClick goes through ThrottleClickHandler together with the optional
     * interval. How repeated taps are suppressed, and how a null interval is handled, is decided
     * by that handler.
     */
    @JvmStatic
    @BindingAdapter(value = ["android:onClick","interval"],requireAll = false)
    fun throttleClick(view: View, callback: View.OnClickListener, interval:Long?) {
        view.setOnClickListener(ThrottleClickHandler(interval,callback))
    }

}
