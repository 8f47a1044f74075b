package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.sleepmode.AutoSleepBLE

/**
 * Parser to get autosleep data; extra fields are read depending on the feature version
 */
internal class AutoSleepTimerBLEParser(private val version: Int) : (ByteArray) -> AutoSleepBLE? {

    override fun invoke(it: ByteArray): AutoSleepBLE? {
        val dataUnpacker = CPPDataUnpacker(it)

        // Bytes are read in argument order: value, then minutes from version 3, then seconds from
        // version 4. For example, a version 3 payload [5, 10] gives value 5, minutes 10 and
        // seconds 0.
        return AutoSleepBLE(
            shutdownTimerVal = dataUnpacker.unsignedByte.toInt(),
            shallowSleepTimerVal = if (version >= 3) dataUnpacker.unsignedByte.toInt() else 0,
            deepSleepTimerValue = if (version >= 4) dataUnpacker.unsignedByte.toInt() else 0,
        )
    }
}
