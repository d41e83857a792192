package com.tordatix.utils

import java.util.regex.Pattern

/**
 * <pre>
 *     描述: 匹配类工具
 * </pre>
 */
class MatcherUtil {
    companion object {
        /**
         * 判断字符串是否为数字
         * @param info 操作字符串
         * @return true 是数字 false 不是数字
         */
        fun isNumeric(info: String): Boolean {
            // The star accepts zero digits, so an empty string is numeric, while "-1" or "1.5" are
            // not.
            val pattern = Pattern.compile("[0-9]*")
            val isNum = pattern.matcher(info)
            return isNum.matches()
        }
    }
}
