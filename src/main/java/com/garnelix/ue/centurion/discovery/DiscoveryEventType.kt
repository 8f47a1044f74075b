/*
 * Kinds of change a DiscoveryEvent reports about a device.
 */
package com.garnelix.ue.centurion.discovery

enum class DiscoveryEventType {
    Found,
    Updated,
    Lost
}
