/*
 * Checks which route SplashScreenViewModel picks once its timer ends, in three states: no stored
 * device gives Pairing, one stored device with nothing connected gives SelectDevice, and a stored
 * device connected over BLE gives Home. Each check builds a new view model and passes it to
 * nextState, which runs onCreate, starts the timer step, and returns the first state other than
 * Loading. The devices are stored in the app's singleton database through its DAO on
 * Dispatchers.IO. In the second test the connection has to succeed before the view model is built.
 */
package com.peltedex.scorpius.common.ui.viewmodel

import java.util.concurrent.LinkedBlockingQueue
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import com.garnelix.ue.centurion.devicedata.DeviceType
import com.garnelix.ue.centurion.connection.ConnectionType
import android.os.Looper
import android.bluetooth.BluetoothAdapter
import com.garnelix.ue.centurion.DeviceManager
import com.peltedex.scorpius.AstroApplication
import com.peltedex.scorpius.data.database.AstroScorpiusDatabase
import com.peltedex.scorpius.data.database.entity.LogiDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The splash screen's routing from the started app: no stored device, stored devices with none connected, the stored one connected. */
@RunWith(RobolectricTestRunner::class)
class SplashRoutingTest {

    @After
    fun forgetDevices() {
        System.clearProperty("stub.headset")
    }

    @Test
    fun routesToPairingWithoutStoredDevicesAndToTheDeviceListWhenNoneIsConnected() = runBlocking {
        val app = AstroApplication.instance
        val preferences = app.preferenceProvider
        preferences.productType = "voss"
        preferences.currentHeadsetDeviceModel = "Voss"
        val deviceManager = GlobalContext.get().get<DeviceManager>()

        // The database has no rows yet at this point, which is the case that routes to Pairing.
        assertEquals(SplashScreenViewModel.NextUiState.Pairing, nextState(SplashScreenViewModel(preferences, app, deviceManager)))

        // The row is stored only after the Pairing check, since that check needs an empty table;
        // this test makes no connection, so the one row gives SelectDevice.
        withContext(Dispatchers.IO) {
            AstroScorpiusDatabase.getInstance(app).logiDeviceDao()
                .insertDeviceData(LogiDevice("40:47:6A:20:00:01", "Desk", "Voss", "1.0", 1288, "A", "BLE", 100))
        }

        assertEquals(SplashScreenViewModel.NextUiState.SelectDevice, nextState(SplashScreenViewModel(preferences, app, deviceManager)))
    }

    @Test
    fun routesHomeWhenTheOneStoredDeviceIsConnected() = runBlocking {
        // The headset property and an enabled adapter are set before the connection below is made.
        System.setProperty("stub.headset", "voss")
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val app = AstroApplication.instance
        val preferences = app.preferenceProvider
        preferences.productType = "voss"
        preferences.currentHeadsetDeviceModel = "Voss"
        val deviceManager = GlobalContext.get().get<DeviceManager>()
        withContext(Dispatchers.IO) {
            AstroScorpiusDatabase.getInstance(app).logiDeviceDao()
                .insertDeviceData(LogiDevice("40:47:6A:20:00:04", "Desk", "Voss", "1.0", 1288, "A", "BLE", 100))
        }

        val connected = LinkedBlockingQueue<Any>()
        deviceManager.connectToDevice(ConnectionType.BLE, "40:47:6A:20:00:04", DeviceType.Voss.ordinal)
            .subscribe({ connected.add(it) }, { connected.add(it) })
        // No round limit here: the looper clock moves on 100 ms per round until a callback adds to
        // the queue.
        while (connected.isEmpty()) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // peek leaves the element in place; a Throwable would mean the connection failed, and the
        // Home check would then prove nothing.
        assertEquals(false, connected.peek() is Throwable)

        assertEquals(SplashScreenViewModel.NextUiState.Home, nextState(SplashScreenViewModel(preferences, app, deviceManager)))
    }

    /**
     * coroutineScope makes the routing job a child and waits for its children before returning.
     * That is why the finally block cancels routing: without the cancel, nextState would wait for
     * onSplashTimerFinished to end, even after it had returned a state.
     */
    private suspend fun nextState(viewModel: SplashScreenViewModel): SplashScreenViewModel.NextUiState = kotlinx.coroutines.coroutineScope {
        viewModel.onCreate()
        val routing = launch { viewModel.onSplashTimerFinished() }
        try {
            // The first state that is not Loading is the route; withTimeout throws if none comes
            // within 10 s.
            withTimeout(10_000) { viewModel.nextUiState.first { it != SplashScreenViewModel.NextUiState.Loading } }
        } finally {
            routing.cancel()
        }
    }
}
