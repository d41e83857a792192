/*
 * Draws the drawable unscaled at its bounds size, centered horizontally and resting on the bottom
 * edge, whenever it fits inside the measured view. Otherwise the normal ImageView drawing applies.
 * onMeasure caches the size that onDraw compares against.
 */
package com.tordatix.ui.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class FitBottomImageView : AppCompatImageView {
    private var mVWidth: Int = 0
    private var mVHeight: Int = 0

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun onDraw(canvas: Canvas) {
        val drawable = this.drawable ?: return
        val dWidth = drawable.bounds.width()
        val dHeight = drawable.bounds.height()

        // A drawable that fits is centered horizontally and aligned to the bottom.
        if (dWidth <= mVWidth && dHeight <= mVHeight) {
            canvas.save()
            // For example, a 300x200 view with a 100x50 drawable translates by (100, 150), so the
            // bottom edges meet. Padding and the image matrix are not applied on this path.
            canvas.translate(((mVWidth - dWidth) / 2).toFloat(), (mVHeight - dHeight).toFloat())
            drawable.draw(canvas)
            canvas.restore()
        } else {
            super.onDraw(canvas)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Before the first measure both values are 0, so any non-empty drawable takes the super
        // path.
        mVWidth = measuredWidth
        mVHeight = measuredHeight
    }
}
