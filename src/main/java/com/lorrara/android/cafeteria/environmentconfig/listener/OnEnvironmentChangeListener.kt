/*
 * Callback that switchEnvironment runs with the previous and the new environment after it has
 * stored the change.
 */
package com.lorrara.android.cafeteria.environmentconfig.listener

import com.lorrara.android.cafeteria.environmentconfig.bean.EnvironmentBean

fun interface OnEnvironmentChangeListener {
    fun onEnvironmentChanged(oldEnvironment: EnvironmentBean, newEnvironment: EnvironmentBean)
}
