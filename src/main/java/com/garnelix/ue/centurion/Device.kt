package com.garnelix.ue.centurion

import com.garnelix.ue.centurion.avrcp.AVRCPCommand
import com.garnelix.ue.centurion.avrcp.PlaybackMetadataType
import com.garnelix.ue.centurion.connection.ConnectionType
import com.garnelix.ue.centurion.connection.IConnection
import com.garnelix.ue.centurion.devicedata.BatteryInfo
import com.garnelix.ue.centurion.devicedata.DeviceGroupType
import com.garnelix.ue.centurion.devicedata.DeviceType
import com.garnelix.ue.centurion.devicedata.Language
import com.garnelix.ue.centurion.devicedata.SoundProfile
import com.garnelix.ue.centurion.eq.EQProfile
import com.garnelix.ue.centurion.eq.EQSetting
import com.garnelix.ue.centurion.exception.CenturionException
import com.garnelix.ue.centurion.messaging.IConductor
import com.garnelix.ue.centurion.messaging.IRequestResolver
import com.garnelix.ue.centurion.messaging.Request
import com.garnelix.ue.centurion.messaging.RequestParams
import com.garnelix.ue.centurion.notificate.INotification
import com.garnelix.ue.centurion.utils.MAC
import com.garnelix.ue.centurion.volume.VolumeInfo

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * A device reached over an [IConnection]. Operations that are not supported
 * over the device's [type] fail with a [CenturionException].
 */
interface Device {
    val connection: IConnection
    /**
     * Read through connection on every access, so it follows the connection object behind the
     * connection property rather than a value captured at construction.
     */
    val connectionType: ConnectionType get() = connection.connectionType
    val type: DeviceGroupType
    val resolver: IRequestResolver
    val conductor: IConductor

    /**
     * Abstract, with no default. Every implementation must provide it, whereas the operations
     * below may be left to fail with a CenturionException.
     */
    fun <T> executeRequest(request: Request<T>): Single<T>

    fun disconnect(): Completable {
        // Delegates to the connection; nothing in this interface tracks the disconnect, so the
        // connection property still returns the same object afterwards.
        return connection.disconnect()
    }
    /**
     * Abstract, like executeRequest. The block parameters on the operations below have the
     * receiver type RequestParams.
     */
    fun buildDefaultParams(): RequestParams

    //region Notification (Events)
    /**
     * Helper property to start observing events/notifications coming from the device
     */
    val observeNotification: Observable<INotification>

    //endregion

    //region generic Getters
    /**
     * Getter of the mac address of this device
     * @return the address of the connection
     */
    val address: String
        // Unlike the getters below, this returns synchronously from the connection and sends no
        // request to the device, so it works even where every request-based getter fails.
        get() = connection.address

    /**
     * Return the Device Type
     *
     * @return the DeviceType. See the [DeviceType] documentation.
     */
    fun getDeviceType(block: RequestParams.() -> Unit = {}): Single<DeviceType> {
        // Like every default in this interface, the failure is returned in the Single rather than
        // thrown. Callers see the CenturionException only on subscribe, the block argument is
        // never invoked, and no request is sent.
        return Single.error(CenturionException("Operation not supported over ${this.type}"))
    }

    /**
     * Retrieve the device id of the product.
     *
     * @return A Single exposing the device id.
     */
    fun getDeviceID(block: RequestParams.() -> Unit = {}): Single<String> {
        return Single.error(CenturionException("Operation not supported over ${this.type}"))
    }

    /**
     * Get the volume
     *
     * @return A Single exposing the [VolumeInfo] of the device.
     */
    fun getVolume(block: RequestParams.() -> Unit = {}): Single<VolumeInfo> {
        return Single.error(CenturionException("Operation not supported over ${this.type}"))
    }

    /**
     * Get battery status of the device
     *
     * @return the BatteryInfo. See the [BatteryInfo] documentation.
     */
    fun getBatteryInfo(block: RequestParams.() -> Unit = {}): Single<BatteryInfo> {
        return Single.error(CenturionException("Operation not supported over ${this.type}"))
    }

    /**
     * Get the name of the Device
     *
     * @return a Single exposing the device's name.
     */
    fun getName(block: RequestParams.() -> Unit = {}): Single<String> {
        return Single.error(CenturionException("Operation not supported over ${this.type}"))
    }

    /**
     * Get the serial Number of the Device
     *
     * @return a Single exposing the serial number of the Device.
     */
    fun getSerialNumber(block: RequestParams.() -> Unit = {}): Single<String> {
        return Single.error(CenturionException("Operation not supported over ${this.type}"))
    }

