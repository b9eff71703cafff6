/*
 * Captures the Context's Resources once at construction. The vararg overload passes its arguments
 * on as format arguments for the string.
 */
package com.lorrara.mctmobile.ui.common

import android.content.Context
import android.content.res.Resources

/**
 * 通过 Context 的 Resources 获取 string 资源
 */
class StringResourcesHelper(context: Context) {
    private val resources = context.resources

    fun getString(resId: Int): String {
        return resources.getString(resId)
    }

    fun getString(resId: Int, vararg formatArgs: Any): String {
        return resources.getString(resId, *formatArgs)
    }
}
