/*
 * Binds a list of headset setting rows to RecyclerView items and sends the user's taps and switch
 * flips to a DeviceSettingItemClickListener. Each bind starts from the row's connection state and
 * then applies several independent checks in order: low power mode, mic LED, the luma-only noise
 * reduction and volume limiter, then the luma-only tones description. Later checks overwrite
 * visibility set by earlier ones. Switch states are read from preferenceProvider, and each flip
 * writes its new value back there. mContext is captured when holders are created and is needed by
 * setSwitchButton during binding.
 */
package com.peltedex.scorpius.headset.common.devicesetting.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolder
import com.peltedex.scorpius.common.ui.adapters.BaseViewHolderRecyclerViewAdapter
import com.peltedex.scorpius.common.utils.constants.AppConstants
import com.peltedex.scorpius.databinding.ItemsDeviceSettingBinding
import com.peltedex.scorpius.headset.common.devicesetting.callback.DeviceSettingItemClickListener
import com.peltedex.scorpius.headset.common.devicesetting.model.DeviceSettingModel

/**
 * A null list is allowed; getItemCount then reports zero rows, so onBindViewHolder is never
 * reached with a null list.
 */
class DeviceSettingAdapter(val deviceSettingList: ArrayList<DeviceSettingModel>?,
                           var listener: DeviceSettingItemClickListener)
    : BaseViewHolderRecyclerViewAdapter<DeviceSettingAdapter.ViewHolder>() {
    /**
     * Set in onCreateViewHolder. RecyclerView always creates a holder before binding it, so this
     * field is filled before onBindViewHolder or setSwitchButton read it.
     */
    private lateinit var mContext: Context

    inner class ViewHolder(val binding: ItemsDeviceSettingBinding) : BaseViewHolder(binding.root)    //VIEWHOLDER CLASS

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        mContext = parent.context
        /**
         * attachToRoot is false because RecyclerView attaches the item view itself. The generic
         * inflate result is cast to the layout's own binding class so the named views can be
         * reached.
         */
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.items_device_setting, parent, false) as ItemsDeviceSettingBinding
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Assigns the data-binding model. The title and description are then also set by hand
        // below.
        holder.binding.model = deviceSettingList?.get(position)

        holder.binding.tvTitle.text = deviceSettingList?.get(position)?.title

        holder.binding.tvDescription.text = deviceSettingList?.get(position)?.description
        // A recycled holder may still carry GONE from the row it showed before, so the description
        // is made visible again first and only hidden by the checks that follow.
        holder.binding.tvDescription.visibility = View.VISIBLE

        // Disconnected rows show neither the arrow nor the on/off switch. Kotlin smart-casts the
        // list to non-null after this comparison, which is why the next access drops the safe
        // call.
        if (deviceSettingList?.get(position)?.isDeviceConnected == false) {
            holder.binding.backIconImageView.visibility = View.GONE
            holder.binding.onOffSwitch.visibility = View.GONE

            if (deviceSettingList[position].description?.isEmpty() == true)
                holder.binding.tvDescription.visibility = View.GONE
        } else {
            // Setting 10 is the low power mode switch
            if (deviceSettingList?.get(position)?.settingId == AppConstants.DEVICE_SETTING_LOW_POWER_MODE) {
                holder.binding.backIconImageView.visibility = View.GONE
                holder.binding.onOffSwitch.visibility = View.VISIBLE
                holder.binding.tvDescription.visibility = View.GONE
            } else {
                holder.binding.backIconImageView.visibility = View.VISIBLE
                holder.binding.onOffSwitch.visibility = View.GONE

                if (deviceSettingList?.get(position)?.description?.isEmpty() == true)
                    holder.binding.tvDescription.visibility = View.GONE
            }
        }

        // Every row's onOffSwitch is set from the stored low power flag, including rows where the
        // switch is hidden. The listener is attached afterwards, so this call does not reach the
        // new listener.
        setSwitchButton(preferenceProvider.getLowPowerMode(), holder, mContext)

        // The lambda keeps the position from this bind and looks up the row again when the switch
        // is flipped. A flip on a disconnected row, or on any row other than low power, has no
        // effect.
        holder.binding.onOffSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (deviceSettingList?.get(position)?.isDeviceConnected == true) {
                if (deviceSettingList[position].settingId == AppConstants.DEVICE_SETTING_LOW_POWER_MODE) {
                    Log.i("LowPower", "toggling button")
                    setSwitchButton(isChecked, holder, mContext)
                    preferenceProvider.setLowPowerMode(isCheck = isChecked)
                    listener.onSwitchToggle(deviceSettingList[position].settingId)
                }
            }
        }

        //MIC SWITCH CODE
        if (deviceSettingList?.get(position)?.settingId == AppConstants.DEVICE_SETTING_MIC_LED) {
            holder.binding.backIconImageView.visibility = View.GONE
            holder.binding.micSwitch.visibility = View.VISIBLE
            holder.binding.micSwitch.isChecked = preferenceProvider.getMicLEDSwitchState()
            holder.binding.micSwitch.setOnCheckedChangeListener { button, isChecked ->
                preferenceProvider.setMicLEDSwitchState(isChecked = isChecked);
                if (deviceSettingList[position].isDeviceConnected == true)
                    listener.onDeviceMicSwitchState(switchState = isChecked, position = position)
            }
        } else
            holder.binding.micSwitch.visibility = View.GONE


        //TOGGLE NOISE REDUCTION CODE
        if (preferenceProvider.getProductType()
                .equals("luma")) {
            // Setting 12 is noise reduction, setting 13 is the volume limiter
            if (deviceSettingList?.get(position)?.settingId == AppConstants.DEVICE_SETTING_NOISE_REDUCTION) {
                holder.binding.backIconImageView.visibility = View.GONE
                holder.binding.noiseReductionSwitch.visibility = View.VISIBLE
                holder.binding.volumeLimiterSwitch.visibility = View.GONE
                // Removing the old listener before setting isChecked stops this programmatic
                // change from firing a listener left over from the row this holder showed earlier.
                holder.binding.noiseReductionSwitch.setOnCheckedChangeListener(null)
                holder.binding.noiseReductionSwitch.isChecked = preferenceProvider.isNoiseReductionEnabled()
                // With audio mode 0 the row is dimmed and locked. For example, a connected noise
                // reduction row on a luma product with mode 0 loses its arrow, drops to alpha 0.29
                // and shows the switch off. The stored preference is not changed, because no
                // listener is attached in this branch.
                if (preferenceProvider?.getHeadsetAudioModeVal() == 0) {
                    holder.binding.itemLayout.isEnabled = false
                    holder.binding.itemLayout.isClickable = false
                    holder.binding.itemLayout.alpha = 0.29f
                    holder.binding.noiseReductionSwitch.isEnabled = false
                    holder.binding.noiseReductionSwitch.isChecked = false
                    holder.binding.noiseReductionSwitch.isClickable = false
                    holder.binding.noiseReductionSwitch.isLongClickable = false
                } else {
                    holder.binding.itemLayout.isEnabled = true
                    holder.binding.itemLayout.isClickable = true
                    holder.binding.itemLayout.alpha = 1f
                    holder.binding.noiseReductionSwitch.isEnabled = true
                    holder.binding.noiseReductionSwitch.isChecked = preferenceProvider.isNoiseReductionEnabled()
                    holder.binding.noiseReductionSwitch.isClickable = true
                    holder.binding.noiseReductionSwitch.isLongClickable = true

                    holder.binding.noiseReductionSwitch.setOnCheckedChangeListener { compoundButton, isChecked ->
                        if (deviceSettingList[position].isDeviceConnected == true) {
                            // Both branches store the new state and forward the same value, so a
                            // flip to on saves true and sends switchState = true.
                            if (isChecked) {
                                preferenceProvider.setNoiseReductionEnabled(true)
                                listener.onSwitchNoiseReduction(switchState = true)
                            } else {
                                preferenceProvider.setNoiseReductionEnabled(false)
                                listener.onSwitchNoiseReduction(switchState = false)
                            }
                        }
                    }
                }
            } else if (deviceSettingList?.get(position)?.settingId == AppConstants.DEVICE_SETTING_VOLUME_LIMITER) {
                holder.binding.backIconImageView.visibility = View.GONE
                holder.binding.volumeLimiterSwitch.visibility = View.VISIBLE
                holder.binding.noiseReductionSwitch.visibility = View.GONE
                holder.binding.volumeLimiterSwitch.setOnCheckedChangeListener(null)
                // Reset here because this row may have been hidden by the empty-description check
                // in the connected branch above.
                holder.binding.tvDescription.visibility = View.VISIBLE
                if (deviceSettingList[position].description?.isEmpty() == true)
                    holder.binding.tvDescription.visibility = View.GONE
                holder.binding.volumeLimiterSwitch.isChecked = preferenceProvider.isNoiseExposureEnabled()
                if (preferenceProvider?.getHeadsetAudioModeVal() == 0) {
                    holder.binding.itemLayout.isEnabled = false
                    holder.binding.itemLayout.isClickable = false
                    holder.binding.itemLayout.alpha = 0.29f
                    holder.binding.volumeLimiterSwitch.isEnabled = false
                    holder.binding.volumeLimiterSwitch.isChecked = false
                    holder.binding.volumeLimiterSwitch.isClickable = false
                    holder.binding.volumeLimiterSwitch.isLongClickable = false
                } else {
                    holder.binding.itemLayout.isEnabled = true
                    holder.binding.itemLayout.isClickable = true
                    holder.binding.itemLayout.alpha = 1f
                    holder.binding.volumeLimiterSwitch.isEnabled = true
                    // Reads the preference again, since the disabled branch may have left this
                    // recycled switch showing off.
                    holder.binding.volumeLimiterSwitch.isChecked = preferenceProvider.isNoiseExposureEnabled()
                    holder.binding.volumeLimiterSwitch.isClickable = true
                    holder.binding.volumeLimiterSwitch.isLongClickable = true

                    holder.binding.volumeLimiterSwitch.setOnCheckedChangeListener { compoundButton, isChecked ->
                        if (deviceSettingList[position].isDeviceConnected == true) {
                            if (isChecked) {
                                preferenceProvider.setNoiseExposureEnabled(true)
                                listener.onSwitchVolumeLimiter(switchState = true)
                            } else {
                                preferenceProvider.setNoiseExposureEnabled(false)
                                listener.onSwitchVolumeLimiter(switchState = false)
                            }
                        }
                    }
                }
            } else {
                // Every other luma row gets its enabled state and full opacity back, which a
                // recycled holder from a dimmed row may have lost. Both luma switches are also
                // hidden.
                holder.binding.itemLayout.isEnabled = true
                holder.binding.itemLayout.isClickable = true
                holder.binding.itemLayout.alpha = 1f
                holder.binding.noiseReductionSwitch.visibility = View.GONE
                holder.binding.volumeLimiterSwitch.visibility = View.GONE
            }
        }
        // Setting 4 shows its description only when there is text for it
        if (preferenceProvider.getProductType()
                .equals("luma")) {
            // Runs after the connection checks, so it overrides their description visibility for
            // this row whether or not the device is connected.
            if (deviceSettingList?.get(position)?.settingId == AppConstants.DEVICE_SETTING_TONES) {
                if (deviceSettingList[position].description?.isEmpty() == true)
                    holder.binding.tvDescription.visibility = View.GONE
                else {
                    holder.binding.tvDescription.visibility = View.VISIBLE
                    // Sets the text again even though it was already assigned from the same field
                    // near the top of the bind.
                    holder.binding.tvDescription.text = deviceSettingList[position].description
                }
            }

        }

        // Taps on the row are forwarded only when connected, and never for the low power row,
        // whose action is its switch.
        holder.binding.itemLayout.setOnClickListener {
            if (deviceSettingList?.get(position)?.isDeviceConnected == true) {
                if (deviceSettingList[position].settingId != AppConstants.DEVICE_SETTING_LOW_POWER_MODE) {
                    Log.i("LowPower", "on item layout click")
                    listener.onDeviceSettingItemClick(deviceSettingList[position].settingId)
                }
            }
        }

    }

    override fun getItemCount(): Int {
        // Null list counts as zero rows.
        return deviceSettingList?.size ?: 0
    }

    /**
     * The checked state is always applied. Extra switch styling is applied only when the context
     * is a ToolBarBaseActivity, and any other context gets the plain state.
     */
    private fun setSwitchButton(switchStateOn: Boolean, holder: DeviceSettingAdapter.ViewHolder, context: Context) {
        holder.binding.onOffSwitch.isChecked = switchStateOn
        if (context is ToolBarBaseActivity)
            (context as ToolBarBaseActivity).setSwitchButtonProperties(holder.binding.onOffSwitch, switchStateOn)
    }

}
