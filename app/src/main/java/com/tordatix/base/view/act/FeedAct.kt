/*
 * Shows FeedFg as the whole content of the activity.
 */
package com.tordatix.base.view.act

import android.os.Bundle
import com.tordatix.base.BaseAct
import com.tordatix.base.view.fragment.FeedFg

/**
 * 意见反馈: hosts FeedFg
 */
class FeedAct : BaseAct() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on first creation; after recreation the restored fragment is already in place.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, FeedFg()).commit()
        }
    }
}
