/*
 * Wraps one shared LiveEventBus channel where any object can be posted, and subscribers filter
 * what they receive by exact runtime class.
 */
package com.tordatix.base.event

import androidx.lifecycle.LifecycleOwner

import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * AppEvent Bus
 */
class AppEvent {

    companion object {
        /**
         * Every event type shares this single channel key, so each observer receives all posts and
         * discards those of other classes.
         */
        private const val EVENT = "APP_EVENT"
        fun <T> observeForever(clazz: Class<T>, action: (o: T) -> Unit) {
            @Suppress("UNCHECKED_CAST")
            LiveEventBus.get<Any>(EVENT).observeForever { o ->
                if (o.javaClass == clazz) {
                    action(o as T)
                }
            }
        }

        fun <T> observer(
            owner: LifecycleOwner,
            clazz: Class<T>,
            action: (o: T) -> Unit
        ) {
            @Suppress("UNCHECKED_CAST")
            LiveEventBus.get<Any>(EVENT).observe(owner, { o ->
                if (o.javaClass == clazz) {
                    action(o as T)
                }
            })
        }

        fun postDelay(event: Any, delay: Long) {
            LiveEventBus.get<Any>(EVENT).postDelay(event, delay)
        }

        fun postEvent(event: Any) {
            LiveEventBus.get<Any>(EVENT).post(event)
        }
    }
}
