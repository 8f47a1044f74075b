/*
 * Holds a mic test state code, mutable and defaulting to 0.
 */
package com.garnelix.ue.centurion.cpp.devicedata

data class MicTestGetCurrentState(var getState: Int = 0)
