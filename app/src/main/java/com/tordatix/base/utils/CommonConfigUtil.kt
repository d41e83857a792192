package com.tordatix.base.utils

import com.tordatix.base.bean.config.Config
import com.tordatix.base.bean.location.IpLocationBean
import com.tordatix.base.constant.CommonRequestConstant
import com.tordatix.base.view.response.BaseResponse
import com.tordatix.base.view.vm.CommonUserVM
import com.tordatix.basic.AppConfig
import com.tordatix.http.HttpConfig
import com.tordatix.http.HttpUtils
import com.tordatix.http.request.addParam
import com.tordatix.core.request.asResponse
import com.tordatix.ktx.spGetString
import com.tordatix.ktx.spPutString
import com.tordatix.log.KLog
import java.net.URLEncoder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 通用 配置工具类
 */
class CommonConfigUtil {

    /**
     * Reads the stored location back from preferences and sets it as headers, with province and
     * city URL-encoded as UTF-8. A non-empty dev city replaces only the city header.
     */
    private fun addHeard() {
        val adcodeStr = spGetString("com.tordatix.common.config.user.adcode")
        val cityStr = spGetString("com.tordatix.common.config.user.city")
        val provinceStr = spGetString("com.tordatix.common.config.user.province")
        HttpConfig.addHeard("adcode", adcodeStr)
        HttpConfig.addHeard("province", URLEncoder.encode(provinceStr, "UTF-8"))
        var city = URLEncoder.encode(cityStr, "UTF-8")
        if (AppConfig.dev.city.isNotEmpty()) {
            city = URLEncoder.encode(AppConfig.dev.city, "UTF-8")
        }
        HttpConfig.addHeard("city", city)
    }

    /**
     * 根据 ip 获取位置，保存后写入请求头
     */
    private suspend fun getLocation(function: () -> Unit) {
        runCatching {
            HttpUtils.get("https://www.mxnzp.com/api/ip/self")
                .addParam("app_id", "YOUR_APP_ID")
                .addParam("app_secret", "YOUR_APP_SECRET")
                .asResponse<IpLocationBean>()
        }.onSuccess {
            KLog.i("根据 ip 获取  success:$it")
            // Only code 1 saves the location. addHeard must come after the writes because it reads
            // its values back from preferences.
            if (it.code == 1) {
                spPutString("com.tordatix.common.config.user.adcode", it.data?.cityId.toString())
                spPutString("com.tordatix.common.config.user.province", it.data?.province ?: "")
                spPutString("com.tordatix.common.config.user.city", it.data?.city ?: "")
                addHeard()
            }
            // Any other code keeps the stored location; the config is still fetched.
            function()
        }.onFailure {
            KLog.e("根据 ip 获取 failed:$it")
            // A failed lookup still continues to the config request.
            function()
        }
    }

    private fun todoNext(function: () -> Unit) {
        // In audit mode the audit state is refreshed before the action is called.
        if (BasicUtil.isAudit) {
            KLog.i("审核模式")
            CommonUserVM.refreshAudit()
        }
        function()
    }

    /**
     * 获取通用配置
     */
    suspend fun getConfig(action: () -> Unit) {
        getLocation {
            // The callback is not suspending, so the request is launched in a new main scope and
            // getConfig does not wait for it.
            MainScope().launch {
                runCatching {
                    HttpUtils.get(CommonRequestConstant.URL_CONFIG).asResponse<BaseResponse<Config>>()
                }.apply {
                    onFailure { KLog.i("get common config failed:$it") }
                    onFailure { todoNext(action) }
                    onSuccess {
                        KLog.i("get common config:$it")
                        if (!it.isSuccess) {
                            todoNext(action)
                            return@onSuccess
                        }
                        // Missing data is stored as an empty string and zeros.
                        BaseSp.setConfigJson(it.data?.configInfo ?: "")
                        BaseSp.setOnLineStatus(it.data?.onlineStatus ?: 0)
                        BaseSp.setWriteList(it.data?.status ?: 0)
                        todoNext(action)
                    }
                }
            }
        }
    }
}
