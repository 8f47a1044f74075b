package com.peltedex.scorpius.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * {@link Room} database entity for storing the checksum of the current equipped Headset EQ Presets
 * and the MAC address of the Headset it corresponds to.
 */
@Entity(tableName = "ChecksumMacAddressMapping")
class ChecksumMacAddressMapping(macAddress: String, checkSum: Long) : Serializable {
    /**
     * The MAC address is the primary key, so the table holds at most one checksum per headset.
     */
    @PrimaryKey
    @ColumnInfo(name = "macAddress")
    var macAddress: String
    @ColumnInfo(name = "checkSum")
    var checkSum: Long

    /**
     * Lists both fields, which makes logged mappings easy to compare.
     */
    override fun toString(): String {
        return "ChecksumMacAddressMapping(" +
                "macAddress=" + macAddress +
                ", checkSum=" + checkSum +
                ")"
    }

    /**
     * This block assigns both properties, which lets the declarations above omit initialisers.
     */
    init {
        this.macAddress = macAddress
        this.checkSum = checkSum
    }
}
