package com.lorrara.android.kkit.updater

import org.json.JSONException
import org.json.JSONObject

/**
 * Reads the version check's answer:
 * `{"versionCode": 5000014, "versionName": "0.51.0", "url": "https://…/x.apk", "releaseNotes": "…"}`.
 */
class DefaultJsonParser {
    /** @throws IllegalStateException when the text is not such an object */
    fun parse(json: String): Version? = try {
        val obj = JSONObject(json)
        Version(
            versionCode = obj.getLong("versionCode"),
            versionName = obj.optString("versionName"),
            url = obj.optString("url").takeIf { it.isNotEmpty() },
            releaseNotes = obj.optString("releaseNotes").takeIf { it.isNotEmpty() },
        )
    } catch (e: JSONException) {
        throw IllegalStateException(e.message, e)
    }
}
