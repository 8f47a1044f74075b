package com.garnelix.ue.centurion.cpp.utils

import com.garnelix.ue.centurion.ble.BLEConnection
import com.garnelix.ue.centurion.ble.CPPBLECharacteristics
import com.garnelix.ue.centurion.daisychain.MixAmpProDaisyChainColor
import com.garnelix.ue.centurion.eq.EQSetting
import com.garnelix.ue.centurion.eq.HeadsetEQSetting
import com.garnelix.ue.centurion.microphone.MixAmpProMicrophoneNoiseGate
import com.garnelix.ue.centurion.routing.MixAmpProInputType
import com.garnelix.ue.centurion.routing.MixAmpProOutputType
import com.garnelix.ue.centurion.utils.MAC
import io.reactivex.Single
import java.util.UUID

/*
 * The wire codes of the enums that the device sends as one byte: the position of the constant in
 * its enum. A code that no constant has gives UNKNOWN, the last constant of each.
 */

private inline fun <reified E : Enum<E>> byCode(code: Int): E =
    enumValues<E>().let { values -> values.getOrElse(code) { values.last() } }

fun EQSetting.Companion.getByCode(code: Int): EQSetting = byCode(code)

fun HeadsetEQSetting.Companion.getByCode(code: Int): HeadsetEQSetting = byCode(code)

fun MixAmpProDaisyChainColor.Companion.getByCode(code: Int): MixAmpProDaisyChainColor = byCode(code)

fun MixAmpProInputType.Companion.getByCode(code: Int): MixAmpProInputType = byCode(code)

fun MixAmpProOutputType.Companion.getByCode(code: Int): MixAmpProOutputType = byCode(code)

fun MixAmpProMicrophoneNoiseGate.Companion.getByCode(code: Int): MixAmpProMicrophoneNoiseGate = byCode(code)

val EQSetting.code: Int
    get() = ordinal

fun HeadsetEQSetting.getCode(): Int = ordinal

fun MixAmpProInputType.getCode(): Int = ordinal

fun MixAmpProOutputType.getCode(): Int = ordinal

/**
 * A BLE device speaks CPP when it offers the CPP primary service.
 */
fun BLEConnection.isCPP(): Single<Boolean> =
    bleConnection?.discoverServices()
        ?.map { services ->
            services.bluetoothGattServices.any {
                it.uuid == UUID.fromString(CPPBLECharacteristics.PRIMARY_SERVICE.id)
            }
        }
        ?: Single.just(false)

/**
 * The six bytes of the address, as the device sends and takes them.
 */
fun MAC.toBytes(): ByteArray = address.split(":").map { it.toInt(16).toByte() }.toByteArray()
