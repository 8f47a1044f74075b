/*
 * Replacement for the app's REST server (AstroApi at BuildConfig.ASTRO_BASE_URL), which cannot be
 * had: a small working server on 127.0.0.1 that keeps in memory what clients post and answers the
 * gets from it. It also keeps a firmware and asset catalogue of its own, serves the files named
 * there, and takes the log chunks that the Elvoro SDK replacement (com.elvoro.cloud.sdk) uploads.
 * The app reaches it when the system property astro.base_url names its base URL.
 *
 * Calls that carry an Authorization header must hold "Bearer <access token>"; the account they
 * act for is the one the sign-in stand-in issued the token to (or, when none is wired, the token
 * itself names the account).
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * handle routes each request by path and method: files, device, ota, source_type and elvoro/chunks
 * need no token, while any other path needs an account and runs in userCall as "user-" plus the
 * account's hex hash. Posted items go into per-user collections of store, where upsert gives an
 * id-less item the collection size plus one and key makes 3 and 3.0 one key. Downloads are
 * generated on request, each image starting with the version its file name gives. Replies are JSON
 * with a message field; a RuntimeException becomes a 400.
 */
public final class AstroServer implements AutoCloseable {

    /** Asset set version of the catalogue; a client holding an older one is offered it. */
    public static final int ASSET_VERSION = 1;

    /** Image names of an asset set, as the device reply lists them. */
    private static final String[] ASSET_IMAGES = {"profile", "volume_control",
            "headset_gaming_and_voice_balancing", "headset_bluetooth_control", "headset_switching_modes",
            "headset_microphone", "headset_multi_source_mixing", "headset"};

    /** Files of a firmware package: one per module the app's firmware updates read. */
    private static final String[] FIRMWARE_FILES = {"params.cfs.bin.dfu", "data.cfs.bin.dfu",
            "tabor.cfs.bin.dfu", "rogueOneFirmwareUpdate.dfu", "bryceCanyonFirmwareUpdate.dfu",
            "vossFirmwareUpdate.dfu"};

    private final HttpServer server;
    private final Function<String, String> accountOfToken;
    /** The device models (DeviceType names) whose update downloads one DFU image, not a package. */
    private static final List<String> DFU_IMAGE_MODELS = Arrays.asList("Rogue One", "Bryce Canyon", "Voss");
    private volatile String latestFirmwareVersion = "100.0.0";

    private final Map<String, JsonObject> devices = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> accounts = new ConcurrentHashMap<>();
    private final Map<String, Map<String, JsonObject>> store = new ConcurrentHashMap<>();
    private final Map<String, List<byte[]>> chunks = new ConcurrentHashMap<>();

    /**
     * @param accountOfToken the account an access token belongs to (null when unknown), or null to
     *                       take any token as naming its own account
     */
    public AstroServer(int port, Function<String, String> accountOfToken) throws IOException {
        this.accountOfToken = accountOfToken;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The firmware version the catalogue offers from now on. */
    public void setLatestFirmwareVersion(String version) {
        latestFirmwareVersion = version;
    }

    /** The log chunks received for a device serial number, in order. */
    public List<byte[]> chunksOf(String serial) {
        return new ArrayList<>(chunks.getOrDefault(serial, new ArrayList<>()));
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/", "");
            String method = exchange.getRequestMethod();
            Map<String, String> query = LidsStandIn.query(exchange.getRequestURI().getRawQuery());
            if (path.startsWith("files/")) {
                file(exchange, path.substring("files/".length()));
            } else if (path.equals("device")) {
                device(exchange, method, query);
            } else if (path.equals("ota") && method.equals("GET")) {
                ota(exchange, query);
            } else if (path.equals("source_type") && method.equals("POST")) {
                JsonArray posted = JsonParser.parseString(LidsStandIn.body(exchange)).getAsJsonArray();
                JsonArray all = upsertAll("source_type", "sourceTypeId", posted);
                reply(exchange, 200, "sourceTypesArray", all);
            } else if (path.equals("elvoro/chunks")) {
                chunks(exchange, method, query);
            } else {
                String account = account(exchange);
                if (account == null) {
                    reply(exchange, 401, null, null);
                } else {
                    userCall(exchange, method, path, query, account);
                }
            }
        } catch (RuntimeException e) {
            reply(exchange, 400, "error", new com.google.gson.JsonPrimitive(String.valueOf(e.getMessage())));
        } finally {
            exchange.close();
        }
    }

