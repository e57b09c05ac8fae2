package com.calrivik.ncnn

import java.io.File
import org.json.JSONObject

/**
 * Native VITS text-to-speech loaded from a model directory.
 *
 * If `config.json` in that directory is missing or unparsable, default
 * sample rate and synthesis parameters are used.
 */
class Vits(modelDir: String) {

    private var handle: Long = 0L

    init {
        // No check here: a zero handle is allowed and reported through isAvailable, and generate
        // then returns empty audio.
        handle = nativeInit(modelDir)
    }

    /**
     * Initialised after the init block because Kotlin runs initialisers in declaration order. A
     * missing or unparsable file yields null, so every value below uses its default.
     */
    private val config: JSONObject? = runCatching { JSONObject(File(modelDir, "config.json").readText()) }.getOrNull()
    /**
     * A config lacking audio.sample_rate falls back to 22050 Hz.
     */
    private val sampleRateHz: Int = config?.optJSONObject("audio")?.optInt("sample_rate", DEFAULT_SAMPLE_RATE) ?: DEFAULT_SAMPLE_RATE
    private val noiseScale: Float = if (config?.optJSONObject("inference") != null)
        config.optJSONObject("inference").optDouble("noise_scale", 0.667).toFloat() else DEFAULT_NOISE_SCALE
    private val noiseScaleW: Float = if (config?.optJSONObject("inference") != null)
        config.optJSONObject("inference").optDouble("noise_w", 0.8).toFloat() else DEFAULT_NOISE_SCALE_W
    private val lengthScale: Float = if (config?.optJSONObject("inference") != null)
        config.optJSONObject("inference").optDouble("length_scale", 1.0).toFloat() else 1.0f

    val isAvailable: Boolean
        get() = handle != 0L

    fun sampleRate(): Int = sampleRateHz

    fun close() {
        if (handle != 0L) {
            nativeDestroy(handle)
            handle = 0L
        }
    }

    /**
     * @param speakerId speaker index passed to the model.
     * @param speed multiplier; >1 = faster (shorter output). Maps to lengthScale.
     * @return audio samples at [sampleRate], or an empty buffer if unavailable or the text is blank.
     */
    fun generate(text: String, speakerId: Int = 0, speed: Float = 1f): FloatArray {
        // Blank text and an unavailable model both skip the native call.
        if (handle == 0L || text.isBlank()) return FloatArray(0)
        // Speed divides the configured scale, e.g. 1.0 / 2 = 0.5 for twice as fast; zero or
        // negative speed is ignored.
        val ls = if (speed > 0f) lengthScale / speed else lengthScale
        return nativeGenerate(handle, text, speakerId, noiseScale, ls, noiseScaleW)
    }

    private external fun nativeInit(modelDir: String): Long
    private external fun nativeDestroy(handle: Long)
    private external fun nativeGenerate(
        handle: Long, text: String, speakerId: Int, noiseScale: Float, lengthScale: Float, noiseScaleW: Float
    ): FloatArray

    companion object {
        init {
            System.loadLibrary("ncnn_android")
        }

        private const val DEFAULT_SAMPLE_RATE = 22050
        private const val DEFAULT_NOISE_SCALE = 0.667f
        private const val DEFAULT_NOISE_SCALE_W = 0.8f
    }
}
