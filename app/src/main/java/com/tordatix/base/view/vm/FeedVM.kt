/*
 * Holds the feedback form and sends it. send checks that a type is chosen and the text is not
 * blank, and shows LoadDialog over actionAct(). It then posts the type, content and contact to
 * URL_FEED, and closes the screen through actionBack on success.
 */
package com.tordatix.base.view.vm

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tordatix.base.BaseViewModel
import com.tordatix.base.constant.CommonRequestConstant
import com.tordatix.base.view.dialog.LoadDialog
import com.tordatix.base.view.dto.FeedDto
import com.tordatix.base.view.response.BaseResponse
import com.tordatix.core.request.asResponse
import com.tordatix.http.HttpUtils
import com.tordatix.http.request.addParam
import com.tordatix.utils.toast
import kotlinx.coroutines.launch

class FeedVM : BaseViewModel() {
    /** 选中的反馈类型 */
    val selectDesc = MutableLiveData<FeedDto>()
    val text = MutableLiveData("")
    val contact = MutableLiveData("")

    /**
     * The screen must set all three hooks before the matching method is called.
     */
    lateinit var actionSelectType: () -> Unit
    lateinit var actionBack: () -> Unit
    lateinit var actionAct: () -> FragmentActivity

    fun selectType() {
        actionSelectType()
    }

    fun back() {
        actionBack()
    }

    /**
     * 提交反馈; a sent feedback closes the screen
     */
    fun send() {
        val type = selectDesc.value
        if (type == null) {
            toast("请选择反馈类型")
            return
        }
        val content = text.value
        if (content.isNullOrBlank()) {
            toast("请输入反馈内容")
            return
        }
        val loadDialog = LoadDialog()
        loadDialog.showDialog(actionAct())
        viewModelScope.launch {
            val request = HttpUtils.post(CommonRequestConstant.URL_FEED)
                .addParam("type", type.type)
                .addParam("content", content)
                .addParam("contact", contact.value ?: "")
            // Any error thrown by the request becomes null and is reported as a failure, the same
            // as a non-200 code.
            val result = runCatching { request.asResponse<BaseResponse<Any>>() }.getOrNull()
            // Hidden before the result is checked, so neither outcome leaves the loading dialog
            // showing.
            loadDialog.hideDialog()
            if (result?.isSuccess == true) {
                toast("提交成功")
                actionBack()
            } else {
                toast("提交失败")
            }
        }
    }
}
