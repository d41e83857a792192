/*
 * Shows a LoadDialog on the given activity as soon as the listener is built, and hides it from a
 * lifecycle observer whenever that activity reaches onResume. Apart from a flag set on ad start,
 * ad callbacks go through MyAdAutoListener.
 */
package com.tordatix.base.ktx

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.tordatix.base.view.dialog.LoadDialog
import com.tordatix.log.KLog
import com.tordatix.topon.impl.AdAutoListener

/**
 * 使用方法
 * context为fragment所在的activity
 * 作用：创建时显示loadingDialog，当界面重新显示出来（onResume）之后，关闭loadingDialog
 * @property loadDialog LoadDialog
 * @param context FragmentActivity
 */
class MyAdRewardListener(context: FragmentActivity,listener:AdAutoListener?=null):MyAdAutoListener(listener){

    private val loadDialog by lazy { LoadDialog() }
    private var isNeedHide :Boolean = false

    init {
        // The anonymous observer is never removed here, so every later resume of the activity also
        // calls hideDialog.
        context.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                KLog.i("hide loading dialog");
                loadDialog.hideDialog()
            }

        })
        KLog.i("show loading dialog")
        loadDialog.showDialog(context)
    }

    override fun onAdStart(type: Int) {
        super.onAdStart(type)
        isNeedHide = true
    }
}
