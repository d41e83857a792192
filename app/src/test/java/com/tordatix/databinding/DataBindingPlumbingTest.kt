/*
 * Checks the shared binding pieces with plain views in a Robolectric application, without starting
 * screens. The click throttle and the chained-span append are driven by hand, with the looper
 * clock standing in for elapsed time. Generated bindings from the app and ui_view modules are
 * inflated and bound to confirm the merged mapper picks the right class or throws. A RecyclerView
 * is fed twice through setItemDiffHandler, as the generated binding does, to check that only
 * changed and removed rows are reported. The background adapters, LineTransformation's cache key
 * and RotateView's angle are checked with small numeric cases.
 */
package com.tordatix.databinding

import android.app.Application
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tordatix.coin.R
import com.tordatix.coin.databinding.ItemPriceBindingImpl
import com.tordatix.coin.databinding.ItemRightsBinding
import com.tordatix.coin.databinding.ItemRightsBindingImpl
import com.tordatix.coin.dto.VipRightsDto
import com.tordatix.coin.vm.RyRightsVM
import com.tordatix.databinding.imageView.transformation.LineTransformation
import com.tordatix.databinding.recyclerview.adapter.RecyclerViewBindAdapter
import com.tordatix.databinding.textView.TextViewBindingAdapter
import com.tordatix.databinding.view.ViewBindingAdapter
import com.tordatix.ui.view.RotateView
import com.tordatix.ui.view.SettingItem
import com.tordatix.ui.view.SettingItemAdapter
import com.tordatix.ui_view.databinding.ViewActionBarBindingImpl
import com.tordatix.ui_view.databinding.ViewSettingItemBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.security.MessageDigest
import java.time.Duration

