/*
 * Wraps a PlaySyncModel as a data-binding observable so layouts can bind to its item name.
 */
package com.peltedex.scorpius.common.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class PlaySyncItemModel (private val playSyncModel: PlaySyncModel): BaseObservable() {

    /**
     * Reads through to the wrapped model on every get rather than keeping its own copy.
     */
    @get:Bindable
    val itemName: String
        get() = playSyncModel.itemName

}
