/*
 * Builds a VolumeSet request whose two-byte payload holds the legacy value followed by the volume
 * level.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker
import kotlin.jvm.internal.Ref

internal class CPPDeviceSetVolumeBleAction(
    private val legacyValue: Ref.IntRef,
    private val volume: Int
): (CPPSetRequestDSL) -> Unit {
    override fun invoke(execute: CPPSetRequestDSL) {
        execute.feature = Features.VolumeSet
        execute.function = Features.VolumeSet.Functions.SET_VOLUME_LEVEL
        val data = CPPDataPacker()
        // The shared IntRef is read when invoke runs, not when the action is built, so the latest
        // value is sent. Only its low 8 bits are kept.
        data.add(legacyValue.element.toByte())
        data.add(volume.toByte())
        execute.data = data.build()
    }
}
