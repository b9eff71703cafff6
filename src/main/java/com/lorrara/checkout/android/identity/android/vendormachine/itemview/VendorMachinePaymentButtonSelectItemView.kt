/*
 * A FrameLayout that inflates a payment-button layout into itself and offers setters for its icon,
 * label, selected look, and click and press callbacks. The icon is loaded asynchronously through
 * Coil. The selected state switches the root background between a stroked, rounded drawable built
 * from palette colors and a palette-tinted drawable resource. Both listeners are set on the
 * binding root, and passing null removes them.
 */
package com.lorrara.checkout.android.identity.android.vendormachine.itemview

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
import com.lorrara.checkout.android.identity.databinding.ItemVendorMachinePaymentButtonSelectBinding
import com.lorrara.checkout.core.android.GlobalConfig
import com.lorrara.checkout.core.android.dpToPx
import com.lorrara.checkout.core.android.setBackgroundDrawableByPalette

class VendorMachinePaymentButtonSelectItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Inflated with attachToRoot set to true, so the layout becomes a child of this view during
     * construction.
     */
    private val binding: ItemVendorMachinePaymentButtonSelectBinding =
            ItemVendorMachinePaymentButtonSelectBinding.inflate(LayoutInflater.from(context), this, true)

    fun paymentIcon(iconUrl: String) {
        binding.paymentButtonIcon.apply {
            // The request is only enqueued, so the icon appears after this call returns.
            Coil.imageLoader(context).enqueue(
                ImageRequest.Builder(context)
                    .data(iconUrl)
                    .target(this)
                    .build()
            )
        }
    }

    fun paymentText(text: String) {
        binding.paymentButtonText.text = text
    }

    fun isSelected(isSelected: Boolean) {
        if (isSelected) {
            // Builds a new drawable on each call with a 2dp theme-tint stroke, a shallow
            // background fill and 16dp corners. Color.parseColor throws IllegalArgumentException
            // if a palette string is not a valid color.
            GradientDrawable().apply {
                setStroke(
                    context.dpToPx(2F),
                    Color.parseColor(GlobalConfig.palette.themeTint)
                )
                setColor(Color.parseColor(GlobalConfig.palette.backgroundShallow))
                cornerRadius = context.dpToPx(16F).toFloat()
                binding.root.background = this
            }
        } else {
            binding.root.setBackgroundDrawableByPalette(
                R.drawable.bg_payment_select_normal,
                GlobalConfig.palette.backgroundShallow
            )
        }
    }

    fun click(block: (() -> Unit)?) {
        // Null clears any earlier listener, so a reused view drops callbacks it had before.
        if (block == null) {
            binding.root.setOnClickListener(null)
        } else {
            binding.root.setOnClickListener {
                block.invoke()
            }
        }
    }

    fun pressed(block: ((Boolean) -> Unit)?) {
        if (block == null) {
            binding.root.setOnTouchListener(null)
        } else {
            binding.root.setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        block.invoke(true)
                    }
                    // UP and CANCEL both report a release, so the pressed state resets even when
                    // the gesture is aborted.
                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL -> {
                        block.invoke(false)
                    }
                }
                // Returning false leaves the event unconsumed, so the click listener still fires.
                false
            }
        }
    }
}