    /**
     * Get the supported Languages by the device
     *
     * @return a Single exposing the list of supported languages by the device.
     */
    fun getSupportedLanguages(block: RequestParams.() -> Unit = {}): Single<List<Language>> {
        return Single.error(CenturionException("Operation not supported over ${this.type}"))
    }

    /**
     * Get the current EQ setting (equalization)
     *
     * @return A Single exposing the EQ Setting of the device.
     */
    fun getEQSetting(block: RequestParams.() -> Unit = {}): Single<EQSetting> {
        return Single.error(CenturionException("Operation not supported over ${this.type}"))
    }

    /**
     * Get the available equalization modes
     *
     * @return A Single exposing the list of supported equalization modes by the device.
     */
    fun getEQModes(block: RequestParams.() -> Unit = {}): Single<List<EQSetting>> {
        return Single.error(CenturionException("Operation not supported over ${this.type}"))
    }

    /**
     * Get Current Custom EQ profile
     */
    fun getCustomEQ(block: RequestParams.() -> Unit = {}): Single<EQProfile> {
        return Single.error(CenturionException("Operation not supported over ${this.type}"))
    }


    /**
     * Get Current Device Color
     */
    fun getColor(block: RequestParams.() -> Unit = {}): Single<Int> {
        return Single.error(CenturionException("Operation not supported over ${this.type}"))
    }

    /**
     * Get the current set language of the device.
     */
    fun getLanguage(block: RequestParams.() -> Unit = {}): Single<Language> {
        return Single.error(CenturionException("Operation not supported over ${this.type}"))
    }

    /**
     * Get the MAC of the phone as known by the device
     */
    fun getPhoneBluetoothAddress(block: RequestParams.() -> Unit = {}): Single<MAC> {
        return Single.error(CenturionException("Operation not supported over ${this.type}"))
    }

    /**
     * Get Device Firmware Version
     */
    fun getFirmwareVersion(block: RequestParams.() -> Unit = {}): Single<String> {
        return Single.error(CenturionException("Operation not supported over ${this.type}"))
    }

    /**
     * Get Device Hardware Revision information
     */
    fun getHardwareRevision(block: RequestParams.() -> Unit = {}): Single<String> {
        return Single.error(CenturionException("Operation not supported over ${this.type}"))
    }

    /**
     * Get whether the device sounds are enabled
     */
    fun getEnableSounds(block: RequestParams.() -> Unit = {}): Single<Boolean> {
        return Single.error(CenturionException("Operation not supported over ${this.type}"))
    }

    /**
     *  Get the Current Drive BLE State, whether on/off
     */
    fun getPlaybackMetadata(
        type: PlaybackMetadataType,
        address: MAC,
        block: RequestParams.() -> Unit = {}
    ): Completable {
        // The parameter named type shadows the property here, so this.type is needed to report the
        // device group rather than the PlaybackMetadataType argument. The Completable only ever
        // completes or errors and never carries a value.
        return Single.error<Any>(CenturionException("Operation not supported over ${this.type}"))
            .ignoreElement()
    }

    //endregion

    //region generic Setters

    /**
     * Configure custom EQ Profile.
     *
     * @param value the profile to be set as custom equalization.
     */
    fun setCustomEQ(value: EQProfile, block: RequestParams.() -> Unit = {}): Completable {
        // Single.error needs an explicit type argument because nothing else fixes T. ignoreElement
        // turns it into a Completable that carries the same CenturionException to the subscriber,
        // the pattern every Completable default below follows.
        return Single.error<Any>(CenturionException("Operation not supported over ${this.type}"))
            .ignoreElement()
    }

    /**
     * Configure over the EQ setting (equalization)
     *
     * @param eqSetting the equalization setting to apply
     * @return A Completable signaling when the setting has been made
     */
    fun setEQSetting(
        eqSetting: EQSetting,
        eqProfile: EQProfile = EQProfile(),
        block: RequestParams.() -> Unit = {}
    ): Completable {
        // The EQProfile() default is built anew on each call that leaves eqProfile out, as Kotlin
        // evaluates default arguments per call, so calls never share one instance.
        return Single.error<Any>(CenturionException("Operation not supported over ${this.type}"))
            .ignoreElement()
    }

    /**
     * Set Current Device Name
     *
     * @param name device name to be set
     */
    fun setName(name: String, block: RequestParams.() -> Unit = {}): Completable {
        return Single.error<Any>(CenturionException("Operation not supported over ${this.type}"))
            .ignoreElement()
    }

