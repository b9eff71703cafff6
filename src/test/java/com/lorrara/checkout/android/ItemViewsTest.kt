/*
 * Draws the merchant and identity views off-screen with native graphics and checks their binding.
 * The loop over the five payment-button item views pairs each view with an ItemView of bound
 * member references, so one body can drive classes that share no common type. For each view it
 * checks the label, the outline colour when selected and when not, the pressed sequence and the
 * click listener. The other tests check the span lookup against the adapter size, the icon-font
 * spans in MerchantCellTextView, and that the merchant screen inflates and draws. draw measures
 * and lays out a view by hand before rendering it into a bitmap.
 */
package com.lorrara.checkout.android

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.text.Spanned
import android.text.style.MetricAffectingSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.view.ContextThemeWrapper
import androidx.recyclerview.widget.RecyclerView
import com.lorrara.checkout.android.identity.android.vendormachine.VendorMachinePaymentButtonSpanSizeLookup
import com.lorrara.checkout.android.identity.android.vendormachine.itemview.VendorMachinePaymentButtonSelectItemView
import com.lorrara.checkout.android.identity.android.wall.itemview.WallPaymentButtonSelectItemView
import com.lorrara.checkout.android.identity.android.wall.itemview.WallVicePaymentButtonSelectItemView
import com.lorrara.checkout.android.merchant.databinding.SunmiMainScreenBinding
import com.lorrara.checkout.android.merchant.wallmountedmachine.itemview.WallMountedMachinePaymentButtonSelectItemView
import com.lorrara.checkout.android.merchant.wallmountedmachine.itemview.WallMountedMachineVicePaymentButtonSelectItemView
import com.lorrara.checkout.android.merchant.widget.MerchantCellTextView
import com.lorrara.checkout.core.android.GlobalConfig
import com.lorrara.checkout.core.android.ui.widget.ShadowRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ItemViewsTest {

    /**
     * The application is wrapped in an AppCompat theme so the views get themed attributes without
     * starting an activity.
     */
    private val activity = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light
    )

    /** Each payment-button item view: text, selected and normal backgrounds, click and press, drawn. */
    @Test
    fun eachPaymentButtonBindsItsButton() {
        // Each pair holds the view, used for drawing and touch, and the view's own setters, passed
        // as references.
        listOf<Pair<FrameLayout, ItemView>>(
            VendorMachinePaymentButtonSelectItemView(activity).let { v -> v to ItemView(v::paymentText, v::isSelected, v::click, v::pressed) },
            WallPaymentButtonSelectItemView(activity).let { v -> v to ItemView(v::paymentText, v::isSelected, v::click, v::pressed) },
            WallVicePaymentButtonSelectItemView(activity).let { v -> v to ItemView(v::paymentText, v::isSelected, v::click, v::pressed) },
            WallMountedMachinePaymentButtonSelectItemView(activity).let { v ->
                v.paymentIcon("WECHAT_PAY")
                v to ItemView(v::paymentText, v::isSelected, v::click, v::pressed)
            },
            WallMountedMachineVicePaymentButtonSelectItemView(activity).let { v ->
                v.paymentIcon("ALIPAY")
                v to ItemView(v::paymentText, v::isSelected, v::click, v::pressed)
            },
        ).forEach { (view, item) ->
            val name = view.javaClass.simpleName
            // The button is expected to be the view's first child, with its label at child index
            // 1.
            val button = view.getChildAt(0) as ViewGroup
            item.text("微信支付")
            assertEquals(name, "微信支付", (button.getChildAt(1) as TextView).text.toString())

            item.selected(true)           // 2dp outline in the theme tint
            // The pixel at x = 1, halfway down the view, lies inside the 2dp outline, so it must
            // be the tint when selected and a different colour otherwise.
            assertEquals(name, THEME_TINT, draw(view).getPixel(1, view.height / 2))
            item.selected(false)
            assertNotEquals(name, THEME_TINT, draw(view).getPixel(1, view.height / 2))

            var clicks = 0
            val presses = mutableListOf<Boolean>()
            item.click { clicks++ }
            item.pressed { presses += it }
            // A down followed by an up must report pressed as true and then false.
            button.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN))
            button.dispatchTouchEvent(touch(MotionEvent.ACTION_UP))
            assertEquals(name, listOf(true, false), presses)
            // performClick returns true only when a click listener is attached, so after
            // click(null) the same call must return false.
            assertTrue(name, button.performClick())
            assertEquals(name, 1, clicks)
            item.click(null)
            assertFalse(name, button.performClick())

        }
    }

    @Test
    fun spanLookupWidensButtonsWhenFewerThanThree() {
        val list = ShadowRecyclerView(activity)
        val lookup = VendorMachinePaymentButtonSpanSizeLookup(list)
        // With no adapter the span size is 2. Two items widen it to 3, and three items bring it
        // back to 2.
        assertEquals(2, lookup.getSpanSize(0))
        list.adapter = Adapter(2)
        assertEquals(3, lookup.getSpanSize(0))
        list.adapter = Adapter(3)
        assertEquals(2, lookup.getSpanSize(0))
    }

    @Test
    fun cellTextDrawsIconGlyphsInTheIconFont() {
        val cell = MerchantCellTextView(activity, null)
        cell.setCellText("\uEA01余额\uEA01")
        val spans = (cell.text as Spanned).let { text ->
            text.getSpans(0, text.length, MetricAffectingSpan::class.java).map { text.getSpanStart(it) to text.getSpanEnd(it) }
        }
        assertEquals(listOf(0 to 1, 3 to 4), spans.sortedBy { it.first })
    }

    @Test
    fun merchantScreenBindsAndDraws() {
        val binding = SunmiMainScreenBinding.inflate(android.view.LayoutInflater.from(activity))
        binding.errorCodeText.setCellText("20001")
        assertEquals("20001", binding.errorCodeText.text.toString())
        // The bitmap is ignored; this only has to inflate, measure and draw without throwing.
        draw(binding.root)
    }

    private companion object {
        /**
         * The palette stores the tint as a colour string, which parseColor turns into the ARGB int
         * that getPixel returns.
         */
        val THEME_TINT = android.graphics.Color.parseColor(GlobalConfig.palette.themeTint)
    }

    /**
     * Setters for label, selection, click listener and press listener; the last two accept null to
     * clear the listener.
     */
    private class ItemView(
        val text: (String) -> Unit,
        val selected: (Boolean) -> Unit,
        val click: ((() -> Unit)?) -> Unit,
        val pressed: (((Boolean) -> Unit)?) -> Unit,
    )

    /**
     * Only the item count matters to the lookup, so each holder wraps a plain View and binding
     * does nothing.
     */
    private class Adapter(private val count: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = count
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(View(parent.context)) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
    }

    private fun touch(action: Int): MotionEvent {
        val now = SystemClock.uptimeMillis()
        // Down time and event time are the same instant, and the point (10, 10) falls inside the
        // button's top-left area.
        return MotionEvent.obtain(now, now, action, 10f, 10f, 0)
    }

    private fun draw(view: View): Bitmap {
        // The width is fixed at 600. The height may reach 1000 for a bare view without layout
        // params that is not a FrameLayout, and 200 otherwise.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(if (view.layoutParams == null && view !is FrameLayout) 1000 else 200, View.MeasureSpec.AT_MOST)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        // Both sides are raised to at least 1, because createBitmap rejects a zero width or
        // height.
        return Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            .also { view.draw(Canvas(it)) }
    }
}
