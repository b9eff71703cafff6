/*
 * Two text categories, Western and Chinese, as plain constants.
 */
package com.lorrara.mctmobile.ui.common

enum class TextType {
    WESTERN,
    CHINESE
}
