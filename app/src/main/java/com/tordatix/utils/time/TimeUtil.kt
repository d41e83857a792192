/*
 * Collects the date and time helpers in a companion object, so they are called as
 * TimeUtil.formatTime and so on, with no instance and no shared state. Formatting and parsing go
 * through a new SimpleDateFormat on each call, using the default locale and time zone. Countdown
 * splitting is handed to InvertTime and lunar dates to GetTime.
 */
package com.tordatix.utils.time

import android.annotation.SuppressLint
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class TimeUtil {
    companion object{
        @SuppressLint("SimpleDateFormat")
        fun formatTime(time:Long,pattern:String="yyyy-MM-dd HH:mm:ss"):String{
            return SimpleDateFormat(pattern).format(Date(time))
        }

        fun getCurrentTime(pattern:String="yyyy-MM-dd HH:mm:ss") :String{
            return formatTime(System.currentTimeMillis(), pattern)
        }

        /**
         * Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so a time falling on a
         * Monday gives 2 and maps to "星期一".
         */
        fun getDayOfWeek(time:Long) =Calendar.getInstance().run {
            setTimeInMillis(time)
            when (get(Calendar.DAY_OF_WEEK)) {
                1 -> "星期日"
                2 -> "星期一"
                3 -> "星期二"
                4 -> "星期三"
                5 -> "星期四"
                6 -> "星期五"
                7 -> "星期六"
                else -> throw IllegalArgumentException("Invalid day of week")
            }
        }

        @SuppressLint("SimpleDateFormat")
        fun getHour(pattern:String="HH"):String{
            return SimpleDateFormat(pattern).format(Date(System.currentTimeMillis()))
        }

        @SuppressLint("SimpleDateFormat")
        fun getWeek():String{
            // "EEEE" yields the full weekday name in the default locale, unlike getDayOfWeek's
            // fixed Chinese names.
            return SimpleDateFormat("EEEE").format(Date(System.currentTimeMillis()))
        }

        /**
         * tenth picks tenths (true) or hundredths of a second for the last field of the result.
         */
        fun invertTime(time:Long,tenth: Boolean=true,nowTime:Long = System.currentTimeMillis()) : InvertTimeData {
            return InvertTime.invertTime(time,tenth,nowTime)
        }

        // 将时间字符串转换为时间戳，解析失败时返回当前时间

        @SuppressLint("SimpleDateFormat")
        fun string2Date(dateString:String,pattern: String):Long{
            // parse reads from the start of the string and may ignore trailing text; by default it
            // is lenient, so an out-of-range field such as month 13 rolls over instead of failing.
            val dateFormat = SimpleDateFormat(pattern)
            var date = Date()
            try {
                // 将给定的时间字符串转换为 Date 对象
                date = dateFormat.parse(dateString)!!
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return date.time
        }
        /**
         * 获取阴历时间
         * */
        fun getLunar( nowDay:String = getCurrentTime("yyyy年MM月dd日")):String{
            // The default argument supplies today in the "yyyy年MM月dd日" pattern.
            return  GetTime.getLunar(nowDay)
        }
    }
}
