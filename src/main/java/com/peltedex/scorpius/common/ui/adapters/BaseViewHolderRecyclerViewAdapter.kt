/*
 * Base for the app's RecyclerView adapters. Each adapter gets a preference provider taken from the
 * application instance when it is constructed, so that instance must exist first. It also gets a
 * second creation method that defaults to onCreateViewHolder.
 */
package com.peltedex.scorpius.common.ui.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.peltedex.scorpius.AstroApplication
import com.peltedex.scorpius.data.preferences.PreferenceProvider

abstract class BaseViewHolderRecyclerViewAdapter<ViewHolder : BaseViewHolder?> :
    RecyclerView.Adapter<ViewHolder>() {
    var preferenceProvider: PreferenceProvider =
        AstroApplication.instance.preferenceProvider

    open fun onCreateViewHolder_2(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder = onCreateViewHolder(parent, viewType)
}
