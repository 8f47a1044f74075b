/*
 * Draws quick-control icons from a nullable list of QuickControlModel, tinting each white when
 * enabled and grey when disabled, and forwards taps on enabled items to a
 * QuickControlItemClickListener along with the item's id. Binding reads the product type and other
 * stored values from preferenceProvider: outside yellowstone, luma and quake3 it rewrites the icon
 * of control 5 from the stored volume value, and on yellowstone it also greys control 7 while the
 * headset audio mode is 0. A null list yields no rows.
 */
package com.peltedex.scorpius.headset.common.quickcontrol

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolder
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolderRecyclerViewAdapter
import com.peltedex.scorpius.databinding.LayoutQuickControlItemBinding

class QuickControlAdapter(
    val quickControl: ArrayList<QuickControlModel>?,
    private val onItemClickListener: QuickControlItemClickListener
) : BaseViewHolderRecyclerViewAdapter<QuickControlAdapter.ViewHolder>() {
    /**
     * Set in onCreateViewHolder and read in onBindViewHolder for colours and drawables, so binding
     * relies on a holder having been created first.
     */
    private lateinit var mContext: Context

    inner class ViewHolder(
        val binding: LayoutQuickControlItemBinding
    ) :
        BaseViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        mContext = parent.context
        val itemBinding: LayoutQuickControlItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.layout_quick_control_item,
            parent,
            false
        )
        return ViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return if (quickControl != null) quickControl.size else 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (quickControl != null) {
            // Control 5 shows a struck-through icon while the volume is at or below zero
            if (quickControl[position].quickControlId == 5 && preferenceProvider.productType != "yellowstone" && preferenceProvider.productType != "luma" && preferenceProvider.productType != "quake3") {
                val roVolumeInit = preferenceProvider.roVolumeInit!!
                // The icon is written into the model itself, so the change persists for later
                // binds; for example, a stored value of 0 gives the struck icon and 3 gives the
                // sidetone icon.
                if (roVolumeInit <= 0) {
                    quickControl[position].quickControlIcon = R.drawable.ro_volume_strike
                } else {
                    quickControl[position].quickControlIcon = R.drawable.ic_sidetone_quick_control
                }
            }
            // These are read after the control-5 rewrite, so the icon drawn below is the updated
            // one.
            val quickControlEnabled: Boolean = quickControl[position].quickControlEnabled
            val id: Int = quickControl[position].quickControlId
            val icon: Int = quickControl[position].quickControlIcon
            // This branch differs from the other only by the control-7 check; both tint the icon
            // the same way.
            if (preferenceProvider.productType == "yellowstone") {
                var colorCode: Int
                if (quickControlEnabled) {
                    colorCode =
                        mContext.resources.getColor(R.color.color_text_white, null)
                } else {
                    colorCode =
                        mContext.resources.getColor(R.color.color_text_gray_inactive, null)
                }
                // Control 7 is greyed out while the headset audio mode is 0
                if (quickControl[position].quickControlId == 7
                    && preferenceProvider.headsetAudioModeVal == 0
                ) {
                    // This changes only the colour; the click handler checks quickControlEnabled
                    // alone, so the item still responds to taps.
                    colorCode =
                        mContext.resources.getColor(R.color.color_text_gray_inactive, null)
                }
                var layoutImgBuilder: Drawable? = null
                val drawable = ContextCompat.getDrawable(mContext, icon)
                if (drawable != null) {
                    // mutate gives this drawable its own state, so the colour filter does not tint
                    // other drawables loaded from the same resource.
                    layoutImgBuilder = drawable.mutate()
                }
                // SRC_IN keeps the icon's shape and fills it with colorCode; if no drawable was
                // loaded, the image view is set to null.
                layoutImgBuilder?.colorFilter = PorterDuffColorFilter(
                    colorCode, PorterDuff.Mode.SRC_IN
                )
                holder.binding.quickControlItem.setImageDrawable(layoutImgBuilder)
            } else {
                var colorCode: Int
                if (quickControlEnabled) {
                    colorCode =
                        mContext.resources.getColor(R.color.color_text_white, null)
                } else {
                    colorCode =
                        mContext.resources.getColor(R.color.color_text_gray_inactive, null)
                }
                var layoutImgBuilder: Drawable? = null
                val drawable = ContextCompat.getDrawable(mContext, icon)
                if (drawable != null) {
                    layoutImgBuilder = drawable.mutate()
                }
                layoutImgBuilder?.colorFilter = PorterDuffColorFilter(
                    colorCode, PorterDuff.Mode.SRC_IN
                )
                holder.binding.quickControlItem.setImageDrawable(layoutImgBuilder)
            }
        }

        // The listener is set on every bind; when the list is null, or the item is disabled, a tap
        // does nothing.
        holder.binding.layoutQuickControls.setOnClickListener { v: View? ->
            if (quickControl != null && quickControl[position].quickControlEnabled) onItemClickListener.onQuickControlItemClick(
                v!!, quickControl[position].quickControlId
            )
        }
    }

}
