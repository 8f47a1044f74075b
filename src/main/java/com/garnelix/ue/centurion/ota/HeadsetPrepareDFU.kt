/*
 * Mutable holder for a module, expected time, partition and chunk size.
 */
package com.garnelix.ue.centurion.ota

open class HeadsetPrepareDFU(var module: Int, var expectedTime: Int, var partition: Int, var chunkSize: Int)
