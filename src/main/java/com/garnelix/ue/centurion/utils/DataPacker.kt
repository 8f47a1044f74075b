/*
 * Builds a byte array by appending values in call order to an in-memory stream. Each add returns
 * this, so calls can be chained, and build copies out everything written so far. Shorts go out MSB
 * first, Ints and UInts from getByte(3) down to getByte(0), and Longs from getByte(7) down to
 * getByte(0). Strings are written as UTF-8 with a zero terminator.
 */
package com.garnelix.ue.centurion.utils

import java.io.ByteArrayOutputStream
import java.io.IOException


open class DataPacker
{
  protected val outputStream = ByteArrayOutputStream()

  // Writes the string as UTF-8 followed by a zero terminator
  open fun add(string: String): DataPacker
  {
    try
    {
      outputStream.write(string.toByteArray(Charsets.UTF_8))
      outputStream.write(0)
      return this
    }
    catch (e: IOException)
    {
      // The IOException is dropped as a cause, so callers only see a bare
      // IllegalArgumentException.
      throw IllegalArgumentException()
    }
  }

  fun add(value: Int): DataPacker
  {
    // Writes exactly four bytes, taken from the highest byte index down to index 0.
    outputStream.write(byteArrayOf(value.getByte(3), value.getByte(2), value.getByte(1), value.getByte(0)))
    return this
  }

  @Throws(IOException::class)
  fun add(value: UInt): DataPacker
  {
    outputStream.write(byteArrayOf(value.getByte(3), value.getByte(2), value.getByte(1), value.getByte(0)))
    return this
  }

  @Throws(IOException::class)
  fun add(value: Long): DataPacker
  {
    // Writes exactly eight bytes, taken from getByte(7) down to getByte(0).
    outputStream.write(byteArrayOf(
      value.getByte(7),
      value.getByte(6),
      value.getByte(5),
      value.getByte(4),
      value.getByte(3),
      value.getByte(2),
      value.getByte(1),
      value.getByte(0)))
    return this
  }

  fun add(value: Short): DataPacker
  {
    outputStream.write(byteArrayOf(value.getMSB(), value.getLSB()))
    return this
  }

  fun add(value: Byte): DataPacker
  {
    outputStream.write(byteArrayOf(value))
    return this
  }

  fun add(value: Boolean): DataPacker
  {
    // True is written as the byte 1 and false as the byte 0.
    outputStream.write(byteArrayOf(if (value) 1.toByte() else 0))
    return this
  }

  fun add(value: ByteArray): DataPacker
  {
    // Writes the raw bytes with no length prefix or terminator, so the reader must already know
    // the size.
    outputStream.write(value)
    return this
  }

  fun add(list: MutableList<Int>): DataPacker
  {
    for (i in list)
    {
      // Each element is truncated to its low 8 bits, so 300 (0x12C) is written as 44 (0x2C).
      outputStream.write(byteArrayOf(i.toByte()))
    }
    return this
  }

  fun build(): ByteArray
  {
    // Returns a copy of the buffer; the packer keeps its contents, and later adds extend them.
    val bs = outputStream.toByteArray()
    return bs
  }
}
