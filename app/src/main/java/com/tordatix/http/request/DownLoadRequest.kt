package com.tordatix.http.request

/**
 * 下载请求
 * @param path String 下载地址
 */
class DownLoadRequest(path: String) : Request(RequestMode.DOWNLOAD, path)