    private String account(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("Bearer ") || header.length() <= 7) {
            return null;
        }
        String token = header.substring(7);
        return accountOfToken == null ? token : accountOfToken.apply(token);
    }

    private void userCall(HttpExchange exchange, String method, String path, Map<String, String> query,
                          String account) throws IOException {
        String userId = "user-" + Integer.toHexString(account.hashCode());
        switch (method + " " + path) {
            case "GET user/get_userId": {
                JsonObject reply = success();
                reply.addProperty("userId", userId);
                send(exchange, 200, reply);
                return;
            }
            case "POST user": {
                JsonObject user = parseObject(exchange);
                user.addProperty("userId", userId);
                accounts.put(userId, user);
                JsonObject reply = success();
                reply.addProperty("rid", userId);
                reply.add("user", user);
                send(exchange, 200, reply);
                return;
            }
            case "GET user": {
                JsonObject user = accounts.get(userId);
                reply(exchange, user == null ? 404 : 200, "user", user);
                return;
            }
            case "GET mixer/get_mixer_info":
                reply(exchange, 200, "mixerDetailsArray", select(userId + "/mixer", query.get("mixerId")));
                return;
            case "DELETE mixer/delete_mixer_info":
                removed(exchange, "mixer", userId + "/mixer", query.get("mixerId"));
                return;
            case "POST mixer/post_mixer_info":
                reply(exchange, 200, "mixerDetailsArray",
                        upsertAll(userId + "/mixer", "mixerId", parseArray(exchange)));
                return;
            case "POST mixer/update_mixer_info": {
                JsonObject mixer = parseObject(exchange);
                if (query.get("profileId") != null) {
                    mixer.addProperty("profileId", Integer.parseInt(query.get("profileId")));
                }
                reply(exchange, 200, "mixer", upsert(userId + "/mixer", "mixerId", mixer));
                return;
            }
            case "GET equalizer_profile":
                reply(exchange, 200, "eqProfileDetailsArray", select(userId + "/eq", query.get("eqProfileId")));
                return;
            case "POST equalizer_profile":
                reply(exchange, 200, "eqProfileDetailsArray",
                        upsertAll(userId + "/eq", "eqProfileId", parseArray(exchange)));
                return;
            case "PUT equalizer_profile": {
                JsonArray one = new JsonArray();
                one.add(upsert(userId + "/eq", "eqProfileId", parseObject(exchange)));
                reply(exchange, 200, "eqProfileDetailsArray", one);
                return;
            }
            case "DELETE equalizer_profile":
                removed(exchange, "eqProfile", userId + "/eq", query.get("eqProfileId"));
                return;
            case "GET profile":
                reply(exchange, 200, "profileDetailsArray", select(userId + "/profile", query.get("profileId")));
                return;
            case "POST profile": {
                JsonObject posted = parseObject(exchange);
                JsonArray profiles = posted.has("profiles") ? posted.getAsJsonArray("profiles") : new JsonArray();
                reply(exchange, 200, "profileDetailsArray", upsertAll(userId + "/profile", "profileId", profiles));
                return;
            }
            case "PUT profile": {
                JsonObject change = parseObject(exchange);
                Map<String, JsonObject> profiles = collection(userId + "/profile");
                JsonObject stored = change.has("profileId") ? profiles.get(key(change.get("profileId"))) : null;
                if (stored == null) {
                    reply(exchange, 404, null, null);
                    return;
                }
                for (Map.Entry<String, JsonElement> field : change.entrySet()) {
                    stored.add(field.getKey(), field.getValue());
                }
                reply(exchange, 200, "profile", stored);
                return;
            }
            case "DELETE profile":
                removed(exchange, "profile", userId + "/profile", query.get("profileId"));
                return;
            default:
                reply(exchange, 404, null, null);
        }
    }

    private void device(HttpExchange exchange, String method, Map<String, String> query) throws IOException {
        if (method.equals("POST")) {
            JsonObject device = parseObject(exchange);
            if (!device.has("device_id")) {
                reply(exchange, 400, null, null);
                return;
            }
            JsonObject stored = devices.computeIfAbsent(device.get("device_id").getAsString(), id -> {
                JsonObject created = new JsonObject();
                created.addProperty("_id", UUID.randomUUID().toString());
                return created;
            });
            for (Map.Entry<String, JsonElement> field : device.entrySet()) {
                if (!field.getKey().equals("_id")) {
                    stored.add(field.getKey(), field.getValue());
                }
            }
            stored.addProperty("lastModified", String.valueOf(System.currentTimeMillis()));
            reply(exchange, 200, "device", stored);
            return;
        }
        String deviceId = query.get("device_id");
        if (deviceId == null) {
            reply(exchange, 400, null, null);
            return;
        }
        JsonObject device = devices.containsKey(deviceId) ? devices.get(deviceId).deepCopy() : new JsonObject();
        device.addProperty("device_id", deviceId);
        int held = parseIntOr(query.get("asset_version"), 0);
        JsonObject asset = new JsonObject();
        asset.addProperty("update_available", held < ASSET_VERSION);
        JsonObject set = new JsonObject();
        set.addProperty("version", ASSET_VERSION);
        JsonObject images = new JsonObject();
        String format = query.getOrDefault("file_format", "webp");
        for (String image : ASSET_IMAGES) {
            images.addProperty(image, baseUrl() + "files/images/" + image + "." + format);
        }
        set.add("images", images);
        asset.add("asset", set);
        device.add("asset", asset);
        reply(exchange, 200, "device", device);
    }

    private void ota(HttpExchange exchange, Map<String, String> query) throws IOException {
        String model = query.get("device_model");
        String version = query.get("fw_version");
        if (model == null || version == null) {
            reply(exchange, 400, null, null);
            return;
        }
        JsonObject ota = new JsonObject();
        boolean newer = compareVersions(latestFirmwareVersion, version) > 0;
        ota.addProperty("update_available", newer);
        if (newer) {
            JsonObject firmware = new JsonObject();
            firmware.addProperty("device", model);
            firmware.addProperty("hardwareRev", query.get("hw_revision"));
            firmware.addProperty("fw_version", latestFirmwareVersion);
            // Rogue One, Bryce Canyon and Voss take one DFU image as it is; the others a package
            boolean image = DFU_IMAGE_MODELS.contains(model);
            firmware.addProperty("fw_download_url", baseUrl() + "files/firmware/" + model.replace(" ", "")
                    + "-" + latestFirmwareVersion + (image ? ".dfu" : ".zip"));
            firmware.addProperty("fw_release_notes", "Firmware " + latestFirmwareVersion + " for " + model);
            firmware.addProperty("fw_update_mandatory", false);
            firmware.addProperty("fw_update_recommended", true);
            firmware.addProperty("prereq_fw", false);
            ota.add("firmware", firmware);
        }
        reply(exchange, 200, "ota", ota);
    }

    /**
     * The head of a firmware image of the catalogue: the version its name (model-version.dfu or
     * .zip) gives, as a headset reports it (major, minor, build in two bytes).
     */
    private static void versionHead(byte[] image, String name) {
        String[] version = name.substring(name.lastIndexOf('-') + 1, name.lastIndexOf('.')).split("\\.");
        int build = Integer.parseInt(version[2]);
        image[0] = (byte) Integer.parseInt(version[0]);
        image[1] = (byte) Integer.parseInt(version[1]);
        image[2] = (byte) (build >> 8);
        image[3] = (byte) build;
    }

    private void file(HttpExchange exchange, String name) throws IOException {
        if (name.startsWith("firmware/") && name.endsWith(".dfu")) {
            // 20 and a half of the 200-byte chunks the stand-in headsets take a DFU image in
            byte[] image = new byte[4100];
            for (int j = 0; j < image.length; j++) {
                image[j] = (byte) (j * 31 + 7);
            }
            versionHead(image, name);
            LidsStandIn.send(exchange, 200, "application/octet-stream", image);
        } else if (name.startsWith("firmware/") && name.endsWith(".zip")) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                for (int i = 0; i < FIRMWARE_FILES.length; i++) {
                    zip.putNextEntry(new ZipEntry(FIRMWARE_FILES[i]));
                    byte[] module = new byte[4096];
                    for (int j = 0; j < module.length; j++) {
                        module[j] = (byte) (j * 31 + i + 1);
                    }
                    versionHead(module, name);
                    zip.write(module);
                    zip.closeEntry();
                }
            }
            LidsStandIn.send(exchange, 200, "application/zip", bytes.toByteArray());
        } else if (name.startsWith("images/")) {
            // A plain placeholder: one solid colour per image name.
            BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
            int colour = 0x304060 + (Math.abs(name.hashCode()) % 0x80) * 0x010101;
            for (int x = 0; x < 96; x++) {
                for (int y = 0; y < 96; y++) {
                    image.setRGB(x, y, colour);
                }
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ImageIO.write(image, "png", bytes);
            LidsStandIn.send(exchange, 200, "image/png", bytes.toByteArray());
        } else {
            reply(exchange, 404, null, null);
        }
    }

    private void chunks(HttpExchange exchange, String method, Map<String, String> query) throws IOException {
        String serial = query.get("serial");
        if (serial == null) {
            reply(exchange, 400, null, null);
            return;
        }
        if (method.equals("POST")) {
            DataInputStream records = new DataInputStream(new ByteArrayInputStream(
                    exchange.getRequestBody().readAllBytes()));
            List<byte[]> received = new ArrayList<>();
            while (records.available() > 0) {
                byte[] chunk = new byte[records.readInt()];
                records.readFully(chunk);
                received.add(chunk);
            }
            chunks.computeIfAbsent(serial, s -> new ArrayList<>()).addAll(received);
        }
        JsonObject reply = success();
        reply.addProperty("count", chunks.getOrDefault(serial, new ArrayList<>()).size());
        send(exchange, 200, reply);
    }

    private Map<String, JsonObject> collection(String name) {
        return store.computeIfAbsent(name, n -> new LinkedHashMap<>());
    }

    private JsonObject upsert(String name, String idField, JsonObject item) {
        Map<String, JsonObject> items = collection(name);
        synchronized (items) {
            if (!item.has(idField) || item.get(idField).isJsonNull()) {
                item.addProperty(idField, items.size() + 1);
            }
            items.put(key(item.get(idField)), item);
        }
        return item;
    }

    private JsonArray upsertAll(String name, String idField, JsonArray posted) {
        JsonArray stored = new JsonArray();
        for (JsonElement item : posted) {
            stored.add(upsert(name, idField, item.getAsJsonObject()));
        }
        return stored;
    }

    /** The items whose ids the comma-separated ids lists, or all of them when ids is empty. */
    private JsonArray select(String name, String ids) {
        Map<String, JsonObject> items = collection(name);
        JsonArray selected = new JsonArray();
        synchronized (items) {
            if (ids == null || ids.isEmpty()) {
                items.values().forEach(selected::add);
            } else {
                for (String id : ids.split(",")) {
                    JsonObject item = items.get(id.trim());
                    if (item != null) {
                        selected.add(item);
                    }
                }
            }
        }
        return selected;
    }

    private void removed(HttpExchange exchange, String field, String name, String id) throws IOException {
        Map<String, JsonObject> items = collection(name);
        JsonObject item;
        synchronized (items) {
            item = id == null ? null : items.remove(id);
        }
        reply(exchange, item == null ? 404 : 200, field, item);
    }

    private static String key(JsonElement id) {
        return id.isJsonPrimitive() && id.getAsJsonPrimitive().isNumber()
                ? String.valueOf(id.getAsLong()) : id.getAsString();
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\D+");
        String[] y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int cmp = Long.compare(i < x.length ? parseIntOr(x[i], 0) : 0, i < y.length ? parseIntOr(y[i], 0) : 0);
            if (cmp != 0) {
                return cmp;
            }
        }
        return 0;
    }

    private static int parseIntOr(String text, int fallback) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static JsonObject parseObject(HttpExchange exchange) throws IOException {
        return JsonParser.parseString(LidsStandIn.body(exchange)).getAsJsonObject();
    }

    private static JsonArray parseArray(HttpExchange exchange) throws IOException {
        return JsonParser.parseString(LidsStandIn.body(exchange)).getAsJsonArray();
    }

    private static JsonObject success() {
        JsonObject reply = new JsonObject();
        reply.addProperty("message", "SUCCESS");
        return reply;
    }

    /** {"message": SUCCESS or the status's word, field: value}. */
    private static void reply(HttpExchange exchange, int status, String field, JsonElement value) throws IOException {
        JsonObject reply = new JsonObject();
        reply.addProperty("message", status == 200 ? "SUCCESS"
                : status == 401 ? "UNAUTHORIZED" : status == 404 ? "NOT_FOUND" : "BAD_REQUEST");
        if (field != null && value != null) {
            reply.add(field, value);
        }
        send(exchange, status, reply);
    }

    private static void send(HttpExchange exchange, int status, JsonObject reply) throws IOException {
        LidsStandIn.send(exchange, status, new Gson().toJson(reply));
    }
}
