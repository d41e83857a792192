package com.tordatix.utils.album

import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Environment
import com.tordatix.utils.LogTool
import com.tordatix.utils.Utils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

/**
 * 【功能】⦁ 媒体库相关操作
 */
class Album {

    companion object {

        private const val TAG = "Album"

        /**
         * @param image       Bitmap 原始图片
         * @param folder      String? 保存路径                  eg: R.mp.cc/ee.jpg
         * @param fileName    String 保存的文件名 需要带后缀     eg: R.mp.cc/ee/aa.jpg
         * @param quality     Int 保存的图片质量，默认80
         * @param function    ((Boolean) -> Unit)? 是否保存成功的回调函数，需要对真实结果做不同逻辑可实现。
         */
        fun bitmapSaveToAlbum(
            image: Bitmap,
            folder: String? = null,
            fileName: String = "${System.currentTimeMillis()}.png",
            quality: Int = 80,
            function: ((Boolean) -> Unit)? = null
        ) {
            // With a null folder, galleryFolder is DIRECTORY_PICTURES itself. A folder such as
            // "a/b" makes nested directories.
            val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            // 创建文件夹
            val galleryFolder = File(directory,
                if (folder == null) {
                   ""
                } else {
                    folder
                }
            )
            if (!galleryFolder.exists()) {
                galleryFolder.mkdirs()
            }
            // 将图片保存到相册文件夹中
            val file = File(directory, if(folder != null) "$folder/$fileName" else fileName)
            // The callback runs with true only after the media scan finishes, and possibly not on
            // the main thread. Exceptions from the compress or write path call it with false.
            val result = runCatching {
                // 创建所需的目录层次结构
                file.parentFile?.mkdirs()
                // save image
                // PNG is lossless, so quality has no effect here. The stream is closed once written.
                FileOutputStream(file).use { fos -> image.compress(Bitmap.CompressFormat.PNG, quality, fos) }
                // update the gallery with the new photo
                MediaScannerConnection.scanFile(
                    Utils.app, arrayOf(file.toString()), null
                ) { _, _ -> function?.invoke(true) }
            }
            result.onFailure {
                LogTool.e("保存失败:${it.message}")
                function?.invoke(false)
            }

        }

        /**
         * @param filePath String 源视频文件路径
         * @param folder String? 父级文件夹
         * @param name String 视频名称(需要带后缀)
         * @param jump Boolean 保存完成后是否需要自动跳转至系统相册
         * @param function (() -> Unit)? 回调函数
         */
        @Throws(IOException::class)
        fun saveVideoToGallery(
            filePath: String,
            folder: String? = null,
            name: String = "RM_VIDEO_${System.currentTimeMillis()}.mp4",
            jump: Boolean = true,
            function: (() -> Unit)? = null
        ) {
            val sourceFile = File(filePath)
            val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            val galleryFolder = File(directory, folder?: "")
            LogTool.e("galleryFolder:$galleryFolder")
            // Create the gallery folder if it doesn't exist
            if (!galleryFolder.exists()) {
                galleryFolder.mkdirs()
            }
            // Create a new file in the gallery folder
            val destinationFile = File(galleryFolder, name)
            // An existing file of the same name is overwritten, not renamed.
            if(!destinationFile.exists()) destinationFile.createNewFile()
            // Copy the source file to the destination file
            // The file is copied in 4096-byte chunks, and read returns -1 at end of file. Both
            // streams are closed, also when an IOException is thrown.
            FileInputStream(sourceFile).use { input ->
                FileOutputStream(destinationFile).use { output ->
                    val buffer = ByteArray(4096)
                    var bytesRead = input.read(buffer)
                    while (bytesRead != -1) {
                        output.write(buffer, 0, bytesRead)
                        bytesRead = input.read(buffer)
                    }
                }
            }

            // The scan callback's uri may be null if the scan fails. function runs before the
            // optional ACTION_VIEW intent.
            MediaScannerConnection.scanFile(Utils.app, arrayOf(destinationFile.absolutePath), null) { path, uri ->
                // 这里可以更新UI或执行其他操作
                function?.invoke()
                if(jump) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    // The app context has to start a new task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.setDataAndType(uri, "video/mp4")
                    Utils.app.startActivity(intent)
                }
            }
        }
    }
}
