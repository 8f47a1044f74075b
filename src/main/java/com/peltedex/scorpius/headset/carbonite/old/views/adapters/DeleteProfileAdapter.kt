/*
 * Shows headset profiles for deletion, giving each row its name, an active or inactive label and a
 * checkbox. The set of checked profileIds is the source of each checkbox state, so recycled rows
 * don't carry over stale checks. Every toggle updates the set and then passes the profile to
 * HeadsetDeleteProfileActivity.updateSelectedProfileList, without the check state. Binding casts
 * the context to ToolBarBaseActivity, and toggling casts it to HeadsetDeleteProfileActivity.
 */
package com.peltedex.scorpius.headset.carbonite.old.views.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.data.database.entity.HeadsetProfile
import com.peltedex.scorpius.headset.carbonite.old.views.activities.HeadsetDeleteProfileActivity

class DeleteProfileAdapter(private val mContext: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var layoutInflater: LayoutInflater? = null
    private var headsetProfileList: List<HeadsetProfile> = ArrayList()
    /**
     * Ids are stored instead of positions, so a check stays with its profile even if the profile
     * moves to another row.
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
            .inflate(R.layout.layout_delete_profile_item, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val viewHolder = holder as ViewHolder
        viewHolder.titleTextView.text = headsetProfileList[position].name
        // Compares each profileId with activeHeadsetProfile from the activity's preferences and
        // picks one of two string resources.
        viewHolder.statusTextView.text =
            if (headsetProfileList[position].profileId == (mContext as ToolBarBaseActivity).preferenceProvider.activeHeadsetProfile) mContext.getString(
                R.string.active
            ) else mContext.getString(R.string.inactive)
        (mContext as ToolBarBaseActivity).setCheckBoxProperties(
            viewHolder.profileCheckBox
        )
        // Clearing the listener before setting isChecked keeps a reused row from reporting a
        // change for the profile it showed earlier.
        viewHolder.profileCheckBox.setOnCheckedChangeListener(null)
        viewHolder.profileCheckBox.isChecked = checkedProfiles.contains(headsetProfileList[position].profileId)
        // This listener is created on each bind and reads the list at the position captured then,
        // so it acts on the profile the row currently shows.
        viewHolder.profileCheckBox.setOnCheckedChangeListener(object :
            CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
                // The set is updated before the activity is told, so a rebind during that call
                // still reads the new state.
                if (isChecked) checkedProfiles.add(headsetProfileList[position].profileId)
                else checkedProfiles.remove(headsetProfileList[position].profileId)
                (mContext as HeadsetDeleteProfileActivity).updateSelectedProfileList(
                    headsetProfileList[position]
                )
            }
        })
    }

    override fun getItemCount(): Int {
        return headsetProfileList.size
    }

    /**
     * Returns the position as the item id, so ids shift when the list order changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Replaces the backing list without notifying the adapter or clearing checkedProfiles. The
     * caller has to trigger the refresh.
     */
    fun setProfileDataList(eqList: List<HeadsetProfile>) {
        headsetProfileList = eqList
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

    companion object {
        private val TAG = DeleteProfileAdapter::class.java.name
    }
}
