/*
 * Transition listener that runs the optional end callback when a transition ends; its start,
 * pause, resume and cancel callbacks are left empty.
 */
package com.tordatix.databinding.view

import android.transition.Transition

class EndTransitionListener(val end:(()->Unit)?): Transition.TransitionListener {

    override fun onTransitionEnd(transition: Transition) {
        end?.invoke()
    }

    override fun onTransitionResume(transition: Transition) {

    }

    override fun onTransitionPause(transition: Transition) {

    }

    override fun onTransitionCancel(transition: Transition) {

    }

    override fun onTransitionStart(transition: Transition) {

    }
}
