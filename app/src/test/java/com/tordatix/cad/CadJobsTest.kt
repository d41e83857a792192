/*
 * Covers the drawing viewer: sample buttons on the main screen, gestures and tools, pen and text
 * mark-up, cloud mark-up, and drawings sent by another app. TeighaDWGJni stands between the viewer
 * and the drawing engine. The tests read its fields (open path, offsets, scale, marks, layers,
 * render mode) to check what the viewer asked for. startedViewer() finds the viewer's start among
 * recorded starts, and typeAndOk() answers the viewer's text prompt.
 */
package com.tordatix.cad

import android.content.ContentProvider
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_MOVE
import android.view.MotionEvent.ACTION_POINTER_DOWN
import android.view.MotionEvent.ACTION_POINTER_INDEX_SHIFT
import android.view.MotionEvent.ACTION_POINTER_UP
import android.view.MotionEvent.ACTION_UP
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import cad.CadPaths
import com.opendesign.android.TeighaDWGJni
import com.quatevik.cadview.CADViewerDwgActivity
import com.quatevik.cadviewer.R
import com.tordatix.coin.constant.AppConstant
import com.tordatix.coin.databinding.FgMainBindingImpl
import com.tordatix.coin.ui.act.MainAct
import com.tordatix.ktx.spGetInt
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.Backend
import java.io.File
import java.time.Duration

/** Jobs 4, 5, 6, 7 and 10: samples, viewing, mark-up, cloud mark-up, drawings from other apps. */
@RunWith(RobolectricTestRunner::class)
class CadJobsTest {

    companion object {
        /** Before Robolectric creates the Application, so App reads the backend's URL. */
        @JvmStatic @BeforeClass fun backend() { Backend.start() }
    }

    private val viewer = CADViewerDwgActivity::class.java.name

    /**
     * Drains every recorded start and keeps the last one aimed at the viewer. Starts of other
     * screens are skipped, and nothing is left over for the next call.
     */
    private fun startedViewer(): Intent? =
        generateSequence { shadowOf(app).nextStartedActivity }.lastOrNull { it.component?.className == viewer }

    /**
     * Writes each mark as type:text, with an empty text when there is none, so mark lists compare
     * as plain strings.
     */
    private fun marks() = TeighaDWGJni.marks.map { it.type + ":" + (it.text ?: "") }

