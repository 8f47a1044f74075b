/*
 * Lists headset EQ profiles, each with a name, an active or inactive status and a checkbox for
 * marking it for deletion. Checked state is kept by eqProfileId in checkedProfiles, which lets
 * recycled rows show the right state again. Each toggle passes the profile to
 * HeadsetDeleteEQProfileActivity.updateSelectedEQProfileList, but not the new check state. The
 * context must be a ToolBarBaseActivity for binding and a HeadsetDeleteEQProfileActivity for
 * toggles.
 */
package com.peltedex.scorpius.headset.carbonite.old.views.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.data.database.entity.HeadsetEQProfile
import com.peltedex.scorpius.headset.carbonite.old.views.activities.HeadsetDeleteEQProfileActivity

class DeleteEQProfileAdapter(private val mContext: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var layoutInflater: LayoutInflater? = null
    private var headsetEQProfileList: List<HeadsetEQProfile> = ArrayList()
    /**
     * Holds profile ids, not row positions, so the checks follow each profile rather than a slot
     * in the list.
     */
    private val checkedProfiles = HashSet<Int>()
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.context)
        }
        val view: View = LayoutInflater.from(mContext)
            .inflate(R.layout.layout_delete_eq_profile_item, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val viewHolder = holder as ViewHolder
        viewHolder.titleTextView.text = headsetEQProfileList[position].profileName
        // A row is marked active when its id equals the active EQ profile id stored in the
        // activity's preferenceProvider.
        viewHolder.statusTextView.text =
            if (headsetEQProfileList[position].eqProfileId == (mContext as ToolBarBaseActivity).preferenceProvider.activeHeadsetEQProfile) mContext.getString(
                R.string.active
            ) else mContext.getString(R.string.inactive)
        (mContext as ToolBarBaseActivity).setCheckBoxProperties(
            viewHolder.profileCheckBox
        )
        // The old listener is removed first; otherwise setting isChecked on a recycled row would
        // fire it for the profile that row showed before.
        viewHolder.profileCheckBox.setOnCheckedChangeListener(null)
        viewHolder.profileCheckBox.isChecked = checkedProfiles.contains(headsetEQProfileList[position].eqProfileId)
        // The lambda keeps the position from bind time and updates the set before telling the
        // activity.
        viewHolder.profileCheckBox.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked) checkedProfiles.add(headsetEQProfileList[position].eqProfileId)
            else checkedProfiles.remove(headsetEQProfileList[position].eqProfileId)
            (mContext as HeadsetDeleteEQProfileActivity).updateSelectedEQProfileList(
                headsetEQProfileList[position]
            )
        }
    }

    override fun getItemCount(): Int {
        return headsetEQProfileList.size
    }

    /**
     * Item ids are row positions, so a row keeps its id only while the list order stays the same.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Only swaps the list reference and does not notify the adapter. checkedProfiles is kept, so
     * ids that appear again in the new list stay checked.
     */
    fun setProfileDataList(eqList: List<HeadsetEQProfile>) {
        headsetEQProfileList = eqList
    }

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val titleTextView: TextView
        val statusTextView: TextView
        val profileCheckBox: CheckBox
        init {
            titleTextView = itemView.findViewById(R.id.titleTextView)
            statusTextView = itemView.findViewById(R.id.statusTextView)
            profileCheckBox = itemView.findViewById(R.id.checkbox)
        }
    }
}
