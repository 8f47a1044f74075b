/*
 * Decodes a device payload into Module objects, either as a count-prefixed list through
 * parsePayload, which parcel delegates to, or as a single entry through buildFromPayData.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.modules.Module

class ModulesResponseParcel : IResponseParcel<List<Module>> {
    override fun parcel(bytes: ByteArray): List<Module> {
        return parsePayload(bytes)
    }

    companion object {
        fun parsePayload(bytes: ByteArray): List<Module> {
            val unpacker = CPPDataUnpacker(bytes)
            // The first unsigned byte is the entry count, so a count of zero yields an empty list.
            val size = unpacker.unsignedByte.toInt()
            val list = ArrayList<Module>()
            for (i in 0 until size) {
                // Kotlin evaluates arguments left to right, so the short, string and boolean are
                // read in payload order; reordering them would misalign every later entry.
                val module = Module(
                        unpacker.short.toInt(),
                        unpacker.string, unpacker.boolean)
                list.add(module)
            }
            return list
        }

        fun buildFromPayData(payData: ByteArray): Module {
            val unpacker = CPPDataUnpacker(Preconditions.checkNotNull(payData))
            return Module(
                    unpacker.short.toInt(),
                    unpacker.string, unpacker.boolean)
        }
    }
}
