package com.tordatix.utils

import android.graphics.Matrix
import android.graphics.Path

class PathUtil {
    companion object {

        /**
         * 缩放 Path
         * @param originalPath 原来 path 对象
         * @param scaleFactor 缩放大小
         * @return Path 对象
         */
        fun getScaledPath(originalPath: Path, scaleFactor: Float): Path {
            // 创建一个新的 Path，用于存放缩放后的路径
            val scaledPath = Path()

            // 创建一个 Matrix 对象，用于进行路径缩放
            val matrix = Matrix()
            // Scaling is about the origin, not the path's centre: factor 2 moves (10,5) to
            // (20,10). The original path is left unchanged.
            matrix.setScale(scaleFactor, scaleFactor)

            // 使用 Matrix 对象对原始路径进行变换
            originalPath.transform(matrix, scaledPath)

            return scaledPath
        }

    }
}
