/*
 * Holds the app's API keys and BLE auth key behind a singleton that must be initialised once. init
 * decodes the built-in int arrays and writes them into an encrypted preferences file, guarded by a
 * version marker. If that file can't be created or seeded, the same decoded values go into an
 * in-memory map instead. Getters read the encrypted preferences first, then the map, and throw
 * until init has succeeded on one of those paths. Both stores keep the BLE key as comma-separated
 * unsigned byte values.
 */
package com.peltedex.scorpius.common.security

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import kotlin.text.Charsets
import timber.log.Timber

/**
 * Provides access to sensitive secrets for the app.
 *
 * Secrets are stored as obfuscated int arrays, decoded at runtime and kept in
 * EncryptedSharedPreferences, with an in-memory fallback when those are unavailable.
 *
 * Call [init] once before any secret is accessed.
 */
object SecretsManager {

    private const val PREFS_FILE_NAME = "secure_secrets_store"
    private const val PREF_ELVORO_API_KEY = "elvoro_api_key"
    private const val PREF_WEBSERVICE_API_KEY = "webservice_api_key"
    private const val PREF_BLE_AUTH_KEY = "ble_auth_key"
    /**
     * Preference name holding the version marker that seedIfNeeded compares with KEY_VERSION.
     */
    private const val PREF_KEY_VERSION = "key_version"
    private const val KEY_VERSION = "v2"

    /**
     * Volatile so the unlocked checks in init and the getters see a value assigned under the lock;
     * it is set only when seeding succeeded.
     */
    @Volatile
    private var encryptedPrefs: SharedPreferences? = null

    /**
     * Set only when the encrypted store failed, so at most one of the two fields is ever non-null.
     */
    @Volatile
    private var memoryFallback: Map<String, String>? = null

    // ── Obfuscated secrets ────────────────────────────────────────────────────

    private val OBFUSCATED_ELVORO_PROJECT_API_KEY = intArrayOf(
        0x00, 0x00, 0x00, 0x00,
    )

    private val OBFUSCATED_WEBSERVICE_PRODUCTION_API_KEY = intArrayOf(
        0x00, 0x00, 0x00, 0x00,
    )

    /** Staging endpoint key. */
    private val OBFUSCATED_WEBSERVICE_STAGING_API_KEY = intArrayOf(
        0x00, 0x00, 0x00, 0x00,
    )

    /**
     * BLE authentication key.
     */
    private val OBFUSCATED_BLE_AUTH_KEY = intArrayOf(
        0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
        0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
    )

    // ── Public accessors ──────────────────────────────────────────────────────

    /** Elvoro project key. */
    val elvoroApiKey: String get() = requireValue(PREF_ELVORO_API_KEY)

    /** SCORPIUS webservice key. */
    val webserviceApiKey: String get() = requireValue(PREF_WEBSERVICE_API_KEY)

    /**
     * BLE 16-byte auth key.
     */
    val bleAuthKey: ByteArray
        get() {
            val csv = requireValue(PREF_BLE_AUTH_KEY)
            // Parses each field back to a signed byte, e.g. "200" becomes -56, undoing the
            // unsigned form used when storing; empty fields are dropped, so an empty value yields
            // an empty array.
            return csv.split(",").filter { it.isNotEmpty() }.map { it.toInt().toByte() }.toByteArray()
        }

    // ── Initialisation ────────────────────────────────────────────────────────

    /**
     * Call once before any getter is used.
     */
    fun init(context: Context) {
        // Fast path without locking once either store is ready, so repeat calls return
        // immediately.
        if (encryptedPrefs != null || memoryFallback != null) return

        synchronized(this) {
            // Re-checked under the lock because another thread may have finished init between the
            // first check and acquiring the lock.
            if (encryptedPrefs != null || memoryFallback != null) return

            try {
                val prefs = createEncryptedPrefs(context.applicationContext)
                // Seeding runs before the field is assigned, so getters never read a store that
                // lacks the keys.
                seedIfNeeded(prefs)
                encryptedPrefs = prefs
            } catch (e: Exception) {
                // Any failure in creating or seeding leaves encryptedPrefs null and switches to
                // the map, which holds the same decoded values.
                Timber.e(e, "SecretsManager: EncryptedSharedPreferences unavailable, using in-memory fallback")
                memoryFallback = buildMemoryFallback()
            }
        }
    }

    // ── Private helpers ───────────────────────────────────────────────────────

    private fun requireValue(key: String) = checkNotNull(encryptedPrefs?.getString(key, null) ?: memoryFallback?.get(key)) {
        "SecretsManager.init(context) must be called before use"
    }

    /**
     * Selects which webservice array gets decoded; both stores take their webservice value from
     * here.
     */
    private fun webserviceKeyArray(): IntArray {
        return OBFUSCATED_WEBSERVICE_PRODUCTION_API_KEY
    }

    /**
     * Uses the same encodings as seedIfNeeded, so getters parse values identically whichever store
     * is active.
     */
    private fun buildMemoryFallback(): Map<String, String> = mapOf(
        PREF_ELVORO_API_KEY to deobfuscate(OBFUSCATED_ELVORO_PROJECT_API_KEY).toString(Charsets.UTF_8),
        PREF_WEBSERVICE_API_KEY to deobfuscate(webserviceKeyArray()).toString(Charsets.UTF_8),
        PREF_BLE_AUTH_KEY to deobfuscate(OBFUSCATED_BLE_AUTH_KEY).joinToString(",") { it.toUByte().toString() },
    )

    private fun seedIfNeeded(prefs: SharedPreferences) {
        // Skips seeding when the stored marker matches KEY_VERSION; changing that constant makes
        // the next init overwrite all three values.
        if (prefs.getString(PREF_KEY_VERSION, null) == KEY_VERSION) return

        val elvoro = deobfuscate(OBFUSCATED_ELVORO_PROJECT_API_KEY).toString(Charsets.UTF_8)
        val webservice = deobfuscate(webserviceKeyArray()).toString(Charsets.UTF_8)
        val bleBytes = deobfuscate(OBFUSCATED_BLE_AUTH_KEY)
        // Writes each byte as an unsigned value from 0 to 255, e.g. byte -1 becomes "255",
        // matching the parser in bleAuthKey.
        val bleCsv = bleBytes.joinToString(",") { it.toUByte().toString() }

        prefs.edit()
            .putString(PREF_ELVORO_API_KEY, elvoro)
            .putString(PREF_WEBSERVICE_API_KEY, webservice)
            .putString(PREF_BLE_AUTH_KEY, bleCsv)
            .putString(PREF_KEY_VERSION, KEY_VERSION)
            .apply()
    }

    private fun createEncryptedPrefs(context: Context): SharedPreferences {
        // Returns the alias of an AES-256-GCM key in the Android Keystore, creating the key on
        // first use.
        val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
        // Preference names use deterministic AES256-SIV so lookups by name still work, while
        // values use AES256-GCM.
        return EncryptedSharedPreferences.create(
            PREFS_FILE_NAME,
            masterKeyAlias,
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        )
    }

    // Reverses the index-based offset applied to each obfuscated value.
    private fun deobfuscate(array: IntArray) =
        ByteArray(array.size) {
            (array[it] - it - it).toByte()
        }
}
