/*
 * Plain holder for a single integer connection value, with no behaviour.
 */
package com.garnelix.ue.centurion.routing

data class GetInputOutputState(
    val connected: Int
)
