/*
 * Holds an EQInfo list plus a count kept separately from its size.
 */
package com.garnelix.ue.centurion.eq

data class AdvancedParaEQ(var count: Int,
                          val tag: List<EQInfo>)
