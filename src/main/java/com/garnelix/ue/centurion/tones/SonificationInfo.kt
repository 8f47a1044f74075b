/*
 * Pairs a count with a mutable list of integer tags; the count is not checked against the list
 * size.
 */
package com.garnelix.ue.centurion.tones

open class SonificationInfo(val count: Int, val tagList: MutableList<Int>)
