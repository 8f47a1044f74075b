/*
 * Binds a list of BluetoothDeviceModel entries to rows of layout_bluetooth_device. For each row it
 * picks a product image from the device's model and color number, dims rows that are not the
 * active connected device, and shows or hides the bluetooth, settings, transmitter and more icons.
 * onBindViewHolder does all of the per-row work. Taps on the image, settings and transmitter icons
 * go straight to BluetoothDeviceSelectionListener.onBluetoothDeviceSelected with flags that tell
 * which icon was hit. The more icon first stores its row in positionSelected and deviceInfoValue,
 * then opens a popup whose remove action reads those fields. Binding any row casts context to
 * ToolBarBaseActivity to reach deviceManager, so the adapter needs that activity as its context.
 */
package com.peltedex.scorpius.common.ui.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.model.BluetoothDeviceModel
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.utils.BLEUtility
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.databinding.LayoutBluetoothDeviceBinding
import com.garnelix.ue.centurion.connection.ConnectionType
import com.garnelix.ue.centurion.devicedata.DeviceType
import timber.log.Timber
import java.util.ArrayList

/**
 * deviceList is read by position on every bind and its size is the item count. isFromMyDevice
 * decides whether inactive rows are dimmed and offer the more menu (true) or every row is drawn at
 * full opacity with the more icon hidden (false).
 */
