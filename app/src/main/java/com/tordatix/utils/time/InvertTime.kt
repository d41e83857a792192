package com.tordatix.utils.time

object InvertTime {
    fun invertTime(time:Long, tenths:Boolean=true,now:Long=System.currentTimeMillis()):InvertTimeData{
        // 计算时间差和各部分存储变量
        var diff:Long = 0
        var hours:Long = 0
        var minutes:Long = 0
        var seconds:Long= 0
        var miliSeconds:Long = 0

        // 计算时间差
        diff = time - now

        // 计算差多少小时
        val hour = 3600 * 1000

        // 计算差多少分钟
        val min=  60 * 1000
        // Integer division truncates toward zero, so a past target gives negative parts; hours is
        // not capped at 24, e.g. 90000000 ms gives 25.
        hours = diff / hour
        //剩余分钟数
        minutes = (diff % hour) / min
        //剩余秒数
        seconds = diff % hour % min / 1000
        // 取时间差的最后三位作为毫秒，不足三位时前面补0
        val diffText = Math.abs(diff).toString().padStart(3, '0')
        // Last three digits of the difference without its sign, divided by 100 gives tenths (0-9)
        // and by 10 gives hundredths (0-99); e.g. diff 12345 keeps 345, giving 3 or 34.
        miliSeconds=(diffText.substring(diffText.length-3,diffText.length).toLong())/(if (tenths) 100 else 10)
        //通过格式化转化为String类型，方便处理
        var hourV=hours.toString()
        var miniuteV=minutes.toString()
        var secondsV=seconds.toString()
        var miliSecondsV=miliSeconds.toString()
        //输出最后结果(首先判断时间是否小于10，如果小于10的话就在前面补0)
        hourV= if (hours<10)"0"+hours else hourV
        miniuteV= if (minutes<10)"0"+minutes else miniuteV
        secondsV=if (seconds<10)"0"+seconds else secondsV
        // Tenths values 0-9 are padded too, so tenths output is always two characters.
        miliSecondsV=if (miliSeconds<10)"0"+miliSeconds else miliSecondsV
        return InvertTimeData(hourV, miniuteV, secondsV, miliSecondsV)
    }
}
