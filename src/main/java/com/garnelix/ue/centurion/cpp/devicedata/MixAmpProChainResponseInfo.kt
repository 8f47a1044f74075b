/*
 * Translates between chain response status codes and named results in both directions. The named
 * results use codes 0x00 (NO_ERROR) through 0x0E, and UNKNOWN holds 0x0F. getCode returns a
 * constant's own index. getType matches an integer against the indexes of the named results and
 * falls back to UNKNOWN when none match, so callers always get a non-null result.
 */
package com.garnelix.ue.centurion.cpp.devicedata

enum class MixAmpProChainResponseInfo(val typeName: String, var index: Int) {
    NO_ERROR("No error", 0x00),
    INTERCOM_FAILURE("Intercom failure", 0x01),
    INVALID_PARAMETER("Invalid parameter", 0x02),
    ROLE_NOT_PERMITTED("Role not permitted", 0x03),
    INVALID_PEER("Invalid peer", 0x04),
    INCORRECT_PASSWORD("Incorrect password", 0x05),
    ENCRYPTION_FAILURE("Encryption failure", 0x06),
    DEVICE_BLOCKED("Device blocked",0x07),
    BLOCKLIST_FULL("Blocklist full", 0x08),
    CHAIN_FULL("Chain full", 0x09),
    CHAIN_LOCKED("Chain locked", 0x0A),
    DEVICE_NOT_IN_CHAIN("Device not in chain", 0x0B),
    GUEST_LIST_FULL("Guest list full", 0x0C),
    GUEST_LIST_EMPTY("Guestlist empty",0x0D),
    NOT_INITIALIZED("Not initialized", 0x0E),
    /**
     * UNKNOWN is both the fallback for unrecognised codes and a constant with its own code, 0x0F.
     */
    UNKNOWN ("Unknown", 0x0F);

    companion object{
        /**
         * The else branch only catches UNKNOWN itself, since every other constant has its own
         * case; both paths return the constant's index, e.g. CHAIN_FULL gives 0x09.
         */
        fun getCode(response: MixAmpProChainResponseInfo) : Int {
            return when (response) {
                NO_ERROR -> NO_ERROR.index
                INTERCOM_FAILURE -> INTERCOM_FAILURE.index
                INVALID_PARAMETER -> INVALID_PARAMETER.index
                ROLE_NOT_PERMITTED -> ROLE_NOT_PERMITTED.index
                INVALID_PEER -> INVALID_PEER.index
                INCORRECT_PASSWORD -> INCORRECT_PASSWORD.index
                ENCRYPTION_FAILURE -> ENCRYPTION_FAILURE.index
                DEVICE_BLOCKED -> DEVICE_BLOCKED.index
                BLOCKLIST_FULL -> BLOCKLIST_FULL.index
                CHAIN_FULL -> CHAIN_FULL.index
                CHAIN_LOCKED -> CHAIN_LOCKED.index
                DEVICE_NOT_IN_CHAIN -> DEVICE_NOT_IN_CHAIN.index
                GUEST_LIST_FULL -> GUEST_LIST_FULL.index
                GUEST_LIST_EMPTY -> GUEST_LIST_EMPTY.index
                NOT_INITIALIZED -> NOT_INITIALIZED.index
                else -> UNKNOWN.index
            }
        }

        /**
         * Example: 0x0B returns DEVICE_NOT_IN_CHAIN; 0x0F is not listed among the cases, so it
         * lands on UNKNOWN through the else branch, as does any value above it or below zero.
         */
        fun getType(response: Int) : MixAmpProChainResponseInfo {
            return when (response) {
                NO_ERROR.index -> NO_ERROR
                INTERCOM_FAILURE.index -> INTERCOM_FAILURE
                INVALID_PARAMETER.index -> INVALID_PARAMETER
                ROLE_NOT_PERMITTED.index -> ROLE_NOT_PERMITTED
                INVALID_PEER.index -> INVALID_PEER
                INCORRECT_PASSWORD.index -> INCORRECT_PASSWORD
                ENCRYPTION_FAILURE.index -> ENCRYPTION_FAILURE
                DEVICE_BLOCKED.index -> DEVICE_BLOCKED
                BLOCKLIST_FULL.index -> BLOCKLIST_FULL
                CHAIN_FULL.index -> CHAIN_FULL
                CHAIN_LOCKED.index -> CHAIN_LOCKED
                DEVICE_NOT_IN_CHAIN.index -> DEVICE_NOT_IN_CHAIN
                GUEST_LIST_FULL.index -> GUEST_LIST_FULL
                GUEST_LIST_EMPTY.index -> GUEST_LIST_EMPTY
                NOT_INITIALIZED.index -> NOT_INITIALIZED
                else -> UNKNOWN
            }
        }
    }
}
