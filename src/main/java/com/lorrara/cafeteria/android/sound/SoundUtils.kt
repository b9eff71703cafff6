package com.lorrara.cafeteria.android.sound

import android.content.Context
import android.media.AudioManager
import android.media.ToneGenerator

/**
 * Payment result sounds, played as system tones on the music stream at full volume (the app ships
 * no sound files). Built with the app context like the other device helpers; tones need none.
 */
class SoundUtils(@Suppress("UNUSED_PARAMETER") context: Context) {
    private val toneGenerator: ToneGenerator? by lazy {
        runCatching { ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME) }.getOrNull()
    }

    fun playSuccess() {
        toneGenerator?.startTone(ToneGenerator.TONE_PROP_ACK, SUCCESS_DURATION_MS)
    }

    fun playFailure() {
        toneGenerator?.startTone(ToneGenerator.TONE_SUP_ERROR, FAILURE_DURATION_MS)
    }

    private companion object {
        const val SUCCESS_DURATION_MS = 300
        const val FAILURE_DURATION_MS = 600
    }
}
