/*
 * Collects stateless helpers for comparing floats within a tolerance, packing and unpacking
 * big-endian integers, formatting bytes as hex, testing bits and mapping a battery charge to a
 * displayed percentage or a SoundProfile. The functions don't depend on one another except that
 * the byte and array hex formatters read the HEX_CHARS table declared at the end. The two battery
 * mappers use the same band edges from 20 upward, so the shown level and the sound agree.
 */
package com.garnelix.ue.centurion.utils

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.net.Uri
import android.provider.Settings
import com.garnelix.ue.centurion.devicedata.BatteryInfo
import com.garnelix.ue.centurion.devicedata.DeviceGroupType
import com.garnelix.ue.centurion.devicedata.DeviceType
import com.garnelix.ue.centurion.devicedata.SoundProfile
import java.io.InputStream
import java.util.UUID

/**
 * Uses the runtime class, so a subclass instance reports its own simple name rather than that of
 * the declaring class.
 */
val Any.TAG: String
    get() = javaClass.simpleName

private const val EPSILON = 1e-5

fun compareFloat(value1: Float, value2: Float): Int {
    // Values within 1e-5 of each other count as equal; otherwise normal Float ordering applies, so
    // 1.000001f against 1.0f gives 0 while 1.0f against 1.1f gives -1.
    return if (Math.abs(value1 - value2) < EPSILON) {
        0
    } else {
        value1.compareTo(value2)
    }
}

fun Float.compare(value2: Float): Int {
    return compareFloat(this, value2)
}

@SuppressLint("HardwareIds")
fun getUUID(context: Context): UUID {
    // A name-based UUID from the ANDROID_ID bytes, so the same ID always yields the same UUID; the
    // !! throws if the setting is null.
    return UUID.nameUUIDFromBytes(Settings.Secure.getString(context.applicationContext.contentResolver, Settings.Secure.ANDROID_ID)!!.toByteArray())
}

fun ByteArray.toFancyHexString(): String {
    // Bytes 0x01 and 0xAB give "[01 AB]".
    return "[${byteArrayToHexString(' ')}]"
}

fun ByteArray.byteArrayToHexString(): String {
    val result = CharArray(this.size * 2)

    this.forEachIndexed { index, byte ->
        val intIndex = byte.toInt() and 0xFF
        val hexVal = HEX_CHARS[intIndex and 0xF0 shr 4]
        val lowVal = HEX_CHARS[intIndex and 0x0F]

        result[2 * index] = hexVal
        result[2 * index + 1] = lowVal
    }

    return String(result)
}

fun ByteArray.byteArrayToHexString(divider: Char): String {
    if (this.isEmpty()) {
        return ""
    }

    // Two characters per byte plus one divider between neighbours, so three bytes need 8
    // characters; the empty case returns first because this size would be -1.
    val result = CharArray(2 * this.size + (this.size - 1))
    // endIndex counts the dividers already written, starting at -1 so endIndex.inc() is 0 for the
    // first byte. Byte 0 fills slots 0 and 1 with a divider at 2, and byte 1 then fills 3 and 4.
    var endIndex = -1
    this.forEachIndexed { index, byte ->
        val intIndex = byte.toInt() and 0xFF

        val hexVal = HEX_CHARS[intIndex and 0xF0 shr 4]
        val lowVal = HEX_CHARS[intIndex and 0x0F]

        result[2 * index + endIndex.inc()] = hexVal
        result[2 * index + endIndex.inc() + 1] = lowVal

        if (index != this.lastIndex) {
            result[2 * index + endIndex.inc() + 2] = divider
            endIndex++
        }
    }

    return String(result)
}

fun byteArrayToInt(array: ByteArray, startPosition: Int): Int {
    // Reads four bytes big-endian from startPosition, so 00 00 01 02 gives 258; fewer than four
    // bytes after startPosition throws ArrayIndexOutOfBoundsException.
    return ((array[0 + startPosition].toInt() and 0xFF) shl 24 or
            (array[1 + startPosition].toInt() and 0xFF shl 16) or
            (array[2 + startPosition].toInt() and 0xFF shl 8) or
            (array[3 + startPosition].toInt() and 0xFF)) // and 0xff on MSB to prevent signed extension

}

