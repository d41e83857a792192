/*
 * Both clicks open ImportDetailAct with the same IMPORT_CAD_KEY extra. Its value, WECHAT or QQ, is
 * the only difference between the two launches.
 */
package com.tordatix.coin.vm

import com.tordatix.base.BaseViewModel
import com.tordatix.coin.ui.act.ImportDetailAct
import com.tordatix.utils.startAct

/**
 * 导入
 */
class ImportVM : BaseViewModel() {

    fun onClickVx() {
        startAct(ImportDetailAct::class.java) {
            putExtra("IMPORT_CAD_KEY", "IMPORT_CAD_WECHAT")
        }
    }

    fun onClickQQ() {
        startAct(ImportDetailAct::class.java) {
            putExtra("IMPORT_CAD_KEY", "IMPORT_CAD_QQ")
        }
    }

}
