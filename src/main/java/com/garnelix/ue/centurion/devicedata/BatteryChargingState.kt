/*
 * Maps integer battery codes to charge states; fromCode returns UNKNOWN for any unmatched code,
 * such as 5.
 */
package com.garnelix.ue.centurion.devicedata

enum class BatteryChargingState(val code: Int) {
    NOT_CHARGING(0),
    SLOW_CHARGE(1),
    FAST_CHARGE(2),
    FULL_CHARGE(3),
    CHARGE_ERROR(4),
    UNKNOWN(-1);

    /**
     * FULL_CHARGE still counts as charging, while NOT_CHARGING, CHARGE_ERROR and UNKNOWN do not.
     */
    fun isCharging(): Boolean {
        return this == SLOW_CHARGE || this == FAST_CHARGE || this == FULL_CHARGE
    }

    companion object {
        fun fromCode(code: Int): BatteryChargingState {
            for (state in BatteryChargingState.values()) {
                if (state.code == code) {
                    return state
                }
            }
            return UNKNOWN
        }
    }
}
