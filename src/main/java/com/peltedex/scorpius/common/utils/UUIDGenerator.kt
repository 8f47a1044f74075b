/*
 * Generates random strings. Instances fill a fixed-length buffer with symbols drawn through the
 * supplied Random, which defaults to SecureRandom. The companion returns a random UUID with its
 * hyphens stripped.
 */
package com.peltedex.scorpius.common.utils

import com.peltedex.scorpius.common.utils.UUIDGenerator.Companion.alphanum
import timber.log.Timber
import java.security.SecureRandom
import java.util.Locale
import java.util.Random
import java.util.UUID

class UUIDGenerator @JvmOverloads constructor(length: Int,
                    private val random: Random = SecureRandom(),
                    symbols: String = alphanum) {

    private val buffer: CharArray
    private val symbols: CharArray

    /**
     * Violating either require throws IllegalArgumentException at construction.
     */
    init {
        require(length >= 1)
        require(symbols.length >= 2)
        this.symbols = symbols.toCharArray()
        this.buffer = CharArray(length)
    }

    /**
     * The buffer is overwritten on every call; String(buffer) copies it, so earlier results stay
     * unchanged.
     */
    fun nextString(): String {
        for (idx in buffer.indices)
            buffer[idx] = symbols[random.nextInt(symbols.size)]
        return String(buffer)
    }


    companion object {
        const val upper: String = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"
        val lower: String = upper.lowercase(Locale.ROOT)
        const val digits: String = "0123456789"
        /**
         * 26 + 26 + 10 gives 62 symbols by default.
         */
        val alphanum: String = upper + lower + digits

        @JvmStatic
        fun getUUID(): String {
            // The 36-character UUID string becomes 32 hex characters once its four hyphens are
            // removed.
            val uuid = UUID.randomUUID().toString()
            val newuuidunformatted = uuid.replace("-", "")
            Timber.d("complete uuid from native class is =>$newuuidunformatted")
            return newuuidunformatted
        }
    }
}
