/*
 * Builds the hardware info request and parses its reply into HardwareInfo. It also provides RxJava
 * Function objects that each take one field out of a HardwareInfo, so a source that emits
 * HardwareInfo can be mapped to a single value.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.HardwareInfo
import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker
import com.garnelix.ue.centurion.devicedata.DeviceType
import io.reactivex.functions.Function

/**
 * DeviceInfo GET_HARDWARE_INFO. The reply is the model code (one byte), the colour code (two
 * bytes), then the hardware revision and the device id as length-prefixed strings.
 */
internal object GetHardwareInfoRequest : (CPPGetRequestDSL<HardwareInfo>) -> Unit {
    override fun invoke(dsl: CPPGetRequestDSL<HardwareInfo>) {
        dsl.feature = Features.DeviceInfo
        dsl.function = Features.DeviceInfo.Functions.GET_HARDWARE_INFO
        dsl.parser = HardwareInfoParser
    }
}

internal object HardwareInfoParser : (ByteArray) -> HardwareInfo {
    override fun invoke(payload: ByteArray): HardwareInfo {
        val unpacker = CPPDataUnpacker(payload)
        // Arguments are evaluated left to right and each unpacker read advances, so the order of
        // these four reads must match the reply layout. The colour is masked with 0xFFFF so that a
        // short of 0xFFFE gives 65534 instead of -2.
        return HardwareInfo(
            DeviceType.getByCode(unpacker.unsignedByte.toInt()),
            unpacker.short.toInt() and 0xFFFF,
            unpacker.string,
            unpacker.string
        )
    }
}

internal val deviceTypeMapper = Function<HardwareInfo, DeviceType> { it.deviceType }
internal val colorMapper = Function<HardwareInfo, Int> { it.color }
internal val hardwareRevisionMapper = Function<HardwareInfo, String> { it.hardwareRevision }
internal val deviceIdMapper = Function<HardwareInfo, String> { it.deviceId }
