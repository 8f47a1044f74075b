package com.garnelix.ue.centurion.cpp.device

/**
 * The far-field voice pickup states, as the flag code FarField SET_STATE sends.
 */
enum class FarFiledStateFlags(val code: Int) {
    OFF(0),
    ON(1),
    MUTED(2)
}
