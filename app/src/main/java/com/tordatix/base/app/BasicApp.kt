/*
 * Abstract application base that installs log and HTTP plugins, turns off screen-size adaptation
 * for the splash activity and tracks foreground and background switches. When the app comes back
 * after at least AppConfig.backTime milliseconds away, it restarts the splash activity flagged as
 * a hot start, unless BasicUtil.isPure() is true.
 */
package com.tordatix.base.app

import com.tordatix.base.config.HttpConfig
import com.tordatix.base.plugin.HttpPlugin
import com.tordatix.base.utils.ActivityLifecycleListener
import com.tordatix.base.utils.AppStatus
import com.tordatix.base.utils.BasicUtil
import com.tordatix.base.view.act.BaseSplashAct
import com.tordatix.basic.AppConfig
import com.tordatix.basic.AppPlugin
import com.tordatix.log.KLog
import com.tordatix.log.plugin.LogPlugin
import com.tordatix.utils.startAct
import me.jessyan.autosize.AutoSizeConfig

abstract class BasicApp : BaseApp() {

    open val baseUrl: String
        get() = "http://app.sample-api.example/"

    abstract val splash: Class<*>

    open fun getHttpConfig(): HttpConfig {
        return HttpConfig()
    }

    /**
     * LogPlugin is added before HttpPlugin, and baseUrl and getHttpConfig() are read here, so
     * subclass overrides take effect.
     */
    override fun addPlugin(plugins: MutableList<AppPlugin>) {
        plugins.apply{
            add(LogPlugin())
            add(HttpPlugin(baseUrl, getHttpConfig()))
        }
    }

    override fun onCreate() {
        super.onCreate()
        AutoSizeConfig.getInstance().externalAdaptManager.addCancelAdaptOfActivity(splash)
        AutoSizeConfig.getInstance().setBaseOnWidth(false)
        registerBack()
    }


    /**
     * Holds the timestamp of the latest move to background, and stays zero until the first one.
     */
    private var inBackGroundTime: Long = 0

    private fun registerBack() {
        registerActivityLifecycleCallbacks(ActivityLifecycleListener { isBack ->
            AppStatus.appLife.setValue(isBack)
            KLog.i("app 当前是否处于后台:$isBack")
            if (isBack) {
                inBackGroundTime = System.currentTimeMillis()
            } else {
                // For example, going to background at 1000 ms and returning at 4000 ms gives 3000,
                // which triggers the restart only if backTime is at most 3000.
                val offsetTime = System.currentTimeMillis() - inBackGroundTime
                if (offsetTime >= AppConfig.backTime) {
                    KLog.i("在后台超过${AppConfig.backTime} 热启动")
                    //热启动
                    if (BasicUtil.isPure()) return@ActivityLifecycleListener
                    startAct(splash) { putExtra(BaseSplashAct.IS_HOST_START, true) }
                }
            }
        })
    }
}
