/*
 * Wraps an ordered set of notes and renders it through toString.
 */
package com.lannetia.lfgilktlur.entity

import kotlin.experimental.xor

/**
 * LinkedHashSet keeps insertion order and, because NoteItem equality uses only id, holds at most
 * one note per id; adding a note whose id is already present leaves the set unchanged.
 */
data class NoteItems(
    val nodes: LinkedHashSet<NoteItem>
) {
    override fun toString(): String {
        // The set's own toString calls each NoteItem's toString in insertion order.
        return "${decryptText(byteArrayOf(), byteArrayOf())}${nodes})"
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
            val className = NoteItems::class.java.name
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
