/*
 * Passes the prepared intent through unchanged. On RESULT_OK, reads the String under "VALUE" in
 * the first map of the serialized "data" list. Returns null when cancelled, or when the list is
 * missing or empty or its entry has another shape.
 */
package com.lorrara.cafeteria.android.scanner.sunmi

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

internal class SunmiScanResultContract : ActivityResultContract<Intent, String?>() {

    override fun createIntent(context: Context, input: Intent): Intent = input

    override fun parseResult(resultCode: Int, intent: Intent?): String? {
        var value: String? = null
        if (resultCode == Activity.RESULT_OK) {
            val list: ArrayList<*>? = intent?.extras?.getSerializable("data") as? ArrayList<*>
            if (list?.isNotEmpty() == true) {
                val map: HashMap<*, *>? = list[0] as? HashMap<*, *>
                val containsValue = map?.get("VALUE")
                if (containsValue is String) {
                    value = containsValue
                }
            }
        }
        return value
    }
}
