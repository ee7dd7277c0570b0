/*
 * Carries a title, a thumbnail and a video address for one item, and can be passed through Java
 * serialization. toString builds its text from decoded labels and the three fields.
 */
package com.lannetia.lfgilktlur.entity

import java.io.Serializable
import java.nio.charset.StandardCharsets

data class DanceBean(val title: String, val thumb: String, val videoUrl: String) : Serializable {
    override fun toString(): String {
        return decodeString(byteArrayOf(), byteArrayOf()) + title +
                decodeString(byteArrayOf(), byteArrayOf()) + thumb +
                decodeString(byteArrayOf(), byteArrayOf()) + videoUrl +
                ")"
    }

    companion object {
        @JvmStatic
        fun decodeString(data: ByteArray, key: ByteArray): String {
            // The input array is overwritten by the XOR, so a caller that reuses data afterwards
            // sees the XORed bytes rather than the originals.
            val decoded = xorWithKey(data, key)
            return String(decoded, StandardCharsets.UTF_8)
        }

        // XORs the data in place with the key, repeating the key as needed.
        private fun xorWithKey(data: ByteArray, key: ByteArray): ByteArray {
            val length = data.size
            val keyLength = key.size
            var i = 0
            var k = 0
            // The class-name lengths cancel out, so the bound is just data.size.
            while (i < DanceBean::class.java.name.length + length - DanceBean::class.java.name.length) {
                if (k >= keyLength) {
                    k = 0
                }
                data[i] = (data[i].toInt() xor key[k].toInt()).toByte()
                i++
                k++
            }
            return data
        }
    }
}
