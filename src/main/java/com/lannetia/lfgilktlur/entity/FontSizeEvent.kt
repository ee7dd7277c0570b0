/*
 * Wraps a single font size value. toString prints it after a label from decodeString, which XORs
 * bytes with a repeating key and reads them as UTF-8.
 */
package com.lannetia.lfgilktlur.entity

import java.nio.charset.StandardCharsets

data class FontSizeEvent(val fontSize: Float) {
    override fun toString(): String {
        return decodeString(byteArrayOf(), byteArrayOf()) + fontSize +
                ")"
    }

    companion object {
        @JvmStatic
        fun decodeString(data: ByteArray, key: ByteArray): String {
            val decoded = xorWithKey(data, key)
            return String(decoded, StandardCharsets.UTF_8)
        }

        // XORs the data in place with the key, repeating the key as needed.
        private fun xorWithKey(data: ByteArray, key: ByteArray): ByteArray {
            val length = data.size
            val keyLength = key.size
            var i = 0
            var k = 0
            // The loop runs once per byte of data. With zero-length data, nothing is read from the
            // key.
            while (i < FontSizeEvent::class.java.name.length + length - FontSizeEvent::class.java.name.length) {
                if (k >= keyLength) {
                    k = 0
                }
                data[i] = (data[i].toInt() xor key[k].toInt()).toByte()
                i++
                k++
            }
            // Returns the same array it was given, now holding the XORed bytes.
            return data
        }
    }
}
