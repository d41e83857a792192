package com.tordatix.databinding.textView

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.TextView

/**
 * TextView helpers; call inside `with(TextViewBindingAdapter) { }`.
 */
object TextViewBindingAdapter {

    /**
     * 追加一段可点击的文字，颜色取追加时的文字颜色
     * @param text 文字
     * @param action 点击回调
     */
    fun TextView.append(text: String, action: () -> Unit) {
        val span = SpannableString(text)
        // Indices are relative to the new piece alone, so earlier text gets no click span. Later
        // color changes do not recolor this span.
        span.setSpan(ColorClickableSpan(action, currentTextColor), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        append(span)
        // Without a movement method the spans do not receive clicks.
        movementMethod = LinkMovementMethod.getInstance()
    }
}