    /** Set Enable Sounds
     * Enable or disable the device sounds
     *
     * @param enable setting to enable or disable sounds
     */
    fun setEnableSounds(enable: Boolean, block: RequestParams.() -> Unit = {}): Completable {
        return Single.error<Any>(CenturionException("Operation not supported over ${this.type}"))
            .ignoreElement()
    }

    /**
     * Set Device Language
     *
     * @param language the language to be set
     */
    fun setLanguage(language: Language, block: RequestParams.() -> Unit = {}): Completable {
        return Single.error<Any>(CenturionException("Operation not supported over ${this.type}"))
            .ignoreElement()
    }

    /**
     * Set the volume
     *
     * @return A Completable signaling when the volume has been set.
     */
    fun setVolume(volume: Int, block: RequestParams.() -> Unit = {}): Completable {
        return Single.error<Any>(CenturionException("Operation not supported over ${this.type}"))
            .ignoreElement()
    }


    /**
     * Set Drive BLE State
     * Set the BLE State
     *
     * @param enable setting to enable or disable ble
     */
    fun setBLEState(enable: Boolean, block: RequestParams.() -> Unit = {}): Completable {
        return Single.error<Any>(CenturionException("Operation not supported over ${this.type}"))
            .ignoreElement()
    }

    /**
     * Set the volume over BLE
     */
    fun setVolumeBLE(volume: Int, block: RequestParams.() -> Unit = {}): Completable {
        // Separate from setVolume, so an implementation may support one and still fail the other
        // with a CenturionException.
        return Single.error<Any>(CenturionException("Operation not supported over ${this.type}"))
            .ignoreElement()
    }

    /**
     * Set the mute status of the volume
     */
    fun setVolumeMuteStatus(muteStatus: Int, block: RequestParams.() -> Unit = {}): Completable {
        // muteStatus is a raw Int rather than a Boolean, and this default never reads it.
        return Single.error<Any>(CenturionException("Operation not supported over ${this.type}"))
            .ignoreElement()
    }

    //endregion

    //region generic Commands

    /**
     * Power on the device
     */
    fun powerOn(mac: MAC, block: RequestParams.() -> Unit = {}): Completable {
        // Fails for every argument unless an implementation overrides it, so callers cannot rely
        // on powerOn being available.
        return Single.error<Any>(CenturionException("Operation not supported over ${this.type}"))
            .ignoreElement()
    }

    /**
     * Power off the device
     */
    fun powerOff(
        silent: Boolean = false, block: RequestParams.() -> Unit = {}
    ): Completable {
        // silent defaults to false. This default ignores it and fails regardless of its value.
        return Single.error<Any>(CenturionException("Operation not supported over ${this.type}"))
            .ignoreElement()
    }

    /**
     * Make the device emit the given sound
     */
    fun emitSound(
        sound: SoundProfile, block: RequestParams.() -> Unit = {}
    ): Completable {
        return Single.error<Any>(CenturionException("Operation not supported over ${this.type}"))
            .ignoreElement()
    }

    /**
     * Send playback related command to device
     */
    fun sendAVRCPCommand(
        command: AVRCPCommand, address: MAC = MAC(), block: RequestParams.() -> Unit = {}
    ): Completable {
        // MAC() is evaluated per call, so callers that omit address each get their own instance.
        // This default ignores both arguments and always fails.
        return Single.error<Any>(CenturionException("Operation not supported over ${this.type}"))
            .ignoreElement()
    }

    /**
     * Ask the device to open a Bluetooth connection to the given address
     */
    fun triggerBTConnection(
        mac: MAC, force: Boolean, block: RequestParams.() -> Unit = {}
    ): Completable {
        return Single.error<Any>(CenturionException("Operation not supported over ${this.type}"))
            .ignoreElement()
    }

    /**
     * Join the broadcast of the given broadcaster.
     */
    fun joinToBroadcast(
        broadcasterMac: MAC, audioOptions: Int, block: RequestParams.() -> Unit = {}
    ): Completable {
        // audioOptions is passed through as a raw Int. This default never reads it.
        return Single.error<Any>(CenturionException("Operation not supported over ${this.type}"))
            .ignoreElement()
    }

    /**
     * Leave from the broadcast
     */
    fun leaveFromBroadcast(block: RequestParams.() -> Unit = {}): Completable {
        return Single.error<Any>(CenturionException("Operation not supported over ${this.type}"))
            .ignoreElement()
    }
    //endregion
}
