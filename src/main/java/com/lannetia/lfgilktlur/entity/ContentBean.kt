/*
 * Holds four lists of entries and renders them as text. toString joins each list, preceded by a
 * label built through decodeString, and closes with a parenthesis. decodeString XORs a byte array
 * with a key through xorWithKey and reads the result as UTF-8, so the label text comes from
 * whatever bytes are passed in.
 */
package com.lannetia.lfgilktlur.entity

import java.nio.charset.StandardCharsets

data class ContentBean(
    val electricity: List<ElectricityBean>,
    val appliancePowerUsage: List<PowerBean>,
    val powerSavingTips: List<PowerSavingBean>,
    val powerTips: List<PowerSavingBean>
) {
    override fun toString(): String {
        // Each list prints through its own toString. The empty arrays passed here make xorWithKey
        // run zero iterations, so the empty key is never indexed.
        return decodeString(byteArrayOf(), byteArrayOf()) + electricity +
                decodeString(byteArrayOf(), byteArrayOf()) + appliancePowerUsage +
                decodeString(byteArrayOf(), byteArrayOf()) + powerSavingTips +
                decodeString(byteArrayOf(), byteArrayOf()) + powerTips +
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
            while (i < ContentBean::class.java.name.length + length - ContentBean::class.java.name.length) {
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
