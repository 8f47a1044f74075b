/*
 * Mutable, Serializable record for one EQ preset: its id, name and predefined flag.
 */
package com.garnelix.ue.centurion.cpp.devicedata

import java.io.Serializable

class MixAmpProEQPresetInfo:Serializable {
     var identifier: Int = 0
     var presetName: String=""
     var isPreDefined: Boolean=false
}
