/*
 * Lays out a row of line-graph cells, one per value in list, each with its own value, index and,
 * if present, a frequency label. All cells share one graphChangeListener. Whether a cell is
 * touchable comes from custom, which starts from isTouchable and can be changed later with
 * setCustom, which rebinds every cell.
 */
package com.peltedex.scorpius.headset.voss.headphone.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolder
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolderRecyclerViewAdapter
import com.peltedex.scorpius.common.ui.customviews.RougeOneSingleLineGraphView
import com.peltedex.scorpius.databinding.LayoutVossLineGraphListItemBinding

class VossLineGraphListAdapter(private val list:ArrayList<Float>?,private val listener: RougeOneSingleLineGraphView.onGraphChangeListener, private val screenWidth:Int, private val isCustom:Boolean=false, private val isTouchable:Boolean=false, private val screenHeight:Int, private var frequencyList:List<String>):
    BaseViewHolderRecyclerViewAdapter<VossLineGraphListAdapter.ViewHolder>() {

    private lateinit var mContext: Context
    private var custom: Boolean = isTouchable

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        mContext = parent.context
        val binding: LayoutVossLineGraphListItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.layout_voss_line_graph_list_item, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Width uses integer division by the item count, so leftover pixels are dropped; 1080 px
        // over 10 items gives 108 px each. Height is screenHeight / 1.3, cut down to a whole
        // number; 1920 gives 1476.
        holder.binding.lineGraphView.layoutParams.width=(screenWidth/itemCount)
        holder.binding.lineGraphView.layoutParams.height=(screenHeight/1.3).toInt()
        holder.binding.lineGraphView.setYValue(list?.get(position) ?: 0f)
        holder.binding.lineGraphView.setFrequencyRange(6f)
        holder.binding.lineGraphView.setPosition(position)
        // frequencyList is indexed by the same position as list, so when it is not empty it must
        // have at least as many entries; an entry of "0" leaves the label unset.
        if(frequencyList.isNotEmpty()) {
            if(frequencyList[position]!="0"){
                holder.binding.lineGraphView.setFrequencyValue(frequencyList[position])

            }
        }

        holder.binding.lineGraphView.graphChangeListener = listener
        holder.binding.lineGraphView.isTouchable = custom

    }

    override fun getItemCount(): Int {
       return list?.size ?: 0
    }

    /**
     * Changes touchability for every cell and calls notifyDataSetChanged so that onBindViewHolder
     * applies the new flag to the views already on screen.
     */
    fun setCustom(isCustom:Boolean){
        custom=isCustom
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: LayoutVossLineGraphListItemBinding) : BaseViewHolder(binding.root)

}
