/*
 * Holds the about screen's name, logo and version as LiveData, plus hooks the screen must set.
 */
package com.tordatix.base.view.vm

import android.graphics.drawable.Drawable
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tordatix.base.BaseViewModel
import kotlinx.coroutines.launch

class AboutVM : BaseViewModel() {
    val appName = MutableLiveData<String>()
    val appLogo = MutableLiveData<Drawable>()
    val appVersion = MutableLiveData<String>()

    /** 检查更新, set by the fragment */
    lateinit var actionUpdate: suspend () -> Unit

    lateinit var actionAct: () -> FragmentActivity

    /**
     * Runs actionUpdate in viewModelScope, so the check stops when the view model is cleared.
     */
    fun onClickUpdate() {
        viewModelScope.launch {
            actionUpdate()
        }
    }
}