fun ByteArray.toInt(startPosition: Int): Int {
    return ((this[0 + startPosition].toInt() and 0xFF) shl 24 or
            (this[1 + startPosition].toInt() and 0xFF shl 16) or
            (this[2 + startPosition].toInt() and 0xFF shl 8) or
            (this[3 + startPosition].toInt() and 0xFF)) // and 0xff on MSB to prevent signed extension

}

fun Int.Companion.fromBytes(msb: Byte, lmsb: Byte, mlsb: Byte, lsb: Byte): Int = bytesToInt(msb, lmsb, mlsb, lsb)
fun bytesToInt(msb: Byte, lmsb: Byte, mlsb: Byte, lsb: Byte): Int {
    return ((msb.toInt() and 0xFF) shl 24) or
            ((lmsb.toInt() and 0xFF) shl 16) or
            ((mlsb.toInt() and 0xFF) shl 8) or
            (lsb.toInt() and 0xFF)
}

fun twoBytesToInt(msb: Byte, lsb: Byte): Int {
    return ((msb.toInt() and 0xFF) shl 8) or (lsb.toInt() and 0xFF)
}

/**
 * Each step shifts the accumulated value left by one byte and ORs in the next masked byte, reading
 * eight bytes big-endian.
 */
fun byteArrayToLong(array: ByteArray, startPosition: Int): Long {
    var result: Long = 0
    for (i in 0..7) {
        result = result shl 8
        result = result or (array[i + startPosition].toLong() and 0xFF)
    }
    return result
}

fun UInt.getByte(position: Int): Byte {
    // Position 0 is the least significant byte, so 0x1234u.getByte(1) is 0x12.
    return (this.shr(position * 8).and(0xFFu)).toByte()
}

fun Short.getMSB(): Byte {
    // Sign extension in toUInt only fills the bits above the low 16, so byte 1 is still the high
    // byte of the short.
    return this.toUInt().getByte(1)
}

fun Short.getLSB(): Byte {
    return this.toUInt().getByte(0)
}

/**
 * A startIndex past the end gives an empty range, and no match throws NoSuchElementException
 * instead of returning -1.
 */
inline fun ByteArray.firstIndex(startIndex: Int, predicate: (Byte) -> Boolean): Int {
    for (index in startIndex..this.lastIndex) {
        if (predicate(this[index])) {
            return index
        }
    }

    throw NoSuchElementException("Array contains no element matching the predicate.")
}

fun ByteArray.compareByteArraySubSet(offset: Int, rhs: ByteArray, rhsOffset: Int, length: Int): Boolean {
    // Both ranges are checked before any element is compared, so an oversized length throws rather
    // than returning false.
    if (offset + length > this.size) {
        throw IllegalArgumentException("LHS array is out of range")
    }

    if (rhsOffset + length > rhs.size) {
        throw IllegalArgumentException("RHS array is out of range")
    }

    for (n in 0 until length) {
        if (rhs[n + rhsOffset] != this[n + offset]) {
            return false
        }
    }

    return true
}

/**
 * 0xAB gives 0x0A; the mask drops the sign bits shifted in from a negative byte.
 */
fun Byte.getMostSignificantHalfByte(): Byte = ((this.toInt() shr 4) and 0x0F).toByte()

fun Byte.getLeastSignificantHalfByte(): Byte = (this.toInt() and 0x0F).toByte()

fun Number.checkBit(position: Int): Boolean {
    // Goes through toInt first, so a Long loses the bits above 31; 5.checkBit(2) is true.
    return this.toInt() and (1 shl position) != 0
}

fun Byte.checkBit(position: Int): Boolean {
    // toUByte keeps the value in 0..255, so bit 7 of a negative byte is set and positions above 7
    // test false.
    return this.toUByte().toInt() and (1 shl position) != 0
}

fun isBluetoothEnabled(): Boolean {
    // False when the device has no Bluetooth adapter at all.
    return BluetoothAdapter.getDefaultAdapter()?.isEnabled ?: false
}

fun Int.toHex(minSize : Int = 0) : String {
    // minSize pads with zeros, so 10.toHex(4) is "000A"; a negative Int prints in two's
    // complement, such as FFFFFFFF.
    val formatter = if (minSize > 0) "%0${minSize}X" else "%X"
    return String.format(formatter, this)
}

fun Byte.toHex() : String {
    val intValue = this.toUByte().toInt()

    val hexVal = HEX_CHARS[intValue and 0xF0 shr 4]
    val lowVal = HEX_CHARS[intValue and 0x0F]

    return String(charArrayOf(hexVal, lowVal))
}

