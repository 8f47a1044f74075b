/*
 * Stores and names headset devices. It builds LogiDevice rows from the connected Device and the
 * saved preferences, forwards mixer, profile and EQ rows to their repositories, and renames the
 * headset over the device link. The four repositories are built once in init from the Application.
 * The HeadsetDataBaseUtils helper exists only after initDataBaseUtility runs, so insertData
 * depends on that call coming first. A confirmed rename is published through updatedDeviceName,
 * while timestamp updates and device queries pass straight through to LogiDeviceRepository.
 */
package com.peltedex.scorpius.common.ui.viewmodel

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.peltedex.scorpius.common.utils.ConfigurationUtility
import com.peltedex.scorpius.common.utils.DataBaseUtility
import com.peltedex.scorpius.data.database.entity.HeadsetEQProfile
import com.peltedex.scorpius.data.database.entity.HeadsetMixer
import com.peltedex.scorpius.data.database.entity.HeadsetMixerSource
import com.peltedex.scorpius.data.database.entity.HeadsetMixerSourceType
import com.peltedex.scorpius.data.database.entity.HeadsetProfile
import com.peltedex.scorpius.data.database.entity.LogiDevice
import com.peltedex.scorpius.data.preferences.PreferenceProvider
import com.peltedex.scorpius.data.repositories.HeadsetMixerRepository
import com.peltedex.scorpius.data.repositories.HeadsetProfileRepository
import com.peltedex.scorpius.data.repositories.LogiDeviceRepository
import com.peltedex.scorpius.headset.carbonite.data.repositories.EQProfileRepository
import com.peltedex.scorpius.headset.carbonite.utils.HeadsetDataBaseUtils
import com.garnelix.ue.centurion.Device
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import com.garnelix.ue.centurion.cpp.notificate.notification.DeviceNameChangedEvent
import com.garnelix.ue.centurion.notificate.INotification
import com.garnelix.ue.centurion.utils.applyBackgroundTaskSchedulers

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.flow.Flow

import timber.log.Timber

class NameDeviceViewModel(app: Application) : AndroidViewModel(app) {

    private var dataBaseUtility: DataBaseUtility? = null

    /**
     * Receives the new name only after the device confirms a rename in setDeviceName; a failed
     * rename leaves it untouched.
     */
    val updatedDeviceName = MutableLiveData<String>()

    private val logiDeviceRepository: LogiDeviceRepository
    private val headsetMixerRepository: HeadsetMixerRepository
    private val headsetProfileRepository: HeadsetProfileRepository
    private val eqProfileRepository: EQProfileRepository
    /**
     * Null until initDataBaseUtility runs, so every insertData call depends on that setup.
     */
    private var dataBaseUtils: HeadsetDataBaseUtils? = null

    init {
        logiDeviceRepository = LogiDeviceRepository(app)
        headsetMixerRepository = HeadsetMixerRepository(app)
        headsetProfileRepository   = HeadsetProfileRepository(app)
        eqProfileRepository = EQProfileRepository(app)
    }

    fun initDataBaseUtility(context: Context) {
        dataBaseUtility = DataBaseUtility(context)
        // The helper is given this view model along with the context.
        dataBaseUtils = HeadsetDataBaseUtils(context, this)
    }

    /**
     * Precondition: initDataBaseUtility has run. If it has not, the source-type insert is skipped
     * by the safe call and the next line throws NullPointerException. The seeds always run in this
     * order: source types, profiles, EQ profiles, mixers.
     */
    fun insertData() {
        dataBaseUtils?.insertHeadsetMixerSourceType()
        dataBaseUtils!!.insertHeadsetProfileData()
        dataBaseUtils!!.insertHeadsetEQProfileData()
        dataBaseUtils!!.insertHeadsetMixerData()

    }

