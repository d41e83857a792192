/*
 * Turns per-activity start and stop callbacks into app-level foreground and background events. It
 * counts started activities and calls action only when the state changes: true on going to the
 * background, false on coming back.
 */
package com.tordatix.base.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ActivityLifecycleListener(
    // true:background,false:foreground
    var action: (isBackground: Boolean) -> Unit
) : Application.ActivityLifecycleCallbacks {
    /**
     * A rotation stop/start pair can briefly drop this to 0; a stop for a configuration change
     * reports nothing.
     */
    private var countActivity = 0
    /**
     * Starts false, so the very first activity start reports nothing. Only a return after a
     * reported background calls action(false).
     */
    private  var isBackground = false
    override fun onActivityStarted(activity: Activity) {
        countActivity++
        if (countActivity == 1 && isBackground) {
            //为1且之前在后台，此时从后台切回
            isBackground = false
            action(false)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // For example, a single activity that stops for real takes the count from 1 to 0 and fires
        // action(true) once. The next start takes it back to 1 and fires action(false).
        countActivity--
        if (countActivity <= 0 && !isBackground && !activity.isChangingConfigurations) {
            //界面数量归零，进入后台
            isBackground = true
            action(true)
        }
    }

    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
