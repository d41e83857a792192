/*
 * Switches the torch of camera id "0" on and off through the camera2 CameraManager. The last
 * successful state is kept in a flag that isOn reports. Each call returns whether setTorchMode
 * succeeded and logs any failure.
 */
package com.tordatix.utils

import android.content.Context
import android.hardware.camera2.CameraManager

/**
 * 手电筒控制
 */
class TorchControl {

    companion object {

        private val manager: CameraManager =
            Utils.app.getSystemService(Context.CAMERA_SERVICE) as CameraManager

        /**
         * Changes only after a successful call and starts false whatever the real torch state is.
         */
        private var isOn = false

        fun isOn(): Boolean = isOn

        const val TAG = "TorchControl"

        fun turnOff(): Boolean {
            return runCatching {
                manager.setTorchMode("0", false)
            }.onSuccess {
                isOn = false
            }.onFailure {
                LogTool.e("手电筒打开关闭 :$it")
            }.isSuccess
        }

        fun turnOn(): Boolean {
            return runCatching {
                manager.setTorchMode("0", true)
            }.onSuccess {
                isOn = true
            }.onFailure {
                LogTool.e("手电筒打开失败 :$it")
            }.isSuccess
        }
    }
}
