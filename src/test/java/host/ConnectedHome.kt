package host

import android.Manifest
import android.widget.ImageView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.garnelix.ue.centurion.devicedata.DeviceType
import com.peltedex.scorpius.AstroApplication
import com.peltedex.scorpius.R
import com.peltedex.scorpius.data.database.AstroScorpiusDatabase
import com.peltedex.scorpius.data.database.entity.LogiDevice
import com.peltedex.scorpius.headset.common.StandInHeadsets
import com.peltedex.scorpius.headset.common.activity.HomeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Host part of the home screen tests: the stand-in rogueone connected and stored as the app's
 * device (Bluetooth on, permissions granted), then the app from its launcher as far as home.
 */
object ConnectedHome {
    const val ADDRESS = "40:47:6A:20:00:02"

    fun start(): Start {
        val app = AstroApplication.instance
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        app.preferenceProvider.currentHeadsetDeviceModel = "A50 X"
        app.preferenceProvider.activeDeviceAddress = ADDRESS
        runBlocking(Dispatchers.IO) {
            AstroScorpiusDatabase.getInstance(app).logiDeviceDao()
                .insertDeviceData(LogiDevice(ADDRESS, "Desk", "A50 X", "1.0", 1288, "A", "BLE", 100))
        }
        StandInHeadsets.connect("rogueone", ADDRESS, DeviceType.RougeOne)
        val phone = Start()
        phone.launch(Start.launcherIntent())
        phone.settle(Duration.ofSeconds(10))
        return phone
    }

    /** The stand-in headset out of range (each test opens an empty database: PhoneProcess.freshDatabase). */
    fun forget() = StandInHeadsets.leave()

    /** Device settings opened from home, then home again: a new view of the same home fragment. */
    fun backFromDeviceSettings(phone: Start) {
        nav(phone).navigate(R.id.headsetDeviceSettingFragment)
        phone.settle(Duration.ofSeconds(2))
        nav(phone).navigate(R.id.action_headsetDeviceSettingFragment_to_HomeFragment)
        phone.settle(Duration.ofSeconds(3))
    }

    fun nav(phone: Start): NavController =
        ((phone.top() as HomeActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment_tour) as NavHostFragment).navController

    fun drawn(view: ImageView) = shadowOf(view.drawable).createdFromResId
}
