/*
 * Reads the compressor state from the first payload byte, as the parser in requestCompressorState
 * does.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker

internal inline fun voiceCompressorStateParser(data: ByteArray) =
                                          CPPDataUnpacker(data).unsignedByte.toInt()
