package com.tordatix.account

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.tordatix.coin.databinding.FgDrawBindingImpl
import com.tordatix.coin.ui.fg.DrawFg
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Shared steps of the account tests. */
internal fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** A device has an id: the device login (after a logout) and DevAct read it. */
internal fun deviceId() = Settings.Secure.putString(
    RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "device-account"
)

/** The next activity the app started (application or activity context). */
internal fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

/**
 * Collects texts depth-first in child order; views that are neither TextView nor ViewGroup add
 * nothing.
 */
internal fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/**
 * Takes the content view's first child as the dialog's layout root; getBinding returns null unless
 * it was inflated through data binding, and !! then fails.
 */
internal fun <VB : ViewDataBinding> latestDialogBinding(): Pair<Dialog, VB> {
    val dialog = ShadowDialog.getLatestDialog()
    return dialog to DataBindingUtil.getBinding<VB>(dialog.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
}

/** The drawer as MainAct holds it: DrawFg in a FragmentActivity; its binding. */
internal fun drawer(): FgDrawBindingImpl {
    val act = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    val fg = DrawFg()
    // commitNow runs the transaction at once instead of posting it.
    act.supportFragmentManager.beginTransaction().add(android.R.id.content, fg).commitNow()
    idle()
    return fg.binding as FgDrawBindingImpl
}
