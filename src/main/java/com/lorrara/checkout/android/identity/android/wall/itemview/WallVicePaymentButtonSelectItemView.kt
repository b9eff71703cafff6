/*
 * Builds the secondary ("vice") payment row, using its own binding class, with a behaviour
 * identical to WallPaymentButtonSelectItemView: the inflated layout sits inside this FrameLayout,
 * and callers set the icon URL, label text, selection look and callbacks through independent
 * setters. Selection is only visual, drawn from GlobalConfig.palette, and the press state reaches
 * the caller through a non-consuming touch listener. That listener sits beside the click listener
 * on the inflated root, which receives all callbacks.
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
import com.lorrara.checkout.android.identity.databinding.ItemWallVicePaymentButtonSelectBinding
import com.lorrara.checkout.core.android.GlobalConfig
import com.lorrara.checkout.core.android.dpToPx
import com.lorrara.checkout.core.android.setBackgroundDrawableByPalette

class WallVicePaymentButtonSelectItemView : FrameLayout {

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
     * The layout is attached as a child during construction, whichever constructor ran, so every
     * setter below reaches views that already exist.
     */
    private val binding =
        ItemWallVicePaymentButtonSelectBinding.inflate(LayoutInflater.from(context), this, true)

    fun paymentIcon(iconUrl: String) {
        binding.paymentButtonIcon.apply {
            // The load is queued, not synchronous; the target is the icon view itself, because
            // this inside apply is that view.
            Coil.imageLoader(context).enqueue(
                ImageRequest.Builder(context).data(iconUrl).target(this).build()
            )
        }
    }

    fun paymentText(text: String) {
        binding.paymentButtonText.text = text
    }

    fun isSelected(isSelected: Boolean) {
        if (isSelected) {
            // The stroke is 2 dp in the theme tint over a backgroundShallow fill, with 16 dp
            // corners, converted to pixels for the current display density.
            val selectBackgroundDrawable = GradientDrawable().apply {
                setStroke(context.dpToPx(2f), Color.parseColor(GlobalConfig.palette.themeTint))
                setColor(Color.parseColor(GlobalConfig.palette.backgroundShallow))
                cornerRadius = context.dpToPx(16f).toFloat()
            }
            binding.root.background = selectBackgroundDrawable
        } else {
            // The normal state goes back to a drawable resource plus the backgroundShallow colour,
            // replacing any earlier selected drawable.
            binding.root.setBackgroundDrawableByPalette(
                R.drawable.bg_payment_select_normal,
                GlobalConfig.palette.backgroundShallow
            )
        }
    }

    fun click(block: (() -> Unit)?) {
        if (block == null) {
            binding.root.setOnClickListener(null)
        } else {
            // Passing null removes the listener; any non-null block is wrapped and runs on every
            // click of the root.
            binding.root.setOnClickListener {
                block()
            }
        }
    }

    fun pressed(block: ((Boolean) -> Unit)?) {
        if (block == null) {
            binding.root.setOnTouchListener(null)
        } else {
            // ACTION_DOWN reports true, while ACTION_UP or ACTION_CANCEL reports false, so a press
            // dragged off the view that ends in a cancel still ends with false.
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
                // Because false is returned, the root still handles the event itself and the click
                // listener keeps working.
                return@setOnTouchListener false
            }
        }
    }
}
