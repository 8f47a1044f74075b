/*
 * Shows the headset profiles in a RecyclerView, followed by one extra row for adding a new
 * profile. getItemCount adds one position for that row, getItemViewType gives the last position
 * type 0 and every other position type 1, and the create and bind methods branch on that type.
 * Profile rows read their data from listItem by adapter position and are styled through the host
 * activity. The first profile row that gets bound reports its measured height through the
 * listener. renderProfilesList only swaps the list reference, so the caller must trigger a
 * refresh.
 */
package com.peltedex.scorpius.headset.common.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolder
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolderRecyclerViewAdapter
import com.peltedex.scorpius.common.ui.callback.OnProfileItemHeightListener
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.data.database.entity.HeadsetProfile
import com.peltedex.scorpius.databinding.HomeProfileListItemBinding
import com.peltedex.scorpius.headset.carbonite.old.home.HeadsetHomeActivity

class HeadsetHomeProfileAdapter(
    private val mContext: Context, var onItemClick: OnItemClickListener,
    internal val onProfileItemHeightListener: OnProfileItemHeightListener
) :
    BaseViewHolderRecyclerViewAdapter() {
    /**
     * The inflater is created from the first parent that is passed in and reused after that.
     */
    private var layoutInflater: LayoutInflater? = null
    var listItem: List<HeadsetProfile> = ArrayList()
        private set
    /**
     * Stays true until the height of a profile row has been reported, and later binds skip the
     * measurement once it is false.
     */
    internal var isItemHieght = true


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.context)
        }
        // Type 1 gets a data-bound profile row, and any other type gets the plainly inflated add
        // row.
        return if (viewType == 1) {
            val binding: ViewDataBinding = DataBindingUtil.inflate(
                layoutInflater!!, R.layout.home_profile_list_item, parent, false
            )
            ListItemViewHolder(
                binding as HomeProfileListItemBinding
            )
        } else{
            val view = LayoutInflater.from(mContext)
                .inflate(R.layout.layout_headsetnew_profile, parent, false)
            LastListItemViewHolder(view)
        }

    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (holder.itemViewType) {
            1 -> {
                val listViewHolder = holder as ListItemViewHolder
                listViewHolder.setCustomProfileBindingData()
                if (isItemHieght)
                    getProfileItemHeight(listViewHolder)
            }
            0 -> {
                val lastItemLayout = holder as LastListItemViewHolder

                // The add row is styled only when the host is a ToolBarBaseActivity.
                if(mContext is ToolBarBaseActivity) {
                    (mContext as ToolBarBaseActivity).setTextViewProperties(lastItemLayout.titleNewProfile)
                    (mContext as ToolBarBaseActivity).setImageViewColorFilter(lastItemLayout.addImageView)
                }

                lastItemLayout.listItem.setOnClickListener {
                    // Allows at most 10 profiles. With 10 or more, tapping the row shows a sticker
                    // instead of opening the add-profile bottom sheet. Below 10, the host is cast
                    // to HeadsetHomeActivity.
                    if(listItem.size >= 10) {
                        Utility.displayStockSticker(mContext, mContext.getString(R.string.headset_max_profile_reached))
                    }else {
                        val NewCustomProfileData = (mContext as HeadsetHomeActivity).getNewCustomProfileData()
                        (mContext as HeadsetHomeActivity).openAddNewProfileBottomSheet(NewCustomProfileData)
                    }

                }
            }
        }

    }

    /**
     * Registers a global-layout listener that fires once. After layout it reads the row's measured
     * height, passes it on, removes itself and clears isItemHieght.
     */
    private fun getProfileItemHeight(holder: ListItemViewHolder) {
        val viewTreeObserver = holder.listItemLayout.viewTreeObserver
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val height: Int = holder.listItemLayout.measuredHeight
                onProfileItemHeightListener.setProfileItemHeight(height)
                holder.listItemLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                isItemHieght = false
            }

        })
    }

    inner class ListItemViewHolder(val homeProfileBinding: HomeProfileListItemBinding) :
        BaseViewHolder(homeProfileBinding.getRoot()) {
        val listItemLayout =
            itemView.rootView.findViewById<LinearLayout>(R.id.profileItem)

        fun setCustomProfileBindingData() {
            // Passes the profile, the click listener and the position to the binding, then sets
            // the title, status text and radio state directly from the same profile.
            homeProfileBinding.setVariable(20, listItem[adapterPosition])
            homeProfileBinding.setVariable(31, onItemClick)
            homeProfileBinding.setVariable(37, adapterPosition)
            homeProfileBinding.titleTextView.setText(listItem[adapterPosition].name)
            homeProfileBinding.statusTextView.setText(if (listItem[adapterPosition].isActive) mContext.getString(R.string.active) else mContext.getString(R.string.inactive))
            homeProfileBinding.profilesRadioButton.setChecked(listItem[adapterPosition].isActive)

            (mContext as ToolBarBaseActivity).setRadioButtonProperties( homeProfileBinding.profilesRadioButton)
            // An active status is styled by the host activity, and an inactive status gets the
            // fixed unselected colour.
            if(listItem[adapterPosition].isActive){
                (mContext as ToolBarBaseActivity).setTextViewProperties(homeProfileBinding.statusTextView)
            }
            else{
                homeProfileBinding.statusTextView.setTextColor(mContext.getColor(R.color.color_unselected_tab_text))
            }

        }

    }

   /**
    * Looks up the add row's views once when it is created. Its listItem is the clickable layout
    * and hides the adapter's listItem inside this class.
    */
   inner class LastListItemViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val listItem: RelativeLayout
        val titleNewProfile: TextView
       val addImageView: ImageView
        init {
            listItem = itemView.findViewById(R.id.itemLayout)
            titleNewProfile = itemView.findViewById(R.id.titleNewProfile)
            addImageView = itemView.findViewById(R.id.addImageView)

        }}


    override fun getItemCount(): Int {
        // With 3 profiles the count is 4: positions 0 to 2 are profiles and position 3 is the add
        // row.
        return listItem.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == itemCount - 1) {
            0
        } else 1
    }

    /**
     * Stores the given list itself and does not notify the adapter.
     */
    fun renderProfilesList(profileList: ArrayList<HeadsetProfile>) {
        this.listItem = profileList
    }

    /**
     * Makes a profile active only when it equals the argument, so if no profile matches, every
     * profile becomes inactive. Returns the same list after changing it.
     */
    fun makeSingleSelection(headsetProfile: HeadsetProfile):  List<HeadsetProfile> {
        for (headsetProfileDefault in listItem) {
            headsetProfileDefault.isActive = headsetProfileDefault == headsetProfile
        }
        return listItem
    }

    /**
     * The ID is the position, so an item's ID changes whenever the list shifts.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * The implementation is passed into each profile row's binding.
     */
    interface OnItemClickListener {
        fun onItemClick(view: View, headsetProfile: HeadsetProfile, position: Int)
    }
}