    /**
     * The latest alert's view is an EditText. It is filled and confirmed with the positive button,
     * then the looper runs so the mark is added.
     */
    private fun typeAndOk(text: String) {
        val dialog = latestAlert()
        (shadowOf(dialog).view as EditText).setText(text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun sampleButtonsOpenTheirDrawings() {
        val main = Robolectric.buildActivity(MainAct::class.java).setup().get()
        idle()
        val fg = main.supportFragmentManager.findFragmentById(com.tordatix.coin.R.id.fg_main)!!
        val b = DataBindingUtil.getBinding<FgMainBindingImpl>(fg.requireView())!!
        // Each entry holds the sample file and the title the viewer should show, split on the
        // space.
        for ((button, sample) in listOf(b.mboundView4 to "sample1.dwg 示例1", b.mboundView5 to "sample5.dwg 示例2",
                b.mboundView6 to "sample3.dwg 示例3", b.mboundView7 to "sample4.dwg 示例4")) {
            val (file, title) = sample.split(" ")
            // Moves the main looper clock one second before each click, so no click follows
            // straight after the previous one.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            button.performClick()
            idle()
            val open = openViewer(startedViewer()!!)
            assertEquals(CadPaths.SAMPLE_PATH + file, TeighaDWGJni.openPath)
            assertEquals(title, open.drawingNameView.text.toString())
            assertFalse(open.openProgressDialog.isShowing)
        }
    }

    @Test
    fun viewerReachesTheEngineAndShowsResults() {
        // A file whose content is not a drawing fails to open with the open error message. Its
        // neutral button closes the viewer.
        val bad = openViewer(viewerIntent(drawing("bad.dwg", "not a drawing"), 0))
        val err = latestAlert()
        assertEquals(app.getString(R.string.mes_openerr), shadowOf(err).message)
        err.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        idle()
        assertTrue(bad.isFinishing)

        val a = openViewer(viewerIntent(drawing(), 0))
        // A one-finger drag from (100, 200) to (130, 240) pans the engine by 30 and 40.
        a.touch(ACTION_DOWN, 100f, 200f); a.touch(ACTION_MOVE, 130f, 240f); a.touch(ACTION_UP, 130f, 240f)
        assertEquals(30f, TeighaDWGJni.offsetX); assertEquals(40f, TeighaDWGJni.offsetY)
        pause()
        // Pointer index 1 shifted into the action bits marks the second finger for POINTER_DOWN
        // and POINTER_UP.
        val second = 1 shl ACTION_POINTER_INDEX_SHIFT
        a.touch(ACTION_DOWN, 100f, 200f)
        a.touch(ACTION_POINTER_DOWN or second, 100f, 200f, 200f, 200f)
        // The second finger moves from x 200 to 300 while the first stays at 100. The span grows
        // from 100 to 200, so the scale becomes 2.
        a.touch(ACTION_MOVE, 100f, 200f, 300f, 200f)
        a.touch(ACTION_POINTER_UP or second, 100f, 200f, 300f, 200f); a.touch(ACTION_UP, 100f, 200f)
        assertEquals(2f, TeighaDWGJni.scale)
        a.click(R.id.full_screenButton)
        assertEquals(1f, TeighaDWGJni.scale); assertEquals(0f, TeighaDWGJni.offsetX)
        a.click(R.id.mainRegenButton)
        assertEquals(1, TeighaDWGJni.regens)
        pause()

        a.click(R.id.full_calLength)
        // The length between (100, 200) and (130, 240) is the square root of 30² + 40², which is
        // 50, shown with two decimals.
        a.singleTap(100f, 200f); a.singleTap(130f, 240f)
        assertEquals("两点之间的长度为：50.00", ShadowToast.getTextOfLatestToast())
        a.click(R.id.full_calArea)
        // The double tap closes the triangle (100, 150), (200, 150), (200, 250). Its area is half
        // of 100 × 100, which is 5000.
        a.singleTap(100f, 150f); a.singleTap(200f, 150f); a.doubleTap(200f, 250f)
        assertEquals("所选区域面积为：5000.00", ShadowToast.getTextOfLatestToast())
        pause()
        // With no tool active, a tap toggles the title bar. The first tap hides it, and the second
        // toggles it back.
        a.singleTap(150f, 200f)
        assertEquals(View.GONE, a.findViewById<View>(R.id.id_title).visibility)
        a.singleTap(150f, 200f)

        a.click(R.id.mainLayersButton)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.toolbar_layers).visibility)
        val list = a.findViewById<ListView>(R.id.lvLayers)
        val row = list.getChildAt(0)
        assertEquals("0", row.findViewById<TextView>(R.id.layerNameLbl).text.toString())
        assertTrue(row.findViewById<View>(R.id.layerState).isSelected)
        // Clicking the first row turns layer 0 off in the engine, stored as 0, and clears the
        // row's selected state.
        list.performItemClick(row, 0, 0)
        assertEquals(0, TeighaDWGJni.layers["0"])
        assertFalse(row.findViewById<View>(R.id.layerState).isSelected)

        a.click(R.id.mainLayoutButton)
        shadowOf(latestAlert()).clickOnItem(0)
        idle()
        assertFalse(a.progressDialog.isShowing)
        assertEquals(0, TeighaDWGJni.layout)
        a.click(R.id.mainViewModeButton)
        // The third item of the view mode list sets render mode 2.
        shadowOf(latestAlert()).clickOnItem(2)
        assertEquals(2, TeighaDWGJni.renderMode)
    }

