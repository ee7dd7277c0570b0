/*
 * Models one note whose identity is its id alone, so equals and hashCode ignore the type, time and
 * content.
 */
package com.lannetia.lfgilktlur.entity

import java.util.UUID
import kotlin.experimental.xor

/**
 * Without an explicit id, each construction draws a random UUID and stamps time with the current
 * millis; copy() keeps both, so a copy equals its source even with new content.
 */
data class NoteItem(
    val id: String = UUID.randomUUID().toString(),
    val time: Long = System.currentTimeMillis(),
    val type: Int,
    var content: String
) {
    override fun equals(other: Any?): Boolean {
        return if (other is NoteItem) {
            id == other.id
        } else {
            false
        }
    }
    override fun toString(): String {
        return "${decryptText(byteArrayOf(), byteArrayOf())}${id}${decryptText(byteArrayOf(), byteArrayOf())}${time}${decryptText(byteArrayOf(), byteArrayOf())}${type}${decryptText(byteArrayOf(), byteArrayOf())}${content})"
    }

    // Items are identified by id only, so the hash must agree with equals.
    override fun hashCode(): Int {
        return id.hashCode()
    }
    companion object {
        @JvmStatic
        fun decryptText(data: ByteArray, key: ByteArray): String {
            return xorBytes(data, key).toString(Charsets.UTF_8)
        }

        // XORs data in place with the repeating key and returns the same array.
        private fun xorBytes(data: ByteArray, key: ByteArray): ByteArray {
            val dataLen = data.size
            val keyLen = key.size
            var keyIndex = 0
            val className = NoteItem::class.java.name
            val classNameLen = className.length

            for (i in 0 until dataLen + classNameLen - classNameLen) {
                // With a 5-byte array and a 2-byte key, the key bytes used are 0, 1, 0, 1, 0; an
                // empty key with non-empty data throws at key[0].
                if (keyIndex >= keyLen) keyIndex = 0
                data[i] = data[i] xor key[keyIndex]
                keyIndex++
            }

            return data
        }
    }
}
