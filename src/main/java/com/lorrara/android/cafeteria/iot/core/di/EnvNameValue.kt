package com.lorrara.android.cafeteria.iot.core.di

import javax.inject.Qualifier

/**
 * Marks the environment's short name string (see [com.lorrara.android.cafeteria.iot.core.EnvName]).
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class EnvNameValue