    fun insertDeviceData(
        device: Device,
        preferenceProvider: PreferenceProvider
    ) {
        // Whole seconds since the epoch, truncated by integer division: 1700000000999 ms becomes
        // 1700000000.
        val timestamp = System.currentTimeMillis() / 1000
        val deviceMac = device.address
        val deviceName: String? = ConfigurationUtility.getDeviceName(preferenceProvider)
        val productId = preferenceProvider.getCurrentHeadsetDeviceModel()
        val firmwareVersion: String? = preferenceProvider.getCurrentHeadsetFirmwareVersion()
        val colorInHex = preferenceProvider.getPrefHeadsetColor()
        val collection: String? = preferenceProvider.getCurrentHeadsetHardwareRevision()
        val connectionType = device.connectionType.name
        // deviceName, firmwareVersion and collection are force-unwrapped, so a missing preference
        // throws NullPointerException here and nothing is inserted. The hardware revision
        // preference is stored as the collection field.
        val logiDevice = LogiDevice(
            deviceMac,
            deviceName!!,
            productId,
            firmwareVersion!!,
            colorInHex,
            collection!!,
            connectionType,
            timestamp
        )
        insertDeviceData(logiDevice)
    }

    /**
     * Overload taking a ready-built entity; outside callers reach it only through the Device-based
     * variant above.
     */
    private fun insertDeviceData(logiDevice: LogiDevice) {
        logiDeviceRepository.insertDeviceData(logiDevice)
    }

    fun getDeviceById(macAddress: String): Flow<LogiDevice> {
        return logiDeviceRepository.getDeviceById(macAddress)
    }

    private fun updateDeviceTimeStamp(deviceMacAddress: String, timestamp: Long) {
        logiDeviceRepository.updateDeviceTimeStamp(deviceMacAddress, timestamp)
    }

    /**
     * Stamps the device with the current time in whole seconds, the same unit insertDeviceData
     * stores.
     */
    fun updateDeviceTimeStamp(deviceMacAddress: String) {
        val timestamp = System.currentTimeMillis() / 1000
        updateDeviceTimeStamp(deviceMacAddress, timestamp)
    }

    /**
     * A null device does nothing. A non-null one must be a Device at runtime, or the cast throws
     * ClassCastException. updatedDeviceName is set only in the success callback; an error only
     * logs a warning.
     */
    fun setDeviceName(activeDevice: ICPPDevice?, deviceName: String) {
        if (activeDevice != null) {
            (activeDevice as Device).setName(deviceName)
                .applyBackgroundTaskSchedulers()
                .subscribe(
                    { updatedDeviceName.setValue(deviceName) }
                ) { Timber.w("Failed to updating device name") }
        }
    }

    /**
     * Subscribes on the IO scheduler and delivers on the main thread. Only DeviceNameChangedEvent
     * is acted on, and only by logging its name; other notifications, errors and completion are
     * ignored.
     */
    fun observeHeadsetEvents(activeDevice: ICPPDevice?) {
        if (activeDevice != null) {
            activeDevice.observeNotification?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : io.reactivex.Observer<INotification> {
                    override fun onSubscribe(observeNotification: Disposable) {

                    }

                    override fun onNext(iNotification: INotification) {
                        if (iNotification is DeviceNameChangedEvent) {
                            Timber.d("name change event received %s", iNotification.name)
                        }
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onComplete() {
                    }
                })
        }
    }

    //Headset Mixer.
    fun insertAllHeadsetMixersSourceData(sources: List<HeadsetMixerSource>?) {
        headsetMixerRepository.insertAllHeadsetMixersSourceData(sources)
    }

    /**
     * A null mixer list is dropped here, unlike the source and source-type lists, which go to the
     * repository as given.
     */
    fun insertAllHeadsetMixerData(headsetMixer: List<HeadsetMixer>?) {
        if (headsetMixer != null) {
            headsetMixerRepository.insertAllHeadsetMixerData(headsetMixer)
        }
    }

    fun insertAllHeadsetMixersSourceTypeData(sourceTypes: List<HeadsetMixerSourceType>?) {
        headsetMixerRepository.insertAllHeadsetMixersSourceTypeData(sourceTypes)
    }

    //Headset Profile Item.
    fun insertHeadsetProfileData(headsetProfile: HeadsetProfile?) {
        // Calls a class-level member of HeadsetProfileRepository, not the headsetProfileRepository
        // instance built in init.
        HeadsetProfileRepository.insertHeadsetProfileData(headsetProfile)
    }

    //Headset Equalizer Profile Item.
    fun insertEQProfileData(headsetEqProfile: HeadsetEQProfile?) {
        // Calls a class-level member of EQProfileRepository, not the eqProfileRepository instance
        // built in init.
        EQProfileRepository.insertEQProfileData(headsetEqProfile)
    }

    fun getAllDeviceData() : List<LogiDevice>{
        return logiDeviceRepository.getAllDeviceDataList()
    }
}
