/*
 * Opens a sample drawing: it prefixes the name with CadPaths.SAMPLE_PATH, prepares a fresh
 * CadPaths with the activity, then opens the file under the given title.
 */
package com.tordatix.coin.util

import androidx.fragment.app.FragmentActivity

import cad.CadPaths

class DwgUtil {

    companion object {

        fun loadSampleDwg(context: FragmentActivity, name: String, title: String) {
            val dwgName = CadPaths.SAMPLE_PATH + name
            CadPaths().apply {
                prepare(context)
                openDwg(
                    context, dwgName, title
                )
            }
        }
    }

}
