/*
 * A thin divider view whose colour comes from the palette and whose height comes from the layout
 * or from a dimension resource.
 */
package com.lorrara.checkout.core.android.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import com.lorrara.checkout.core.R
import com.lorrara.checkout.core.android.GlobalConfig

/**
 * A divider: palette background colour, and the line height unless the layout gives an exact
 * height.
 */
class Line @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    init {
        // The palette is read once, at construction, so a palette changed later doesn't recolour
        // existing lines.
        setBackgroundColor(Color.parseColor(GlobalConfig.palette.backgroundShallow))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // An EXACTLY height, such as a fixed dp value, is kept. Any other mode, as wrap_content
        // usually gives, falls back to line_height.
        val height = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            MeasureSpec.getSize(heightMeasureSpec)
        } else {
            resources.getDimensionPixelSize(R.dimen.line_height)
        }
        // Width follows the usual View measuring rules.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), height)
    }
}
