/*
 * Sets up the drawing folders under the app's files directory, copies bundled .dwg assets into the
 * sample folder, copies picked content into the save folder, records imported drawings and opens
 * them in CADViewerDwgActivity. initPath stays empty until init runs. init, or prepare which calls
 * it, has to run before saveFile, because saveFile reads the lateinit context.
 */
package cad

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.quatevik.cadview.CADViewerDwgActivity
import com.tordatix.utils.Utils
import java.io.File

/**
 * 图纸目录：引擎支持目录、示例图纸、导入图纸；打开图纸
 */
class CadPaths {

    private lateinit var context: Context

    companion object {
        /**
         * 引擎支持文件目录，init 后有效
         */
        @JvmField
        var initPath = ""

        /**
         * 示例图纸目录
         */
        val SAMPLE_PATH: String
            get() = Utils.app.filesDir.path + "/sample/"

        /**
         * 导入图纸目录
         */
        val saveDir: String
            get() = Utils.app.filesDir.path + "/save/"
    }

    fun init(context: Context) {
        // The application context is kept rather than the one passed in, so an activity passed
        // here is not held by this object.
        this.context = context.applicationContext
        initPath = context.filesDir.path + "/teigha/"
        File(initPath).mkdirs()
        File(SAMPLE_PATH).mkdirs()
        File(saveDir).mkdirs()
    }

    /**
     * 把内置的示例图纸从 assets 拷贝到 SAMPLE_PATH（已有的不再拷贝）
     */
    fun prepare(context: Context) {
        init(context)
        // Only top-level asset names ending in ".dwg" are copied; a null listing copies nothing.
        context.assets.list("")?.filter { it.endsWith(".dwg") }?.forEach { name ->
            val file = File(SAMPLE_PATH + name)
            // A sample already on disk is kept as is, even if the bundled asset has changed.
            if (!file.exists()) {
                context.assets.open(name).use { input -> file.outputStream().use { input.copyTo(it) } }
            }
        }
    }

    fun openDwg(context: Context, path: String, title: String) {
        context.startActivity(Intent(context, CADViewerDwgActivity::class.java).apply {
            putExtra("file", path)
            putExtra("name", title)
        })
    }

    /**
     * 把 uri 的内容拷贝到 saveDir/name
     */
    fun saveFile(name: String, uri: Uri) {
        // A null stream writes nothing, and a file of the same name in saveDir is overwritten.
        context.contentResolver.openInputStream(uri)?.use { input ->
            File(saveDir + name).outputStream().use { input.copyTo(it) }
        }
    }

    /**
     * 记录导入的图纸（路径 -> 显示名），然后打开
     */
    fun saveRecord(context: Context, path: String, name: String) {
        // The path is the key, so importing the same path again replaces its display name.
        context.getSharedPreferences("cad_record", Context.MODE_PRIVATE).edit().putString(path, name).apply()
        openDwg(context, path, name)
    }
}
