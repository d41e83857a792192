/*
 * Wraps an upload sink to count written bytes and report percentage progress; a ProgressWriteTask
 * is posted to the UI thread only when the whole percent changes, with the body's lastProgress
 * suppressing repeats.
 */
package com.tordatix.http.response

import com.tordatix.utils.runUIThread

import java.io.IOException

import okio.Buffer
import okio.ForwardingSink
import okio.Sink

/**
 *
 * 自定写入进度回调处理类
 * @property body ProgressRequestBody
 * @property bytesWriting Long 当前已上传的大小
 * @property contentLength Long 总上传大小
 * @constructor
 */
class ProgressSink(sink: Sink, private val body: ProgressRequestBody): ForwardingSink(sink) {

    //当前上传的大小
    var bytesWriting: Long = 0

    //文件总大小
    var contentLength: Long = 0

    @Throws(IOException::class)
    override fun write(source: Buffer, byteCount: Long) {
        super.write(source, byteCount)
        // The total size is fetched from the body on the first write and then cached.
        if (0L == contentLength) {
            contentLength = body.contentLength()
        }
        bytesWriting += byteCount
        // For example, 512 of 2048 bytes written gives 25.
        val progress = ((bytesWriting.toFloat() / contentLength) * 100).toInt()
        if (body.lastProgress != progress) {
            body.lastProgress = progress
            runUIThread(task = ProgressWriteTask(body, this, progress))
        }
    }

}
