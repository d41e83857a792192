/*
 * Handles the main screen's actions: opening a sample drawing, starting an import, opening the
 * purchase screen and opening a drawer. It has no screen of its own: the host must assign
 * actionAct and actionOpenDraw before any click method runs, or reading them throws
 * UninitializedPropertyAccessException. Imports are gated by a "FREE_SIZE" count kept in shared
 * preferences.
 */
package com.tordatix.coin.vm

import androidx.fragment.app.FragmentActivity
import com.tordatix.base.BaseViewModel
import com.tordatix.base.utils.BasicUtil
import com.tordatix.coin.constant.AppConstant
import com.tordatix.coin.ui.act.BuyAct
import com.tordatix.coin.ui.act.ImportAct
import com.tordatix.coin.ui.dialog.AdDialog
import com.tordatix.coin.util.DwgUtil
import com.tordatix.ktx.spGetInt
import com.tordatix.ktx.spPutInt
import com.tordatix.log.KLog
import com.tordatix.utils.startAct
import com.tordatix.utils.toast

class MainVM : BaseViewModel() {
    lateinit var actionAct: () -> FragmentActivity

    lateinit var actionOpenDraw: () -> Unit

    fun clickDwgTest(name: String, title: String) {
        DwgUtil.loadSampleDwg(actionAct.invoke(), name, title)
    }

    /**
     * Built on first use, then reused for every later click.
     */
    private val mAdDialog by lazy {
        AdDialog()
    }

    fun clickInput() {
        // Falls back to AppConstant.DEF_FREE_SIZE when nothing has been stored yet.
        val freeSize = spGetInt("FREE_SIZE", AppConstant.DEF_FREE_SIZE)
        KLog.i("size:$freeSize")
        // Without free imports left, non-VIP users must watch an ad or buy VIP
        if (!BasicUtil.isAudit && !BasicUtil.isVIP && freeSize <= 0) {
            // The first callback stores the count read above plus one (stored 0 becomes 1), then
            // opens the import screen. The second callback opens the purchase screen.
            mAdDialog.show(actionAct.invoke(), {
                toast("领取成功")
                spPutInt("FREE_SIZE", freeSize + 1)
                startAct(ImportAct::class.java)
            }) {
                startAct(BuyAct::class.java)
            }
            // Returning here stops the import screen from opening while the dialog is still
            // showing.
            return
        }
        startAct(ImportAct::class.java)
    }

    fun clickVip() {
        startAct(BuyAct::class.java)
    }

    fun openDraw() {
        actionOpenDraw.invoke()
    }
}
