package standin.headset;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Consumer;

import org.robolectric.RuntimeEnvironment;

/**
 * Stand-in headset (not app code, not the library): a plain device of one product family that the
 * device library talks to over the Bluetooth seams of this package (SppLink for SPP, StandInBle for
 * BLE). It speaks the CPP messages itself ([featureIndex][functionId<<4|swId][payload], swId 0 for
 * a notification), answers feature discovery with every feature the library declares in
 * com.garnelix.ue.centurion.cpp.feature.Features (read by reflection: ids, function and event
 * names, versions), keeps a store keyed by feature and function (a SET_X stores its payload, the
 * matching GET_X returns it), seeds the identity of its family, sends the notifications of its state
 * changes and takes firmware chunks. Which family is in range: the system property stub.headset
 * (set by host/Start's headset: step, -Dheadset=FAMILY, or a test).
 */
public final class StandInHeadset {
    /** The families the app maps to a productType, with the identity a headset of each holds. */
    public enum Family {
        carbonite(20, 0x0321, false, "Carbonite", "00:1B:66:A0:00:01", "A30 CB PA1", 0),
        rogueone(36, 0x0323, true, "Rogue One", "00:1B:66:A0:00:02", "A50 X", 1),
        brycecanyon(56, 0x0332, true, "Bryce Canyon", "00:1B:66:A0:00:03", "A50", 0),
        voss(51, 0x033b, true, "Voss", "00:1B:66:A0:00:04", "Voss", 0x508),
        luma(69, 0x033e, true, "Luma", "00:1B:66:A0:00:05", "Luma", 0x50B),
        quake3(77, 0x0342, true, "Quake", "00:1B:66:A0:00:06", "Quake", 0x50A),
        yellowstone(67, 0x033C, true, "Yellow Stone", "00:1B:66:A0:00:07", "Yellow Stone", 0x509);

        /** DeviceType code (GET_HARDWARE_INFO's model byte), advertised BLE product id, transport. */
        public final int model, pid;
        public final boolean ble;
        public final String typeName, mac, name;
        public final int colour;

        /** The family of a stand-in headset's address, in range or not, or null. */
        public static Family at(String mac) {
            for (Family f : values()) if (f.mac.equalsIgnoreCase(mac)) return f;
            return null;
        }

        Family(int model, int pid, boolean ble, String typeName, String mac, String name, int colour) {
            this.model = model;
            this.pid = pid;
            this.ble = ble;
            this.typeName = typeName;
            this.mac = mac;
            this.name = name;
            this.colour = colour;
        }
    }

    private static final Map<Family, StandInHeadset> HEADSETS = new HashMap<>();
    private static final String FEATURES = "com.garnelix.ue.centurion.cpp.feature.Features";
    private static final int ROOT = 0x00, FEATURE_SET = 0x01, DEVICE_INFO = 0x100, BATTERY = 0x104;
    private static final int PAGE = 16;

    private static Object process;

    /**
     * The headset in range now, or null: the family named by the system property stub.headset.
     * Each test (a new Application) meets headsets fresh from the shop.
     */
    public static synchronized StandInHeadset inRange() {
        String family = System.getProperty("stub.headset", "");
        if (family.isEmpty()) return null;
        if (process != RuntimeEnvironment.getApplication()) {
            process = RuntimeEnvironment.getApplication();
            HEADSETS.clear();
        }
        return HEADSETS.computeIfAbsent(Family.valueOf(family), StandInHeadset::new);
    }

    /** The headset in range if it has this address. */
    public static StandInHeadset at(String mac) {
        StandInHeadset h = inRange();
        return h != null && h.family.mac.equalsIgnoreCase(mac) ? h : null;
    }

    public final Family family;
    /** Feature id at each index, as discovery reports them. */
    private final List<Integer> table = new ArrayList<>();
    private final Map<Integer, Integer> versions = new HashMap<>();
    /** Per feature id: function id -> name, event name -> id. */
    private final Map<Integer, Map<Integer, String>> functions = new HashMap<>();
    private final Map<Integer, Map<String, Integer>> events = new HashMap<>();
    private final Map<String, byte[]> store = new HashMap<>();
    private final List<Consumer<byte[]>> links = new ArrayList<>();
    private int battery = 80;
    private long firmwareBytes;

    private StandInHeadset(Family family) {
        this.family = family;
        readDeclaredFeatures();
        seed();
    }

