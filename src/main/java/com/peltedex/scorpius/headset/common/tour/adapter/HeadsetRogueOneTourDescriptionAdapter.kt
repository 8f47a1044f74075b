/*
 * Shows a list of tour description strings in a RecyclerView, one row per string, each inflated
 * from a data-binding layout. onCreateViewHolder builds the binding, onBindViewHolder writes the
 * string for the row's position into it, and getItemCount sets how many rows exist.
 */
package com.peltedex.scorpius.headset.common.tour.adapter

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolder
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolderRecyclerViewAdapter
import com.peltedex.scorpius.databinding.LayoutTourDesrciptionBinding

class HeadsetRogueOneTourDescriptionAdapter(
    val context: Context,
    val fragmentId: Int,
    private val tourDescriptionList: ArrayList<String>?

) : BaseViewHolderRecyclerViewAdapter<BaseViewHolder>() {

    private lateinit var mContext: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        mContext = parent.context
        val binding: LayoutTourDesrciptionBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.layout_tour_desrciption,
                parent,
                false
            )
        return ViewHolder(binding)
    }

    /**
     * The cast means only holders made by onCreateViewHolder can be bound here; a null list gives
     * zero rows, so this is never reached.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        (holder as ViewHolder).binding.description = tourDescriptionList?.get(position)
        // Lets a long description scroll inside its text view instead of being cut off.
        holder.binding.descriptionTextView.movementMethod = ScrollingMovementMethod()

    }

    override fun getItemCount(): Int {
        // A null list yields zero rows; three strings yield three rows.
        return tourDescriptionList?.size ?: 0
    }

    /**
     * Keeps the binding so binding can reach description and descriptionTextView without looking
     * views up.
     */
    inner class ViewHolder(val binding: LayoutTourDesrciptionBinding) :
        BaseViewHolder(binding.root)
}
