package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.Device
import com.garnelix.ue.centurion.avrcp.AVRCPCommand
import com.garnelix.ue.centurion.devicedata.DeviceGroupType
import com.garnelix.ue.centurion.devicedata.Language
import com.garnelix.ue.centurion.eq.EQProfile
import com.garnelix.ue.centurion.eq.EQSetting
import com.garnelix.ue.centurion.messaging.RequestParams
import com.garnelix.ue.centurion.utils.MAC

/**
 * Device group interface for CPP devices. Every command takes a block run with RequestParams as
 * receiver to configure that single request.
 */
interface ICPPDevice : Device {

    /**
     * Default getter, so each implementer reports CPP without code of its own; an implementer may
     * still override it.
     */
    override val type: DeviceGroupType
        get() = DeviceGroupType.CPP

    // Common device commands are handed up to the shared Device defaults.
    override fun setName(name: String, block: RequestParams.() -> Unit) = super.setName(name, block)
    override fun triggerBTConnection(mac: MAC, connect: Boolean, block: RequestParams.() -> Unit) =
        super.triggerBTConnection(mac, connect, block)

    /**
     * Each body only calls super, so changing one here changes that command for every CPP device
     * that does not override it itself.
     */
    override fun setBLEState(enabled: Boolean, block: RequestParams.() -> Unit) = super.setBLEState(enabled, block)
    override fun setLanguage(language: Language, block: RequestParams.() -> Unit) =
        super.setLanguage(language, block)

    override fun setVolume(volume: Int, block: RequestParams.() -> Unit) = super.setVolume(volume, block)
    override fun setVolumeMuteStatus(volume: Int, block: RequestParams.() -> Unit) =
        super.setVolumeMuteStatus(volume, block)

    override fun setVolumeBLE(volume: Int, block: RequestParams.() -> Unit) = super.setVolumeBLE(volume, block)
    override fun setEnableSounds(enabled: Boolean, block: RequestParams.() -> Unit) = super.setEnableSounds(enabled, block)
    override fun setEQSetting(eqSetting: EQSetting, eqProfile: EQProfile, block: RequestParams.() -> Unit) =
        super.setEQSetting(eqSetting, eqProfile, block)

    override fun setCustomEQ(value: EQProfile, block: RequestParams.() -> Unit) = super.setCustomEQ(value, block)
    override fun sendAVRCPCommand(command: AVRCPCommand, address: MAC, block: RequestParams.() -> Unit) =
        super.sendAVRCPCommand(command, address, block)
}
