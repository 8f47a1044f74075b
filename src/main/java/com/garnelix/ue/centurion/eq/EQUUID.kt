/*
 * Open holder tying an instance number and EQ index to a UUID string.
 */
package com.garnelix.ue.centurion.eq

open class EQUUID(val instance: Int, val eqIndex: Int, val uuid: String)
