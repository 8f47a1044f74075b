package com.peltedex.scorpius.headset.carbonite.old.home

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolder
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolderRecyclerViewAdapter
import com.peltedex.scorpius.common.ui.callback.OnModuleItemHeightListener

/**
 * Binds parallel name, description and icon lists by index. It also reports one measured item
 * height through the listener.
 */
class HeadsetModuleAdapter(
    private val mContext: Context,
    private val moduleNameList: ArrayList<String>,
    private val moduleDescriptionList: ArrayList<String>,
    private val moduleIconList: ArrayList<Int>,
    private val deviceHeight: Int,
    private val onModuleItemHeightListener: OnModuleItemHeightListener
) :
    BaseViewHolderRecyclerViewAdapter<HeadsetModuleAdapter.ViewHolder>() {

    /**
     * Stays true until the first item finishes layout. Until then, every bind registers a height
     * listener.
     */
    var isItemHieght: Boolean = true

    /**
     * Called when RecyclerView needs a new {@link ViewHolder} of the given type to represent
     * an item.
     * <p>
     * This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     * <p>
     * The new ViewHolder will be used to display items of the adapter using
     * {@link #onBindViewHolder(ViewHolder, int)}. Since it will be re-used to display
     * different items in the data set, it is a good idea to cache references to sub views of
     * the View to avoid unnecessary {@link android.view.View#findViewById(int)} calls.
     *
     * @param parent The ViewGroup into which the new View will be added after it is bound to
     *               an adapter position.
     * @param viewType The view type of the new View.
     *
     * @return A new ViewHolder that holds a View of the given view type.
     * @see .getItemViewType
     * @see .onBindViewHolder
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HeadsetModuleAdapter.ViewHolder {
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.layout_module_list_item, parent, false)

        return ViewHolder(view)
    }

    /**
     * Called by RecyclerView to display the data at the specified position. This method should
     * update the contents of the {@link ViewHolder#itemView} to reflect the item at the given
     * position.
     * <p>
     * Note that unlike {@link android.widget.ListView}, RecyclerView will not call this method
     * again if the position of the item changes in the data set unless the item itself is
     * invalidated or the new position cannot be determined. For this reason, you should only
     * use the <code>position</code> parameter while acquiring the related data item inside
     * this method and should not keep a copy of it. If you need the position of an item later
     * on (e.g. in a click listener), use {@link androidx.recyclerview.widget.RecyclerView.ViewHolder#getAdapterPosition()} which will
     * have the updated adapter position.
     * <p>
     * Override {@link #onBindViewHolder(RecyclerView.ViewHolder, int, List)} instead if Adapter can
     * handle efficient partial bind.
     *
     * @param viewHolder The ViewHolder which should be updated to represent the contents of the
     *                   item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    override fun onBindViewHolder(viewHolder: HeadsetModuleAdapter.ViewHolder, position: Int) {
        viewHolder.moduleName.text = moduleNameList[position]
        viewHolder.moduleDescription.text = moduleDescriptionList[position]
        var moduleIcon = viewHolder.moduleIcon
        moduleIcon.setImageResource(moduleIconList[position])

        // Only a ToolBarBaseActivity context restyles the description text.
        if (mContext is ToolBarBaseActivity)
            (mContext as ToolBarBaseActivity).setTextViewProperties(viewHolder.moduleDescription)

        // Item 2 is greyed out and unclickable while no dongle is connected.
        if( position == 2 && ! preferenceProvider.isDongleConnected) {
            viewHolder.moduleListItem.isClickable = false
            viewHolder.moduleListItem.alpha = 0.25f
        } else {
            // Holders are recycled, so alpha is reset here. setOnClickListener also makes the view
            // clickable again, undoing the disabled state.
            viewHolder.moduleListItem.alpha = 1f
            viewHolder.moduleListItem.setOnClickListener {
                // Clicks are ignored unless the context is HeadsetHomeActivity. The bound position
                // is captured, not read again at click time.
                if (mContext is HeadsetHomeActivity) {
                    (mContext as HeadsetHomeActivity).onClickModuleItem(position)
                }
            }
        }

        // Runs on every bind so a recycled holder never keeps stale guideline offsets.
        setListItemHeight(viewHolder)

        if (isItemHieght)
            getModuleItemHeight(viewHolder)
    }

    private fun setListItemHeight(viewHolder: HeadsetModuleAdapter.ViewHolder) {
        // Devices taller than 2000 px get 46 px guideline insets; all others get 35 px. Both
        // branches set both guidelines.
        if (deviceHeight>2000) {
            Log.d("dHeight", deviceHeight.toString())
            var guidelineTop = viewHolder.guidelineTop
            var params =
                    guidelineTop.layoutParams as ConstraintLayout.LayoutParams
            params.guideBegin = 46
            guidelineTop.layoutParams = params
            var guidelineBottom = viewHolder.guidelineBottom
            var params1 =
                    guidelineBottom.layoutParams as ConstraintLayout.LayoutParams
            params1.guideEnd = 46
            guidelineBottom.layoutParams = params1
        }else{
            var guidelineTop = viewHolder.guidelineTop
            var params =
                    guidelineTop.layoutParams as ConstraintLayout.LayoutParams
            params.guideBegin = 35
            guidelineTop.layoutParams = params
            var guidelineBottom = viewHolder.guidelineBottom
            var params1 =
                    guidelineBottom.layoutParams as ConstraintLayout.LayoutParams
            params1.guideEnd = 35
            guidelineBottom.layoutParams = params1
        }
    }

    /**
     * Measured height is only known after layout, so it is read in a global layout callback rather
     * than during bind.
     */
    private fun getModuleItemHeight(viewHolder: HeadsetModuleAdapter.ViewHolder){
        val viewTreeObserver = viewHolder.moduleListItem.getViewTreeObserver()
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                val measuredHeight = viewHolder.moduleListItem.getMeasuredHeight()
                onModuleItemHeightListener.setModuleItemHeight(measuredHeight)
                // One-shot listener. Removing it stops later layout passes from reporting again.
                // Clearing the flag stops new registrations.
                viewHolder.moduleListItem.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                isItemHieght = false
            }

        })
    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    override fun getItemCount(): Int {
        // The count comes from the name list alone. The description and icon lists must be at
        // least as long, or binding throws IndexOutOfBoundsException.
        return moduleNameList.size
    }

    /**
     * Provides a reference to the views for each data item
     * Complex data labels may need more than one view per item, and
     * you provide access to all the views for a data item in a view holder
     */
    inner class ViewHolder(itemView: View) : BaseViewHolder(itemView) {

        // init the item view's
        val moduleName: TextView = itemView.findViewById(R.id.moduleNameTextView)
        val moduleDescription: TextView = itemView.findViewById(R.id.moduleDescriptionTextView)
        val moduleIcon:ImageView= itemView.findViewById(R.id.moduleIconImageView)
        val moduleListItem: ConstraintLayout = itemView.findViewById(R.id.layout_module_list_item)
        val guidelineTop: Guideline = itemView.findViewById(R.id.guidelineTop)
        val guidelineBottom: Guideline = itemView.findViewById(R.id.guidelineBottom)
    }
}
