/*
 * Lists the known speaker and headset models and resolves one from a numeric code, a type name or
 * a device ID string. Each lookup scans the constants in declaration order, returns the first hit
 * and falls back to Unknown, so declaration order decides which model wins in getByPattern.
 */
package com.garnelix.ue.centurion.devicedata

/**
 * A device model with its code, type name, official name, group and a regex pattern
 * to match the device against a device ID.
 */
enum class DeviceType(
    val code: Int,
    val typeName: String,
    val officialName: String,
    val idPattern: String,
    val deviceGroupType: DeviceGroupType,
) {
    BoontaEvePS(28, "Boonta Eve PS", "LEIA", "Boonta Eve PS", DeviceGroupType.CPP),
    BoontaEveXBOX(29, "Boonta Eve XBox", "LEIA", "Boonta Eve XBox", DeviceGroupType.CPP),
    Mendocino(8, "Mendocino", "UE Boom 3","MENDOCIN", DeviceGroupType.Legacy),
    Humboldt(9, "Humboldt", "UE Megaboom 3","HUMBOLDT", DeviceGroupType.Legacy),
    Titus(3, "Titus","UE Megaboom", "MEGABOOM?", DeviceGroupType.Legacy),
    /**
     * Accepts "UE Boom" alone or followed by exactly one whitespace character.
     */
    Kora(1, "Kora", "UE Boom", "UE Boom\\s?", DeviceGroupType.Legacy),
    /**
     * Matches any ID containing uppercase ROLL anywhere, or exactly Caribe-2.
     */
    Caribe(2, "Caribe", "UE Roll","((.)*ROLL(.)*)|(Caribe-2)", DeviceGroupType.Legacy),
    Maximus(4, "Maximus", "UE Boom 2","MAXIMUS", DeviceGroupType.Legacy),
    Manhattan(5, "Manhattan", "UE Blast","Manhattan", DeviceGroupType.CPP),
    Brooklyn(6, "Brooklyn", "UE MegaBlast", "Brooklyn", DeviceGroupType.CPP),
    Mulberries(7, "Mulberries", "Zone Wireless", "Mulberries", DeviceGroupType.CPP),
    MotorCity(10, "MotorCity", "Hyperboom", "MotorCity", DeviceGroupType.CPP),
    MendocinoCR(11, "MendocinoCR", "UE Boom 3", "MendocinoCR", DeviceGroupType.CPP),
    HumCR(12, "HumCR", "UE Megaboom 3", "HumCR", DeviceGroupType.CPP),
    Stravinsky(13, "Stravinsky", "UE Megaboom 4", "Stravinsky", DeviceGroupType.CPP),
    MulberriesSU(14, "MulberriesSU", "Zone Wireless Plus", "MulberriesSU", DeviceGroupType.CPP),
    Zircon(19, "Zircon", "Zircon", "Zircon", DeviceGroupType.CPP),
    Carbonite(20, "Carbonite", "A30 CB PA1", "Carbonite", DeviceGroupType.CPP),
    RougeOne(36, "Rogue One", "A50 X", "Rouge One", DeviceGroupType.CPP),
    BryceCanyon(56, "Bryce Canyon", "A50", "Bryce Canyon", DeviceGroupType.CPP),
    Voss(51, "Voss", "Voss", "Voss", DeviceGroupType.CPP),
    YellowStone(67, "Yellow Stone", "Yellow Stone", "Yellow Stone", DeviceGroupType.CPP),
    Zaxxon(16, "Zaxxon", "Zaxxon", "Zaxxon", DeviceGroupType.CPP),
    Luma(69, "Luma", "Luma", "Luma", DeviceGroupType.CPP),
    Quake(77, "Quake", "Quake", "Quake", DeviceGroupType.CPP),
    Unknown(255, "Unknown", "Unknown", ".*", DeviceGroupType.Unknown);

    /**
     * Compiled once per constant. Matching is case-sensitive and must cover the whole ID, so
     * "MEGABOOM?" accepts "MEGABOO" and "MEGABOOM" but not "MEGABOOM 2".
     */
    val regexPattern = idPattern.toRegex()

    companion object {
        // Every constant has a distinct code, so scan order does not change the result; 255 and
        // any unlisted code both yield Unknown.
        fun getByCode(code: Int): DeviceType {
            for (value in DeviceType.values()) {
                if (value.code == code) {
                    return value
                }
            }
            return Unknown
        }

        // Compares against typeName exactly, so "Rogue One" resolves while "RougeOne" or the
        // official name "A50 X" returns Unknown.
        fun getByName(type: String): DeviceType {
            for (value in DeviceType.values()) {
                if (value.typeName == type) {
                    return value
                }
            }
            return Unknown
        }

        // Unknown's ".*" matches every ID, so it has to stay last; declared earlier, it would hide
        // every model after it.
        fun getByPattern(deviceID: String): DeviceType {
            for (d in DeviceType.values()) {
                if (d.regexPattern.matches(deviceID)) {
                    return d
                }
            }
            return Unknown
        }
    }
}
