/*
 * Reads CPP-encoded fields from a byte array at a moving offset: strings with a one-byte or
 * two-byte length prefix, and two-byte unsigned values. Each read advances offset past the bytes
 * it consumed, so fields must be read in the order they were written.
 */
package com.garnelix.ue.centurion.cpp.utils

import com.garnelix.ue.centurion.utils.DataUnpacker
import com.garnelix.ue.centurion.utils.twoBytesToInt

import timber.log.Timber


class CPPDataUnpacker(data: ByteArray, offset: Int = 0) : DataUnpacker(data, offset) {


      override fun getString(): String {
          Timber.d("string Before. Get Volume info")
          // Masking with 0xFF makes a prefix byte 0xC8 read as 200, not -56.
          val length = data[offset].toInt() and 0xFF
          val string = String(data, offset + 1, length)
          // This skips the prefix byte and the text, so length 5 at offset 10 leaves offset at 16.
          offset += length + 1
          Timber.d("string After. Get Volume info")
          return string
      }


    fun getLongString(): String {
        Timber.d("longString Before. Get Volume info")
        // The length comes from the two bytes at offset and offset + 1, combined by twoBytesToInt.
        val length =  twoBytesToInt(data[offset], data[offset + 1])
        val string = String(data, offset + 2, length)
        // Length 300 at offset 4 moves offset to 306.
        offset += length + 2
        Timber.d("longString After. Get Volume info")
        return string
    }

    override fun getUShort() : Int {
        Timber.d("uShort Before. Get Volume info")
        val value =  twoBytesToInt(data[offset], data[offset + 1])
        offset += 2
        Timber.d("uShort After. Get Volume info")
        // toUShort().toInt() keeps only the low 16 bits, so the result always lies in 0..65535.
        return value.toUShort().toInt()
    }

}
