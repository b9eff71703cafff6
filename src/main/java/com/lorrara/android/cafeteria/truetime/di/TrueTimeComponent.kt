/*
 * Builds the true-time clock with Dagger: the factory takes the parameters, dispatcher and logger
 * as instances, and the module binds MCTrueTime to MCTrueTimeImpl, which Dagger constructs.
 */
package com.lorrara.android.cafeteria.truetime.di

import com.lorrara.android.cafeteria.logger.MCLogger
import com.lorrara.android.cafeteria.truetime.MCParameters
import com.lorrara.android.cafeteria.truetime.MCTrueTime
import com.lorrara.android.cafeteria.truetime.MCTrueTimeImpl
import dagger.Binds
import dagger.BindsInstance
import dagger.Component
import dagger.Module
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher

@Singleton
@Component(modules = [TrueTimeModule::class])
interface TrueTimeComponent {
    val mcTrueTime: MCTrueTime

    @Component.Factory
    interface Factory {
        fun create(
            @BindsInstance mcParameters: MCParameters,
            @BindsInstance dispatcher: CoroutineDispatcher,
            @BindsInstance mcLogger: MCLogger,
        ): TrueTimeComponent
    }
}

@Module
internal interface TrueTimeModule {
    /**
     * Scoped to the component, so every read of mcTrueTime on one component returns the same
     * object, while each create() call builds a new one.
     */
    @Binds
    @Singleton
    fun bindMcTrueTime(impl: MCTrueTimeImpl): MCTrueTime
}
