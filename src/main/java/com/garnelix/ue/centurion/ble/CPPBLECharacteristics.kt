/*
 * Holds the identifier strings of the BLE services and characteristics used, each parsed into a
 * UUID on demand.
 */
package com.garnelix.ue.centurion.ble

import java.util.UUID

enum class CPPBLECharacteristics(val id: String) {

    PRIMARY_SERVICE("7FD36E38-4680-4A77-BEA3-BEEAEECBF592"),
    POWER_SERVICE("1b7e8251-2877-41c3-b46e-cf057c562023"),
    WRITE_CHARACTERISTIC("748E2216-8B9A-4598-A0C6-2DEE1AF454DB"),
    UE_AUTHORIZE_AND_REMOTE_POWER_CHARACTERISTIC("5E9BF2A8-F93F-4481-A67E-3B2F4A07891A"),
    MIXAMP_AUTHORIZE_CHARACTERISTIC("0B848765-751D-4972-903F-651D8B2E80AD"),
    RO_AUTHORIZE_CHARACTERISTIC("D0EEA519-86A3-4EED-AD08-6AFA05D836EB"),
    LONG_RESPONSE_CHARACTERISTIC(
        "8F83DD07-E637-5CEA-A223-F1F3B64B73EE"
    );

    /**
     * Parsed and cached on first access, so a malformed id throws only when read.
     */
    val uuid: UUID by lazy {
        UUID.fromString(id)
    }
}
