package com.garnelix.ue.centurion.cpp.feature

import com.garnelix.ue.centurion.cpp.device.CPPEvent
import com.garnelix.ue.centurion.cpp.device.CPPFunction

/**
 * A CPP feature: its protocol id, its name, and the functions and events that each object in
 * Features fills from its enums in init.
 */
abstract class Feature(val id: Int, val name: String) {
    var functions: List<CPPFunction> = emptyList()
        protected set
    var events: List<CPPEvent> = emptyList()
        protected set

    override fun toString(): String = name.trim()
}
