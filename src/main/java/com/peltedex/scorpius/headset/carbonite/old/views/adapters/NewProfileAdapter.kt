/*
 * Shows an accordion of profiles. Each parent row binds a ProfileExpandableParentModel through
 * data binding and fills its childItemLyt container with one inflated child binding for each entry
 * in the model's moduleInfoList. Tapping a row flips that profile's isExpanded, based on whether
 * its child container is currently on screen. The same tap clears isExpanded on every other
 * profile and then rebinds the whole list. collapseParent applies the same flag rule for a given
 * index and layout, but it does not rebind. The context must be a ToolBarBaseActivity, because
 * bind casts it without checking.
 */
package com.peltedex.scorpius.headset.carbonite.old.views.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import com.peltedex.scorpius.BR
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolder
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolderRecyclerViewAdapter
import com.peltedex.scorpius.databinding.LayoutNewHeadsetProfileItemBinding
import com.peltedex.scorpius.databinding.LayoutNewProfileChildItemBinding
import com.peltedex.scorpius.model.ProfileExpandableParentModel

class NewProfileAdapter(
    list: List<ProfileExpandableParentModel>?,
    context: Context
) : BaseViewHolderRecyclerViewAdapter<BaseViewHolder>() {
    /**
     * May be null, in which case getItemCount reports 0. The bind and click paths dereference it
     * with !!, so they assume it is set.
     */
    private var profileList: List<ProfileExpandableParentModel>? = list
    private val context: Context = context
    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    companion object {
        private val TAG: String = NewProfileAdapter::class.java.name
    }

    /**
     * Only the reference is swapped. No notify call is made here.
     */
    fun setItem(profileList: List<ProfileExpandableParentModel>?) {
        this.profileList = profileList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewProfileViewHolder {
        val binding: LayoutNewHeadsetProfileItemBinding =
            DataBindingUtil.inflate(
                mInflater,
                R.layout.layout_new_headset_profile_item,
                parent,
                false
            )
        return NewProfileViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        (holder as NewProfileViewHolder).bind(profileList!![position])
    }

    override fun getItemCount(): Int {
        return if (profileList == null) 0 else profileList!!.size
    }

    inner class NewProfileViewHolder(var binding: LayoutNewHeadsetProfileItemBinding) :
        BaseViewHolder(binding.root) {
        fun bind(model: ProfileExpandableParentModel) {
            // BR.item is the generated data-binding variable id used by both item layouts
            binding.setVariable(BR.item, model)
            (context as ToolBarBaseActivity).setTextViewProperties(binding.statusTextView)
            // A recycled holder still has the child rows of the profile it last showed. Without
            // clearing them, the new children would be added after the old ones.
            if (binding.childItemLyt.childCount > 0)
                binding.childItemLyt.removeAllViews()
            // The module list is read through adapterPosition instead of the model parameter, and
            // a null moduleInfoList throws here.
            for (i in profileList!![adapterPosition].moduleInfoList!!.indices) {
                // Each child is inflated without a parent and then attached to childItemLyt by
                // addView below.
                val profileChildList: LayoutNewProfileChildItemBinding =
                    DataBindingUtil.inflate(
                        mInflater,
                        R.layout.layout_new_profile_child_item,
                        null,
                        false
                    )
                profileChildList.setVariable(
                    BR.item,
                    profileList!![adapterPosition].moduleInfoList!![i]
                )
                binding.childItemLyt.addView(profileChildList.root)
            }
        }


        init {
            binding.root.setOnClickListener {
                for (index in profileList!!.indices) {
                    if (index == adapterPosition) {
                        // isShown is true only when the container and all its ancestors are
                        // visible, so a tap toggles the row. For example, with three profiles,
                        // tapping index 1 while its children are hidden gives the flags false,
                        // true, false.
                        if (binding.childItemLyt.isShown) {
                            profileList!![index].isExpanded = false
                        } else {
                            profileList!![index].isExpanded = true
                        }
                    } else {
                        profileList!![index].isExpanded = false
                    }
                }
                // Every row is rebound so that a profile collapsed in this loop also updates on
                // screen.
                notifyDataSetChanged()
            }
        }
    }

    /**
     * The caller supplies the container whose isShown decides the toggle. Only the flags change,
     * so the caller has to trigger any redraw itself.
     */
    fun collapseParent(index: Int, parentChildLyt: LinearLayout) {
        for (i in profileList!!.indices) {
            if (i == index) {
                if (parentChildLyt.isShown) {
                    profileList!![i].isExpanded = false
                } else {
                    profileList!![i].isExpanded = true
                }
            } else {
                profileList!![i].isExpanded = false
            }
        }

    }
}
