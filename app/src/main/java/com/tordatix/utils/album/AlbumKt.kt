@file:JvmName("AlbumKt")

package com.tordatix.utils.album

import java.io.IOException

/**
 * 【功能】Kt函数，请在需要使用的地方Import，不需要的地方不用Import
 * @param filePath String 源视频文件路径
 * @param folder String? 父级文件夹
 * @param name String 视频名称(需要带后缀)
 * @param jump Boolean 保存完成后是否需要自动跳转至系统相册（默认false）
 * @param function (() -> Unit)? 回调函数
 */
@Throws(IOException::class)
fun saveVideoToGallery(
    filePath: String,
    folder: String? = null,
    name: String = "RM_VIDEO_${System.currentTimeMillis()}.mp4",
    jump: Boolean = false,
    function: (() -> Unit)? = null
) = Album.saveVideoToGallery(filePath, folder, name, jump, function)
