/*
 * Shows the main screen with one fragment in the main container and another in a right-side
 * drawer. It also imports drawing files that arrive through a VIEW intent, both at launch and when
 * the running activity receives a new intent. getCadFile checks the action, URI and extension,
 * copies the file under a timestamped name through CadPaths, records it under a display name, and
 * lowers a stored counter. Interstitial ads are requested on creation, on hot start and when
 * returning from another activity.
 */
package com.tordatix.coin.ui.act

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore

import com.tordatix.base.ktx.adInterstitial
import com.tordatix.base.utils.BasicUtil
import com.tordatix.base.view.act.BaseMainAct
import com.tordatix.coin.R
import com.tordatix.coin.constant.AppConstant
import com.tordatix.coin.databinding.ActMainBinding
import com.tordatix.coin.ui.fg.DrawFg
import com.tordatix.coin.ui.fg.MainFg
import com.tordatix.ktx.spGetInt
import com.tordatix.ktx.spPutInt
import com.tordatix.log.KLog
import com.tordatix.utils.time.time2Current
import com.tordatix.utils.toast
import com.tordatix.viewmodel.DefaultVM

import java.util.Locale

import cad.CadPaths

class MainAct : BaseMainAct<ActMainBinding, DefaultVM>() {
    /**
     * Lazy so that addFragment and setDrawLayout both use this single instance, whose viewModel
     * receives the drawer callback.
     */
    private val mainFg by lazy {
        MainFg()
    }

    override fun getContentViewId(): Int
        = R.layout.act_main

    override fun doDataBind() {
    }

    override fun onAdInsertFromHot() {
        BasicUtil.adInterstitial(this, "ad_insert_hot")
    }

    override fun onAdInsertFromOtherActResume() {
        BasicUtil.adInterstitial(this, "ad_insert_back")
    }

    /**
     * Fragments are added before setDrawLayout posts its callback wiring, and the launch intent is
     * handled before the main-screen interstitial is requested.
     */
    override fun onCreate() {
        addFragment()
        setDrawLayout()
        checkIntent()
        adInsert()
    }

    /**
     * An intent delivered to the running instance is handled directly; checkIntent reads the
     * original launch intent only from onCreate.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        intent?.let { getCadFile(it) }
    }

    private fun adInsert()
    {
        BasicUtil.adInterstitial(this, "ad_insert_main")
    }

    private fun addFragment()
    {
        // Two separate transactions, each committed asynchronously; the second puts DrawFg into
        // the drawer panel that setDrawLayout opens.
        supportFragmentManager.beginTransaction().add(R.id.fg_main, mainFg).commit()
        supportFragmentManager.beginTransaction().add(R.id.draw_right, DrawFg()).commit()
    }

    private fun checkIntent()
    {
        //检查是否来自第三方打开
        KLog.i("checkIntent")
        getCadFile(intent)
    }
    //获取cad文件
    private fun getCadFile(intent: Intent) {
        //获取cad文件
        if (intent.action == null && intent.type == null) {
            KLog.e("action is null")
        } else if (intent.action != Intent.ACTION_VIEW) {
            KLog.e("action is not view")
        } else {
            val uri = intent.data
            if (uri == null) {
                KLog.i("uri is null")
            } else {
                KLog.i("获取到数据")

                // A null URI path becomes an empty string, which leads to the failure toast below.
                var strFilePath: String = uri.path ?: ""

                if (strFilePath == "") {
                    toast("选择文件失败")
                } else {
                    //保存文件
                    KLog.i("strFilePath:$strFilePath")
                    // Takes the last four characters, so "/x/plan.DWG" gives ".DWG", which is
                    // lowercased to ".dwg" for the check.
                    val strFileName0 = strFilePath
                        .substring(
                            strFilePath.length - 4,
                            strFilePath.length
                        )
                    val strFileName = strFileName0.lowercase(Locale.getDefault())
                    //如果不是.dwg或者.dwf 就提示选择的不是图纸文件
                    if (strFileName != ".dwg" && strFileName != ".dwf") {
                        toast("选择的文件不是图纸文件")
                    } else {
                        // Strips the extension but keeps any directories, e.g. "/x/plan.dwg" gives
                        // "/x/plan"; this is used only when the provider gives no display name.
                        val strNameSrc = strFilePath.substring(0, strFilePath.length - 4)
                        // The saved name is a minute-precision 24-hour timestamp plus the
                        // extension, so two files opened in the same minute with the same extension
                        // get the same name.
                        val remark2 = time2Current("yyyy_MM_dd_HH_mm") + strFileName
                        //保存
                        CadPaths().also() {
                            // The init call comes before saveFile, and the recorded path joins the
                            // shared CadPaths.saveDir with the timestamped name the file was saved
                            // under.
                            it.init(this)
                            it.saveFile(remark2, uri)
                            val path = CadPaths.saveDir + remark2
                            val fileNameAlias = getFileNameFromUri(uri)
                            // The provider's display name is used first; the extension-stripped
                            // path is the fallback.
                            it.saveRecord(this, path, fileNameAlias ?: strNameSrc)
                        }
                        // Each import that reaches here stores one less than the current FREE_SIZE
                        // value, starting from AppConstant.DEF_FREE_SIZE when no value is stored;
                        // nothing stops it at zero.
                        spPutInt("FREE_SIZE", spGetInt("FREE_SIZE", AppConstant.DEF_FREE_SIZE)-1)
                    }
                }
            }
        }

    }

    //从uri中获取文件名
    private fun getFileNameFromUri(uri: Uri): String? {
        // Returns null when the query returns null or finds no row; use closes the cursor, and a
        // missing column throws.
        return contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME))
            } else {
                null
            }
        }
    }

    private fun setDrawLayout()
    {
        // Posting defers the wiring until after onCreate returns.
        binding.drawerLayout.post {
            // The main fragment's view model holds this callback, which opens the right-hand
            // drawer.
            mainFg.viewModel.actionOpenDraw = {
                KLog.i("open drawer")
                binding.drawerLayout.openDrawer(binding.drawRight)
            }
        }

    }


    override fun createViewModel(): DefaultVM {
        return DefaultVM()
    }
}
