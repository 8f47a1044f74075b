/*
 * Holds one integer sound value, fixed at construction; the class is open for subclassing.
 */
package com.garnelix.ue.centurion.tones

open class GetSonification(val soundValue: Int)
