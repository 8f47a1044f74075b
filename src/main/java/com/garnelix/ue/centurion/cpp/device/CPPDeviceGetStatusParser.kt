/*
 * Standalone form of the statusRequest parser, held as a function value.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.ConnectionStatus

internal val statusParser = fun(data: ByteArray) = data.run { return@run ConnectionStatus.buildFromPaydata(this)}
