/*
 * Reports a custom analytics event by id through MobclickAgent, with the global Application as
 * context.
 */
package com.tordatix.umeng.plugin

import com.tordatix.utils.Utils
import com.umeng.analytics.MobclickAgent

/**
 * 友盟自定义事件
 */
class UMEventUtil {
    companion object {
        fun event(eventId: String) {
            MobclickAgent.onEvent(Utils.app, eventId)
        }
    }
}
