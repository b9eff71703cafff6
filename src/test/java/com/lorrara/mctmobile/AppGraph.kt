package com.lorrara.mctmobile

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.test.core.app.ApplicationProvider
import com.lorrara.android.cafeteria.network.InvokeError
import com.lorrara.android.cafeteria.network.InvokeResult
import com.lorrara.android.cafeteria.network.InvokeStatus
import com.lorrara.android.cafeteria.utils.TimeUtils
import com.lorrara.mctmobile.datastore.interactor.Login
import com.lorrara.test.StandInServer
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking

/**
 * The app's own Hilt graph, as the MCTMobile application (from the manifest) builds it. Interactors
 * are made by a ViewModelC of that graph, the way it makes them for the view models.
 */
object AppGraph {
    val app: MCTMobile get() = ApplicationProvider.getApplicationContext()

    private val viewModelC: Any
        get() {
            val singleton = app.generatedComponent()
            val holder = SavedStateHandleHolder::class.java.getDeclaredConstructor(CreationExtras::class.java)
                .apply { isAccessible = true }.newInstance(null)
            val retainedBuilder = singleton.javaClass.getDeclaredMethod("retainedComponentBuilder")
                .apply { isAccessible = true }.invoke(singleton) as ActivityRetainedComponentBuilder
            val retained = retainedBuilder.savedStateHandleHolder(holder).build()
            val builder = Class.forName("com.lorrara.mctmobile.DaggerMCTMobile_HiltComponents_SingletonC\$ViewModelCBuilder")
                .declaredConstructors.single().apply { isAccessible = true }
                .newInstance(singleton, retained) as ViewModelComponentBuilder
            return builder.savedStateHandle(SavedStateHandle()).viewModelLifecycle(RetainedLifecycleImpl()).build()
        }

    /** A new [T], as the graph makes it for a view model. */
    inline fun <reified T> get(): T = make(T::class.java)

    fun <T> make(type: Class<T>): T {
        val component = viewModelC
        val method = component.javaClass.declaredMethods.single { it.parameterCount == 0 && it.returnType == type }
        method.isAccessible = true
        return type.cast(method.invoke(component))
    }

    /** Stand-ins back to data.json, the app's clock at [secondsOfDay] today, and a cashier logged in. */
    fun startAt(secondsOfDay: Long, username: String = "zhangwei", password: String = "123456") {
        StandInServer.reset()
        setClock(secondsOfDay)
        get<Login>()(Login.Params(username, password)).await()
    }

    /** Moves the stand-in's clock so the app's true time reads [secondsOfDay] today, and syncs. */
    fun setClock(secondsOfDay: Long) {
        val now = System.currentTimeMillis()
        StandInServer.putState("clockSkewMs", (TimeUtils.midnight(now) + secondsOfDay * 1000 - now).toString())
        runBlocking { app.mcTrueTime.sync().join() }
    }
}

/** Runs the interactor's work; its error is thrown here. */
fun Flow<InvokeStatus>.await() {
    runBlocking { toList() }.filterIsInstance<InvokeError>().firstOrNull()?.let { throw it.throwable }
}

/** The result of a suspending-work interactor; its error is thrown here. */
@Suppress("UNCHECKED_CAST")
fun <R> Flow<InvokeStatus>.result(): R {
    val statuses = runBlocking { toList() }
    statuses.filterIsInstance<InvokeError>().firstOrNull()?.let { throw it.throwable }
    return (statuses.filterIsInstance<InvokeResult<*>>().single().data) as R
}