    private void readDeclaredFeatures() {
        TreeMap<Integer, Integer> declared = new TreeMap<>();
        declared.put(ROOT, 1);
        declared.put(FEATURE_SET, 1);
        Class<?> features;
        try {
            features = Class.forName(FEATURES);
        } catch (ClassNotFoundException notInTheBuild) {
            features = null;
        }
        try {
            for (Class<?> c : features == null ? new Class<?>[0] : features.getDeclaredClasses()) {
                Field instance;
                try {
                    instance = c.getField("INSTANCE");
                } catch (NoSuchFieldException notAnObject) {
                    continue;
                }
                Object feature = instance.get(null);
                int id = (Integer) c.getMethod("getId").invoke(feature);
                int version = declared.getOrDefault(id, 1);
                Map<Integer, String> fns = functions.computeIfAbsent(id, k -> new HashMap<>());
                for (Object f : (List<?>) c.getMethod("getFunctions").invoke(feature)) {
                    fns.putIfAbsent(intOf(f, "getId") & 0x0F, ((Enum<?>) f).name());
                    version = Math.max(version, intOf(f, "getMinSupportedVersion"));
                }
                Map<String, Integer> evs = events.computeIfAbsent(id, k -> new HashMap<>());
                for (Object e : (List<?>) c.getMethod("getEvents").invoke(feature)) {
                    evs.put(((Enum<?>) e).name(), intOf(e, "getId"));
                    version = Math.max(version, intOf(e, "getMinSupportedVersion"));
                }
                declared.put(id, version);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("the library's feature list can't be read", e);
        }
        table.add(ROOT);
        table.add(FEATURE_SET);
        for (int id : declared.keySet()) if (id != ROOT && id != FEATURE_SET) table.add(id);
        versions.putAll(declared);
    }

    private static int intOf(Object o, String getter) throws ReflectiveOperationException {
        Method m = o.getClass().getMethod(getter);
        return (Integer) m.invoke(o);
    }

    /** The identity every headset of the family holds before anything is set. */
    private void seed() {
        store.put(key(0x101, "GET_NAME"), string(family.name));
        store.put(key(0x101, "GET_DEFAULT_NAME"), string(family.name));
        store.put(key(0x101, "GET_NAME_MAX_LENGTH"), new byte[] {32});
        store.put(key(0x200, "GET_VOLUME_LEVEL"), new byte[] {50});
        store.put(key(0x107, "GET_POWER_STATE"), new byte[] {1});
    }

    /** A link to the phone opened (SPP socket or BLE connection): messages for it go to out. */
    public synchronized void attach(Consumer<byte[]> out) {
        links.add(out);
    }

    public synchronized void detach(Consumer<byte[]> out) {
        links.remove(out);
    }

    /** One CPP message from the phone. */
    public void receive(byte[] message) {
        if (message.length < 2) return;
        int index = message[0] & 0xFF;
        int function = (message[1] >> 4) & 0x0F;
        int swId = message[1] & 0x0F;
        byte[] payload = java.util.Arrays.copyOfRange(message, 2, message.length);
        if (index >= table.size()) {
            send(new byte[] {(byte) 0xFF, message[0], message[1], 0x05});
            return;
        }
        int feature = table.get(index);
        byte[] reply = answer(feature, function, payload);
        if (reply == null) {
            send(new byte[] {(byte) 0xFF, message[0], message[1], 0x05});
            return;
        }
        send(concat(new byte[] {(byte) index, (byte) (function << 4 | swId)}, reply));
        after(feature, name(feature, function), payload);
    }

    private byte[] answer(int feature, int function, byte[] payload) {
        if (feature == ROOT && function == 0) {
            int asked = (payload[0] & 0xFF) << 8 | (payload[1] & 0xFF);
            int index = table.indexOf(asked);
            return index < 0 ? new byte[] {0, 0, 0} : new byte[] {(byte) index, 0, versions.get(asked).byteValue()};
        }
        if (feature == FEATURE_SET && function == 0) return new byte[] {(byte) table.size()};
        if (feature == FEATURE_SET && function == 1) {
            int start = payload[0] & 0xFF;
            ByteArrayOutputStream page = new ByteArrayOutputStream();
            int n = Math.max(0, Math.min(PAGE, table.size() - start));
            page.write(n);
            for (int i = start; i < start + n; i++) {
                int id = table.get(i);
                page.write(id >> 8);
                page.write(id);
                page.write(0);
                page.write(versions.get(id));
            }
            return page.toByteArray();
        }
        if (feature == DEVICE_INFO && function == 0) {
            return concat(new byte[] {(byte) family.model, (byte) (family.colour >> 8), (byte) family.colour},
                    string("1.0"), string(family.typeName));
        }
        if (feature == DEVICE_INFO && function == 1) return new byte[] {1, 4, 0, 12};
        if (feature == DEVICE_INFO && function == 2) return string("SI" + family.model + "0" + family.mac.replace(":", "").substring(6));
        if (feature == BATTERY && function == 0) return new byte[] {(byte) battery, 0};
        String name = name(feature, function);
        if (name == null) return null;
        if (name.equals("WRITE_HEADSET_DFU")) {
            synchronized (this) {
                firmwareBytes += payload.length;
            }
            return new byte[0];
        }
        if (name.equals("PREPARE_HEADSET_DFU")) {
            synchronized (this) {
                firmwareBytes = 0;
            }
            return new byte[] {1, 0, (byte) 200};
        }
        if (name.equals("FACTORY_RESET")) {
            synchronized (this) {
                store.clear();
                seed();
            }
            return new byte[0];
        }
        if (name.equals("REQUEST_CONTROL") || name.equals("SET_CONTROL")) {
            // this host takes control of the headset
            synchronized (this) {
                store.put(key(feature, "CHECK_CONTROL"), payload);
            }
            return new byte[0];
        }
        if (name.startsWith("SET_")) {
            synchronized (this) {
                store.put(key(feature, "GET_" + name.substring(4)), payload);
            }
            return payload;
        }
        synchronized (this) {
            byte[] stored = store.get(key(feature, name));
            // Nothing stored yet: zeros, which the parsers read as empty lists, zero values and
            // empty strings.
            return stored != null ? stored : new byte[32];
        }
    }

    /** Notifications the headset sends once a request changed its state. */
    private void after(int feature, String function, byte[] payload) {
        if (function == null) return;
        switch (function) {
            case "SET_VOLUME_LEVEL": notify(feature, "VOLUME_LEVEL_CHANGE", payload); break;
            case "SET_BALANCE": notify(feature, "BalanceChangedEvent", payload); break;
            case "PREPARE_HEADSET_DFU": notify(feature, "PREPARE_COMPLETE_EVENT", new byte[] {0, 0}); break;
            case "VERIFY_HEADSET_DFU": notify(feature, "VERIFY_COMPLETE_EVENT", new byte[] {0}); break;
            case "INSTALL_HEADSET_DFU": notify(feature, "INSTALL_COMPLETE_EVENT", new byte[] {0}); break;
            case "REQUEST_CONTROL":
            case "SET_CONTROL": notify(feature, "CONTROL_CHANGED_EVENT", payload); break;
            case "SET_NAME": notify(feature, "DeviceNameChangedEvent", payload); break;
            default:
        }
    }

    /** The battery level changed (the headset drains while a link is open): the phone is told. */
    public void setBattery(int level) {
        synchronized (this) {
            battery = level;
        }
        notify(BATTERY, "STATUS_CHANGE", new byte[] {(byte) level, 0});
    }

    public synchronized int battery() {
        return battery;
    }

    public synchronized long firmwareBytes() {
        return firmwareBytes;
    }

    private void notify(int feature, String event, byte[] payload) {
        Integer id = events.getOrDefault(feature, Map.of()).get(event);
        int index = table.indexOf(feature);
        if (id == null || index < 0) return;
        send(concat(new byte[] {(byte) index, (byte) (id << 4)}, payload));
    }

    private void send(byte[] message) {
        List<Consumer<byte[]>> to;
        synchronized (this) {
            to = new ArrayList<>(links);
        }
        for (Consumer<byte[]> link : to) link.accept(message);
    }

    private String name(int feature, int function) {
        return functions.getOrDefault(feature, Map.of()).get(function);
    }

    private static String key(int feature, String function) {
        return feature + "/" + function;
    }

    /** A CPP string: one length byte, then UTF-8. */
    static byte[] string(String s) {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        return concat(new byte[] {(byte) b.length}, b);
    }

    static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) out.write(p, 0, p.length);
        return out.toByteArray();
    }
}
