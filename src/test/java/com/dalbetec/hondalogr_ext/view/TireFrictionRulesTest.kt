package com.dalbetec.hondalogr_ext.view

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The tyre friction circles (movie overlay, VS): the tip follows the force, pinned to the rim past
 * the tyre's limit, and the friction circle never outgrows the view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TireFrictionRulesTest {

    @Test
    fun tipAndCircleStayInsideTheView() {
        // No position attribute: a front tyre, limit 9000.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = TireFrictionView(activity, Robolectric.buildAttributeSet().build())
        activity.setContentView(view, ViewGroup.LayoutParams(220, 220))
        shadowOf(Looper.getMainLooper()).idle()
        val spec = View.MeasureSpec.makeMeasureSpec(220, View.MeasureSpec.EXACTLY)
        view.measure(spec, spec)
        view.layout(0, 0, 220, 220)
        val tip = view.tipView!!
        // The tip view is 220 wide with an edge of 220 / 50, so its radius is 110 - 4.4.
        val radius = 105.6f
        view.updateTip(4500.0, 0.0, 4500.0, 1, 0, 0)
        assertEquals(110f - radius / 2, tip.data!!.posX, 0.01f)
        assertEquals(110f, tip.data!!.posY, 0.01f)
        assertEquals(radius / 2, tip.data!!.circleRadius, 0.01f)
        view.updateTip(0.0, 20000.0, 20000.0, 0, 0, 0)
        assertEquals(110f, tip.data!!.posX, 0.01f)
        assertEquals(110f + radius, tip.data!!.posY, 0.01f)
        assertEquals(radius, tip.data!!.circleRadius, 0.01f)
    }
}
