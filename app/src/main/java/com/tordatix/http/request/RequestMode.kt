package com.tordatix.http.request

import androidx.annotation.IntDef

/**
 * 请求类型
 */
@IntDef(
    RequestMode.FORM,
    RequestMode.GET,
    RequestMode.POST,
    RequestMode.PUT,
    RequestMode.DELETE,
    RequestMode.DOWNLOAD,
    RequestMode.UPLOAD
)
annotation class RequestMode {
    companion object {
        //form表单提交
        const val FORM = 2

        //get提交
        const val GET = 1

        //post提交
        const val POST = 3

        //put提交
        const val PUT = 4

        //delete提交
        const val DELETE = 5

        //文件下载
        const val DOWNLOAD = 6

        //文件上传
        const val UPLOAD: Int = 7

        //自定义模式，可通过重写 Request 的 path 属性使用
        const val CUSTOM: Int = 8
    }
}
