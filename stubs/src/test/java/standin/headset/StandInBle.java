/*
 * Keeps one client per Robolectric Application and one Device per upper-cased MAC. Connecting a
 * Device builds a Link that attaches to StandInHeadset, and a half-second poll ends the link with
 * BleDisconnectedException once that headset is no longer at the MAC. The Link joins chunks
 * written to WRITE into CPP messages, and sends the headset's answers back as chunks through its
 * single-thread radio executor. Unlike RxAndroidBle, this stub ignores scan settings, scan
 * filters, autoConnect and timeouts.
 */
package standin.headset;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.ParcelUuid;
import android.util.SparseArray;

import com.polidea.rxandroidble2.ConnectionParameters;
import com.polidea.rxandroidble2.NotificationSetupMode;
import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleCustomOperation;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.RxBleDeviceServices;
import com.polidea.rxandroidble2.RxBleScanResult;
import com.polidea.rxandroidble2.Timeout;
import com.polidea.rxandroidble2.exceptions.BleAlreadyConnectedException;
import com.polidea.rxandroidble2.exceptions.BleDisconnectedException;
import com.polidea.rxandroidble2.exceptions.BleScanException;
import com.polidea.rxandroidble2.internal.Priority;
import com.polidea.rxandroidble2.scan.BackgroundScanner;
import com.polidea.rxandroidble2.scan.IsConnectable;
import com.polidea.rxandroidble2.scan.ScanCallbackType;
import com.polidea.rxandroidble2.scan.ScanFilter;
import com.polidea.rxandroidble2.scan.ScanRecord;
import com.polidea.rxandroidble2.scan.ScanResult;
import com.polidea.rxandroidble2.scan.ScanSettings;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import org.robolectric.RuntimeEnvironment;

/**
 * Stand-in headset, BLE side (not app code): the RxAndroidBle client that RxBleClient.create hands
 * out under Robolectric (ShadowRxBleClient), standing for the phone's radio with the stand-in
 * headset in range. Scans see the headset's advertisement (the 50-byte package BLEDiscoverer
 * parses: flags, name, service uuid 0xFE61, vendor data with the product id, colour, battery,
 * volume, version and the headset's MAC); a connection to it has the CPP GATT service: writes to
 * the WRITE characteristic are CPL chunks (header seq << 1 | more) joined into CPP messages for
 * StandInHeadset, and its answers come back as CPL chunks in notifications of that characteristic.
 */
public final class StandInBle extends RxBleClient {
    static final UUID PRIMARY = UUID.fromString("7FD36E38-4680-4A77-BEA3-BEEAEECBF592");
    static final UUID WRITE = UUID.fromString("748E2216-8B9A-4598-A0C6-2DEE1AF454DB");
    static final UUID LONG_RESPONSE = UUID.fromString("8F83DD07-E637-5CEA-A223-F1F3B64B73EE");
    static final UUID RO_AUTHORIZE = UUID.fromString("D0EEA519-86A3-4EED-AD08-6AFA05D836EB");
    static final UUID MIXAMP_AUTHORIZE = UUID.fromString("0B848765-751D-4972-903F-651D8B2E80AD");
    static final UUID POWER = UUID.fromString("5E9BF2A8-F93F-4481-A67E-3B2F4A07891A");
    private static final int CHUNK = 506;
    private static StandInBle client;
    private static Object process;

    private final Map<String, Device> devices = new HashMap<>();

    /** The radio of this process (each test's Application gets its own). */
    static synchronized StandInBle client() {
        if (client == null || process != RuntimeEnvironment.getApplication()) {
            process = RuntimeEnvironment.getApplication();
            client = new StandInBle();
        }
        return client;
    }

    @Override
    public synchronized RxBleDevice getBleDevice(String mac) {
        return devices.computeIfAbsent(mac.toUpperCase(), Device::new);
    }

    /**
     * Lists only the BLE families that StandInHeadset marks bonded, not the adapter's bonded
     * devices as RxAndroidBle does.
     */
    @Override
    public Set<RxBleDevice> getBondedDevices() {
        Set<RxBleDevice> bonded = new HashSet<>();
        for (StandInHeadset.Family f : StandInHeadset.Family.values()) {
            if (f.ble && StandInHeadset.bonded(f.mac)) bonded.add(getBleDevice(f.mac));
        }
        return bonded;
    }