class BluetoothDeviceAdapter(
    val context: Context,
    var deviceList: ArrayList<BluetoothDeviceModel>,
    var bluetoothDeviceSelectionListener: BluetoothDeviceSelectionListener,
    var isFromMyDevice: Boolean
) :
    BaseViewHolderRecyclerViewAdapter<BluetoothDeviceAdapter.BluetoothDeviceViewHolder>() {
    /**
     * Shared by all rows. The more icon's click writes it just before opening the popup, and the
     * popup's remove action reads it when tapped, so the last more tap wins. It starts at 0.
     */
    var positionSelected: Int = 0
    /**
     * Paired with positionSelected and written by the same more click. Until a more icon has been
     * tapped it holds an empty default model.
     */
    var deviceInfoValue = BluetoothDeviceModel()


    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BluetoothDeviceViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return BluetoothDeviceViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.layout_bluetooth_device,
                parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return deviceList.size
    }

    @SuppressLint("UseCompatLoadingForDrawables", "NotifyDataSetChanged")
    override fun onBindViewHolder(holder: BluetoothDeviceViewHolder, position: Int) {
        // Read once per bind; the click lambdas below capture this instance and the bind-time
        // position rather than re-reading the list when tapped.
        val deviceInfo = deviceList[position]
        // Set on every bind because a recycled view keeps whatever state it had for its previous
        // row.
        holder.binding.selectDeviceTypeDeviceName.isSelected =
            true
        holder.binding.selectDeviceTypeDeviceName.text = deviceInfo.deviceName

        // Rows whose device or connection type is null skip all image and alpha work. They only
        // get the visibility pass and click wiring further down, so their image and alpha stay as
        // the reused view last had them.
        if (deviceInfo.bluetoothDevice?.connectionType != null) {
            // BLE devices choose their image by model and then by color here. Any other non-null
            // connection type goes to the else branch.
            if (deviceInfo.bluetoothDevice?.connectionType == ConnectionType.BLE) {
                Timber.d("Device Found " + BLEUtility.activeDevice)
                val data= deviceList[position].bluetoothDevice?.model
                val yellowModel=DeviceType.YellowStone.ordinal
                val compare:Boolean= (deviceList[position].bluetoothDevice != null &&
                        deviceList[position].bluetoothDevice!!.model === DeviceType.YellowStone.ordinal)
                Timber.d("model id $data yellow $yellowModel compare $compare")
                // model holds a DeviceType ordinal, so each branch compares it against one
                // ordinal. Within a branch the color number picks a drawable, and a per-model
                // default covers every unlisted value. For example, a RougeOne with color 7
                // matches none of 1, 0, 4 or 5 and gets rogue_one_black. A model outside these six
                // branches keeps its previous image.
                if (deviceList[position].bluetoothDevice != null &&
                    deviceList[position].bluetoothDevice!!.model === DeviceType.RougeOne.ordinal
                ) {
                    if (deviceInfo.bluetoothDevice?.color === 1) {
                        // Set the drawable for White color
                        holder.binding.selectDeviceTypeImage.setImageDrawable(
                            context.getDrawable(R.drawable.rogue_one_white)
                        )
                    } else if (deviceInfo.bluetoothDevice?.color === 0) {
                        // Set the drawable for Black color
                        holder.binding.selectDeviceTypeImage.setImageDrawable(
                            context.getDrawable(R.drawable.rogue_one_black)
                        )
                    } else if (deviceInfo.bluetoothDevice?.color === 4) {
                        // Set the drawable for Duck color
                        holder.binding.selectDeviceTypeImage.setImageDrawable(
                            context.getDrawable(R.drawable.ro_mc_duck)
                        )
                    } else if (deviceInfo.bluetoothDevice?.color === 5) {
                        // Set the drawable for aries color
                        holder.binding.selectDeviceTypeImage.setImageDrawable(
                            context.getDrawable(R.drawable.ro_aries)
                        )
                    } else holder.binding.selectDeviceTypeImage.setImageDrawable(context.getDrawable(R.drawable.rogue_one_black))
                } else if (deviceList[position].bluetoothDevice != null &&
                    deviceList[position].bluetoothDevice!!.model === DeviceType.BryceCanyon.ordinal
                ) {
                    // Only color 1 has its own image; 255, 0 and every unlisted value all end on
                    // bryce_canyon_black.
                    if (deviceInfo.bluetoothDevice?.color === 1) {
                        // Set the drawable for White color

                        holder.binding.selectDeviceTypeImage.setImageDrawable(
                            context.getDrawable(R.drawable.bryce_canyon_white)
                        )

                    } else if (deviceInfo.bluetoothDevice?.color === 255) {
                        // Set the drawable for Black color
                        holder.binding.selectDeviceTypeImage.setImageDrawable(
                            context.getDrawable(R.drawable.bryce_canyon_black)
                        )
                    } else if (deviceInfo.bluetoothDevice?.color === 0) {

                        holder.binding.selectDeviceTypeImage.setImageDrawable(
                            context.getDrawable(R.drawable.bryce_canyon_black)
                        )
                    } else holder.binding.selectDeviceTypeImage.setImageDrawable(context.getDrawable(R.drawable.bryce_canyon_black))
                }
                else if (deviceList[position].bluetoothDevice != null &&
                    deviceList[position].bluetoothDevice!!.model === DeviceType.Voss.ordinal
                ) {
                    // 1288 selects the midnight image; 1289 and any other value both give the
                    // offwhite headset.
                    if (deviceInfo.bluetoothDevice?.color == 1289) {
                        // Set the drawable for OffWhite color
                        holder.binding.selectDeviceTypeImage.setImageDrawable(
                            context.getDrawable(R.drawable.voss_offwhite_headset)
                        )
                    } else if (deviceInfo.bluetoothDevice?.color == 1288) {
                        // Set the drawable for Midnight color
                        holder.binding.selectDeviceTypeImage.setImageDrawable(
                            context.getDrawable(R.drawable.voss_midnight_black)
                        )
                    } else holder.binding.selectDeviceTypeImage.setImageDrawable(context.getDrawable(R.drawable.voss_offwhite_headset))
                } else if (deviceList[position].bluetoothDevice != null &&
                    deviceList[position].bluetoothDevice!!.model === DeviceType.YellowStone.ordinal
                ) {
                    Timber.d("inside yellow stone")
                    // Uses the same 1289/1288 numbers as Voss, and unlisted colors fall back to
                    // the same image as 1289.
                    if (deviceInfo.bluetoothDevice?.color == 1289) {
                        // Set the drawable for White color
                        holder.binding.selectDeviceTypeImage.setImageDrawable(
                            context.getDrawable(R.drawable.ys_headset_white)
                        )
                    } else if (deviceInfo.bluetoothDevice?.color == 1288) {
                        // Set the drawable for Black color
                        holder.binding.selectDeviceTypeImage.setImageDrawable(
                            context.getDrawable(R.drawable.ys_headset_black)
                        )
                    } else holder.binding.selectDeviceTypeImage.setImageDrawable(context.getDrawable(R.drawable.ys_headset_white))

                } else if (deviceList[position].bluetoothDevice != null &&
                    deviceList[position].bluetoothDevice!!.model === DeviceType.Luma.ordinal
                ) {
                    Timber.d("inside Luma")
                    // Adds 1291 for its own image. An unlisted color gets luma_headset, the same
                    // as 1289.
                    if (deviceInfo.bluetoothDevice?.color == 1289) {
                        // Set the drawable for White color
                        holder.binding.selectDeviceTypeImage.setImageDrawable(
                            context.getDrawable(R.drawable.luma_headset)
                        )
                    } else if (deviceInfo.bluetoothDevice?.color == 1288) {
                        // Set the drawable for Black color
                        holder.binding.selectDeviceTypeImage.setImageDrawable(
                            context.getDrawable(R.drawable.luma_headset_black)
                        )
                    } else if (deviceInfo.bluetoothDevice?.color == 1291) {
                        // Set the drawable for Blue color
                        holder.binding.selectDeviceTypeImage.setImageDrawable(
                            context.getDrawable(R.drawable.luma_headset_blue)
                        )
                    } else holder.binding.selectDeviceTypeImage.setImageDrawable(context.getDrawable(R.drawable.luma_headset))
                }
                else if (deviceList[position].bluetoothDevice != null &&
                    deviceList[position].bluetoothDevice!!.model === DeviceType.Quake.ordinal
                ) {
                    // Adds 1290 for its own image. Here the fallback matches 1288 (black), unlike
                    // Luma, whose fallback matches 1289.
                    if (deviceInfo.bluetoothDevice?.color == 1289) {
                        // Set the drawable for White color
                        holder.binding.selectDeviceTypeImage.setImageDrawable(
                            context.getDrawable(R.drawable.quake_headset_white)
                        )
                    } else if (deviceInfo.bluetoothDevice?.color == 1288) {
                        // Set the drawable for Black color
                        holder.binding.selectDeviceTypeImage.setImageDrawable(
                            context.getDrawable(R.drawable.quake_headset_black)
                        )
                    } else if (deviceInfo.bluetoothDevice?.color == 1290) {
                        // Set the drawable for Magenta color
                        holder.binding.selectDeviceTypeImage.setImageDrawable(
                            context.getDrawable(R.drawable.quake_headset_magenta)
                        )
                    } else holder.binding.selectDeviceTypeImage.setImageDrawable(context.getDrawable(R.drawable.quake_headset_black))
                }
                // A row counts as active only when BLEUtility has an active device, the device
                // manager reports a connected device, and the row's address is non-null and equal
                // to the active address. A null address never matches. Active rows get the enabled
                // transmitter icon and full alpha; all other rows get the disabled icon and alpha
                // 0.29.
                if (BLEUtility.activeDevice != null && BLEUtility.getConnectedDevice((context as ToolBarBaseActivity).deviceManager) != null &&
                    deviceInfo.bluetoothDevice?.address != null && deviceInfo.bluetoothDevice?.address == BLEUtility.activeDevice?.address
                ) {
                    holder.binding.imgTransmitter.setImageDrawable(
                        context.getDrawable(
                            R.drawable.ic_transmitter_settings_enabled
                        )
                    )
                    holder.binding.bluetooth.setImageDrawable(context.getDrawable(R.drawable.bluetooth_gray))
                    holder.binding.selectDeviceTypeImage.alpha = 1f
                } else {
                    holder.binding.imgTransmitter.setImageDrawable(
                        context.getDrawable(
                            R.drawable.ic_transmitter_settings_disabled
                        )
                    )
                    holder.binding.bluetooth.setImageDrawable(context.getDrawable(R.drawable.ic_bluetooth_deactivated))
                    holder.binding.selectDeviceTypeImage.alpha = 0.29f
                }
                // The red badge needs both flags. An update on a device that is not marked
                // connected still shows the plain settings icon.
                if (deviceInfo.isFWUpdateAvailable && deviceInfo.isConnected){
                    holder.binding?.imgSetting?.setImageResource(R.drawable.ic_settings_box_badge_red);

                }
                else
                    holder.binding?.imgSetting?.setImageResource(R.drawable.ic_box_setting);

                // Outside the My Device list this undoes the dimming applied above, so every BLE
                // row shows the gray bluetooth icon at full opacity.
                if (isFromMyDevice==false) {
                    holder.binding.bluetooth.setImageDrawable(context.getDrawable(R.drawable.bluetooth_gray))
                    holder.binding.selectDeviceTypeImage.alpha = 1f
                }
            }
            else {
                // Non-BLE connection types land here, split between four headset models and
                // everything else.
                val bluetoothModel = deviceList[position].bluetoothDevice?.model
                // For these four models the image is not set in this branch; only the bluetooth
                // icon, alpha and icon visibility change. Settings and transmitter are hidden
                // either way, and the more icon shows only for an inactive device.
                if (bluetoothModel == DeviceType.Voss.ordinal ||
                    bluetoothModel == DeviceType.YellowStone.ordinal ||
                    bluetoothModel == DeviceType.Luma.ordinal ||
                    bluetoothModel == DeviceType.Quake.ordinal
                ) {
                    if (BLEUtility.activeDevice != null && BLEUtility.getConnectedDevice((context as ToolBarBaseActivity).deviceManager) != null &&
                        deviceInfo.bluetoothDevice?.address != null && deviceInfo.bluetoothDevice?.address == BLEUtility.activeDevice?.address
                    ) {
                        holder.binding.bluetooth.setImageDrawable(context.getDrawable(R.drawable.bluetooth_gray))
                        holder.binding.selectDeviceTypeImage.alpha = 1f
                        holder.binding?.imgSetting?.visibility = View.GONE
                        holder.binding?.imgTransmitter?.visibility = View.GONE
                        holder.binding?.imgMore?.visibility = View.GONE
                    } else {
                        holder.binding.bluetooth.setImageDrawable(context.getDrawable(R.drawable.ic_bluetooth_deactivated))
                        holder.binding.selectDeviceTypeImage.alpha = 0.29f
                        holder.binding?.imgSetting?.visibility = View.GONE
                        holder.binding?.imgTransmitter?.visibility = View.GONE
                        holder.binding?.imgMore?.visibility = View.VISIBLE
                    }
                    // Same override as the BLE branch: outside My Device the row is never dimmed.
                    if (!isFromMyDevice) {
                        holder.binding.bluetooth.setImageDrawable(context.getDrawable(R.drawable.bluetooth_gray))
                        holder.binding.selectDeviceTypeImage.alpha = 1f
                    }
                } else
                    if (Utility.activeDevice != null && Utility.getConnectedDevice((context as ToolBarBaseActivity).deviceManager) != null &&
                        deviceInfo.bluetoothDevice?.address != null && deviceInfo.bluetoothDevice?.address == Utility.activeDevice?.address
                    ) {
                        // The transmitter icon is enabled only when isDongleConnected is exactly
                        // true; a null provider or flag shows the disabled icon.
                        if ((context as? ToolBarBaseActivity)?.preferenceProvider
                                ?.isDongleConnected == true
                        ) {
                            holder.binding.imgTransmitter.setImageDrawable(
                                context.getDrawable(
                                    R.drawable.ic_transmitter_settings_enabled
                                )
                            )
                        } else {
                            holder.binding.imgTransmitter.setImageDrawable(
                                context.getDrawable(
                                    R.drawable.ic_transmitter_settings_disabled
                                )
                            )
                        }
                        holder.binding.bluetooth.setImageDrawable(context.getDrawable(R.drawable.bluetooth_gray))
                        // Colors 0 and 10 have their own images; every other color number falls to
                        // the blue headset image. For example, color 3 shows
                        // my_device_headset_blue.
                        if (deviceInfo.bluetoothDevice?.color === 0) {
                            // Set the drawable for OffWhite color
                            holder.binding.selectDeviceTypeImage.setImageDrawable(context.getDrawable(R.drawable.my_device_headset_white)
                            )
                        } else if (deviceInfo.bluetoothDevice?.color === 10) {
                            // Set the drawable for Midnight color
                            holder.binding.selectDeviceTypeImage.setImageDrawable(
                                context.getDrawable(R.drawable.my_device_headset_black))
                        } else holder.binding.selectDeviceTypeImage.setImageDrawable(context.getDrawable(R.drawable.my_device_headset_blue))

                        holder.binding.selectDeviceTypeImage.alpha = 1f

                        // Unlike the BLE branch, this badge depends only on the update flag, with
                        // no isConnected check.
                        if(deviceInfo.isFWUpdateAvailable)
                            holder.binding?.imgSetting?.setImageResource(R.drawable.ic_settings_box_badge_red);
                        else
                            holder.binding?.imgSetting?.setImageResource(R.drawable.ic_box_setting);

                    } else {
                        // An inactive row keeps the same dongle-based transmitter icon and color
                        // mapping but uses the deactivated bluetooth icon and alpha 0.29.
                        if ((context as? ToolBarBaseActivity)?.preferenceProvider
                                ?.isDongleConnected == true
                        ) {
                            holder.binding.imgTransmitter.setImageDrawable(
                                context.getDrawable(
                                    R.drawable.ic_transmitter_settings_enabled
                                )
                            )
                        } else {
                            holder.binding.imgTransmitter.setImageDrawable(
                                context.getDrawable(
                                    R.drawable.ic_transmitter_settings_disabled
                                )
                            )
                        }
                        holder.binding.bluetooth.setImageDrawable(context.getDrawable(R.drawable.ic_bluetooth_deactivated))
                        if (deviceInfo.bluetoothDevice?.color === 0) {
                            // Set the drawable for OffWhite color
                            holder.binding.selectDeviceTypeImage.setImageDrawable(context.getDrawable(R.drawable.my_device_headset_white)
                            )

                        } else if (deviceInfo.bluetoothDevice?.color === 10) {
                            // Set the drawable for Midnight color
                            holder.binding.selectDeviceTypeImage.setImageDrawable(
                                context.getDrawable(R.drawable.my_device_headset_black)
                            )
                        } else  holder.binding.selectDeviceTypeImage.setImageDrawable(context.getDrawable(R.drawable.my_device_headset_blue))

                        holder.binding.selectDeviceTypeImage.alpha = 0.29f
                        // An inactive device here never shows the update badge, even when
                        // isFWUpdateAvailable is set.
                        holder.binding?.imgSetting?.setImageResource(R.drawable.ic_box_setting);
                }

            }
        }
        // Runs for every row, including rows with no connection type, and its visibility choices
        // replace any set above. The active test here always uses BLEUtility's active device,
        // whatever connection type the row has.
        if (BLEUtility.activeDevice != null && BLEUtility.getConnectedDevice((context as ToolBarBaseActivity).deviceManager) != null &&
            deviceInfo.bluetoothDevice?.address != null && deviceInfo.bluetoothDevice?.address == BLEUtility.activeDevice?.address
        ) {
            // For the active row, settings and transmitter appear only when productType is none of
            // the four listed strings. The more icon is hidden in both cases.
            if(preferenceProvider.productType != "voss" && preferenceProvider.productType != "yellowstone" && preferenceProvider.productType != "luma" && preferenceProvider.productType != "quake3"){
                holder.binding?.imgSetting?.visibility = View.VISIBLE
                holder.binding?.imgTransmitter?.visibility = View.VISIBLE
            }
            else{
                holder.binding?.imgSetting?.visibility = View.GONE
                holder.binding?.imgTransmitter?.visibility = View.GONE
            }
            holder.binding?.imgMore?.visibility = View.GONE

        } else {
            // Settings and transmitter are hidden for every inactive row. The only difference is
            // that the more (remove) icon appears inside the My Device list.
            if (!isFromMyDevice) {
                holder.binding?.imgSetting?.visibility = View.GONE
                holder.binding?.imgTransmitter?.visibility = View.GONE
                holder.binding?.imgMore?.visibility = View.GONE
            } else {
                holder.binding?.imgSetting?.visibility = View.GONE
                holder.binding?.imgTransmitter?.visibility = View.GONE
                holder.binding?.imgMore?.visibility = View.VISIBLE
            }

        }
        // The three nested checks amount to one rule: the bluetooth icon is visible only for
        // Carbonite, RougeOne and BryceCanyon models. Every other model, and a null device, gets
        // INVISIBLE, which keeps the icon's space in the layout. For example, a Voss row hides the
        // icon even though an image was set on it above.
        if (deviceList[position].bluetoothDevice == null ||
            deviceList[position].bluetoothDevice?.model != DeviceType.Carbonite.ordinal
        ) {
            if (deviceList[position].bluetoothDevice == null ||
                deviceList[position].bluetoothDevice?.model != DeviceType.RougeOne.ordinal
            ) {
                if (deviceList[position].bluetoothDevice == null ||
                    deviceList[position].bluetoothDevice?.model != DeviceType.BryceCanyon.ordinal
                ) {
                    holder.binding?.bluetooth?.visibility = View.INVISIBLE
                } else {
                    holder.binding?.bluetooth?.visibility = View.VISIBLE
                }
            } else {
                holder.binding?.bluetooth?.visibility = View.VISIBLE
            }
        } else {
            holder.binding?.bluetooth?.visibility = View.VISIBLE
        }

        // Listeners are reassigned on every bind, so a recycled view reports the row it now shows.
        // An image tap sends both flags false.
        holder.binding.selectDeviceTypeImage.setOnClickListener {
            bluetoothDeviceSelectionListener.onBluetoothDeviceSelected(
                holder.binding.root,
                deviceInfo,
                false,
                position,
                false
            )
        }
        // A settings tap sets isSettingSelected to true and isTransmitterSelected to false.
        holder.binding.imgSetting.setOnClickListener {
            bluetoothDeviceSelectionListener.onBluetoothDeviceSelected(
                holder.binding.root,
                deviceInfo,
                true,
                position,
                false
            )
        }
        // A transmitter tap sets only the last flag, isTransmitterSelected, to true.
        holder.binding.imgTransmitter.setOnClickListener {
            bluetoothDeviceSelectionListener.onBluetoothDeviceSelected(
                holder.binding.root,
                deviceInfo,
                false,
                position,
                true
            )
        }
        // The row is stored in the shared fields before the popup opens, because the popup's
        // remove action reads those fields rather than this lambda's locals.
        holder.binding.imgMore.setOnClickListener{
            positionSelected=position
            deviceInfoValue=deviceInfo
            showCustomPopup(holder.binding.imgMore,positionSelected)

        }
        // Set the layout direction based on RTL or LTR
        holder.binding?.let {
            // Layout direction is reapplied on each bind from the activity's isRTL. If the context
            // is not a ToolBarBaseActivity, the safe call skips it without evaluating the
            // arguments.
            it.selectBluetoothDeviceParentView?.let { it1 ->
                (context as? ToolBarBaseActivity)?.setLayoutDirection(
                    it1,
                    (context as ToolBarBaseActivity).isRTL
                )
            }
        }
    }
    /**
     * Builds a new PopupWindow on each call from popup_menu, inflated with no parent. Its single
     * remove action reports the row saved in positionSelected and deviceInfoValue.
     */
    private fun showCustomPopup(anchor: View,position: Int) {
        val inflater = LayoutInflater.from(anchor.context)
        val popupView = inflater.inflate(R.layout.popup_menu, null)

        // Create the PopupWindow
        val popupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true // Focusable
        )

        popupWindow.elevation = 10f // Shadow for elevation
        // Together with focusable, this lets a tap outside the popup dismiss it.
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true


        // Set up actions
        val removeText = popupView.findViewById<TextView>(R.id.removeText)


        // Reads positionSelected and deviceInfoValue at tap time and hands them to the listener;
        // the adapter itself does not change deviceList. The popup then closes.
        removeText.setOnClickListener {
            Timber.d("Removed Devices ins Mys Devices")
            bluetoothDeviceSelectionListener.removeDevice(positionSelected,deviceInfoValue)
            popupWindow.dismiss()

        }

        // Show the popup anchored to the ImageView
        anchor.post {
            // Runs inside anchor.post so that the anchor has been laid out before its screen
            // position and height are read.
            val location = IntArray(2)
            anchor.getLocationOnScreen(location)

            // Offsets are in pixels. Example: an anchor at screen (900, 1200) with height 48 gives
            // yOffset 58, so the popup's top-left lands at (810, 1142), to the left of and above
            // the anchor's top edge.
            val yOffset = anchor.height + 10 // Space between anchor and popup

            popupWindow.showAtLocation(
                anchor,
                Gravity.NO_GRAVITY,
                location[0]-90, // X position
                location[1]-yOffset // Y position
            )
        }
    }

    /**
     * Receives row actions from the adapter. The adapter's own calls set at most one of
     * isSettingSelected and isTransmitterSelected to true, and both are false for an image tap.
     */
    interface BluetoothDeviceSelectionListener {
        fun onBluetoothDeviceSelected(
            viewElement: View,
            deviceInfo: BluetoothDeviceModel,
            isSettingSelected: Boolean,
            position: Int,
            isTransmitterSelected: Boolean,
        )
        /**
         * Called only from the popup's remove action, with the position and model saved by the
         * last more tap.
         */
        fun removeDevice(position: Int,deviceInfo:BluetoothDeviceModel)
    }

    /**
     * Holds the row's data binding; the binding root is the view passed to BaseViewHolder.
     */
    inner class BluetoothDeviceViewHolder(val binding: LayoutBluetoothDeviceBinding) :
        BaseViewHolder(binding.root)
}
