/*
 * Builds the secondary ("vice") payment option button with its own layout binding but the same
 * behaviour as the primary button. The icon setter maps two fixed keys to bundled drawables and
 * sends every other string to Coil. The selection setter draws either a stroked, rounded palette
 * shape or a palette-tinted normal background. The click and press setters install listeners on
 * the root, and a null argument clears them.
 */
package com.lorrara.checkout.android.merchant.wallmountedmachine.itemview

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import coil.Coil
import coil.request.ImageRequest

import com.lorrara.checkout.android.R
import com.lorrara.checkout.android.merchant.databinding.ItemWallMountedMachineVicePaymentButtonSelectBinding
import com.lorrara.checkout.core.android.GlobalConfig
import com.lorrara.checkout.core.android.dpToPx
import com.lorrara.checkout.core.android.setBackgroundDrawableByPalette

class WallMountedMachineVicePaymentButtonSelectItemView : FrameLayout {

    /**
     * attachToRoot true makes this FrameLayout the parent of the inflated views; the initializer
     * runs inside each constructor after super, when context is available.
     */
    private val binding = ItemWallMountedMachineVicePaymentButtonSelectBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context, attrs, defStyleAttr, defStyleRes
    )

    /**
     * 支付图标
     */
    fun paymentIcon(iconUrl: String) {

        // Bundled icons go to the background, while Coil requests fill the image content later,
        // asynchronously, targeting the same ImageView.
        when (iconUrl) {
            "WECHAT_PAY" -> {
                binding.paymentButtonIcon.setBackgroundResource(R.drawable.ic_wechat_pay)
            }
            "ALIPAY" -> {
                binding.paymentButtonIcon.setBackgroundResource(R.drawable.ic_alipay_pay)
            }
            else -> {
                val view: ImageView = binding.paymentButtonIcon
                Coil.imageLoader(view.context)
                    .enqueue(ImageRequest.Builder(view.context).data(iconUrl).target(view).build())
            }
        }

    }

    /**
     * 支付名称
     */
    fun paymentText(text: String) {
        binding.paymentButtonText.setText(text)
    }

    /**
     * 是否被选择
     */
    fun isSelected(isSelected: Boolean) {

        if (isSelected) {
            val shapeDrawable = GradientDrawable()
            // The selected look needs themeTint and backgroundShallow to be strings that
            // Color.parseColor accepts, or it throws.
            shapeDrawable.setStroke(
                context.dpToPx(2f), Color.parseColor(GlobalConfig.palette.themeTint)
            )
            shapeDrawable.setColor(Color.parseColor(GlobalConfig.palette.backgroundShallow))
            // Radius 16 dp matches the shape to rounded corners; the int pixel value is converted
            // to float.
            shapeDrawable.cornerRadius = context.dpToPx(16f).toFloat()
            binding.root.background = shapeDrawable
        } else {
            // Unselected state reuses a drawable resource tinted with the same shallow background
            // colour.
            binding.root.setBackgroundDrawableByPalette(
                com.lorrara.checkout.android.merchant.R.drawable.bg_payment_select_normal,
                GlobalConfig.palette.backgroundShallow
            )
        }

    }

    /**
     * 点击事件
     */
    fun click(block: (() -> Unit)?) {
        // A null block clears the listener.
        binding.root.setOnClickListener(if (block == null) null else {
            View.OnClickListener {
                block.invoke()
            }
        })
    }

    /**
     * 点击事件, true按下 false松开
     */
    fun pressed(block: ((Boolean) -> Unit)?) {
        binding.root.setOnTouchListener(if (block == null) null else {
            View.OnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        block.invoke(true)
                    }
                    // Both UP and CANCEL send false, so a press interrupted by the parent still
                    // ends.
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        block.invoke(false)
                    }
                }
                // The false return lets the click handling continue for the same touch sequence.
                false
            }
        })
    }

}