    @Override
    public synchronized Set<RxBleDevice> getConnectedPeripherals() {
        Set<RxBleDevice> connected = new HashSet<>();
        for (Device d : devices.values()) if (d.getConnectionState() == RxBleConnection.RxBleConnectionState.CONNECTED) connected.add(d);
        return connected;
    }

    /**
     * Never emits, unlike RxAndroidBle's legacy scan, which reports the devices it finds.
     */
    @Override
    public Observable<RxBleScanResult> scanBleDevices(UUID... filterServiceUUIDs) {
        return Observable.never();
    }

    /**
     * From the start and then every half second, the advertisement of the BLE headset in range, if
     * any. With the phone's Bluetooth off the scan fails (BleScanException.BLUETOOTH_DISABLED), as
     * RxAndroidBle's does.
     */
    @Override
    public Observable<ScanResult> scanBleDevices(ScanSettings scanSettings, ScanFilter... scanFilters) {
        return Observable.defer(() -> {
            if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                return Observable.<ScanResult>error(new BleScanException(BleScanException.BLUETOOTH_DISABLED));
            }
            return Observable.interval(0, 500, TimeUnit.MILLISECONDS).flatMap(tick -> {
                StandInHeadset headset = StandInHeadset.reachable();
                if (headset == null || !headset.family.ble) return Observable.<ScanResult>empty();
                return Observable.just(new ScanResult(getBleDevice(headset.family.mac), -50, System.nanoTime(),
                        ScanCallbackType.CALLBACK_TYPE_ALL_MATCHES, new Advertisement(headset), IsConnectable.CONNECTABLE));
            });
        });
    }

    /**
     * Throws here, where RxAndroidBle hands out a scanner for background scans.
     */
    @Override
    public BackgroundScanner getBackgroundScanner() {
        throw new UnsupportedOperationException("no background scans on the stand-in radio");
    }

    /** The radio's state each time the phone's Bluetooth adapter changes it (polled). */
    @Override
    public Observable<State> observeStateChanges() {
        return Observable.interval(50, TimeUnit.MILLISECONDS).map(tick -> getState())
                .distinctUntilChanged().skip(1);
    }

    @Override
    public State getState() {
        return BluetoothAdapter.getDefaultAdapter().isEnabled() ? State.READY : State.BLUETOOTH_NOT_ENABLED;
    }

    /**
     * Always true here; RxAndroidBle checks the app's granted runtime permissions.
     */
    @Override
    public boolean isScanRuntimePermissionGranted() {
        return true;
    }

    @Override
    public boolean isConnectRuntimePermissionGranted() {
        return true;
    }

    /**
     * Empty here, where RxAndroidBle names the permissions the platform version needs.
     */
    @Override
    public String[] getRecommendedScanRuntimePermissions() {
        return new String[0];
    }

    @Override
    public String[] getRecommendedConnectRuntimePermissions() {
        return new String[0];
    }

    /** The headset's advertisement, as BLEAdvertisementInfo reads it. */
    private static final class Advertisement implements ScanRecord {
        private final StandInHeadset headset;

        Advertisement(StandInHeadset headset) {
            this.headset = headset;
        }

        @Override
        public byte[] getBytes() {
            byte[] data = new byte[50];
            byte[] head = {0x02, 0x01, 0x12, 0x02, 0x08, 0x00, 0x03, 0x03, 0x61, (byte) 0xFE, 0x0B, (byte) 0xFF};
            System.arraycopy(head, 0, data, 0, head.length);
            data[12] = (byte) (headset.family.pid >> 8);
            data[13] = (byte) headset.family.pid;
            data[14] = (byte) headset.family.colour;
            data[15] = (byte) headset.battery();
            data[16] = 50;
            data[17] = (byte) 0x80;
            data[21] = (byte) (headset.inPairingMode() ? 0x04 : 0); // events: bit 2, in pairing mode
            data[25] = 1;
            String[] mac = headset.family.mac.split(":");
            for (int i = 0; i < 6; i++) data[43 + i] = (byte) Integer.parseInt(mac[i], 16);
            return data;
        }

        @Override
        public int getAdvertiseFlags() {
            return 0x12;
        }

        @Override
        public List<ParcelUuid> getServiceUuids() {
            return Collections.emptyList();
        }

        @Override
        public List<ParcelUuid> getServiceSolicitationUuids() {
            return Collections.emptyList();
        }

        @Override
        public SparseArray<byte[]> getManufacturerSpecificData() {
            return new SparseArray<>();
        }

        @Override
        public byte[] getManufacturerSpecificData(int manufacturerId) {
            return null;
        }

        @Override
        public Map<ParcelUuid, byte[]> getServiceData() {
            return Collections.emptyMap();
        }

        @Override
        public byte[] getServiceData(ParcelUuid serviceDataUuid) {
            return null;
        }

        @Override
        public int getTxPowerLevel() {
            return 0;
        }

        @Override
        public String getDeviceName() {
            return headset.family.name;
        }
    }

    /** A BLE address the phone may connect to; only the headset in range answers. */
    private static final class Device implements RxBleDevice {
        private final String mac;
        private final BehaviorSubject<RxBleConnection.RxBleConnectionState> state =
                BehaviorSubject.createDefault(RxBleConnection.RxBleConnectionState.DISCONNECTED);

        Device(String mac) {
            this.mac = mac;
        }

        @Override
        public Observable<RxBleConnection.RxBleConnectionState> observeConnectionStateChanges() {
            return state.distinctUntilChanged();
        }

        @Override
        public RxBleConnection.RxBleConnectionState getConnectionState() {
            return state.getValue();
        }

        @Override
        public Observable<RxBleConnection> establishConnection(boolean autoConnect) {
            return Observable.defer(() -> {
                // one link to a device at a time, as RxAndroidBle keeps it: a second one fails and the first stays up
                if (getConnectionState() == RxBleConnection.RxBleConnectionState.CONNECTED) {
                    return Observable.<RxBleConnection>error(new BleAlreadyConnectedException(mac));
                }
                StandInHeadset headset = StandInHeadset.at(mac);
                if (headset == null || !headset.family.ble) {
                    return Observable.<RxBleConnection>error(new BleDisconnectedException(mac, 133));
                }
                Link link = new Link(headset);
                StandInHeadset.bond(mac); // the LE link pairs the phone with the headset
                state.onNext(RxBleConnection.RxBleConnectionState.CONNECTED);
                // The link holds until the headset leaves range (another family, or none, is chosen) or the phone's Bluetooth goes off.
                Observable<RxBleConnection> gone = Observable.interval(500, TimeUnit.MILLISECONDS)
                        .filter(tick -> StandInHeadset.at(mac) != headset).take(1)
                        .flatMap(tick -> Observable.<RxBleConnection>error(new BleDisconnectedException(mac, 8)));
                return Observable.<RxBleConnection>just(link).concatWith(gone).doFinally(() -> {
                    link.close();
                    state.onNext(RxBleConnection.RxBleConnectionState.DISCONNECTED);
                });
            });
        }

        /**
         * The timeout is dropped, where RxAndroidBle applies it to each GATT operation.
         */
        @Override
        public Observable<RxBleConnection> establishConnection(boolean autoConnect, Timeout operationTimeout) {
            return establishConnection(autoConnect);
        }

        @Override
        public String getName() {
            StandInHeadset.Family family = StandInHeadset.Family.at(mac);
            return family != null ? family.name : null;
        }

        @Override
        public String getMacAddress() {
            return mac;
        }

        @Override
        public BluetoothDevice getBluetoothDevice() {
            return BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        }
    }

    /** An open GATT connection to the headset. */
    private static final class Link implements RxBleConnection, Consumer<byte[]> {
        private final StandInHeadset headset;
        private final Map<UUID, PublishSubject<byte[]>> notifications = new HashMap<>();
        private final ScheduledExecutorService radio = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "stand-in headset (BLE)");
            t.setDaemon(true);
            return t;
        });
        private final ByteArrayOutputStream message = new ByteArrayOutputStream();
        private int expected;

        Link(StandInHeadset headset) {
            this.headset = headset;
            headset.attach(this);
            // the headset drains while it plays
            radio.scheduleAtFixedRate(() -> {
                if (headset.battery() > 5) headset.setBattery(headset.battery() - 1);
            }, 60, 60, TimeUnit.SECONDS);
        }

        void close() {
            headset.detach(this);
            radio.shutdown();
        }

        private synchronized PublishSubject<byte[]> notifications(UUID characteristic) {
            return notifications.computeIfAbsent(characteristic, k -> PublishSubject.create());
        }

        /** A CPP message from the headset: CPL chunks notified on the WRITE characteristic. */
        @Override
        public void accept(byte[] cpp) {
            int count = Math.max(1, (cpp.length + CHUNK - 1) / CHUNK);
            for (int i = 0; i < count; i++) {
                byte[] data = Arrays.copyOfRange(cpp, i * CHUNK, Math.min(cpp.length, (i + 1) * CHUNK));
                byte[] chunk = new byte[data.length + 1];
                chunk[0] = (byte) (i << 1 | (i < count - 1 ? 1 : 0));
                System.arraycopy(data, 0, chunk, 1, data.length);
                if (!radio.isShutdown()) radio.execute(() -> notifications(WRITE).onNext(chunk));
            }
        }

        private void written(byte[] chunk) {
            if (chunk.length == 0) return;
            int seq = (chunk[0] & 0xFF) >> 1;
            if (seq == 0) message.reset();
            else if (seq != expected) {
                message.reset();
                expected = 0;
                return;
            }
            message.write(chunk, 1, chunk.length - 1);
            expected = seq + 1;
            if ((chunk[0] & 1) == 0) {
                byte[] cpp = message.toByteArray();
                message.reset();
                expected = 0;
                headset.receive(cpp);
            }
        }

        @Override
        public Single<RxBleDeviceServices> discoverServices() {
            BluetoothGattService primary = new BluetoothGattService(PRIMARY, BluetoothGattService.SERVICE_TYPE_PRIMARY);
            int notify = BluetoothGattCharacteristic.PROPERTY_NOTIFY;
            primary.addCharacteristic(characteristic(LONG_RESPONSE, BluetoothGattCharacteristic.PROPERTY_READ | notify));
            primary.addCharacteristic(characteristic(WRITE, BluetoothGattCharacteristic.PROPERTY_WRITE | notify));
            primary.addCharacteristic(characteristic(RO_AUTHORIZE, BluetoothGattCharacteristic.PROPERTY_WRITE | notify));
            primary.addCharacteristic(characteristic(MIXAMP_AUTHORIZE, BluetoothGattCharacteristic.PROPERTY_WRITE));
            primary.addCharacteristic(characteristic(POWER, BluetoothGattCharacteristic.PROPERTY_WRITE));
            return Single.just(new RxBleDeviceServices(Collections.singletonList(primary)));
        }

        private static BluetoothGattCharacteristic characteristic(UUID uuid, int properties) {
            BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid, properties,
                    BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
            c.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
                    BluetoothGattDescriptor.PERMISSION_WRITE));
            return c;
        }

        @Override
        public Single<RxBleDeviceServices> discoverServices(long timeout, TimeUnit timeUnit) {
            return discoverServices();
        }

        /**
         * Writes no client configuration descriptor and ignores any mode, and indications take
         * this same path, unlike RxAndroidBle, which enables them on the device.
         */
        @Override
        public Observable<Observable<byte[]>> setupNotification(UUID characteristic) {
            return Observable.just(notifications(characteristic).hide()).concatWith(Observable.never());
        }

        @Override
        public Observable<Observable<byte[]>> setupNotification(BluetoothGattCharacteristic characteristic) {
            return setupNotification(characteristic.getUuid());
        }

        @Override
        public Observable<Observable<byte[]>> setupNotification(UUID characteristic, NotificationSetupMode mode) {
            return setupNotification(characteristic);
        }

        @Override
        public Observable<Observable<byte[]>> setupNotification(BluetoothGattCharacteristic characteristic, NotificationSetupMode mode) {
            return setupNotification(characteristic.getUuid());
        }

        @Override
        public Observable<Observable<byte[]>> setupIndication(UUID characteristic) {
            return setupNotification(characteristic);
        }

        @Override
        public Observable<Observable<byte[]>> setupIndication(BluetoothGattCharacteristic characteristic) {
            return setupNotification(characteristic.getUuid());
        }

        @Override
        public Observable<Observable<byte[]>> setupIndication(UUID characteristic, NotificationSetupMode mode) {
            return setupNotification(characteristic);
        }

        @Override
        public Observable<Observable<byte[]>> setupIndication(BluetoothGattCharacteristic characteristic, NotificationSetupMode mode) {
            return setupNotification(characteristic.getUuid());
        }

        @Override
        public Single<BluetoothGattCharacteristic> getCharacteristic(UUID characteristic) {
            return discoverServices().flatMap(s -> s.getCharacteristic(characteristic));
        }

        /**
         * Every read gives an empty array here; RxAndroidBle returns the value the device sends.
         */
        @Override
        public Single<byte[]> readCharacteristic(UUID characteristic) {
            return Single.just(new byte[0]);
        }

        @Override
        public Single<byte[]> readCharacteristic(BluetoothGattCharacteristic characteristic) {
            return readCharacteristic(characteristic.getUuid());
        }

        /**
         * Only writes to WRITE reach the headset; writes to any other characteristic just echo the
         * data back.
         */
        @Override
        public Single<byte[]> writeCharacteristic(UUID characteristic, byte[] data) {
            return Single.fromCallable(() -> {
                if (WRITE.equals(characteristic)) {
                    synchronized (this) {
                        written(data);
                    }
                }
                return data;
            });
        }

        @Override
        public Single<byte[]> writeCharacteristic(BluetoothGattCharacteristic characteristic, byte[] data) {
            return writeCharacteristic(characteristic.getUuid(), data);
        }

        @Override
        public LongWriteOperationBuilder createNewLongWriteBuilder() {
            throw new UnsupportedOperationException("the library writes no long writes");
        }

        /**
         * Gives the same value whatever descriptor is asked for, and writeDescriptor below stores
         * nothing.
         */
        @Override
        public Single<byte[]> readDescriptor(UUID serviceUuid, UUID characteristicUuid, UUID descriptorUuid) {
            return Single.just(new byte[] {1, 0});
        }

        @Override
        public Single<byte[]> readDescriptor(BluetoothGattDescriptor descriptor) {
            return Single.just(new byte[] {1, 0});
        }

        @Override
        public Completable writeDescriptor(UUID serviceUuid, UUID characteristicUuid, UUID descriptorUuid, byte[] data) {
            return Completable.complete();
        }

        @Override
        public Completable writeDescriptor(BluetoothGattDescriptor descriptor, byte[] data) {
            return Completable.complete();
        }

        /**
         * Completes at once, ignoring the priority and delay that RxAndroidBle would apply.
         */
        @Override
        public Completable requestConnectionPriority(int connectionPriority, long delay, TimeUnit timeUnit) {
            return Completable.complete();
        }

        @Override
        public Observable<ConnectionParameters> observeConnectionParametersUpdates() {
            return Observable.never();
        }

        /**
         * A fixed RSSI, not a reading from the device.
         */
        @Override
        public Single<Integer> readRssi() {
            return Single.just(-50);
        }

        @Override
        public Single<Integer> requestMtu(int mtu) {
            return Single.just(Math.min(mtu, 517));
        }

        /**
         * Fixed at 512 here; RxAndroidBle reports the MTU currently in use.
         */
        @Override
        public int getMtu() {
            return 512;
        }

        /**
         * Custom operations fail here instead of running on the GATT queue as in RxAndroidBle.
         */
        @Override
        public <T> Observable<T> queue(RxBleCustomOperation<T> operation) {
            return Observable.error(new UnsupportedOperationException("no custom GATT operations on the stand-in"));
        }

        @Override
        public <T> Observable<T> queue(RxBleCustomOperation<T> operation, Priority priority) {
            return queue(operation);
        }
    }
}
