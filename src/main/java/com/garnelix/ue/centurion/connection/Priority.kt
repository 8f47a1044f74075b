package com.garnelix.ue.centurion.connection

/**
 * Queue priority of a job or request; a lower value runs earlier.
 */
enum class Priority(val value: Int) {
    Normal(1)
}
