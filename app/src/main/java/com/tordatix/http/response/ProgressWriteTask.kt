package com.tordatix.http.response

/**
 *
 * 自定义写入数据任务
 * @property body ProgressRequestBody  回调实体
 * @property sink ProgressSink 自定义的sink
 * @property progress Int 当前进度
 * @constructor
 */
class ProgressWriteTask(private val body: ProgressRequestBody,
                        private val sink: ProgressSink,
                        private val progress: Int): () -> Unit {

    /**
     * Runs on the UI thread. It reads the sink's byte counters when it runs, so they may be ahead
     * of the progress value captured when the task was posted.
     */
    override fun invoke() {
        updateProgress()
    }

    private fun updateProgress(){
        body.action.invoke(sink.bytesWriting, sink.contentLength, progress)
    }

}
