/*
 * Discovers nearby Bluetooth LE devices and relays what it sees to subscribers through RxRelay
 * streams. One shared scan pair from RxAndroidBle serves two independent uses: advertisement
 * listening, which republishes parsed advertisement packets, and device search, which keeps a
 * MAC-keyed table of found devices and emits Found, Updated and Lost events. The flags
 * isBLEListening and isSearching decide what each scan result feeds; the scans keep running while
 * either flag is set and are disposed five seconds after both clear. A periodic lifetime check
 * removes devices that have not been seen recently. Start and stop calls are serialized on a fair
 * reentrant lock.
 */
package com.garnelix.ue.centurion.ble

import android.bluetooth.BluetoothDevice
import android.util.SparseArray
import com.jakewharton.rxrelay2.PublishRelay
import com.garnelix.ue.centurion.DeviceManager
import com.garnelix.ue.centurion.connection.ConnectionType
import com.garnelix.ue.centurion.devicedata.BroadcastReceiverStatus
import com.garnelix.ue.centurion.discovery.DiscoveryEvent
import com.garnelix.ue.centurion.discovery.DiscoveryEventType
import com.garnelix.ue.centurion.discovery.DiscoveryInfo
import com.garnelix.ue.centurion.discovery.IDiscoverer
import com.garnelix.ue.centurion.spp.BTManager
import com.garnelix.ue.centurion.spp.BluetoothState
import com.garnelix.ue.centurion.spp.BluetoothStateEvent
import com.garnelix.ue.centurion.utils.CPPGenericDiscoveryInfo
import com.garnelix.ue.centurion.utils.CenturionSchedulerProvider
import com.garnelix.ue.centurion.utils.GenericDiscoveryInfo
import com.garnelix.ue.centurion.utils.MAC
import com.garnelix.ue.centurion.utils.applyBackgroundTaskSchedulers
import com.garnelix.ue.centurion.utils.twoBytesToInt
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.scan.ScanResult
import com.polidea.rxandroidble2.scan.ScanSettings
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.toObservable
import timber.log.Timber
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Implements IDiscoverer on top of the given RxBleClient, which supplies the scans, the Bluetooth
 * adapter state and the bonded devices.
 */
