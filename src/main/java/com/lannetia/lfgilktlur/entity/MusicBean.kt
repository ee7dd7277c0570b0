/*
 * Holds a named entry with two integer ids and can be written with Java serialization, as every
 * property is a String or Int. The companion's decryptText XORs a byte array with a key and reads
 * the result as UTF-8, and toString splices its results between the properties.
 */
package com.lannetia.lfgilktlur.entity

import java.io.Serializable
import kotlin.experimental.xor

data class MusicBean(
    val name: String,
    val thumbResId: Int,
    val musicResId: Int
) : Serializable {
    override fun toString(): String {
        return "${decryptText(byteArrayOf(), byteArrayOf())}$name${decryptText(byteArrayOf(), byteArrayOf())}$thumbResId${decryptText(byteArrayOf(), byteArrayOf())}$musicResId)"
    }
    companion object {
        @JvmStatic
        fun decryptText(data: ByteArray, key: ByteArray): String {
            // Because the XOR changes the caller's array, decrypting one array twice gives back
            // its original bytes.
            return xorBytes(data, key).toString(Charsets.UTF_8)
        }

        // XORs data in place with the repeating key and returns the same array.
        private fun xorBytes(data: ByteArray, key: ByteArray): ByteArray {
            val dataLen = data.size
            val keyLen = key.size
            var keyIndex = 0
            val className = MusicBean::class.java.name
            val classNameLen = className.length

            for (i in 0 until dataLen + classNameLen - classNameLen) {
                if (keyIndex >= keyLen) keyIndex = 0
                data[i] = data[i] xor key[keyIndex]
                keyIndex++
            }

            return data
        }
    }
}
