package standin.headset;

import android.bluetooth.BluetoothAdapter;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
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
 * matching GET_X returns it, less the arguments the GET names it by), seeds the identity of its
 * family, keeps the state of a firmware update, sends the notifications of its state
 * changes and takes firmware chunks. Which family is in range: the system property stub.headset
 * (set by host/Start's headset: step, -Dheadset=FAMILY, or a test); the firmware it runs:
 * stub.headset.firmware (e.g. 1.1.1000, an old one), else 1.4.12, until it installs an image it
 * was sent (whose first four bytes name its version as GET_FIRMWARE_VERSION does). It comes out of
 * its box not in pairing mode; a press of its pairing button (pressPairingButton, the start's
 * headset:pair step) puts it there until a phone connects. Its timed work (an install, a restart)
 * runs on the phone's clock (the main looper), as the app's timers do.
 */
public final class StandInHeadset {
    /** The families the app maps to a productType, with the identity a headset of each holds. */
    public enum Family {
        carbonite(20, 0x0321, false, "Carbonite", "40:47:6A:20:00:01", "A30 CB PA1", 0),
        rogueone(36, 0x0323, true, "Rogue One", "40:47:6A:20:00:02", "A50 X", 1),
        brycecanyon(56, 0x0332, true, "Bryce Canyon", "40:47:6A:20:00:03", "A50", 0),
        voss(51, 0x033b, true, "Voss", "40:47:6A:20:00:04", "Voss", 0x508),
        luma(69, 0x033e, true, "Luma", "40:47:6A:20:00:05", "Luma", 0x50B),
        quake3(77, 0x0342, true, "Quake", "40:47:6A:20:00:06", "Quake", 0x50A),
        yellowstone(67, 0x033C, true, "Yellow Stone", "40:47:6A:20:00:07", "Yellow Stone", 0x509);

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
    private static final Set<String> BONDED = new HashSet<>();
    private static final String FEATURES = "com.garnelix.ue.centurion.cpp.feature.Features";
    private static final int ROOT = 0x00, FEATURE_SET = 0x01, DEVICE_INFO = 0x100, BATTERY = 0x104, AUTO_SLEEP = 0x108, ROUTING = 0x800;
    private static final int VOLUME = 0x200, SIDETONE = 0x604, NOISE_GATE = 0x608, ADVANCE_VOLUME = 0x0A00, AUDIO_MODE = 0x0A05, DONGLE = 0x60A;
    private static final int PAGE = 16;
    private static final int DFU_CHUNK = 200;
    /**
     * Preparing its memory for an image takes half a second; an install takes 9 s, answered in
     * whole seconds with one to spare (the app counts the install as failed when its timer of
     * that many seconds ends before INSTALL_COMPLETE_EVENT); a restart keeps it out of range for 5 s.
     */
    private static final int PREPARE_MS = 500, INSTALL_MS = 9000, INSTALL_SECONDS = 10, RESTART_MS = 5000;
    private static final byte INVALID_FEATURE = 0x01, INVALID_FUNCTION = 0x02, INVALID_SIZE = 0x03;

    private static Object process;

    /**
     * The headset in range now, or null: the family named by the system property stub.headset.
     * Each test (a new Application) meets headsets fresh from the shop.
     */
    public static synchronized StandInHeadset inRange() {
        String family = System.getProperty("stub.headset", "");
        if (family.isEmpty()) return null;
        fresh();
        StandInHeadset headset = HEADSETS.computeIfAbsent(Family.valueOf(family), StandInHeadset::new);
        return headset.restarting ? null : headset;
    }

    private static synchronized void fresh() {
        if (process != RuntimeEnvironment.getApplication()) {
            process = RuntimeEnvironment.getApplication();
            HEADSETS.clear();
            BONDED.clear();
        }
    }

    /** The phone paired with the headset at this address (an LE link or createBond). */
    public static synchronized void bond(String mac) {
        fresh();
        BONDED.add(mac.toUpperCase());
    }

    public static synchronized boolean bonded(String mac) {
        fresh();
        return BONDED.contains(mac.toUpperCase());
    }

    /** The headset in range as the phone's radio reaches it: none while its Bluetooth is off. */
    public static StandInHeadset reachable() {
        return BluetoothAdapter.getDefaultAdapter().isEnabled() ? inRange() : null;
    }

    /** The headset the phone reaches if it has this address. */
    public static StandInHeadset at(String mac) {
        StandInHeadset h = reachable();
        return h != null && h.family.mac.equalsIgnoreCase(mac) ? h : null;
    }

    public final Family family;
    /** Feature id at each index, as discovery reports them. */
    private final List<Integer> table = new ArrayList<>();
    private final Map<Integer, Integer> versions = new HashMap<>();
    /** Per feature id: function id -> name, event name -> id. */
    private final Map<Integer, Map<Integer, String>> functions = new HashMap<>();
    private final Map<Integer, Map<String, Integer>> events = new HashMap<>();
    /** What SETs stored, newest first, per feature and GET function. */
    private final Map<String, LinkedList<byte[]>> store = new HashMap<>();
    private final List<Consumer<byte[]>> links = new ArrayList<>();
    private int battery = 80;
    /** The side tone of each microphone (0 internal, 1 boom). */
    private final int[] sidetone = new int[2];
    /** The volume step of each output of iAdvanceVolumeSet (0 LightSpeed, 1 Bluetooth). */
    private final int[] volume = new int[2];
    /** iVolumeSet: its level (0..its steps) and mute status. */
    private int level, mute;
    private long firmwareBytes;
    private int dfuState;
    /** The firmware it runs: 1.4.12, or what the system property stub.headset.firmware says. */
    private final int[] firmware = new int[3];
    /** The version the image it is taking names (its first chunk's first four bytes). */
    private final int[] image = new int[3];
    /** Out of range while it restarts into new firmware. */
    private volatile boolean restarting;
    private boolean pairing;

    private StandInHeadset(Family family) {
        this.family = family;
        String[] version = System.getProperty("stub.headset.firmware", "1.4.12").split("\\.");
        for (int i = 0; i < 3; i++) firmware[i] = Integer.parseInt(version[i]);
        readDeclaredFeatures();
        // iAutoSleep at the version whose reply holds what the library reads for the family
        // (AutoSleepTimerBLEParser): the shallow sleep timer from 3 (rogueone, brycecanyon), the
        // deep sleep timer from 4 (the other BLE families); carbonite's reply is the timer alone
        if (family.ble) versions.put(AUTO_SLEEP, family == Family.rogueone || family == Family.brycecanyon ? 3 : 4);
        // iVolumeSet at 4, whose GET_VOLUME_LEVEL reply holds the steps the library reads from it
        versions.put(VOLUME, 4);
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
        put(key(0x101, "GET_NAME"), string(family.name));
        put(key(0x101, "GET_DEFAULT_NAME"), string(family.name));
        put(key(0x101, "GET_NAME_MAX_LENGTH"), new byte[] {32});
        // its volume half way up its steps (a carbonite's 0..31, the BLE families' 16), not muted
        level = volumeSteps() / 2;
        mute = 0;
        putLevel();
        put(key(VOLUME, "GET_INFO"), new byte[] {(byte) volumeSteps()});
        put(key(0x107, "GET_POWER_STATE"), new byte[] {1});
        if (family.ble) {
            // iAdvancedParaEQ: two EQ instances (0 microphone, 1 headphone), each 3 factory presets
            // and 1 custom slot (index/type nibbles), gains -6..6 dB in 13 steps (the scale the app's
            // gain table and typed band gains read), 10 bands
            byte[] info = new byte[1 + 2 * 12];
            info[0] = 2;
            for (int n = 0; n < 2; n++) {
                int at = 1 + n * 12;
                info[at] = 0x31;
                info[at + 1] = -6;
                info[at + 2] = 6;
                info[at + 4] = 13;
                info[at + 9] = 10;
            }
            put(key(0x0A01, "GET_EQ_INFO"), info);
            // its presets' bands: rogueone's and brycecanyon's instance 0 is their microphone, the
            // other families' both instances are headphones (yellowstone's LS and BT)
            boolean ro = family == Family.rogueone || family == Family.brycecanyon;
            seedBands(0x0A01, 0, info, ro ? MICROPHONE_HZ : HEADPHONE_HZ);
            seedBands(0x0A01, 1, info, HEADPHONE_HZ);
            // iLogiVoiceEQ, the microphone EQ of the families with microphone presets: one
            // instance of the same kind
            if (family == Family.voss || family == Family.yellowstone || family == Family.quake3) {
                byte[] voice = Arrays.copyOf(info, 13);
                voice[0] = 1;
                put(key(0x0A0B, "GET_EQ_INFO"), voice);
                seedBands(0x0A0B, 0, voice, MICROPHONE_HZ);
                // iHeadsetMicGain: the microphone's input gain range, 0..20 dB (signed bytes)
                put(key(0x0A06, "GET_INFO"), new byte[] {0, 20});
            }
            // iHeadsetAudioMode: on its LightSpeed link (mode 1) until the user switches it
            if (family == Family.yellowstone || family == Family.luma) put(key(AUDIO_MODE, "GET_AUDIO_MODE"), audioMode(1));
        }
        if (family == Family.rogueone || family == Family.brycecanyon) {
            seedRouting();
            // iMixerMic's noise gate levels (off, home, night, tournament): a count, then each level
            put(key(0x0801, "GET_NOISE_GATE_INFO"), new byte[] {4, 0, 1, 2, 4});
        }
        // the quick controls' ranges: side tone 0..100 in 10 steps; balance in 10 steps (a
        // carbonite's 20) with the game source (4) on the left and chat (5) on the right, centred
        // out of its box; two volume outputs of 16 steps
        put(key(SIDETONE, name(SIDETONE, 2)), new byte[] {0, 100, 10});
        int balance = family.ble ? 10 : 20;
        put(key(0x609, "GET_INFO"), new byte[] {(byte) balance, 4, 5});
        put(key(0x609, "GET_BALANCE"), new byte[] {(byte) (balance / 2)});
        put(key(ADVANCE_VOLUME, "GET_INFO"), new byte[] {2, 0, 16, 0, 0, 0, 100, 0, 1, 16, 0, 0, 0, 100, 0});
        Arrays.fill(sidetone, 0);
        putSidetone();
        Arrays.fill(volume, 8);
        putVolume();
        put(key(NOISE_GATE, "GET_CONNECTION_STATUS"), micStatus(false));
        // iHeadsetDongle's config, the transmitter of a carbonite, rogueone or brycecanyon: connected
        // (bit 0), an Xbox one (bit 1), its host the PC (bit 2 clear; set, a console)
        if (!family.ble || family == Family.rogueone || family == Family.brycecanyon) put(key(DONGLE, "GET_CONFIG"), new byte[] {3});
        // iProfile's info: the checksum of the profiles it holds
        put(key(0x0004, name(0x0004, 0)), new byte[] {1, 42});
    }

    /** The centre frequencies (Hz) of the ten bands of a headphone EQ and of a microphone EQ. */
    private static final int[] HEADPHONE_HZ = {20, 50, 125, 250, 500, 1000, 2500, 5000, 10000, 20000};
    private static final int[] MICROPHONE_HZ = {80, 150, 250, 400, 800, 1500, 2500, 5000, 10000, 19000};

    /**
     * The presets of one instance of an EQ feature, as its EQ info (12 bytes from 1 + 12 *
     * instance) counts them, flat until the user sets them: each band its frequency (2 bytes), the
     * Q byte (22, the app's q 0.688 * 32) and its gain step (2 bytes; the middle one of the info's
     * steps, 0 dB). GET_EQ_DEFAULTS answers a factory preset's bands; a custom slot's are stored as
     * SET_CUSTOM_EQ stores them, after a pre-EQ gain byte, for GET_CUSTOM_EQ.
     */
    private void seedBands(int feature, int instance, byte[] info, int[] hz) {
        int at = 1 + 12 * instance;
        int predefined = (info[at] >> 4) & 0x0F, custom = info[at] & 0x0F;
        int flat = (((info[at + 3] & 0xFF) << 8 | (info[at + 4] & 0xFF)) - 1) / 2;
        ByteArrayOutputStream bands = new ByteArrayOutputStream();
        for (int f : hz) bands.writeBytes(new byte[] {(byte) (f >> 8), (byte) f, 22, (byte) (flat >> 8), (byte) flat});
        for (int slot = 0; slot < predefined + custom; slot++) {
            boolean factory = slot < predefined;
            byte[] args = factory ? new byte[] {(byte) instance, (byte) slot} : new byte[] {(byte) instance, (byte) slot, 0};
            put(key(feature, factory ? "GET_EQ_DEFAULTS" : "GET_CUSTOM_EQ"), concat(args, bands.toByteArray()));
        }
    }

    /** GET_SIDE_TONE_LEVEL lists each microphone's side tone (with its steps at version 2). */
    private void putSidetone() {
        ByteArrayOutputStream list = new ByteArrayOutputStream();
        list.write(sidetone.length);
        for (int mic = 0; mic < sidetone.length; mic++) {
            list.write(mic);
            list.write(sidetone[mic]);
            if (versions.get(SIDETONE) == 2) list.write(10);
        }
        put(key(SIDETONE, name(SIDETONE, 0)), list.toByteArray());
    }

    private int volumeSteps() {
        return family.ble ? 16 : 31;
    }

    /** GET_VOLUME_LEVEL (and VOLUME_LEVEL_CHANGE): the level, the mute status, the steps. */
    private synchronized byte[] levelReply() {
        return new byte[] {(byte) level, (byte) mute, (byte) volumeSteps()};
    }

    private void putLevel() {
        put(key(VOLUME, "GET_VOLUME_LEVEL"), levelReply());
    }

    /** GET_VOLUME lists each output's volume step: a count, then one step per output. */
    private void putVolume() {
        ByteArrayOutputStream list = new ByteArrayOutputStream();
        list.write(volume.length);
        for (int step : volume) list.write(step);
        put(key(ADVANCE_VOLUME, "GET_VOLUME"), list.toByteArray());
    }

    /** Which microphones are connected: the internal one always, the boom one when plugged in. */
    private static byte[] micStatus(boolean boom) {
        return new byte[] {2, 0, 1, 1, (byte) (boom ? 1 : 0)};
    }

    /** The boom microphone plugged in or pulled out: the phone is told. */
    public void plugBoomMic(boolean in) {
        synchronized (this) {
            put(key(NOISE_GATE, "GET_CONNECTION_STATUS"), micStatus(in));
        }
        notify(NOISE_GATE, "MIC_STATUS_CHANGED_EVENT", micStatus(in));
    }

    /** An audio mode as iHeadsetAudioMode sends it: mode n is bit n of one byte. */
    private static byte[] audioMode(int mode) {
        return new byte[] {(byte) (1 << mode)};
    }

    /** The user switches the headset's audio mode (0 Bluetooth, 1 LightSpeed): the phone is told. */
    public void switchAudioMode(int mode) {
        synchronized (this) {
            put(key(AUDIO_MODE, "GET_AUDIO_MODE"), audioMode(mode));
        }
        notify(AUDIO_MODE, "AudioModeChanged", audioMode(mode));
    }

    /**
     * The mixer of a base-station headset (the iMixerAudio feature): four inputs (types as the
     * library's MixAmpProInputType codes: USB game, USB voice, Bluetooth, 3.5mm aux), of which the
     * first three are connected, and two outputs (3.5mm headset game, USB stream), each mixing
     * every input at full gain until a SET_MIXER_SETTINGS stores another mix.
     */
    private void seedRouting() {
        byte[] inputs = {5, 6, 8, 0};
        byte[] outputs = {1, 8};
        ByteArrayOutputStream info = new ByteArrayOutputStream();
        info.write(inputs.length);
        for (byte type : inputs) info.writeBytes(new byte[] {type, 0, 0, 0});
        put(key(ROUTING, "GET_INPUT_INFO"), info.toByteArray());
        put(key(ROUTING, "GET_OUTPUT_INFO"), concat(new byte[] {(byte) outputs.length}, outputs));
        put(key(ROUTING, "GET_INPUT_STATE"), new byte[] {0x07});
        put(key(ROUTING, "GET_OUTPUT_STATE"), new byte[] {0, 0, 0, 0x01});
        // inputs, lowest gain, highest gain, step
        put(key(ROUTING, "GET_MIXER_INFO"), new byte[] {(byte) inputs.length, 0, 100, 1});
        for (int output = 0; output < outputs.length; output++) {
            // output index, its gain and mute, then each input's index, gain and mute
            ByteArrayOutputStream mix = new ByteArrayOutputStream();
            mix.writeBytes(new byte[] {(byte) output, 100, 0, (byte) inputs.length});
            for (int input = 0; input < inputs.length; input++) mix.writeBytes(new byte[] {(byte) input, 100, 0});
            put(key(ROUTING, "GET_MIXER_SETTINGS"), mix.toByteArray());
        }
    }

    /** A link to the phone opened (SPP socket or BLE connection): messages for it go to out. */
    public synchronized void attach(Consumer<byte[]> out) {
        links.add(out);
        pairing = false;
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
        byte[] payload = Arrays.copyOfRange(message, 2, message.length);
        // error replies: [0xFF][featureIndex][functionId << 4 | swId][code]
        if (index >= table.size()) {
            send(new byte[] {(byte) 0xFF, message[0], message[1], INVALID_FEATURE});
            return;
        }
        int feature = table.get(index);
        byte[] reply;
        try {
            reply = answer(feature, function, payload);
        } catch (ArrayIndexOutOfBoundsException tooShort) {
            send(new byte[] {(byte) 0xFF, message[0], message[1], INVALID_SIZE});
            return;
        }
        if (reply == null) {
            send(new byte[] {(byte) 0xFF, message[0], message[1], INVALID_FUNCTION});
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
        if (feature == DEVICE_INFO && function == 1) {
            // major, minor, build (2 bytes)
            return new byte[] {(byte) firmware[0], (byte) firmware[1], (byte) (firmware[2] >> 8), (byte) firmware[2]};
        }
        if (feature == DEVICE_INFO && function == 2) return string("SI" + family.model + "0" + family.mac.replace(":", "").substring(6));
        if (feature == BATTERY && function == 0) return new byte[] {(byte) battery, 0};
        String name = name(feature, function);
        if (name == null) return null;
        switch (name) {
            // A firmware update: prepared (1), chunks taken (2), verified (3), installed or aborted (0).
            case "PREPARE_HEADSET_DFU":
                synchronized (this) {
                    firmwareBytes = 0;
                    dfuState = 1;
                }
                return new byte[] {1, 0, (byte) DFU_CHUNK};
            case "WRITE_HEADSET_DFU":
                synchronized (this) {
                    if (firmwareBytes == 0) {
                        image[0] = payload[0] & 0xFF;
                        image[1] = payload[1] & 0xFF;
                        image[2] = (payload[2] & 0xFF) << 8 | (payload[3] & 0xFF);
                    }
                    firmwareBytes += payload.length;
                    dfuState = 2;
                }
                return new byte[0];
            case "VERIFY_HEADSET_DFU":
                synchronized (this) {
                    dfuState = 3;
                }
                return new byte[] {0};
            case "INSTALL_HEADSET_DFU":
                synchronized (this) {
                    dfuState = 0;
                }
                new Handler(Looper.getMainLooper()).postDelayed(() -> installed(feature), INSTALL_MS);
                return new byte[] {INSTALL_SECONDS};
            case "CONFIRM_HEADSET_DFU":
            case "ABORT_HEADSET_DFU":
                synchronized (this) {
                    dfuState = 0;
                }
                return new byte[0];
            case "GET_DFU_STATE":
                synchronized (this) {
                    // state, offset (4 bytes), chunk size (2 bytes), the 32-byte tag
                    byte[] state = new byte[39];
                    state[0] = (byte) dfuState;
                    for (int i = 0; i < 4; i++) state[1 + i] = (byte) (firmwareBytes >> (24 - 8 * i));
                    state[6] = (byte) DFU_CHUNK;
                    return state;
                }
            case "GET_EQ_FRIENDLY_NAME":
                // [instance][eqIndex] -> a CPP string: the name a SET stored ([instance][eqIndex]
                // [count][name][0]), else the slot's factory name
                synchronized (this) {
                    for (byte[] stored : store.getOrDefault(key(feature, name), new LinkedList<>())) {
                        if (stored[0] == payload[0] && stored[1] == payload[1]) {
                            return string(new String(stored, 3, stored.length - 4, StandardCharsets.UTF_8));
                        }
                    }
                }
                return string("Preset " + (payload[1] + 1));
            case "GET_RGBCLUSTER_EFFECT":
                // [cluster] -> [cluster][0][effect][effect data], as the SET sent it
                synchronized (this) {
                    for (byte[] stored : store.getOrDefault(key(feature, name), new LinkedList<>())) {
                        if (stored[0] == payload[0]) return stored;
                    }
                }
                return concat(payload, new byte[9]);
            case "GET_PREREQUISTICS":
                // protocol version, chunk size, reserved, memory flags, loader version, purge and
                // reboot delays, memory flags of the second bank
                return new byte[] {1, (byte) DFU_CHUNK, 0, 0, 1, 0, 0, 0};
            default:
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
                put(key(feature, "CHECK_CONTROL"), payload);
            }
            return new byte[0];
        }
        if (feature == SIDETONE && function == 1) {
            // the microphone, (at version 2 a 0xFF,) the level
            synchronized (this) {
                sidetone[payload[0] & 1] = payload[payload.length - 1] & 0xFF;
                putSidetone();
            }
            return payload;
        }
        if (feature == VOLUME && (name.equals("SET_VOLUME_LEVEL") || name.equals("SET_MUTE_STATUS"))) {
            // (over BLE a 0xFF,) the level; or the mute status
            synchronized (this) {
                if (name.equals("SET_MUTE_STATUS")) mute = payload[0] & 0xFF;
                else level = payload[payload.length - 1] & 0xFF;
                putLevel();
            }
            return payload;
        }
        if (feature == ADVANCE_VOLUME && name.equals("SET_VOLUME")) {
            // the output, its volume step
            synchronized (this) {
                volume[payload[0] & 1] = payload[1] & 0xFF;
                putVolume();
            }
            return payload;
        }
        if (feature == DONGLE && name.equals("SET_CONFIG")) {
            // the host type (0 PC, 1 console) is bit 2 of the config
            synchronized (this) {
                put(key(feature, "GET_CONFIG"), new byte[] {(byte) (dongleConfig() & ~4 | (payload[0] & 1) << 2)});
            }
            return payload;
        }
        if (name.startsWith("SET_") || name.startsWith("Set")) {
            // SET_X is read back by GET_X, SetX (the features named in camel case) by GetX
            String get = name.startsWith("SET_") ? "GET_" + name.substring(4) : "Get" + name.substring(3);
            synchronized (this) {
                put(key(feature, get), payload);
            }
            return payload;
        }
        synchronized (this) {
            // A GET's arguments (an instance, a slot) open the matching SET's payload: the rest
            // is the value. Nothing stored yet: zeros, which the parsers read as empty lists,
            // zero values and empty strings.
            for (byte[] stored : store.getOrDefault(key(feature, name), new LinkedList<>())) {
                if (payload.length == 0) return stored;
                if (stored.length > payload.length && Arrays.equals(payload, Arrays.copyOf(stored, payload.length))) {
                    return Arrays.copyOfRange(stored, payload.length, stored.length);
                }
            }
            return new byte[256];
        }
    }

    private synchronized int dongleConfig() {
        LinkedList<byte[]> config = store.get(key(DONGLE, "GET_CONFIG"));
        return config == null ? 0 : config.getFirst()[0];
    }

    private void put(String key, byte[] value) {
        LinkedList<byte[]> values = store.computeIfAbsent(key, k -> new LinkedList<>());
        values.addFirst(value);
        if (values.size() > 64) values.removeLast();
    }

    /** Notifications the headset sends once a request changed its state. */
    private void after(int feature, String function, byte[] payload) {
        if (function == null) return;
        switch (function) {
            case "SET_VOLUME_LEVEL": notify(feature, "VOLUME_LEVEL_CHANGE", levelReply()); break;
            case "SET_BALANCE": notify(feature, "BalanceChangedEvent", payload); break;
            case "PREPARE_HEADSET_DFU":
                new Handler(Looper.getMainLooper()).postDelayed(() -> notify(feature, "PREPARE_COMPLETE_EVENT", new byte[] {0, 0}), PREPARE_MS);
                break;
            case "VERIFY_HEADSET_DFU": notify(feature, "VERIFY_COMPLETE_EVENT", new byte[] {0}); break;
            case "REQUEST_CONTROL":
            case "SET_CONTROL": notify(feature, "CONTROL_CHANGED_EVENT", payload); break;
            case "SET_NAME": notify(feature, "DeviceNameChangedEvent", payload); break;
            case "SET_CONFIG": if (feature == DONGLE) notify(feature, "ConfigChangedEvent", new byte[] {(byte) dongleConfig()}); break;
            case "SET_NOISE_GATE": notify(feature, "NOISE_GATE_CHANGED_EVENT", payload); break;
            case "RESTART_MIC_RECORD_PLAYBACK": notify(feature, "MIC_RECORD_PLAYBACK_START_EVENT", new byte[0]); break;
            // the microphone test (iMicTest): stand by 0, recording 1, playing the sample back 2
            case "START_MIC_RECORD": micTest(feature, 1); break;
            case "START_MIC_RECORD_PLAYBACK": micTest(feature, 2); break;
            case "STOP_MIC_RECORD":
            case "STOP_MIC_RECORD_PLAYBACK":
            case "MIC_RECORD_RESET_STATE":
            case "MIC_RECORD_STATE_STAND_BY": micTest(feature, 0); break;
            default:
        }
    }

    /**
     * The install is done: it runs the firmware of the image and says so (INSTALL_COMPLETE_EVENT,
     * status 0); a carbonite then restarts into it (its link drops, and it is back in range a
     * moment later), while a BLE headset's base station keeps its link to the phone.
     */
    private void installed(int feature) {
        synchronized (this) {
            System.arraycopy(image, 0, firmware, 0, 3);
        }
        notify(feature, "INSTALL_COMPLETE_EVENT", new byte[] {0});
        if (family.ble) return;
        restarting = true;
        new Handler(Looper.getMainLooper()).postDelayed(() -> restarting = false, RESTART_MS);
    }

    /** The user holds its pairing button: it advertises pairing mode until a phone connects. */
    public synchronized void pressPairingButton() {
        pairing = true;
    }

    public synchronized boolean inPairingMode() {
        return pairing;
    }

    private void micTest(int feature, int state) {
        synchronized (this) {
            put(key(feature, "GET_STATE"), new byte[] {(byte) state});
        }
        notify(feature, "STATECHANGEDEVENT", new byte[] {(byte) state});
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