class BLEDiscoverer(
    val rxBleClient: RxBleClient
) : IDiscoverer {

    /**
     * Read-only view of connectivitySubjectBle, so that callers outside the class cannot push
     * events into it.
     */
    val observeDeviceConnectivityBLE: Observable<BluetoothStateEvent>
        get() = connectivitySubjectBle

    /**
     * A PublishRelay never terminates and replays nothing, so subscribers only get state events
     * sent after they subscribe.
     */
    var connectivitySubjectBle: PublishRelay<BluetoothStateEvent> = PublishRelay.create()

    /**
     * Passes Bluetooth state changes on to [observeDeviceConnectivityBLE] and disconnects the
     * connected BLE devices when Bluetooth turns off.
     */
    fun observeBluetoothStateForDisconnection(btManager: BTManager, deviceManager: DeviceManager) {
        // Forwards every event first, so observers see the Off state before the disconnects it
        // triggers.
        btManager.observeBluetoothState.subscribe { event ->
            connectivitySubjectBle.accept(event)
            if (event.state == BluetoothState.Off) {
                // Each disconnect is a separate subscription, and onErrorComplete makes a failed
                // disconnect end quietly instead of reaching RxJava's global error handler.
                deviceManager.getConnectedDevices()
                    .filter { it.connectionType == ConnectionType.BLE }
                    .forEach { deviceManager.disconnectDevice(it).onErrorComplete().subscribe() }
            }
        }
    }

    /**
     * Copies the table's values into a new list, so callers get a snapshot that later finds and
     * removals do not change.
     */
    override val foundDevices: List<DiscoveryInfo>
        get() = _foundDevices.values.toList()

    override val bondedDevices: List<GenericDiscoveryInfo> get() = TODO("Not yet implemented")



    override fun connectedDevices(): List<GenericDiscoveryInfo> {


        return ArrayList()
    }

    /**
     * Built anew on every read from the client's bonded set, so each entry's timestamp is the time
     * of that read rather than the time of a sighting.
     */
    override val bondedBLEDevices: List<CPPGenericDiscoveryInfo>
        get() = rxBleClient.bondedDevices.map {
            CPPGenericDiscoveryInfo(
                ConnectionType.BLE,
                it.macAddress,
                it.name,
                0,
                System.currentTimeMillis(),
                it.bluetoothDevice, "0", "1")
        }

    /**
     * Receives one event per valid advertisement packet while listening is on, whether or not a
     * search is running.
     */
    private val advertisementSubject: PublishRelay<BLEAdvertisementPackageReceivedEvent> =
        PublishRelay.create()

    /**
     * Gets every Found, Updated and Lost event from every search, even when the observer never
     * subscribed through searchDevice.
     */
    override val observeDiscovery: Observable<DiscoveryEvent>
        get() = discoverySubject

    val observeAdvertisement: Observable<BLEAdvertisementPackageReceivedEvent>
        get() = advertisementSubject

    private val discoverySubject: PublishRelay<DiscoveryEvent> =
        PublishRelay.create()

    /**
     * Table of devices found in the current search, keyed by MAC; it is cleared when a search
     * begins and pruned by the lifetime check.
     */
    private val _foundDevices = Collections.synchronizedMap(HashMap<MAC, DiscoveryInfo>())

    private var btDevice : BluetoothDevice ?=null

    /**
     * Pending delayed disposal of the scans; disposing it cancels a scheduled stop.
     */
    private var stopScanningTimer: Disposable? = null
    /**
     * Interval subscription that prunes stale devices; it is non-null only while a search is
     * running.
     */
    private var lifeTimeCheckTimer: Disposable? = null
    /**
     * Holds both scan subscriptions together; it stays non-null from the first start until the
     * delayed stop fires, so a restart inside that window reuses the running scans.
     */
    private var scanDisposable: Disposable? = null

    /**
     * Volatile because scan callbacks read it on background threads without taking protectionLock.
     */
    @Volatile
    override var isSearching: Boolean = false

    /**
     * Read by both scan callbacks outside the lock; while true, every scan result is also passed
     * to processAdvertisementPackage.
     */
    @Volatile
    private var isBLEListening: Boolean = false // Requied to listen BLE advertisements

    /**
     * True from startScan until stopScan clears it; the delayed stop timer checks it again before
     * disposing the scans.
     */
    @Volatile
    private var isScanning: Boolean = false

    /**
     * Holds one relay per active searchDevice subscriber; copy-on-write lets the Found and Lost
     * loops iterate a snapshot without throwing while subscribers are added or removed.
     */
    private val searchSubjects = CopyOnWriteArrayList<PublishRelay<DiscoveryEvent>>()
    /**
     * Fair, so waiting threads acquire it in arrival order; it is reentrant, so searchDevice can
     * call beginDeviceSearch and stopDeviceSearch, which lock again, while already holding it.
     */
    private val protectionLock = ReentrantLock(true)

    private fun processAdvertisementPackage(
        device: BluetoothDevice,
        advertisementData: ByteArray
    ) {
        // Only the first format that validates is used, so a packet that passes both checks is
        // reported as legacy.
        when {
            LegacyBLEAdvertisementInfo.validatePackage(advertisementData) -> {
                // Create info object
                val info = LegacyBLEAdvertisementInfo.buildFromAdvertisementData(
                    advertisementData
                )

                // Notifiing extrenal listeners
                Timber.d("Advertisement info received from %s", device.address)
                // Publishes the raw device together with the parsed info, so listeners can tie the
                // data to an address without a lookup in the found table.
                advertisementSubject.accept(
                    BLEAdvertisementPackageReceivedEvent(
                        device,
                        info
                    )
                )
            }
            BLEAdvertisementInfo.validatePackage(advertisementData) -> {
                // Create info object
                val info = BLEAdvertisementInfo.buildFromAdvertisementData(
                    advertisementData
                )

                // Notifiing extrenal listeners

                advertisementSubject.accept(
                    BLEAdvertisementPackageReceivedEvent(
                        device,
                        info
                    )
                )
            }

        }
    }

    /**
     * Handles a hit from the standard scan for the legacy format; info is null when only the ADK3
     * check matched, and then only a plain DiscoveryInfo can be built.
     */
    private fun processLegacyDeviceFound(device: BluetoothDevice, info: LegacyBLEAdvertisementInfo?) {
        val mac = MAC(device.address)
        // A repeat sighting of a known address takes the update path, and a new address takes the
        // insert path.
        val existing = _foundDevices[mac]

        var deviceInfo: DiscoveryInfo
        if (existing != null) {

            // Refreshing the time on every sighting, even when nothing else changes, keeps the
            // lifetime check from reporting a device that is still advertising as lost.
            existing.observationTime = System.currentTimeMillis()

            // A rebuild only happens when fresh packet data exists and the stored entry already
            // carries that data; plain entries stored from ADK3 hits are only refreshed.
            if (info != null && existing is BLEGenericDiscoveryInfo) {


                // The name comes from a lookup by product id, and the broadcast status is taken
                // straight from the packet.
                deviceInfo = BLEGenericDiscoveryInfo(
                    ConnectionType.BLE,
                    mac.address,
                    System.currentTimeMillis(),
                    info.color,
                    info.pid,
                    LegacyBLEAdvertisementInfo.getName(info.pid),
                    info.battery,
                    info.isCharging,
                    info.broadcastStatus,
                    info.color.toString(),
                    info.events.toString()
                )

                // Updated is sent only to discoverySubject, not to the per-search relays, and only
                // when the rebuilt entry is not equal to the stored one.
                if (existing != deviceInfo) {
                    Timber.d("BLE search. Device info updated. Address: %s", device.address)
                    _foundDevices[mac] = deviceInfo
                    discoverySubject.accept(DiscoveryEvent(DiscoveryEventType.Updated,
                        deviceInfo
                    ))
                }
            }
        } else {

            Timber.d("BLE search. New device found. Address: %s", device.address)
            // Without parsed info, the entry keeps the raw device and the text "null" for both
            // string fields.
            if (info != null) {
                deviceInfo = BLEGenericDiscoveryInfo(
                    ConnectionType.BLE,
                    mac.address,
                    System.currentTimeMillis(),
                    info.color,
                    info.pid,
                    LegacyBLEAdvertisementInfo.getName(info.pid),
                    info.battery,
                    info.isCharging,
                    info.broadcastStatus,
                    info.color.toString(),
                    info.events.toString()
                )
            } else {
                deviceInfo = DiscoveryInfo(
                    ConnectionType.BLE,
                    device.address,
                    System.currentTimeMillis(),
                    device, "null", "null"
                )
            }

            // The table is written before anything is emitted, so a subscriber that reads
            // foundDevices while handling the event already sees the new entry.
            _foundDevices[mac] = deviceInfo
            discoverySubject.accept(DiscoveryEvent(DiscoveryEventType.Found, deviceInfo))

            // Each active searchDevice subscriber gets its own Found event, in addition to the
            // shared discoverySubject.
            searchSubjects.forEach {
                it.accept(
                    DiscoveryEvent(
                        DiscoveryEventType.Found,
                        deviceInfo
                    )
                )
            }
        }
    }

    /**
     * Handles standard-scan hits whose packet matched the newer advertisement format and one of
     * the product ids listed in onBLEScan.
     */
    private fun processCPPDeviceFound(device: BluetoothDevice, info: BLEAdvertisementInfo?) {
        val mac = MAC(device.address)
        Timber.d("BLE search Android 13 " + _foundDevices + " " + mac)
        val existing = _foundDevices[mac]
        btDevice = btDevice
        var deviceInfo: DiscoveryInfo
        if (existing != null) {

            // Refreshed here as well as in the legacy path, so the lifetime check sees every
            // sighting from this format.
            existing.observationTime = System.currentTimeMillis()

            if (info != null && existing is BLEGenericDiscoveryInfo) {
                Timber.d("LegacyBLEAdvertisementInfo.getName(it.pid) is " +
                    LegacyBLEAdvertisementInfo.getName(info.pid) + " for Address: "+device.address
                )
                // Unlike the legacy path, the name is taken from the device itself, isPowered
                // fills the charging slot, and the broadcast status is always UNKNOWN.
                deviceInfo = BLEGenericDiscoveryInfo(
                    ConnectionType.BLE,
                    mac.address,
                    System.currentTimeMillis(),
                    info.color,
                    info.pid,
                    device.name,
                    info.battery,
                    info.isPowered,
                    BroadcastReceiverStatus.UNKNOWN,
                    info.color.toString(),
                    info.events.toString()
                )

                // As in the legacy path, only discoverySubject gets Updated, and only on a change.
                if (existing != deviceInfo) {
                    Timber.d("BLE search. Device info updated. Address: %s", device.address)
                    _foundDevices[mac] = deviceInfo
                    discoverySubject.accept(DiscoveryEvent(DiscoveryEventType.Updated,
                        deviceInfo
                    ))

                }
            }
        } else {

            Timber.d("BLE search. New device found. Address: $device")
            // Turns events into a bit string with bit 0 first. For example, events 5 gives "101",
            // which is padded to "0101" and reversed to "1010".
            val pairingMode = if (info != null) Integer.toBinaryString(info.events).padStart(4,'0').reversed() else null
            Timber.d("Pairing Mode Value "+pairingMode)
            // Index 2 of the reversed string is bit 2 of events, so 5 yields "1". When info is
            // null, this text is "null", but only the null-info branch runs then and it does not
            // use the value.
            val pairingModeEnabled = pairingMode?.toCharArray()?.get(2).toString()

            // For any non-null info this ends up the same one-character text as
            // pairingModeEnabled, "1" or "0".
            val powerModeEnabled = if (pairingModeEnabled?.isNotEmpty() == true) { pairingMode?.toCharArray()?.get(2).toString();
            } else {"" }
            if (info != null) {


                Timber.d("BLEAdvertisementInfo.getName(info.pid) is " +
                    BLEAdvertisementInfo.getName(info.pid) + " Pid " + BLEPid.fromCode(info.pid).type.ordinal
                )

                // When the device reports no name, a fixed model name is chosen from the product
                // id and, for BLEPid.ROUGEONE, from the color value.
                if (device.name == null){

                    // Within BLEPid.ROUGEONE, a color value of 4 picks one fixed name and any
                    // other color picks another; every other product id here gets a third name.
                    deviceInfo = if(info.pid == BLEPid.ROUGEONE.code) {

                        if(info.color == 4){
                            CPPBLEGenericDiscoveryInfo(
                                ConnectionType.BLE,
                                mac.address,
                                "A50 X McLaren",
                                BLEPid.fromCode(info.pid).type.ordinal,
                                System.currentTimeMillis(),
                                device, info.color.toString(), powerModeEnabled
                            )
                        }else {
                            CPPBLEGenericDiscoveryInfo(
                                ConnectionType.BLE,
                                mac.address,
                                "A50 X", BLEPid.fromCode(info.pid).type.ordinal,
                               System.currentTimeMillis(), device, info.color.toString(), powerModeEnabled
                            )
                        }
                    } else{
                        CPPBLEGenericDiscoveryInfo(
                            ConnectionType.BLE,
                            mac.address,
                            "A50",
                            BLEPid.fromCode(info.pid).type.ordinal,
                            System.currentTimeMillis(),
                            device, info.color.toString(), powerModeEnabled
                        )

                    }
                } else {

                    // A name reported by the device always takes precedence over the fixed names.
                    deviceInfo = CPPBLEGenericDiscoveryInfo(
                        ConnectionType.BLE,
                        mac.address,
                        device.name,
                        BLEPid.fromCode(info.pid).type.ordinal,
                        System.currentTimeMillis(),
                        device, info.color.toString(), powerModeEnabled
                    )
                }

            } else {
                Timber.d("BLEAdvertisementInfo.getName(info.pid) run is ")
               // Reached only when info is null, which the shown callers never pass; the entry
               // then keeps the raw device and the text "null" for both string fields.
               deviceInfo = DiscoveryInfo(
                    ConnectionType.BLE,
                    device.address,
                   System.currentTimeMillis(),
                    device, "null", "null"
                )
            }

            Timber.d("Found device. Going back to Listener with BTdevice.name : "+device.name)
            // Stored before the events go out, for the same reason as in the legacy path.
            _foundDevices[mac] = deviceInfo

            discoverySubject.accept(DiscoveryEvent(DiscoveryEventType.Found, deviceInfo))

            // Every searchDevice subscriber gets its own Found event for the new entry.
            searchSubjects.forEach {
                it.accept(
                    DiscoveryEvent(
                        DiscoveryEventType.Found,
                        deviceInfo
                    )
                )
            }
        }
    }
    /**
     * Overload for records from the manufacturer-specific data of the extended scan; Kotlin picks
     * it by the static type of info.
     */
    private fun processCPPDeviceFound(device: BluetoothDevice, info: BLEExtensionAdvertisementInfo?) {
        val mac = MAC(device.address)
       Timber.d("BLE search Android 13 " + _foundDevices + " " + mac)
        val existing = _foundDevices[mac]
        btDevice = btDevice
        Timber.d("BLE search Android 13 1" + _foundDevices + " " + existing)
        var deviceInfo: DiscoveryInfo
        if (existing != null) {
            // Found existing device.

            // Device can has been already located. Or it represents different device type.
            // Try to update generic info entry
            existing.observationTime = System.currentTimeMillis()

            // The existing entry is refreshed above, and it is rebuilt only when the stored entry
            // is a BLEGenericDiscoveryInfo and fresh info exists.
            if (info != null && existing is BLEGenericDiscoveryInfo) {
                Timber.d("LegacyBLEAdvertisementInfo.getName(it.pid) is " +
                    LegacyBLEAdvertisementInfo.getName(info.productId) + " for Address: "+device.address
                )
                // Fixed values 0 and false go into the battery and charging slots, and info.flag
                // fills the events text.
                deviceInfo = BLEGenericDiscoveryInfo(
                    ConnectionType.BLE,
                    mac.address,
                    System.currentTimeMillis(),
                    info.color,
                    info.productId,
                    device.name,
                    0,
                  false,
                    BroadcastReceiverStatus.UNKNOWN,
                    info.color.toString(),
                    info.flag.toString()
                )

                // Only discoverySubject gets Updated, and only when the rebuilt entry differs from
                // the stored one.
                if (existing != deviceInfo) {
                    Timber.d("BLE search. Device info updated. Address: %s", device.address)
                    _foundDevices[mac] = deviceInfo
                    discoverySubject.accept(DiscoveryEvent(DiscoveryEventType.Updated,
                        deviceInfo
                    ))
                }
            }
        } else {
            // Device wasn't found. It's a new one

            Timber.d("BLE search. New device found. Address: $device")
            // Product ids are byte-swapped before every comparison and lookup, matching how
            // onBLEScanForExtension reads them.
            if (info != null) {

                Timber.d("BLEAdvertisementInfo.getName(info.pid) is " +
                    BLEAdvertisementInfo.getName(info.productId) + " Pid " + BLEPid.fromCode(java.lang.Short.reverseBytes(info.productId.toShort()).toInt()).type.ordinal
                )

                // Without a reported name, the swapped product id picks a fixed name, and any id
                // that matches none of the three checks gets the default name in the last branch.
                if (device.name == null){

                    // The comparison is of decimal text. For example, a stored id 0x1234 swaps to
                    // 0x3412 and prints as 13330, while a swapped value with its top bit set
                    // prints as a negative number.
                    deviceInfo = if(java.lang.Short.reverseBytes(info.productId.toShort()).toString() == BLEPid.VOSS.code.toString()) {
                        CPPBLEGenericDiscoveryInfo(
                            ConnectionType.BLE,
                            mac.address,
                            "G522",
                            BLEPid.fromCode(java.lang.Short.reverseBytes(info.productId.toShort()).toInt()).type.ordinal,
                            System.currentTimeMillis(),
                            device, info.color.toString(), "0"
                      )
        }else if(java.lang.Short.reverseBytes(info.productId.toShort()).toString() == BLEPid.YELLOW_STONE.code.toString()) {
                        CPPBLEGenericDiscoveryInfo(
                            ConnectionType.BLE,
                            mac.address,
                            "A20 X",
                            BLEPid.fromCode(java.lang.Short.reverseBytes(info.productId.toShort()).toInt()).type.ordinal,
                            System.currentTimeMillis(),
                            device, info.color.toString(), "0"
                        )

        }else if(java.lang.Short.reverseBytes(info.productId.toShort()).toString() == BLEPid.LUMA.code.toString()) {
                        CPPBLEGenericDiscoveryInfo(
                            ConnectionType.BLE,
                            mac.address,
                            "G325X",
                            BLEPid.fromCode(java.lang.Short.reverseBytes(info.productId.toShort()).toInt()).type.ordinal,
                            System.currentTimeMillis(),
                            device, info.color.toString(), "0"
                        )

            }else    {
                        // Pro X 3
                        CPPBLEGenericDiscoveryInfo(
                            ConnectionType.BLE,
                            mac.address,
                            "Pro X3",
                            BLEPid.fromCode(java.lang.Short.reverseBytes(info.productId.toShort()).toInt()).type.ordinal,
                            System.currentTimeMillis(),
                            device, info.color.toString(), "0"
                        )
        }
                } else {
                    Timber.d("Device Name "+device.name)
                    // A name reported by the device is used as is, and the last field is fixed to
                    // "0" in every branch of this overload.
                    deviceInfo = CPPBLEGenericDiscoveryInfo(
                        ConnectionType.BLE,
                        mac.address,
                        device.name,
                        BLEPid.fromCode(java.lang.Short.reverseBytes(info.productId.toShort()).toInt()).type.ordinal,
                        System.currentTimeMillis(),
                        device, info.color.toString(), "0"
                    )
                }

            } else {
                Timber.d("BLEAdvertisementInfo.getName(info.pid) run is ")
                // Reached only when info is null, which the shown extension callback never passes.
                deviceInfo = DiscoveryInfo(
                    ConnectionType.BLE,
                    device.address,
                    System.currentTimeMillis(),
                    device, "null", "null"
                )
            }

           Timber.d("Found device. Going back to Listener with BTdevice.name : "+device.name)
            // Same order as the other paths: the table is written first, then Found goes to
            // discoverySubject and to every search relay.
            _foundDevices[mac] = deviceInfo

            discoverySubject.accept(DiscoveryEvent(DiscoveryEventType.Found, deviceInfo))

            searchSubjects.forEach {
                it.accept(
                    DiscoveryEvent(
                        DiscoveryEventType.Found,
                        deviceInfo
                    )
                )
            }

        }
    }

    /**
     * Callback for the standard scan; it can feed listening and searching from the same result.
     */
    private fun onBLEScan(result: ScanResult) {
        if (isBLEListening) {
            Timber.d("BLE listening. Address: ${result.bleDevice.macAddress}")
            processAdvertisementPackage(result.bleDevice.bluetoothDevice,result.scanRecord.bytes)
        }
        if (isSearching) {
            // The newer format is tried first, and for it only the product ids listed below lead
            // to a table update.
            if(BLEAdvertisementInfo.validatePackage(result.scanRecord.bytes)){
                val info = BLEAdvertisementInfo.buildFromAdvertisementData(result.scanRecord.bytes)

                Timber.d("Rogue One Data Info "+info.pid+" "+BLEPid.VOSS.code)

                // Each listed id goes through the same handler, and ids not in the chain are
                // dropped with no event.
                if(info.pid == BLEPid.BoontaEvePS.code){
                    processCPPDeviceFound(result.bleDevice.bluetoothDevice,info)
                }else if(info.pid == BLEPid.ROUGEONE.code){
                    processCPPDeviceFound(result.bleDevice.bluetoothDevice,info)
                }

                else if(info.pid == BLEPid.BRYCECANYON.code){
                    processCPPDeviceFound(result.bleDevice.bluetoothDevice,info)
                }else if(info.pid == BLEPid.VOSS.code){
                    processCPPDeviceFound(result.bleDevice.bluetoothDevice,info)
                }else if(info.pid == BLEPid.YELLOW_STONE.code){
                    processCPPDeviceFound(result.bleDevice.bluetoothDevice,info)
                }else if(info.pid == BLEPid.LUMA.code){
                    processCPPDeviceFound(result.bleDevice.bluetoothDevice,info)
                }else if(info.pid == BLEPid.QUAKE.code){
                    processCPPDeviceFound(result.bleDevice.bluetoothDevice,info)
                }

            }
            else if (LegacyBLEAdvertisementInfo.validatePackage(result.scanRecord.bytes)) {
                // In the legacy format only the BOOM product id is accepted; other legacy ids are
                // ignored.
                val info = LegacyBLEAdvertisementInfo.buildFromAdvertisementData(result.scanRecord.bytes)
                if(info.pid == LegacyBLEAdvertisementInfo.Companion.BLEDevicePID.BOOM.id){
                    processLegacyDeviceFound(result.bleDevice.bluetoothDevice,info)
                }
            }  else if (LegacyBLEAdvertisementInfo.validateADK3Package(result.scanRecord.bytes)) {
                   // A packet that matches only the ADK3 check has no parsed info, so the device
                   // is recorded with the plain fallback entry.
                   processLegacyDeviceFound(result.bleDevice.bluetoothDevice,null)
            }
            else if (LegacyBLEAdvertisementInfo.validateADK3Package(result.scanRecord.bytes)) {
                processLegacyDeviceFound(result.bleDevice.bluetoothDevice,null)
            }

        }
    }

    /**
     * Callback for the extended, non-legacy scan; matches here come from manufacturer-specific
     * data rather than from the raw record bytes.
     */
    private fun onBLEScanForExtension(result: ScanResult) {
        if (isBLEListening) {
            Timber.d("BLE listening. Address: ${result.bleDevice.macAddress}")
            processAdvertisementPackage(result.bleDevice.bluetoothDevice,result.scanRecord.bytes)
        }

        // Local helper that walks every manufacturer entry in the record and hands the matching
        // ones to the extension overload of processCPPDeviceFound.
        fun onManufacturerDataScannedForRegNode(data: SparseArray<ByteArray>) {
            for (i in 0 until data.size()) {
                data.keyAt(i)
                val value = data.valueAt(i)
                Timber.d("Product manufactureData ${value.contentToString()}")
                // Entries shorter than 2 bytes cannot hold a product id and are skipped, which
                // keeps value[1] in range.
                if (value.size < 2) continue
                Timber.d("Product ID ${twoBytesToInt(value[0], value[1])}")
                // The two leading bytes are combined, cut to 16 bits and compared after a byte
                // swap, as decimal text against the BLEPid codes.
                val productId = twoBytesToInt(value[0], value[1]).toShort()
                Timber.d("Product ID After ${java.lang.Short.reverseBytes(productId)}")
                if (java.lang.Short.reverseBytes(productId).toString() == BLEPid.VOSS.code.toString()) {
                    if (isSearching) {
                        // Parsing happens only while searching; the id is then checked again on
                        // the parsed info before the device is passed on.
                        val info =  BLEExtensionAdvertisementInfo.buildDataFromAdvertisementData(value)
                     if(java.lang.Short.reverseBytes(info.productId.toShort()).toString() == BLEPid.VOSS.code.toString()) {
                         processCPPDeviceFound(result.bleDevice.bluetoothDevice,info)
                     }
                    }
                }
                else if(java.lang.Short.reverseBytes(productId).toString() == BLEPid.YELLOW_STONE.code.toString()) {
                    if (isSearching) {
                        val info =  BLEExtensionAdvertisementInfo.buildDataFromAdvertisementData(value)
                        Timber.d("Device color ${info.color}")

                        if(java.lang.Short.reverseBytes(info.productId.toShort()).toString() == BLEPid.YELLOW_STONE.code.toString()) {
                            processCPPDeviceFound(result.bleDevice.bluetoothDevice,info)
                        }

                    }
                }
            else if(java.lang.Short.reverseBytes(productId).toString() == BLEPid.LUMA.code.toString()) {
                if (isSearching) {
                    val info =  BLEExtensionAdvertisementInfo.buildDataFromAdvertisementData(value)
                    if(java.lang.Short.reverseBytes(info.productId.toShort()).toString() == BLEPid.LUMA.code.toString()) {
                        processCPPDeviceFound(result.bleDevice.bluetoothDevice,info)
                    }
                }
            }
           else if(java.lang.Short.reverseBytes(productId).toString() == BLEPid.QUAKE.code.toString()) {
                if (isSearching) {
                    val info =  BLEExtensionAdvertisementInfo.buildDataFromAdvertisementData(value)
                    if(java.lang.Short.reverseBytes(info.productId.toShort()).toString() == BLEPid.QUAKE.code.toString()) {
                        processCPPDeviceFound(result.bleDevice.bluetoothDevice,info)
                    }
                }
            }
            }
        }

        // An empty SparseArray simply runs no loop iterations, so records without manufacturer
        // data produce no search events.
        onManufacturerDataScannedForRegNode(result.scanRecord.manufacturerSpecificData)

    }

    /**
     * Each subscription gets its own relay, and the shared search runs while at least one relay is
     * registered.
     */
    override fun searchDevice(): Observable<DiscoveryEvent> {

        // defer postpones registering the relay and starting the search until subscription, so
        // building the Observable without subscribing has no effect.
        val foundObservable = Observable.defer<DiscoveryEvent> {
            val relay = PublishRelay.create<DiscoveryEvent>()

            protectionLock.withLock {
                searchSubjects.add(relay)

                // isNotEmpty is always true right after the add, so the search starts whenever
                // none is running yet.
                if (searchSubjects.isNotEmpty() && !isSearching) {
                    beginDeviceSearch()
                }
            }

            // Disposing the last subscriber stops the shared search; earlier disposals only
            // unregister their own relay.
            relay.doOnDispose {
                protectionLock.withLock {
                    searchSubjects.remove(relay)

                    if (searchSubjects.isEmpty() && isSearching) {
                        stopDeviceSearch()
                    }
                }
            }
        }

        // The snapshot of found devices is taken at subscription, after foundObservable has begun
        // the search (a new search clears the previous one's finds), and is replayed to the
        // subscriber as events next to live ones.
        return foundObservable.mergeWith(Observable.defer { foundDevices.toObservable() }.map { DiscoveryEvent(DiscoveryEventType.Found, it) })
    }

    /**
     * Starts searching once; a second call while a search is running only logs.
     */
    private fun beginDeviceSearch() {

        protectionLock.withLock {
            if (isSearching) {
                Timber.d("Search is already running")
                return
            }

            Timber.w("Start device search")

            // Get actual list of devices
            isSearching = true
            // Clearing here means each new search starts with an empty table, so devices seen
            // earlier are reported as Found again.
            _foundDevices.clear()

            // Start lifetime check
            startLifeTimeCheck()
            // Start BLE scanning
            startScan()


        }
    }

    /**
     * Public so callers can end a search without disposing the subscriptions; their relays stay
     * registered but receive no further events until a new search begins.
     */
    fun stopDeviceSearch() {

        protectionLock.withLock {
            if (!isSearching) {
                Timber.w("Can't stop BLE device search. Search is not running")
                return
            }

            Timber.w("Stop device search")

            // Cleared before stopScan because stopScan returns early while isSearching is still
            // true.
            isSearching = false

            // Stop BLE scanning

            stopScan()

            // Stop lifetime check
            stopLifeTimeCheck()
        }
    }

    /**
     * The scans are created at most once per scanDisposable lifetime; callers only ever call it
     * with both flags already set.
     */
    private fun startScan() {
        protectionLock.withLock {
            if (!isScanning) {
                Timber.d("not scanning")
                isScanning = true
                // Cancels any pending delayed stop, so a quick restart keeps the existing scans
                // alive.
                stopScanningTimer?.dispose()

                // Non-null here means the delayed stop never fired and both scans are still
                // running, so they are reused.
                if(scanDisposable == null) {
                    Timber.d("scanDisposable is null")
                    // The extended scan uses low-latency mode with setLegacy(false); on an error
                    // it waits for the client state to become READY and then resubscribes.
                    val extendedScan = rxBleClient.scanBleDevices(ScanSettings.Builder()
                        .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).setLegacy(false).build())
                        .retryWhen { error ->
                            error.flatMap {
                                Timber.e(it, "Bluetooth disabled. Suspend Scan")
                                rxBleClient.observeStateChanges()
                            }.filter { it == RxBleClient.State.READY }
                                .doOnNext { Timber.d("Bluetooth enabled. Resume Scan") }
                        }
                        .applyBackgroundTaskSchedulers()
                        .subscribe(
                            { result ->
                                onBLEScanForExtension(result)
                            },
                            {

                            }
                        )

                    // A second scan with default settings feeds onBLEScan; it has the same
                    // retry-on-READY behavior.
                    val standardScan = rxBleClient.scanBleDevices(ScanSettings.Builder()
                        .build())
                        .retryWhen { error ->
                            error.flatMap {
                                Timber.e(it, "Bluetooth disabled. Suspend Scan")
                                rxBleClient.observeStateChanges()
                            }.filter { it == RxBleClient.State.READY }
                                .doOnNext { Timber.d("Bluetooth enabled. Resume Scan") }
                        }
                        .applyBackgroundTaskSchedulers()
                        .subscribe(
                            { result ->
                                onBLEScan(result)
                            },
                            {
                                Timber.d("Bluetooth Scan else")
                            }
                        )
                    // Both scans are stored in one disposable, so a single dispose ends them
                    // together.
                    scanDisposable = CompositeDisposable(extendedScan, standardScan)
                }
            }
        }

        Timber.d("Bluetooth scan "+scanDisposable.toString())
    }

    /**
     * The scans stop only when neither listening nor searching still needs them, and even then
     * only after STOP_SCANNING_TIMER.
     */
    private fun stopScan() {
        protectionLock.withLock {
            if (!isScanning) {
                Timber.w("Can't stop BLE scan. Scan is not running")
                return
            }

            // Either active use keeps the scans running, and isScanning stays true in that case.
            if (isBLEListening || isSearching) {
                Timber.d("Returning stop scanning timer blelistending $isBLEListening issearching $isSearching")
                return
            }

            // Cleared before the timer starts, so the timer's filter can tell whether a new
            // startScan happened in the meantime.
            isScanning = false

            Timber.d("Disposing stop scanning timer")
            stopScanningTimer?.dispose()
            // For example, stop at 0 s and restart at 3 s: startScan disposes this timer and keeps
            // the scans; with no restart, they are disposed at 5 s.
            stopScanningTimer = Single
                .timer(STOP_SCANNING_TIMER, TimeUnit.MILLISECONDS)
                .filter { isScanning.not() }
                .subscribe {
                    Timber.d("Stop scanning")
                    scanDisposable?.dispose()
                    scanDisposable = null
                }
        }
    }

    /**
     * Runs while a search is active and emits Lost for each entry whose last sighting is older
     * than BLE_OBSERVATION_TIMEOUT.
     */
    private fun startLifeTimeCheck() {
        // Disposes any earlier timer first, so at most one check runs at a time.
        stopLifeTimeCheck()

        Timber.d("Start lifetime check timer")

        // Check devices lifetime and time-out lost devices
        lifeTimeCheckTimer =
            Observable
                .interval(LIFETIME_CHECK_INTERVAL, TimeUnit.MILLISECONDS, CenturionSchedulerProvider.computation)
                .flatMap {
                    // Each tick works on a copy of the entries, so removals in the subscriber do
                    // not affect the values being checked.
                    _foundDevices.values.toList().toObservable()
                }
                .filter { System.currentTimeMillis() - it.observationTime > BLE_OBSERVATION_TIMEOUT }
                .subscribe({ info ->
                    Timber.d("Device lost. Address ${info.address}")

                    // For example, a device last seen at 3 s is 7 s old at the 10 s tick, which is
                    // more than 2 s, so it is removed and reported. Once an error reaches the
                    // error handler, the interval ends and no later ticks run.
                    _foundDevices.remove(MAC(info.address))
                    discoverySubject.accept(DiscoveryEvent(DiscoveryEventType.Lost, info))
                    searchSubjects.forEach { it.accept(DiscoveryEvent(DiscoveryEventType.Lost, info)) }
                }, {
                    Timber.w(it, "Lifecheck timer crashed")
                })
    }

    /**
     * Does nothing when no check is running, so it can be called on every stop and start.
     */
    private fun stopLifeTimeCheck() {
        if (lifeTimeCheckTimer != null) {
            Timber.d("Stop lifetime check timer")

            lifeTimeCheckTimer?.dispose()
            lifeTimeCheckTimer = null
        }
    }

    /**
     * Turning listening on starts the scans if needed; a second call only logs.
     */
    fun beginAdvertisementListening() {
        protectionLock.withLock {
            if (isBLEListening) {
                Timber.d("Listening is already running")
            } else {
                isBLEListening = true
                startScan()
            }
        }
    }

    /**
     * Clears the flag before stopScan for the same reason as stopDeviceSearch; the scans stay on
     * if a search still runs.
     */
    fun stopAdvertisementListening() {
        protectionLock.withLock {
            if (!isBLEListening) {
                Timber.w("Can't stop BLE advertisement listening. It is not running")
                return
            }

            isBLEListening = false
            stopScan()
        }
    }

    companion object {
        /**
         * Age in milliseconds after which an unseen device counts as lost.
         */
        private const val BLE_OBSERVATION_TIMEOUT = 2 * 1000
        /**
         * Milliseconds between lifetime checks, so a device is reported lost between about 2 s and
         * 12 s after its last sighting.
         */
        private const val LIFETIME_CHECK_INTERVAL: Long = 10 * 1000L

        /**
         * Milliseconds the scans stay alive after the last user stops, so that a quick restart can
         * reuse them.
         */
        private const val STOP_SCANNING_TIMER = 5 * 1000L

    }
}
