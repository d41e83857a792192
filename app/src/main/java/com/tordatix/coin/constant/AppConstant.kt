/*
 * Holds app-wide constants in a companion object, read without any instance.
 */
package com.tordatix.coin.constant

/**
 * 应用常量
 */
class AppConstant {

    companion object {

        /**新安装时的免费导入次数*/
        const val DEF_FREE_SIZE = 3
    }
}
