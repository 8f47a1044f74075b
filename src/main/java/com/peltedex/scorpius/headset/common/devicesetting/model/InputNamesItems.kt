/*
 * Entries of an input-names list: a titled Header, or an Option that pairs a name with a port id.
 */
package com.peltedex.scorpius.headset.common.devicesetting.model

sealed class InputNamesItems {

    data class Header(
        val title: String
    ) : InputNamesItems()

    data class Option(
        val name: String,
        val portId: Int
    ) : InputNamesItems()
}