    @Test
    fun markUpPenTextDeleteSaveAndAskOnBack() {
        val path = drawing()
        // Mode 1 opens for mark-up, with the mark author and colour passed as extras.
        val a = openViewer(viewerIntent(path, 1).putExtra("markuser", "张三").putExtra("markcolor", 3))
        a.click(R.id.markPenButton)
        a.touch(ACTION_DOWN, 100f, 200f); a.touch(ACTION_MOVE, 150f, 250f); a.touch(ACTION_UP, 200f, 300f)
        idle()
        assertEquals(listOf("pen:"), marks())
        assertEquals("张三", TeighaDWGJni.markUser)
        pause()

        // One text mark is entered and one empty one. The empty one adds no mark, and neither
        // leaves a cross behind.
        for (text in listOf("门", "")) {
            a.click(R.id.markTextButton)
            a.singleTap(250f, 150f); a.singleTap(250f, 200f)
            typeAndOk(text)
        }
        assertEquals(listOf("pen:", "text:门"), marks())
        assertTrue(TeighaDWGJni.crosses.isEmpty())

        a.click(R.id.markDelButton)
        // Tapping where the pen stroke began deletes it and leaves the text mark.
        a.singleTap(100f, 200f)
        assertEquals(listOf("text:门"), marks())

        a.click(R.id.save_Button)
        assertEquals(app.getString(R.string.mes_saveok), shadowOf(latestAlert()).message)
        // The saved file starts with AC1015 and contains the text of the mark.
        assertTrue(File(path).readText().startsWith("AC1015") && File(path).readText().contains("门"))

        // saved: back leaves at once
        a.click(R.id.back_Button)
        assertTrue(a.isFinishing)

        // a text mark alone asks to save on back; a failed save keeps the screen open
        val folder = File(app.filesDir, "card").apply { mkdirs() }
        val b = openViewer(viewerIntent(drawing("card/plan.dwg"), 1))
        b.click(R.id.markTextButton)
        b.singleTap(250f, 150f); b.singleTap(250f, 200f)
        typeAndOk("窗")
        b.click(R.id.back_Button)
        assertEquals("文件已被修改，是否保存？", shadowOf(latestAlert()).message)
        // Removed only after the prompt is up, so the drawing opened normally but its folder is
        // gone when saving.
        folder.deleteRecursively()
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast())
        assertFalse(b.isFinishing)
    }

    @Test
    fun cloudMarkUpAddsAndDeletesCloudText() {
        val a = openViewer(viewerIntent(drawing(), 2))
        assertEquals(listOf("cloud:测试批注"), marks())
        a.click(R.id.markTextButton)
        // Three taps set the cloud's points. The toast repeats them with three decimals and z set
        // to 0.
        a.singleTap(100f, 150f); a.singleTap(200f, 250f); a.singleTap(150f, 300f)
        typeAndOk("云线")
        assertEquals(listOf("cloud:测试批注", "cloud:云线"), marks())
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("100.000,150.000,0.000|200.000,250.000"))

        a.click(R.id.markDelButton)
        a.singleTap(100f, 150f)
        assertEquals(listOf("cloud:测试批注"), marks())
    }

    /** Answers a file's display name, as a file manager does. */
    class FilesProvider : ContentProvider() {
        /**
         * Every query returns one row whose display name is the URI's last path segment.
         */
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf(MediaStore.MediaColumns.DISPLAY_NAME)).apply { addRow(arrayOf(uri.lastPathSegment)) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun drawingFromAnotherAppIsCopiedRecordedOpenedAndCounted() {
        // Registers the provider under files.test and gives the drawing URI a short body to copy.
        Robolectric.setupContentProvider(FilesProvider::class.java, "files.test")
        val drawingUri = "content://files.test/d/厂房.dwg"
        shadowOf(app.contentResolver).registerInputStream(Uri.parse(drawingUri), "AC1018".byteInputStream())
        val view = { uri: String -> Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setClass(app, MainAct::class.java) }
        val main = Robolectric.buildActivity(MainAct::class.java, view(drawingUri)).setup()
        idle()
        // Exactly one copy exists, named as four digits followed by four underscore-separated
        // two-digit parts.
        val saved = File(CadPaths.saveDir).listFiles()!!.single()
        assertTrue(saved.name, saved.name.matches(Regex("\\d{4}(_\\d\\d){4}\\.dwg")))
        assertEquals("AC1018", saved.readText())
        // The cad_record preferences map the copy's path to the original display name.
        assertEquals("厂房.dwg", app.getSharedPreferences("cad_record", 0).getString(saved.path, null))
        assertEquals(saved.path, startedViewer()!!.getStringExtra("file"))
        // Opening the drawing takes one from FREE_SIZE, starting from its default.
        assertEquals(AppConstant.DEF_FREE_SIZE - 1, spGetInt("FREE_SIZE", AppConstant.DEF_FREE_SIZE))

        // a wrong extension or an empty path only toasts
        for ((uri, toast) in listOf("file:///sdcard/notes.txt" to "选择的文件不是图纸文件", "content://files.test" to "选择文件失败")) {
            main.newIntent(view(uri))
            idle()
            assertEquals(toast, ShadowToast.getTextOfLatestToast())
        }
        // Neither bad intent opened the viewer, copied a file or took another free open.
        assertEquals(null, startedViewer())
        assertEquals(1, File(CadPaths.saveDir).listFiles()!!.size)
        assertEquals(AppConstant.DEF_FREE_SIZE - 1, spGetInt("FREE_SIZE", AppConstant.DEF_FREE_SIZE))
    }
}
