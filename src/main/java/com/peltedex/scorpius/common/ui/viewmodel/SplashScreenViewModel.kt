/*
 * Drives the splash screen by turning device connectivity events into a connection state and, once
 * the splash timer ends, choosing the next screen. The choice compares stored devices, filtered by
 * model, with connected devices, filtered by product type. onCreate must run first, because it
 * creates the repository that the lookups dereference. Both results are read-only StateFlows that
 * start as Waiting and Loading.
 */
package com.peltedex.scorpius.common.ui.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel

import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.data.database.entity.LogiDevice
import com.peltedex.scorpius.data.preferences.PreferenceProvider
import com.peltedex.scorpius.data.repositories.LogiDeviceRepository
import com.garnelix.ue.centurion.Device
import com.garnelix.ue.centurion.DeviceManager
import com.garnelix.ue.centurion.events.ConnectivityEvent
import com.garnelix.ue.centurion.events.ConnectivityEventType
import com.garnelix.ue.centurion.utils.applyBackgroundTaskSchedulers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first

import timber.log.Timber

class SplashScreenViewModel(
    val preferenceProvider: PreferenceProvider,
    val context: Context,
    val deviceManager: DeviceManager
) : ViewModel() {

    sealed interface ConnectionUiState {
        object Waiting : ConnectionUiState
        data class Connected(val event: ConnectivityEvent) : ConnectionUiState
        data class Disconnected(val event: ConnectivityEvent) : ConnectionUiState
    }

    sealed interface NextUiState {
        object Loading : NextUiState
        object Pairing : NextUiState
        object SelectDevice : NextUiState
        object Home : NextUiState
    }

    /**
     * Stays null until onCreate runs, so the !! in getKnownDevices throws if a lookup comes first.
     */
    private var logiDeviceRepository: LogiDeviceRepository? = null
    private val _connectionState = MutableStateFlow<ConnectionUiState>(ConnectionUiState.Waiting)
    val connectionState: StateFlow<ConnectionUiState> = _connectionState.asStateFlow()

    private val _nextUiState = MutableStateFlow<NextUiState>(NextUiState.Loading)
    val nextUiState: StateFlow<NextUiState> = _nextUiState.asStateFlow()

    private fun initLogiDeviceRepository() {
        logiDeviceRepository = LogiDeviceRepository(context)
    }

    /**
     * Asks the repository for stored devices whose model Utility derives from preferences.
     */
    private fun getKnownDevices(): Flow<List<LogiDevice>> =
        logiDeviceRepository!!.getAllDeviceData(Utility.getDeviceModel(preferenceProvider = preferenceProvider))

    fun onCreate() {
        initLogiDeviceRepository()
        // Events are handled on the schedulers that applyBackgroundTaskSchedulers sets, and an
        // error goes to the empty handler, which ends the subscription.
        deviceManager.observeDeviceConnectivity
            .applyBackgroundTaskSchedulers()
            .subscribe({ connectivityEvent ->
                _connectionState.value = if (connectivityEvent.eventType == ConnectivityEventType.Connected) {
                    ConnectionUiState.Connected(connectivityEvent)
                } else if(connectivityEvent.eventType == ConnectivityEventType.Disconnected) {
                    ConnectionUiState.Disconnected(connectivityEvent)
                } else {
                    // Any event type other than Connected or Disconnected writes back the current
                    // value, so the state stays the same.
                    _connectionState.value
                }
            }, {})
    }

    private fun initProductType() {
        preferenceProvider.productType = "carbonite"
    }

    suspend fun isKnownDevice(
        device: Device
    ): Boolean {
        // first() takes only the stored list available now, then checks whether any entry has this
        // device's address.
        return getKnownDevices().first().let {
            return@let it.any { logiDevice ->
                logiDevice.macAddress == device.address
            }
        }
    }

    suspend fun onSplashTimerFinished() {
        // collect runs this decision again on every list the repository emits. return@collect ends
        // only the current pass, so this call stays suspended while the flow is open.
        getKnownDevices().collect {
            if (it.isEmpty()) {
                Timber.d("No device available in database : freshly install app")
                _nextUiState.value = NextUiState.Pairing
                return@collect
            }
            // productType must already be set, or the !! throws.
            val connectedDevices= Utility.getFilteredConnectedDevices(deviceManager.connectedDevices, preferenceProvider.productType!!)
            val connectedDeviceCount= connectedDevices.size
            if (connectedDeviceCount == 0) {
                Timber.d("No device connected but device in database because connectedDeviceCount " + connectedDeviceCount)
                _nextUiState.value = NextUiState.SelectDevice
                return@collect
            }
            val device = connectedDevices[0]
            // Home needs the first filtered connected device to be stored and exactly one stored
            // device. With two stored devices, even a known device leads to SelectDevice.
            if (isKnownDevice(device) && it.size == 1) {
                Timber.d("Previously Database device connected")
                _nextUiState.value = NextUiState.Home
                return@collect
            } else {
                Timber.d("Device is connected but not in Database")
                _nextUiState.value = NextUiState.SelectDevice
                return@collect
            }
        }
    }
}
