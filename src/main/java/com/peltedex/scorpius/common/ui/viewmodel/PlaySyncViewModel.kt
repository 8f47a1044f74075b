/*
 * Holds the play-sync list for a data-bound RecyclerView. setData turns the device's strings into
 * PlaySyncModel items and notifies the binding, which then calls bind with the single adapter
 * built from the callback.
 */
package com.peltedex.scorpius.common.ui.viewmodel

import androidx.databinding.Bindable
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.peltedex.scorpius.BR
import com.peltedex.scorpius.common.model.PlaySyncModel
import com.peltedex.scorpius.headset.common.quickcontrol.PlaySyncAdapter
import com.peltedex.scorpius.headset.common.quickcontrol.PlaySyncItemCallback

class PlaySyncViewModel(playSyncCallBack: PlaySyncItemCallback) : BaseViewModel() {

    @get:Bindable
    var playSyncItemList = listOf<PlaySyncModel>()
    private set

    fun setData(psListFromDevice: List<String>) {
        this.playSyncItemList = psListFromDevice.map {
            PlaySyncModel(it)
        }
        // Without this notification the binding would not call bind again, and the adapter would
        // keep showing the old list.
        notifyPropertyChanged(BR.playSyncItemList)
    }

    @get:Bindable
    val playSyncAdapter: PlaySyncAdapter =
        PlaySyncAdapter(
                playSyncCallBack
        )

    companion object {
        @JvmStatic
        @BindingAdapter("app:playSyncAdapter", "app:playSyncItemList")
        fun bind(recyclerView: RecyclerView,
                 adapter: PlaySyncAdapter,
                 data: List<PlaySyncModel>?) {
            // Runs on every list change, reassigning the same adapter before handing it the list,
            // which may be null.
            recyclerView.adapter = adapter
            adapter.update(data)
        }
    }
}
