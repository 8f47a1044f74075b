package com.garnelix.ue.centurion.cpp.utils

/**
 * CRC-16/MCRF4XX (reflected polynomial 0x1021, initial value 0xFFFF, no final XOR) of
 * [length] bytes of [data] from [offset].
 */
fun CRC16MCRF4XX(data: ByteArray, offset: Int, length: Int): Int {
    var crc = 0xFFFF
    for (i in offset until offset + length) {
        crc = crc xor (data[i].toInt() and 0xFF)
        repeat(8) {
            crc = if (crc and 1 != 0) (crc ushr 1) xor 0x8408 else crc ushr 1
        }
    }
    return crc
}
