/*
 * Clickable text span that runs an optional callback when tapped; a non-null color sets the span's
 * text color and turns off underlining.
 */
package com.tordatix.databinding.textView

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ColorClickableSpan(val actionClick:(()->Unit)?, val color:Int?) : ClickableSpan(){
    override fun onClick(view: View) {
        actionClick?.invoke()
    }
    override fun updateDrawState(ds: TextPaint)
    {
        color?.let {
            ds.color = it
            ds.isUnderlineText = false
        }
    }
}
