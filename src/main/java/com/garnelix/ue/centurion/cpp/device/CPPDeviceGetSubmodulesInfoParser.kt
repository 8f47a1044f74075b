/*
 * Parses a submodule info payload the same way as the parser in submoduleInfoRequest.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.SubmoduleInfo

internal fun subModulesInfoParser(data: ByteArray) =
                             data.run { return@run SubmoduleInfo.buildFromPayData(this) }
