/*
 * Shared Compose pieces for checkout pages: the amount font, a top bar, a divider and a bottom
 * status row. Each takes its colors and text styles from the palette and typography in
 * GlobalConfig, so changing those changes every page that uses them. The composables hold no
 * state; TopBar reports taps only through its onBack and onClose lambdas, and BottomArea draws
 * only from the PayState passed in.
 */
package com.lorrara.checkout.android.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.lorrara.checkout.android.R
import com.lorrara.checkout.android.viewmodel.PayState
import com.lorrara.checkout.android.viewmodel.PayStateQuerying
import com.lorrara.checkout.core.android.GlobalConfig
import com.lorrara.checkout.core.android.i18n.i18nString
import com.lorrara.checkout.core.android.ui.compose.TypographyText
import com.lorrara.checkout.core.android.ui.compose.toColor

/** The DIN Pro font used for amounts. */
val dinProFamily = FontFamily(
    Font(R.font.dinpro_regular, FontWeight.W400),
    Font(R.font.dinpro_medium, FontWeight.W500),
    Font(R.font.dinpro_bold, FontWeight.W700),
)

/** Page title between a back and a close button. */
@Composable
fun TopBar(title: String, onBack: () -> Unit, onClose: () -> Unit) {
    // A Box rather than a Row lets each child align on its own, so the title stays centered across
    // the full width whatever space the buttons take.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
    ) {
        // padding comes before size and clickable after it, so the tap area is the 24dp icon
        // alone, without the 16dp inset.
        Image(
            painter = painterResource(R.drawable.ic_back),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = 16.dp)
                .size(24.dp)
                .clickable { onBack() }
        )
        TypographyText(
            text = title,
            style = GlobalConfig.typography.title3,
            color = GlobalConfig.palette.primary,
            modifier = Modifier.align(Alignment.Center)
        )
        // This icon comes from the core module's R, the back icon from this module's.
        Image(
            painter = painterResource(com.lorrara.checkout.core.R.drawable.ic_close),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = 16.dp)
                .size(24.dp)
                .clickable { onClose() }
        )
    }
}

/** A full-width divider. */
@Composable
fun Line() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(0.5.dp)
            .background(GlobalConfig.palette.backgroundShallow.toColor())
    )
}

/** The bottom of a page whose request is under way: what it is waiting for. */
@Composable
fun BottomArea(state: PayState) {
    // The row keeps its 88dp height in every state; with 16dp padding top and bottom, 88 − 2 × 16
    // = 56dp is left for the text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(88.dp)
            .padding(horizontal = 16.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only PayStateQuerying draws text; any other state leaves the row empty but still at full
        // height, so content above does not move when the state changes.
        if (state is PayStateQuerying) {
            TypographyText(
                text = i18nString(R.string.refund_center_refunding),
                style = GlobalConfig.typography.bodyMedium,
                color = GlobalConfig.palette.secondary,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
