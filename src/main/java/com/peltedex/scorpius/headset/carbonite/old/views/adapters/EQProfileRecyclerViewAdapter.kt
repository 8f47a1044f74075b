/*
 * Feeds a RecyclerView with the headset EQ profile list plus one trailing "new preset" row, and
 * passes taps on rows to the hosting activity. getItemCount adds one slot after the profiles,
 * getItemViewType marks that last slot as ITEM_LAST, and onCreateViewHolder and onBindViewHolder
 * inflate and fill the matching holder. Each profile row shows whether it is active by comparing
 * its id with the active id from the activity's preference provider. Custom profiles get a swipe
 * layout with rename and delete actions. The companion's lastOpenPosition is shared by every row's
 * swipe listener, so opening one row rebinds the row opened before it.
 */
package com.peltedex.scorpius.headset.carbonite.old.views.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.customviews.AstroSwipeLayout
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.data.database.entity.HeadsetEQProfile
import com.peltedex.scorpius.headset.carbonite.old.views.activities.HeadsetEQProfileActivity

/**
 * [EQProfileRecyclerViewAdapter] : Class to handle the Last Profile item and Profile list
 *
 */

class EQProfileRecyclerViewAdapter(val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Filled from the parent's context on the first onCreateViewHolder call; the inflations below
     * use mContext instead.
     */
    private var layoutInflater: LayoutInflater? = null
    private var currentSelectedPosition = 0
    private var lastSelectedPosition = 0
    /**
     * Row positions index straight into this list for rows 0 to size - 1; the row at index size is
     * the new-preset row.
     */
    var headsetEqProfileList: List<HeadsetEQProfile> = ArrayList()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.context)
        }
        // ITEM_PROFILE gets the profile row layout and any other type, which is ITEM_LAST here,
        // gets the new-profile layout.
        return if (viewType == ITEM_PROFILE) {
            ListItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_eq_profile_list_item, parent, false))
        } else {
            LastListItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_new_profile_item, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Dispatches on the view type so each cast below matches the holder that
        // onCreateViewHolder built for that type.
        when (holder.itemViewType) {
            ITEM_LAST -> {
                holder as LastListItemViewHolder
                holder.titleNewEqProfile.text = mContext.getString(R.string.new_preset)
                if (mContext is ToolBarBaseActivity) {
                    (mContext as ToolBarBaseActivity).setTextViewProperties(holder.titleNewEqProfile)
                    (mContext as ToolBarBaseActivity).setImageViewColorFilter(holder.leftArrowImageview)
                }
                // Opens the new-profile screen only while fewer than 10 profiles exist. With 10
                // profiles the list has 11 rows, and a tap here shows the error sticker instead.
                holder.listItem.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        if (headsetEqProfileList.size >= 10) {
                            Utility.displayStockSticker(mContext, mContext.getString(R.string.eq_new_profile_error))
                        } else {
                            if (mContext is HeadsetEQProfileActivity) {
                                (mContext as HeadsetEQProfileActivity).gotoNewProfileActivity()
                            }
                        }
                    }

                })
            }
            ITEM_PROFILE -> {
                holder as ListItemViewHolder
                holder.titleTextView.text = headsetEqProfileList[position].profileName
                // The radio is checked when this profile's id equals the stored active id. The
                // cast is unconditional, so binding a profile row requires the context to be a
                // ToolBarBaseActivity.
                holder.eqRadioButton.isChecked = headsetEqProfileList[position].eqProfileId ==
                        (mContext as ToolBarBaseActivity).getPreferenceProvider().getActiveHeadsetEQProfile()
                if (holder.eqRadioButton.isChecked) {
                    holder.indicatorView.visibility = View.VISIBLE
                } else {
                    holder.indicatorView.visibility = View.INVISIBLE
                }
                // Holders are recycled, so both branches set the background and status text. The
                // inactive branch also resets the text colour that the activity may have styled
                // during an earlier active bind.
                if (holder.eqRadioButton.isChecked) {
                    holder.mListItem.setBackgroundColor(mContext.getColor(R.color.colorPrimaryDark))
                    holder.statusTextView.text = mContext.getString(R.string.active)
                    if (mContext is ToolBarBaseActivity) {
                        (mContext as ToolBarBaseActivity).setTextViewProperties(holder.statusTextView)
                        (mContext as ToolBarBaseActivity).setRadioButtonProperties(holder.eqRadioButton)
                    }
                } else {
                    holder.mListItem.setBackgroundColor(mContext.getColor(R.color.colorPrimary))
                    holder.statusTextView.text = mContext.getString(R.string.inactive)
                    holder.statusTextView.setTextColor(mContext.getColor(R.color.color_unselected_tab_text))

                }
                // The edit icon is hidden on every bind, and editing is reached through the arrow
                // instead.
                holder.editEQProfile.visibility = View.GONE

                if (mContext is ToolBarBaseActivity) {
                    (mContext as ToolBarBaseActivity).setImageViewColorFilter(holder.leftArrowImageview)
                    (mContext as ToolBarBaseActivity).setViewProperties(holder.indicatorView)
                }
                // The listener captures the position from this bind. It opens the edit screen only
                // for custom profiles, and the !! here and below require isCustom to be non-null
                // for every profile.
                holder.leftArrowImageview.setOnClickListener {

                    if (mContext is HeadsetEQProfileActivity) {
                        if (headsetEqProfileList[position].isCustom!!)
                            (mContext as HeadsetEQProfileActivity).gotoEditProfileActivity(position)

                    }

                }

                // Only custom profiles can swipe open to reveal rename and delete and show the
                // arrow. Built-in profiles use INVISIBLE, so the arrow still keeps its space.
                if (headsetEqProfileList[position].isCustom!!) {
                    holder.profileSwipeLayout.setEnabledSwipe(true)
                    holder.leftArrowImageview.visibility = View.VISIBLE
                } else {
                    holder.profileSwipeLayout.setEnabledSwipe(false)
                    holder.leftArrowImageview.visibility = View.INVISIBLE
                }

                holder.deleteProfile.isSelected = true
                holder.renameProfile.isSelected = true

                (mContext as ToolBarBaseActivity).setViewProperties(holder.renameProfile)
                (mContext as ToolBarBaseActivity).setViewProperties(holder.deleteProfile)

                // In right-to-left layouts the swipe layout is switched to its RTL variant.
                if ((mContext as ToolBarBaseActivity).isRTL())
                    holder.profileSwipeLayout.setRTLItem()

                holder.profileSwipeLayout.setOnActionsListener(object : AstroSwipeLayout.SwipeActionsListener {
                    // Directions 1 and 2 count as opening. With row 2 open, swiping row 4 calls
                    // notifyItemChanged(2) and sets lastOpenPosition to 4. Because
                    // lastOpenPosition starts at 0, the first open of row 3 rebinds row 0.
                    override fun onOpen(direction: Int, isContinuous: Boolean) {
                        // close the previously opened item when another one is swiped open
                        if ((direction == 1 || direction == 2) && lastOpenPosition != position) {
                            notifyItemChanged(lastOpenPosition)
                            lastOpenPosition = position
                        }
                    }

                    override fun onClose() {

                    }
                })
            }
        }
    }

    override fun getItemCount(): Int {
        // An empty list gives no rows at all, so the new-preset row appears only once a profile
        // exists. With 3 profiles there are 4 rows, and row 3 is the new-preset row.
        return if (headsetEqProfileList.size == 0) {
            0
        } else {
            headsetEqProfileList.size + 1
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The last position, itemCount - 1, equals the list size, which is the one slot past the
        // profiles.
        if (position == itemCount - 1) {
            return ITEM_LAST
        }
        return ITEM_PROFILE
    }


    /**
     * [setEQDataList] :  set the profile list
     */
    fun setEQDataList(eqList: List<HeadsetEQProfile>) {
        // Only swaps the reference and sends no change notification, so the caller has to refresh
        // the adapter.
        this.headsetEqProfileList = eqList
    }

    /**
     * [setActivePosition] :  update active position
     */
    fun setActivePosition(position: Int) {
        // Stores the position only, and triggers no rebind.
        this.currentSelectedPosition = position
    }

    companion object {
        private val TAG = EQProfileRecyclerViewAdapter::class.java.name
        private const val ITEM_LAST = 0
        private const val ITEM_PROFILE = 1
        /**
         * A companion var, so every instance of this adapter shares one value.
         */
        var lastOpenPosition = 0
    }

    /**
     * Item ids are the row positions, so an id follows the slot rather than a particular profile.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     *[ListItemViewHolder] : View holder class to handle profile list item views
     */
    inner class ListItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Views are looked up once per holder and reused across every bind.
         */
        val titleTextView: TextView = itemView.findViewById(R.id.titleTextView)
        val statusTextView: TextView = itemView.findViewById(R.id.statusTextView)
        val eqRadioButton: RadioButton = itemView.findViewById(R.id.eqRadioButton)
        val leftArrowImageview: ImageView = itemView.findViewById(R.id.leftArrowImageview)
        val editEQProfile: ImageView = itemView.findViewById(R.id.editImageview)
        var indicatorView: View = itemView.findViewById(R.id.indicatorView)
        var mListItem: LinearLayout = itemView.findViewById(R.id.listItem)
        val renameProfile: TextView = itemView.findViewById(R.id.renameProfile)
        val deleteProfile: TextView = itemView.findViewById(R.id.deleteProfile)
        var profileSwipeLayout: AstroSwipeLayout = itemView.findViewById(R.id.profileSwipeLayout)

        init {
            // Set once per holder. The listener reads adapterPosition at tap time rather than a
            // bound position, then passes the list and that position to the activity.
            eqRadioButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    if (mContext is HeadsetEQProfileActivity) {
                        (mContext as HeadsetEQProfileActivity).
                            setActiveEQProfile(getSelectedList(headsetEqProfileList[adapterPosition]), adapterPosition)
                    }

                }

            })

            // Alias through which the lambdas below read the holder's current adapterPosition.
            var holder = this

            // Rename and delete hand the row's current adapter position to the activity, which
            // works out the profile itself.
            renameProfile.setOnClickListener {
                if (mContext is HeadsetEQProfileActivity) {
                    (mContext as HeadsetEQProfileActivity).renameEQProfile(holder.adapterPosition)
                }
            }

            deleteProfile.setOnClickListener {
                if (mContext is HeadsetEQProfileActivity) {
                    (mContext as HeadsetEQProfileActivity).deleteEQProfile(holder.adapterPosition)
                }
            }
        }

    }

    /**
     * Returns the adapter's whole current list, whatever profile is passed in.
     */
    fun getSelectedList(profile: HeadsetEQProfile): List<HeadsetEQProfile> {
        for (profileObj in headsetEqProfileList) {
        }
        return headsetEqProfileList
    }

    /**
     * Holder for the trailing new-preset row. Its click listener is attached in onBindViewHolder,
     * so each bind replaces it.
     */
    inner class LastListItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val listItem: LinearLayout = itemView.findViewById(R.id.itemLayout)
        val titleNewEqProfile: TextView = itemView.findViewById(R.id.titleNewEqProfile)
        val leftArrowImageview: ImageView = itemView.findViewById(R.id.leftArrowImageview)
    }
}
