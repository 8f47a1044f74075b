/*
 * Process-wide map from MAC.toString() to the last name stored for that device and the time it was
 * stored.
 */
package com.garnelix.ue.centurion.utils

import java.util.HashMap

object NameCacher
{
  class NameProvision(var name: String, var updateTime: Long = 0)

  private val map = HashMap<String, NameProvision>()

  // Returns null if no name has been stored for this MAC.
  fun checkDeviceNameProvision(address: MAC): NameProvision? =
   checkDeviceNameProvision(address.toString())


  private fun checkDeviceNameProvision(address: String): NameProvision? =
   map[address]

  fun updateDeviceName(mac: MAC, name: String) = updateDeviceName(mac.toString(), name)

  private fun updateDeviceName(address: String, name: String)
  {
    // Reuses any existing entry and overwrites its name and time, so NameProvision objects
    // returned earlier change as well.
    var nameProvision = map
                        .getOrPut(
                          address
                                 )
                        {
                          NameProvision(name, 0)
                        }
    nameProvision.apply {
      this.name = name
      updateTime = System.currentTimeMillis()
    }
  }
}
