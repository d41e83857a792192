package com.tordatix.cad

import android.os.Looper
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_MOVE
import android.view.MotionEvent.ACTION_UP
import android.view.View
import com.opendesign.android.TeighaDWGJni
import com.quatevik.cadview.CADViewerDwgActivity.INTERACT_MEASURE_AREA
import com.quatevik.cadview.CADViewerDwgActivity.INTERACT_NONE
import com.quatevik.cadview.CADViewerDwgActivity.INTERACT_ORBIT
import com.quatevik.cadview.CADViewerDwgActivity.INTERACT_PAN
import com.quatevik.cadviewer.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The viewer's rules: layer records, the double-tap orbit window, measuring resets. */
@RunWith(RobolectricTestRunner::class)
class CadRulesTest {

    @Test
    fun layerRecordsGiveNameAndStateAndOnlyOneIsOn() {
        val a = openViewer(viewerIntent(drawing(), 0))
        // This reads the first row's state view as the adapter renders it now.
        val shownOn = { a.layerAdapter.getView(0, null, null).findViewById<View>(R.id.layerState).isSelected }
        TeighaDWGJni.viewSetLayer("0", 0)
        // The list is reloaded after each engine change, because the adapter shows layerList.
        a.layerList = a.loadLayerList()
        // State is a string, and "0" means off.
        assertEquals(listOf(mapOf("layerName" to "0", "layerState" to "0")), a.layerList)
        assertFalse(shownOn())
        TeighaDWGJni.viewSetLayer("0", 1)
        a.layerList = a.loadLayerList()
        assertTrue(shownOn())
        // no records at all: an empty list
        TeighaDWGJni.close()
        assertEquals(emptyList<Any>(), a.loadLayerList())
    }

    @Test
    fun aSecondDownWithin250msOrbitsOnceThenPans() {
        val a = openViewer(viewerIntent(drawing(), 0))
        // a double tap at one spot, which the gesture detector sees too
        a.tap(50f, 100f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        a.touch(ACTION_DOWN, 50f, 100f)
        assertEquals(INTERACT_ORBIT, a.interactMode)
        a.touch(ACTION_UP, 50f, 100f)
        pause()
        // the second down lands far from the first, so the gesture detector sees no double tap
        a.tap(50f, 100f)
        // The window is time-only, so a second down far away still orbits.
        a.touch(ACTION_DOWN, 250f, 350f)
        assertEquals(INTERACT_ORBIT, a.interactMode)
        a.touch(ACTION_MOVE, 270f, 350f)
        // A drag to the right gives a positive orbit.
        assertTrue(TeighaDWGJni.orbitX > 0f)
        a.touch(ACTION_UP, 270f, 350f)
        // the window starts again after an orbit
        a.touch(ACTION_DOWN, 50f, 100f)
        assertEquals(INTERACT_PAN, a.interactMode)
        a.touch(ACTION_UP, 50f, 100f)
        // This puts the last tap 300 ms back, past the 250 ms window, so the next down pans.
        a.lastTapTime = System.currentTimeMillis() - 300
        a.touch(ACTION_DOWN, 250f, 350f)
        assertEquals(INTERACT_PAN, a.interactMode)
    }

    @Test
    fun measuringResetsItsPicks() {
        val a = openViewer(viewerIntent(drawing(), 0))
        val length = a.findViewById<View>(R.id.full_calLength)
        val area = a.findViewById<View>(R.id.full_calArea)
        a.click(R.id.full_calLength)
        a.singleTap(100f, 200f)
        assertEquals(1, a.pickCount)
        // another tool drops the picks
        a.click(R.id.full_calArea)
        assertEquals(0, a.pickCount)
        assertEquals(INTERACT_MEASURE_AREA, a.interactMode)
        assertFalse(length.isSelected)
        a.singleTap(100f, 150f); a.singleTap(200f, 150f)
        assertEquals(2, a.pickCount)
        a.doubleTap(200f, 250f)
        // A double tap in area mode closes the measure and clears the tool, its picks and its
        // button.
        assertEquals(INTERACT_NONE, a.interactMode); assertEquals(0, a.pickCount); assertFalse(area.isSelected)
        // a length ends after its second point
        a.click(R.id.full_calLength)
        a.singleTap(100f, 200f); a.singleTap(100f, 300f)
        assertEquals(INTERACT_NONE, a.interactMode); assertEquals(0, a.pickCount); assertFalse(length.isSelected)
        assertEquals("两点之间的长度为：100.00", ShadowToast.getTextOfLatestToast())
        // a double tap outside area measuring drops the tool and its picks, and measures nothing
        a.click(R.id.full_calLength)
        a.singleTap(100f, 200f)
        a.doubleTap(150f, 200f)
        assertEquals(INTERACT_NONE, a.interactMode); assertEquals(0, a.pickCount)
        // No length is reported, so the latest toast is still the prompt for the second point.
        assertEquals("请指定第二点位置", ShadowToast.getTextOfLatestToast())
    }
}
