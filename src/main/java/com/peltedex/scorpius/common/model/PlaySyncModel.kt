/*
 * Minimal mutable holder of a single item name, exposed to bindings through PlaySyncItemModel.
 */
package com.peltedex.scorpius.common.model

class PlaySyncModel (var itemName:String)
