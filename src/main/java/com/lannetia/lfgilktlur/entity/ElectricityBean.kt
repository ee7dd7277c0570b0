/*
 * Pairs an index with a province and a price string, and formats all three in toString, each after
 * a label produced by decodeString.
 */
package com.lannetia.lfgilktlur.entity

import java.nio.charset.StandardCharsets

data class ElectricityBean(val index: Int, val province: String, val price: String) {
    override fun toString(): String {
        return decodeString(byteArrayOf(), byteArrayOf()) + index +
                decodeString(byteArrayOf(), byteArrayOf()) + province +
                decodeString(byteArrayOf(), byteArrayOf()) + price +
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
            // Example: data [0x41,0x42,0x43] with key [0x01,0x02] uses key indexes 0,1,0 and
            // yields [0x40,0x40,0x42].
            while (i < ElectricityBean::class.java.name.length + length - ElectricityBean::class.java.name.length) {
                // Wrapping k back to 0 cycles the key. A non-empty key is required whenever data
                // is non-empty, since key[0] would otherwise be out of range.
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
