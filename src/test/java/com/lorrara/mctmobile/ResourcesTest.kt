package com.lorrara.mctmobile

import android.app.Application
import com.airbnb.lottie.LottieCompositionFactory
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The committed R classes are compiled as they stand, so their ids must be the ones aapt gives the
 * resources (res/values/public.xml): every string and drawable they name resolves, the app's icons
 * are vectors (the screens load them with vectorResource), the fonts and the Lottie file load.
 * A plain Application stands in for MCTMobile, which the manifest names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {
    private val context = RuntimeEnvironment.getApplication()

    private val committedR = listOf(
        "com.lorrara.mctmobile", "com.lorrara.checkout.android", "com.lorrara.checkout.core",
        "com.lorrara.android.cafeteria.ordersystem.sales", "com.lorrara.android.cafeteria.ordersystem.service",
        "com.lorrara.android.cafeteria.printer.base", "com.lorrara.android.cafeteria.printer.ticket",
        "com.lorrara.android.cafeteria.menu.data", "com.lorrara.android.cafeteria.utils",
        "com.lorrara.android.cafeteria.logger.librarylog4a",
    )

    private fun ids(type: String) = committedR.flatMap { pkg ->
        runCatching { Class.forName("$pkg.R\$$type") }.getOrNull()
            ?.declaredFields.orEmpty().map { it.name to it.getInt(null) }
    }

    @Test
    fun committedStringIdsResolveToChineseText() {
        assertEquals("食堂收银", context.getString(R.string.app_name))
        assertEquals("版本号：0.50.0", context.getString(R.string.settings_version, "0.50.0"))
        val strings = ids("string")
        assertTrue(strings.size > 300)
        strings.forEach { (name, id) ->
            assertEquals(name, context.resources.getResourceEntryName(id))
            assertTrue(name, context.getString(id).isNotEmpty())
        }
    }

    @Test
    fun committedDrawablesFontsAndAnimationLoad() {
        ids("drawable").forEach { (name, id) -> assertNotNull(name, ContextCompat.getDrawable(context, id)) }
        R.drawable::class.java.declaredFields.filter { it.name.startsWith("ic_") }.forEach {
            ImageVector.vectorResource(context.theme, context.resources, it.getInt(null))
        }
        assertNotNull(ResourcesCompat.getFont(context, R.font.sonnet_sans_display_regular))
        assertNotNull(ResourcesCompat.getFont(context, R.font.sonnet_sans_display_semibold))
        val lottie = LottieCompositionFactory.fromRawResSync(context, com.lorrara.checkout.android.R.raw.ic_pay_success)
        assertNotNull(lottie.exception?.toString(), lottie.value)
    }
}