/** Data-binding plumbing the screens rest on: click throttle, merged mapper, recycler list, adapters and views. */
@RunWith(RobolectricTestRunner::class)
class DataBindingPlumbingTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun throttledClickDropsRepeatsInsideTheIntervalAndClickableTextRunsItsAction() {
        val view = View(app)
        var clicks = 0
        // the bindings pass a null interval: the default 500 ms applies
        ViewBindingAdapter.throttleClick(view, { clicks++ }, null)
        view.performClick()
        view.performClick()
        assertEquals(1, clicks)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499))
        view.performClick()
        assertEquals(1, clicks)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        view.performClick()
        assertEquals(2, clicks)

        // agreement links: only the appended part is clickable and runs its action
        val tv = TextView(app)
        var opened = 0
        // Brings the adapter's append(text, action) into scope; the call without a lambda stays
        // TextView's own append.
        with(TextViewBindingAdapter) {
            tv.append("我已阅读并同意")
            tv.append("《用户协议》") { opened++ }
        }
        val text = tv.text as Spanned
        // Searching the whole text finds one span, so the first plain part carries none.
        val spans = text.getSpans(0, text.length, ClickableSpan::class.java)
        assertEquals(1, spans.size)
        assertEquals("《用户协议》", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString())
        spans[0].onClick(tv)
        assertEquals(1, opened)
    }

    @Test
    fun mergedMapperBindsLayoutsOfEveryModuleAndRejectsWrongOrMissingTags() {
        val inflater = LayoutInflater.from(app)
        // app module
        assertTrue(DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.item_rights, null, false) is ItemRightsBindingImpl)
        assertTrue(DataBindingUtil.bind<ViewDataBinding>(inflater.inflate(R.layout.item_price, null)) is ItemPriceBindingImpl)
        // ui_view module, reached through collectDependencies(): by layout id and by root tag
        val item = SettingItem(app)
        assertTrue(item.binding is ViewSettingItemBindingImpl)
        val bar = inflater.inflate(com.tordatix.ui_view.R.layout.view_action_bar, null)
        assertTrue(DataBindingUtil.bind<ViewDataBinding>(bar) is ViewActionBarBindingImpl)
        // a variable set through the adapter reaches its view on the next bind
        SettingItemAdapter.setDetail(item, "已是最新版本")
        // Pushes the pending variable into the views now instead of waiting for the next frame.
        item.binding.executePendingBindings()
        assertEquals("已是最新版本", (item.binding.rlParent.getChildAt(3) as TextView).text.toString())

        // A view of another layout is refused, and the message names the layout the binding
        // expects.
        val wrong = assertThrows(IllegalArgumentException::class.java) {
            ItemRightsBinding.bind(inflater.inflate(R.layout.item_price, null))
        }
        assertTrue(wrong.message!!.contains("item_rights"))
        // A bare view has no tag at all and fails with a RuntimeException.
        assertThrows(RuntimeException::class.java) { ItemRightsBinding.bind(View(app)) }
    }

    @Test
    fun recyclerListBindsItemsAppliesOnlyTheChangesAndClicksTheItemAtItsPosition() {
        val vm = RyRightsVM()
        val rv = RecyclerView(app).apply { layoutManager = GridLayoutManager(app, 4) }
        val clicked = mutableListOf<Pair<Int, VipRightsDto>>()
        // Rows count as the same item when their icons match, so a title change at index 2 becomes
        // a change and not a remove plus insert.
        val sameItem = { a: VipRightsDto, b: VipRightsDto -> a.icon == b.icon }
        // as ActBuyBindingImpl calls it on every change of vm.data
        fun bind() = RecyclerViewBindAdapter.setItemDiffHandler(
            rv, vm.data, vm.itemBinder(), sameItem, null, { p: Int, i: VipRightsDto -> clicked += p to i },
            null, vm.intervalTime, vm.itemBindViewHolder, null, null
        ).also { layout(rv) }
        // Layout after each bind creates the view holders that title and the click below look up.
        bind()
        assertEquals(8, rv.adapter!!.itemCount)
        assertEquals("无限导入", title(rv, 0))

        val events = mutableSetOf<String>()
        rv.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(start: Int, count: Int, payload: Any?) { events += "changed $start+$count" }
            override fun onItemRangeInserted(start: Int, count: Int) { events += "inserted $start+$count" }
            override fun onItemRangeRemoved(start: Int, count: Int) { events += "removed $start+$count" }
        })
        // A fresh list leaves the adapter's old one untouched, so the diff has both versions to
        // compare.
        val list = ArrayList(vm.data.value!!)
        list[2] = list[2].copy(title = "测量")
        list.removeAt(7)
        vm.data.value = list
        bind()
        // A set: the order and repeats of observer callbacks don't affect the check.
        assertEquals(setOf("changed 2+1", "removed 7+1"), events)
        assertEquals("测量", title(rv, 2))

        rv.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // The click handler receives the adapter position and the item bound there.
        assertEquals(listOf(2 to list[2]), clicked)
    }

    private fun layout(rv: RecyclerView) {
        // Exact 1080 by 1920 specs; without a layout pass findViewHolderForAdapterPosition returns
        // null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
    }

    @Test
    fun backgroundAdaptersTakeAttributesALayoutLeavesOut() {
        // data binding passes null for each attribute that a layout does not set
        val view = View(app)
        // A null colour leaves the drawable with no fill colour state list.
        ViewBindingAdapter.radiusAll(view, null, 4f, 4f, 0f, 0f)
        assertEquals(null, (view.background as GradientDrawable).color)
        ViewBindingAdapter.stroke(view, "#FFFFFF", 8f, null, null)
        // With a null orientation the gradient runs top to bottom.
        ViewBindingAdapter.setBgColors(view, "#000000", "#FFFFFF", null, 0f)
        assertEquals(GradientDrawable.Orientation.TOP_BOTTOM, (view.background as GradientDrawable).orientation)
    }

    @Test
    fun lineImagesAreCachedApartFromTheOriginal() {
        // A null transformation digests no input at all, so different keys show the transformation
        // writes its own bytes.
        fun key(t: LineTransformation?) = MessageDigest.getInstance("SHA-256").also { t?.updateDiskCacheKey(it) }.digest().toList()
        assertNotEquals(key(null), key(LineTransformation()))
    }

    @Test
    fun rotateViewFollowsTheFinger() {
        // A 100 by 100 layout puts the pivot at (50, 50).
        val rotate = RotateView(app).apply { layout(0, 0, 100, 100) }
        fun touch(action: Int, x: Float, y: Float) = rotate.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        // a quarter turn, then another
        touch(MotionEvent.ACTION_DOWN, 100f, 50f); touch(MotionEvent.ACTION_MOVE, 50f, 100f)
        assertEquals(90f, rotate.rotation, 0.01f)
        touch(MotionEvent.ACTION_MOVE, 0f, 50f)
        assertEquals(180f, rotate.rotation, 0.01f)
    }

    private fun title(rv: RecyclerView, pos: Int) =
        ((rv.findViewHolderForAdapterPosition(pos)!!.itemView as ViewGroup).getChildAt(1) as TextView).text.toString()
}
