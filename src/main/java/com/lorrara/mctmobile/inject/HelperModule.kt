/*
 * Provides singleton helpers: time and number-board utilities, key handling, string resources,
 * sound, debug tools, and a printer chosen by device type with three ticket printers built on it.
 * The printer and the keyboard helper are each created once and shared, so every ticket printer
 * writes through the same BasePrinter and KeyEventInterface forwards to the one KeyboardHelper.
 */
package com.lorrara.mctmobile.inject

import android.app.Application
import android.content.Context
import com.lorrara.android.cafeteria.debugtools.core.DebugTools
import com.lorrara.android.cafeteria.debugtools.invoke
import com.lorrara.android.cafeteria.printer.base.BasePrinter
import com.lorrara.android.cafeteria.printer.sunmix.SunmiXPrinter
import com.lorrara.android.cafeteria.printer.ticket.Ticket2Printer
import com.lorrara.android.cafeteria.printer.ticket.Ticket3Printer
import com.lorrara.android.cafeteria.printer.ticket.UserTicketPrinter
import com.lorrara.android.cafeteria.printer.wangpos.WangPosPrinter
import com.lorrara.android.cafeteria.utils.NumberBoardUtils
import com.lorrara.android.cafeteria.utils.TimeUtils
import com.lorrara.android.cafeteria.utils.extension.isSunmi
import com.lorrara.android.cafeteria.utils.keyboardhelper.KeyboardHelper
import com.lorrara.cafeteria.android.sound.SoundUtils
import com.lorrara.checkout.android.merchant.pos.KeyEventInterface
import com.lorrara.mctmobile.ui.common.StringResourcesHelper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object HelperModule {

    /**
     * TimeUtils and NumberBoardUtils are used as values without being constructed, so these
     * bindings hand out that single object itself.
     */
    @Singleton
    @Provides
    fun provideTimeUtils() = TimeUtils

    @Singleton
    @Provides
    fun provideNumberBoardUtils() = NumberBoardUtils

    @Singleton
    @Provides
    fun provideKeyboardManager() = KeyboardHelper()

    @Singleton
    @Provides
    fun provideKeyEventInterface(keyboardHelper: KeyboardHelper): KeyEventInterface {
        // The bound method reference ties KeyEventInterface to this KeyboardHelper instance, so
        // key events reach the same helper that other classes receive.
        return KeyEventInterface(keyboardHelper::dispatchKeyEvent)
    }

    @Singleton
    @Provides
    fun provideStringResourcesHelper(@ApplicationContext appContext: Context) = StringResourcesHelper(appContext)

    @Singleton
    @Provides
    fun provideUserTicketPrinter(printer: BasePrinter) = UserTicketPrinter(printer)

    @Singleton
    @Provides
    fun provideTicket2Printer(printer: BasePrinter) = Ticket2Printer(printer)

    @Singleton
    @Provides
    fun provideTicket3Printer(printer: BasePrinter) = Ticket3Printer(printer)

    @Singleton
    @Provides
    fun providePrinter(@ApplicationContext appContext: Context): BasePrinter {
        // When isSunmi() returns true the printer is SunmiXPrinter; in every other case it is
        // WangPosPrinter.
        return if (isSunmi()) {
            SunmiXPrinter(appContext)
        } else {
            WangPosPrinter(appContext)
        }
    }

    @Singleton
    @Provides
    fun provideSoundUtil(@ApplicationContext appContext: Context) = SoundUtils(appContext)

    /**
     * DebugTools needs the Application, and the cast throws if the context is not one.
     */
    @Singleton
    @Provides
    fun provideDebugTools(@ApplicationContext appContext: Context) = DebugTools(appContext as Application)
}
