package com.garnelix.ue.centurion.cpp.devicedata

import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.devicedata.BatteryChargingState

/**
 * BatterySOC's battery state: the state of charge in percent and the charging state, one byte each.
 */
data class BatteryStatus(val realSOC: Int, val chargingState: BatteryChargingState) {
    companion object {
        fun buildFromPaydata(data: ByteArray): BatteryStatus = CPPDataUnpacker(data).run {
            BatteryStatus(unsignedByte, BatteryChargingState.fromCode(if (data.size > 1) unsignedByte else -1))
        }
    }
}
