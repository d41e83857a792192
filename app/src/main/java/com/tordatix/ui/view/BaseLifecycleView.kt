package com.tordatix.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

open class BaseLifecycleView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr), LifecycleOwner {
    private val mRegistry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle
        get() = mRegistry

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Attaching only moves the registry to CREATED; started and resumed come from window
        // visibility changes.
        mRegistry.currentState = Lifecycle.State.CREATED
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching moves straight to DESTROYED, so observers tied to this view are removed once
        // it leaves the window.
        mRegistry.currentState = Lifecycle.State.DESTROYED
    }

    // Follows the window visibility: visible resumes, hidden or gone stops.
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        when (visibility) {
            // START must come before RESUME; each event moves the registry one step along its
            // ordered states.
            View.VISIBLE -> {
                mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
                mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
            }
            View.GONE, View.INVISIBLE -> {
                // PAUSE then STOP is the reverse order, bringing the state back to CREATED while
                // the view stays attached; a view that was never started gets neither.
                if (mRegistry.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                    mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                }
            }
        }
    }
}
