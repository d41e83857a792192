package com.tordatix.base

import android.provider.Settings
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.tordatix.base.view.act.DevAct
import com.tordatix.coin.ui.fg.DrawFg
import com.tordatix.viewmodel.DefaultVM
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** BaseMVVMActivity / BaseMVVMFragment bind the layout, hand the lifecycle owner and run the hooks. */
@RunWith(RobolectricTestRunner::class)
class BaseScreenTest {

    @Test
    fun activityBindsContentAndHandsItselfAsLifecycleOwner() {
        // a device has an ANDROID_ID, which DevAct shows; Robolectric's has none until set
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3")
        val act = Robolectric.buildActivity(DevAct::class.java).setup().get()
        // The binding's root is the single child of android.R.id.content, so the content view is
        // the bound layout.
        assertSame(act.binding.root, act.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        assertSame(act, act.binding.lifecycleOwner)
        assertTrue(act.viewModel is DefaultVM)
    }

    @Test
    fun fragmentBindsWithViewOwnerAndRunsOnViewCreated() {
        // A plain host activity means only the fragment's own binding is checked.
        val act = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fg = DrawFg()
        act.supportFragmentManager.beginTransaction().add(android.R.id.content, fg).commitNow()
        assertSame(fg.binding.root, fg.view)
        // The binding uses the view's lifecycle owner, not the fragment, so its observers follow
        // the view's lifetime.
        assertSame(fg.viewLifecycleOwner, fg.binding.lifecycleOwner)
        // DrawFg.onViewCreated() hands its activity to the view model
        assertSame(act, fg.viewModel.actionAct())
    }
}
