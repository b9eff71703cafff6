/*
 * Shows one selectable payment-method row: its layout is inflated into this FrameLayout, and
 * setters supply a Coil-loaded icon, a label, a palette-based background for the selected or
 * normal state, and click and press callbacks. The setters share no state beyond the bound views,
 * so they can be called in any order, and each call replaces the earlier request, text, background
 * or listener. The press callback comes from a touch listener that leaves events unconsumed, so it
 * runs alongside the click callback on the same root view.
 */
package com.lorrara.checkout.android.identity.android.wall.itemview

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import coil.Coil
import coil.request.ImageRequest
import com.lorrara.checkout.android.identity.R
import com.lorrara.checkout.android.identity.databinding.ItemWallPaymentButtonSelectBinding
import com.lorrara.checkout.core.android.GlobalConfig
import com.lorrara.checkout.core.android.dpToPx
import com.lorrara.checkout.core.android.setBackgroundDrawableByPalette

class WallPaymentButtonSelectItemView : FrameLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Runs after whichever super constructor was used, and attaches the inflated layout as this
     * view's child, so binding.root is that child, not this FrameLayout.
     */
    private val binding =
        ItemWallPaymentButtonSelectBinding.inflate(LayoutInflater.from(context), this, true)

    fun paymentIcon(iconUrl: String) {
        binding.paymentButtonIcon.apply {
            // Inside apply, both context and this refer to the icon view, so the image loads into
            // it asynchronously, and a later call starts a new request for the same view.
            Coil.imageLoader(context).enqueue(
                ImageRequest.Builder(context).data(iconUrl).target(this).build()
            )
        }
    }

    fun paymentText(text: String) {
        binding.paymentButtonText.text = text
    }

    /**
     * Only the root's background changes; View's own selected state is not set here.
     */
    fun isSelected(isSelected: Boolean) {
        if (isSelected) {
            val selectBackgroundDrawable = GradientDrawable().apply {
                // Color.parseColor throws IllegalArgumentException if the palette string is not a
                // parsable colour, and a new drawable is built on every selected call.
                setStroke(context.dpToPx(2f), Color.parseColor(GlobalConfig.palette.themeTint))
                setColor(Color.parseColor(GlobalConfig.palette.backgroundShallow))
                cornerRadius = context.dpToPx(16f).toFloat()
            }
            binding.root.background = selectBackgroundDrawable
        } else {
            binding.root.setBackgroundDrawableByPalette(
                R.drawable.bg_payment_select_normal,
                GlobalConfig.palette.backgroundShallow
            )
        }
    }

    fun click(block: (() -> Unit)?) {
        if (block == null) {
            // Clearing the listener does not reset the clickable flag that an earlier
            // setOnClickListener turned on.
            binding.root.setOnClickListener(null)
        } else {
            binding.root.setOnClickListener {
                block()
            }
        }
    }

    fun pressed(block: ((Boolean) -> Unit)?) {
        if (block == null) {
            binding.root.setOnTouchListener(null)
        } else {
            binding.root.setOnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        block(true)
                    }
                    MotionEvent.ACTION_CANCEL,
                    MotionEvent.ACTION_UP -> {
                        block(false)
                    }
                }
                // Returning false leaves the event unconsumed, so the root's own touch handling
                // still runs and the click callback can fire; other actions such as ACTION_MOVE
                // reach no branch of the when.
                return@setOnTouchListener false
            }
        }
    }
}