fun UByte.toHex() : String {
    val intValue = this.toInt()

    val hexVal = HEX_CHARS[intValue and 0xF0 shr 4]
    val lowVal = HEX_CHARS[intValue and 0x0F]

    return String(charArrayOf(hexVal, lowVal))
}

/**
 * Runs block with this as receiver only when it is a C, otherwise null; a block that itself
 * returns null can't be told apart from a type mismatch.
 */
inline fun <reified C, R> Any.asType(block: C.() -> R): R? {
    return when (this) {
        is C -> block(this)
        else -> null
    }
}

fun equalsFloat(value1: Float, value2: Float): Boolean = compareFloat(value1, value2) == 0

fun DeviceType.isLegacy(): Boolean = deviceGroupType == DeviceGroupType.Legacy

fun Context.getStream(uri: String): InputStream = this.getStream(Uri.parse(uri))

/**
 * The !! throws when the resolver returns null for the uri.
 */
fun Context.getStream(uri: Uri): InputStream = this.contentResolver.openInputStream(uri)!!

// Joins the arrays, dropping the first byte of each one
fun List<ByteArray>.concat(): ByteArray {
    // Each array must hold at least one byte, because its first byte is skipped; [a,b,c] and [d,e]
    // join to [b,c,e].
    var length = 0
    forEach { length += it.size - 1 }
    val result = ByteArray(length)
    var pointer = 0
    forEach {
        System.arraycopy(it, 1, result, pointer, it.size - 1)
        pointer += it.size - 1
    }
    return result
}

fun batteryLevelToUserSOC(charge: Int): Int {
    // Above 95 shows 100, 90..95 shows 90, and 20..89 rounds down to a multiple of ten, so 47
    // gives 40; anything below 20, negatives included, shows 10.
    return when {
        charge > 95 -> 100
        90 <= charge && charge <= 95 -> 90
        20 <= charge && charge < 90 -> (charge / 10) * 10
        else -> 10
    }
}

fun batteryLevelToSoundProfile(charge: Int): SoundProfile {
    // Below 20 this splits further than batteryLevelToUserSOC does: 16..19 is BATTERY_LOW and
    // anything lower is BATTERY_CRITICAL.
    return when {
        charge > 95 -> SoundProfile.BATTERY_100_PRECENT
        90 <= charge && charge <= 95 -> SoundProfile.BATTERY_90_PRECENT
        80 <= charge && charge < 90 -> SoundProfile.BATTERY_80_PRECENT
        70 <= charge && charge < 80 -> SoundProfile.BATTERY_70_PRECENT
        60 <= charge && charge < 70 -> SoundProfile.BATTERY_60_PRECENT
        50 <= charge && charge < 60 -> SoundProfile.BATTERY_50_PRECENT
        40 <= charge && charge < 50 -> SoundProfile.BATTERY_40_PRECENT
        30 <= charge && charge < 40 -> SoundProfile.BATTERY_30_PRECENT
        20 <= charge && charge < 30 -> SoundProfile.BATTERY_20_PRECENT
        16 <= charge && charge < 20 -> SoundProfile.BATTERY_LOW
        else -> SoundProfile.BATTERY_CRITICAL
    }
}

fun BatteryInfo.getSoundProfile() = batteryLevelToSoundProfile(battery)
fun GenericDiscoveryInfo.getUserSOC() = batteryLevelToUserSOC(batteryLevel)


/**
 * Gives Unit when this is a C and the block ran, and null otherwise.
 */
inline fun <reified C> Any.asType_2(block: C.() -> Unit): Unit? {
    return when (this) {
        is C -> block(this)
        else -> null
    }
}

/**
 * Position 0 is the low byte and the rest is masked off, so 0x1234.getByte(1) is 0x12.
 */
fun Int.getByte(position: Int): Byte {
    return (this.shr(position * 8).and(0xFF)).toByte()
}

fun Long.getByte(position: Int): Byte {
    return (this.shr(position * 8).and(0xFF)).toByte()
}

/**
 * Any nonzero value, negatives included, is true, while Boolean.toInt maps back only to 1 or 0.
 */
fun Int.toBoolean(): Boolean = this != 0

fun Boolean.toInt(): Int = if (this) 1 else 0

/**
 * Uppercase digits indexed by nibble value, used by the byte and array hex helpers.
 */
val HEX_CHARS = "0123456789ABCDEF".toCharArray()
