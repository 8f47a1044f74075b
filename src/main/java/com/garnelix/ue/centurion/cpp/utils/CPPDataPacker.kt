/*
 * Extends DataPacker with a length-prefixed UTF-8 string encoding and a raw single-byte writer,
 * and both return this so calls can be chained.
 */
package com.garnelix.ue.centurion.cpp.utils

import com.google.common.base.Charsets
import com.garnelix.ue.centurion.utils.DataPacker

class CPPDataPacker : DataPacker() {
    override fun add(string: String): CPPDataPacker {
        val bytes = string.toByteArray(Charsets.UTF_8)
        // The length is stored in one byte, so a 300-byte string could not be encoded; require
        // throws IllegalArgumentException instead.
        require(bytes.size <= 255) { "String is ${bytes.size} UTF-8 bytes; at most 255 fit in one length byte" }
        outputStream.write(bytes.size)
        outputStream.write(bytes)


        return this

    }

    fun addUnsignedByte(value: Int) : CPPDataPacker {
        // OutputStream.write(Int) keeps only the low 8 bits, so 256 writes 0 and -1 writes 0xFF.
        outputStream.write(value)
        return this
    }




}
