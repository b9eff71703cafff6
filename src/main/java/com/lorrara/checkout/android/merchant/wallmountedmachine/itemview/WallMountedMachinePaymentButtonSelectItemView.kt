/*
 * Builds a self-inflating payment option button whose setters fill in the icon, label, selection
 * styling and touch callbacks on the inflated layout. Icon strings equal to one of two fixed keys
 * pick a bundled drawable, and any other string is handed to Coil as an image source. Selection
 * swaps the root background between a stroked, rounded shape built from palette colours and a
 * palette-tinted normal drawable. The only state is the binding, so the setters may be called in
 * any order, and each call replaces the background or listener set before.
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
import com.lorrara.checkout.android.merchant.databinding.ItemWallMountedMachinePaymentButtonSelectBinding
import com.lorrara.checkout.core.android.GlobalConfig
import com.lorrara.checkout.core.android.dpToPx
import com.lorrara.checkout.core.android.setBackgroundDrawableByPalette

class WallMountedMachinePaymentButtonSelectItemView : FrameLayout {

    /**
     * Inflating with attachToRoot true adds the layout's views to this FrameLayout; as a property
     * initializer it runs after the super call in every constructor, so context is already set.
     */
    private val binding = ItemWallMountedMachinePaymentButtonSelectBinding.inflate(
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

        // The two keys set the icon view's background, while any other string becomes Coil request
        // data and is loaded into the view's image content asynchronously.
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
            // The 2 dp stroke uses the theme tint; Color.parseColor throws
            // IllegalArgumentException if a palette string is not a valid colour.
            shapeDrawable.setStroke(
                context.dpToPx(2f), Color.parseColor(GlobalConfig.palette.themeTint)
            )
            shapeDrawable.setColor(Color.parseColor(GlobalConfig.palette.backgroundShallow))
            // dpToPx yields an integer pixel count, so the 16 dp radius is converted to float for
            // GradientDrawable.
            shapeDrawable.cornerRadius = context.dpToPx(16f).toFloat()
            binding.root.background = shapeDrawable
        } else {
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
        // Passing null removes the click listener instead of installing a wrapper.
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
                    // CANCEL is grouped with UP so an aborted gesture still reports the release
                    // with false.
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        block.invoke(false)
                    }
                }
                // Returning false leaves the event unconsumed, so the click listener still
                // receives the same gesture.
                false
            }
        })
    }

}
