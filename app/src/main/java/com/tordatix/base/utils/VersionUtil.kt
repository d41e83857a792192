/*
 * Checks a remote endpoint for a newer app version and, when asked, shows an update dialog whose
 * button opens the app's detail page or a download link. hasNewVersion fetches and parses the
 * version response through flatAwaitJson, then passes the returned fields to showDialog, which
 * routes the update click to open. showVersion separately relies on BasicUtil.checkVersion to
 * choose which version label a TextView shows.
 */
package com.tordatix.base.utils

import android.content.Intent
import android.net.Uri
import android.text.method.ScrollingMovementMethod
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.rainy.base.R
import com.rainy.base.databinding.DialogUpdateBinding
import com.tordatix.base.bean.version.VersionBean
import com.tordatix.base.constant.CommonRequestConstant
import com.tordatix.core.request.getCoreService
import com.tordatix.core.request.execute
import com.tordatix.databinding.view.ViewBindingAdapter
import com.tordatix.dialog.bindDialog
import com.tordatix.http.HttpManager
import com.tordatix.http.HttpUtils
import com.tordatix.http.request.Request
import com.tordatix.utils.Utils
import com.tordatix.utils.toast

import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VersionUtil {

    private fun open(url: String) {
        // The URL is opened only when BasicUtil.launchAppDetail() returns false; NEW_TASK is
        // required because the activity is started from the application context, not from an
        // Activity.
        if (!BasicUtil.launchAppDetail()) {
            val uri = Uri.parse(url)
            Utils.getApp().startActivity(
                Intent(Intent.ACTION_VIEW, uri).also {
                    it.addCategory(Intent.CATEGORY_BROWSABLE)
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            )
        }
    }

    private fun showDialog(
        isMust: Boolean,
        width: Float = 0.7f,
        activity: FragmentActivity,
        descInfo: String,
        url: String
    ) {
        bindDialog<DialogUpdateBinding> {
            setLayout(R.layout.dialog_update)
            setWidthScale(width)
            // Back presses and outside touches cannot close the dialog, so for a forced update
            // nothing on screen dismisses it.
            setCanceledOnBackPressed(false)
            setCanceledOnTouchOutside(false)
            setAction { binding, dialog ->
                if (isMust)
                    ViewBindingAdapter.gone(binding.imgCancel, true)
                binding.tvContent.movementMethod = ScrollingMovementMethod.getInstance()
                binding.tvContent.text = descInfo
                binding.imgCancel.setOnClickListener {
                    dialog?.dismiss()
                }
                binding.viewUpdate.setOnClickListener {
                    // A forced update leaves the dialog open after the link is launched, so the
                    // user comes back to it.
                    if (!isMust)
                        dialog?.dismiss()
                    open(url)
                }
            }
        }.show(activity)

    }

    // Executes the request on the IO dispatcher and parses the response body as T
    private suspend inline fun <reified T> Request.flatAwaitJson(): T {
        return withContext(Dispatchers.IO) {
            val defer = async {
                // A missing body is thrown as an error; hasNewVersion's runCatching turns that
                // into a false result.
                val body = execute(getCoreService()).body() ?: throw Throwable("request body is null")
                // String targets get the raw body text; any other T goes through Gson with a
                // TypeToken built from the reified type, which keeps generic arguments such as
                // List<Foo>.
                if (T::class.java.name == String::class.java.name) {
                    body.string() as T
                } else {
                    HttpManager.gson.fromJson<T>(body.string(), object : TypeToken<T>() {}.type)
                }
            }
            // The Deferred is stored on the request's deferred property before it is awaited.
            deferred = defer
            defer.await()
        }
    }

    suspend fun hasNewVersion(
        isShowDialog: Boolean = false,
        width: Float = 0.7f,
        activity: FragmentActivity
    ): Boolean {
        // Any network or parsing failure becomes null, and null ends up as false.
        return if (runCatching {
                HttpUtils.get(CommonRequestConstant.URL_VERSION)
                    .flatAwaitJson<VersionBean>()
            }.getOrNull().let {
                // True only when code is 200 and data is non-null, for example code 200 with data
                // null gives false and no dialog.
                if (it?.code == 200) {
                    val info = it.data ?: return@let false
                    if (isShowDialog)
                        // force equal to 1 makes the update mandatory; a missing description or
                        // URL is passed as an empty string.
                        showDialog(info.force == 1, width, activity, info.descInfo ?: "", info.url ?: "")
                    return@let true
                }
                return@let false
            }
        ) true else false
    }

    fun showVersion(
        activity: FragmentActivity,
        textView: TextView,
        isShowUpdate: Boolean = false,
        newVersion: String,
        defVersion: String
    ) {
        MainScope().launch {
            if (BasicUtil.checkVersion(isShowUpdate, activity))
                textView.text = newVersion
            else {
                textView.text = defVersion
                // The toast appears only when the check was requested with isShowUpdate and no
                // newer version was found.
                if (isShowUpdate)
                    "当前已是最新版本".toast()
            }
        }
    }

}
