/*
 * Shows the app settings rows in a RecyclerView, each bound to a SettingsDetailsModel through a
 * data-bound item layout. A row's setting type decides whether it shows the arrow or the switch.
 * Its description text decides whether the description line is visible and whether the switch
 * starts on. Switch changes store the analytics preference and go to the listener. Taps on the row
 * body go to the listener for every type except the analytics row.
 */
package com.peltedex.scorpius.common.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.model.SettingsDetailsModel
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.databinding.LayoutSettingsListArrowviewItemBinding
import com.peltedex.scorpius.headset.common.devicesetting.model.SettingsType

import timber.log.Timber

class AppSettingsAdapter(private val context: Context,private val onItemClickListener: OnItemClickListener) :
    BaseViewHolderRecyclerViewAdapter<AppSettingsAdapter.ViewHolder>() {
    private val applicationList: ArrayList<SettingsDetailsModel> = ArrayList()
    private var isRTL = false

    /**
     * Layout direction is read once here, and only when the context is a ToolBarBaseActivity;
     * otherwise isRTL stays false for every row.
     */
    init {
        if (context is ToolBarBaseActivity) {
            isRTL = context.isRTL()
        }
    }

    /**
     * Sets the on/off label and the switch state from the same value so the text matches the
     * switch, then lets the activity style the switch.
     */
    private fun setSwitchButton(switchStateOn: Boolean,holder: ViewHolder,context: Context) {
        if (switchStateOn) {
            holder.binding.descriptionTV.text=context.getString(R.string.on)
        } else {
            holder.binding.descriptionTV.text=context.getString(R.string.off)
        }
        holder.binding.onOffSwitch.isChecked = switchStateOn
        if (context is ToolBarBaseActivity) {
            context.setSwitchButtonProperties(holder.binding.onOffSwitch,switchStateOn)
        }
    }
    override fun onCreateViewHolder_2(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return onCreateViewHolder(parent, viewType)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: LayoutSettingsListArrowviewItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.layout_settings_list_arrowview_item,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (context is ToolBarBaseActivity) {
            context.setLayoutDirection(holder.itemView,isRTL)
        }
        Timber.d("AppSetting Data "+applicationList[position].title)
        // Version rows show neither control, the analytics row shows only the switch, and all
        // other rows show only the arrow; INVISIBLE keeps each hidden control's space in the row.
        if (applicationList[position].settingType==SettingsType.APP_VERSION){
            holder.binding.arrowIV.visibility=View.INVISIBLE
            holder.binding.onOffSwitch.visibility=View.INVISIBLE
        }
        else if(applicationList[position].settingType==SettingsType.SHARE_ANALYTICS_DATA){
            holder.binding.arrowIV.visibility=View.INVISIBLE
            holder.binding.onOffSwitch.visibility=View.VISIBLE
        }
        else{
            holder.binding.arrowIV.visibility=View.VISIBLE
            holder.binding.onOffSwitch.visibility=View.INVISIBLE
        }
        holder.binding.model = applicationList[position]
        // Only an empty description hides the line; a null description leaves it visible.
        if (applicationList[position].description != null && applicationList[position].description == ""){
            holder.binding.descriptionTV.visibility = View.GONE
        }else {
            holder.binding.descriptionTV.visibility = View.VISIBLE

        }
        // The switch starts on only when the description equals the localized on string.
        val checked = applicationList[position].description == context.resources.getString(R.string.on)
        // The old listener is removed first because setting isChecked on a recycled holder would
        // otherwise fire the previous row's listener and save a preference the user never changed.
        holder.binding.onOffSwitch.setOnCheckedChangeListener(null)
        setSwitchButton(checked, holder, context)
        holder.binding.onOffSwitch.setOnCheckedChangeListener { compoundButton, b ->
            setSwitchButton(b,holder,context)
            preferenceProvider.setSharedAnalyticsData(b)
            onItemClickListener.onItemClick(compoundButton, applicationList[position])
        }
        // Taps on the analytics row are not forwarded here, since that row reports its changes
        // through the switch listener.
        holder.binding.layout2.setOnClickListener { view ->
            if(applicationList[position].settingType!=SettingsType.SHARE_ANALYTICS_DATA)
            onItemClickListener.onItemClick(
                view,
                applicationList[position]
            )
        }

    }

    override fun getItemCount(): Int {
        return applicationList.size
    }

    fun update(data: ArrayList<SettingsDetailsModel>?) {
        applicationList.addAll(data!!)
    }

    interface OnItemClickListener{
        fun onItemClick(view: View, model: SettingsDetailsModel)
    }
    inner class ViewHolder(val binding: LayoutSettingsListArrowviewItemBinding) :
        BaseViewHolder(binding.root)
}
