/*
 * Shows AboutFg as the whole content of the activity.
 */
package com.tordatix.base.view.act

import android.os.Bundle
import com.tordatix.base.BaseAct
import com.tordatix.base.view.fragment.AboutFg

/**
 * 关于我们: hosts AboutFg
 */
class AboutAct : BaseAct() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on first creation; after recreation the restored fragment is already in place.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, AboutFg()).commit()
        }
    }
}
