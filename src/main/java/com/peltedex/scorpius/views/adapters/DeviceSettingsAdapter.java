/*
 * Shows a list of device settings in a RecyclerView, drawing each SettingsModel as one of three
 * row kinds: a tappable row with a trailing arrow, a row with an on/off switch, or a row with a
 * brightness seek bar. The model's view type chooses the row layout, and its setting type chooses
 * what a tap or a switch flip does: open a rename dialog, start another screen, or write a value
 * through preferenceProvider. Switch rows keep their on/off state in the model's description text,
 * which the adapter rewrites to the on or off string so that a rebind restores the same state. The
 * context must be a DeviceSettingsActivity, because the constructor builds the injection component
 * from it and several handlers call back into it.
 */
package com.peltedex.scorpius.views.adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.peltedex.scorpius.AstroApplication;
import com.peltedex.scorpius.R;
import com.peltedex.scorpius.databinding.LayoutSettingSeekbarItemBinding;
import com.peltedex.scorpius.databinding.LayoutSettingSwitchviewItemBinding;
import com.peltedex.scorpius.databinding.LayoutSettingsListItemBinding;
import com.peltedex.scorpius.di.component.ActivityComponent;
import com.peltedex.scorpius.di.component.DaggerActivityComponent;
import com.peltedex.scorpius.di.module.ActivityModule;
import com.peltedex.scorpius.model.SettingsItemModel;
import com.peltedex.scorpius.model.SettingsModel;
import com.peltedex.scorpius.utils.ConfigurationUtility;
import com.peltedex.scorpius.utils.NavigationUtility;
import com.peltedex.scorpius.utils.Utility;
import com.peltedex.scorpius.views.activities.ToolBarBaseActivity;
import com.peltedex.scorpius.views.activities.settings.DeviceSettingsActivity;
import com.peltedex.scorpius.views.activities.settings.ResetDeviceActivity;
import com.peltedex.scorpius.views.activities.settings.SettingsSleepModeActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Row data lives in deviceSettingList; preferenceProvider, read and written throughout, is not
 * declared here and so comes from BaseRecyclerViewAdapter.
 */
public class DeviceSettingsAdapter extends BaseRecyclerViewAdapter {
    private static final String TAG = "HeadsetSettingsAdapter";
    /**
     * View type codes; they must equal the values SettingsModel.getViewType returns, because
     * getItemViewType and onBindViewHolder compare against them directly.
     */
    private static final int LEFT_ARROW_VIEW = 1;
    private static final int SWITCH_VIEW = 2;
    private static final int SEEK_BAR_VIEW = 3;

    /**
     * Used for resources, for starting activities, and cast to ToolBarBaseActivity or
     * DeviceSettingsActivity for styling and callbacks.
     */
    private Context context;
    /**
     * The adapter's own list of rows; update replaces its contents in place, and
     * getProductSettingList hands out this same list.
     */
    private ArrayList<SettingsModel> deviceSettingList;
    /**
     * Created on the first onCreateViewHolder from the parent's context and reused for every later
     * row.
     */
    private LayoutInflater layoutInflater;
    /**
     * Built once by getActivityComponent and cached here.
     */
    private ActivityComponent activityComponent;


    public DeviceSettingsAdapter(Context context) {
        this.context = context;
        this.deviceSettingList = new ArrayList<>();
        // Builds the component, which casts context to DeviceSettingsActivity, and injects this
        // adapter before any row can be bound.
        getActivityComponent().inject(this);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        // Lazily created so the inflater comes from the RecyclerView's own context.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }
        // Each view type inflates its own data-bound layout; a code outside the three, such as the
        // -1 from getItemViewType, matches no case and null is returned.
        switch (viewType) {
            case LEFT_ARROW_VIEW:
                LayoutSettingsListItemBinding settingsListItemBinding;
                settingsListItemBinding = DataBindingUtil.inflate(layoutInflater, R.layout.layout_settings_list_item, parent, false);
                return new LeftArrowViewHolder(settingsListItemBinding);
            case SWITCH_VIEW:
                LayoutSettingSwitchviewItemBinding switchviewItemBinding;
                switchviewItemBinding = DataBindingUtil.inflate(layoutInflater, R.layout.layout_setting_switchview_item, parent, false);
                return new SwitchViewHolder(switchviewItemBinding);
            case SEEK_BAR_VIEW:
                LayoutSettingSeekbarItemBinding seekbarItemBinding;
                seekbarItemBinding = DataBindingUtil.inflate(layoutInflater, R.layout.layout_setting_seekbar_item, parent, false);
                return new SeekBarViewHolder(seekbarItemBinding);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // Dispatches on the model's own view type, which matches the holder created for this
        // position because getItemViewType returns the same code.
        switch (deviceSettingList.get(position).getViewType()) {
            case LEFT_ARROW_VIEW:
                // Only the first row hides its top divider view.
                if (position == 0) {
                    ((LeftArrowViewHolder) holder).divideView.setVisibility(View.GONE);
                }
                ((LeftArrowViewHolder) holder).titleTextView.setText(deviceSettingList.get(position).getTitle());
                ((LeftArrowViewHolder) holder).iconImageView.setImageResource(deviceSettingList.get(position).getImageIcon());

                if (context instanceof ToolBarBaseActivity) {
                    ((ToolBarBaseActivity) context).setTextViewProperties(((LeftArrowViewHolder) holder).descTextView);
                }

                // The firmware update row is recognised by comparing its title with the localised
                // string. A stored upgrade version of "0" (any case) tints title, description,
                // icon and arrow with the unselected tab text colour using MULTIPLY; any other
                // value draws the title white and the arrow fully opaque. itemClickListeners uses
                // the same "0" test to decide whether a tap opens the firmware screen.
                if (deviceSettingList.get(position).getTitle().equals(context.getResources().getString(R.string.firmware_update))) {
                    if (preferenceProvider.getUpgradeHeadsetFirmwareVersion()
                            .equalsIgnoreCase("0")) {
                        ((LeftArrowViewHolder) holder).titleTextView.setTextColor(((ToolBarBaseActivity) context).getColor(R.color.color_unselected_tab_text));
                        ((LeftArrowViewHolder) holder).descTextView.setTextColor(((ToolBarBaseActivity) context).getColor(R.color.color_unselected_tab_text));
                        ((LeftArrowViewHolder) holder).iconImageView.setColorFilter(ContextCompat.getColor(context, R.color.color_unselected_tab_text), PorterDuff.Mode.MULTIPLY);
                        ((LeftArrowViewHolder) holder).leftArrowImageView.setColorFilter(ContextCompat.getColor(context, R.color.color_unselected_tab_text), PorterDuff.Mode.MULTIPLY);

                    } else {
                        ((LeftArrowViewHolder) holder).titleTextView.setTextColor(((ToolBarBaseActivity) context).getColor(R.color.color_text_white));
                        ((ToolBarBaseActivity) context).setTextViewProperties(((LeftArrowViewHolder) holder).descTextView);
                        ((LeftArrowViewHolder) holder).leftArrowImageView.setAlpha(1f);
                    }
                } else {
                    ((LeftArrowViewHolder) holder).titleTextView.setTextColor(((ToolBarBaseActivity) context).getColor(R.color.color_text_white));
                    ((ToolBarBaseActivity) context).setTextViewProperties(((LeftArrowViewHolder) holder).descTextView);
                    ((LeftArrowViewHolder) holder).iconImageView.setColorFilter(ContextCompat.getColor(context, R.color.color_text_white), PorterDuff.Mode.MULTIPLY);
                    ((LeftArrowViewHolder) holder).leftArrowImageView.setColorFilter(ContextCompat.getColor(context, R.color.color_text_white), PorterDuff.Mode.MULTIPLY);

                }


                ((LeftArrowViewHolder) holder).itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Uses the position captured when this row was bound; itemClickListeners
                        // then decides by the model's setting type.
                        itemClickListeners(position, deviceSettingList.get(position));
                    }
                });


                // An empty description hides the description view; otherwise the model's text is
                // shown in it.
                alignDescriptionText(position, (deviceSettingList.get(position).getDescription().isEmpty()), holder);
                ((LeftArrowViewHolder) holder).listItemBinding.setModel(new SettingsItemModel(deviceSettingList.get(position)));


                // Bottom divider: on the last row it is hidden for product type "carina" and shown
                // for any other type; every other row hides it.
                if (position == (deviceSettingList.size() - 1))
                    if (((ToolBarBaseActivity) context).preferenceProvider.getProductType().equals("carina"))
                        ((LeftArrowViewHolder) holder).listItemBinding.dividerBottomView.setVisibility(View.GONE);
                    else
                        ((LeftArrowViewHolder) holder).listItemBinding.dividerBottomView.setVisibility(View.VISIBLE);
                else {
                    ((LeftArrowViewHolder) holder).listItemBinding.dividerBottomView.setVisibility(View.GONE);

                }
                break;

            case SWITCH_VIEW:
                ((SwitchViewHolder) holder).titleTextView.setText(deviceSettingList.get(position).getTitle());
                ((SwitchViewHolder) holder).iconImageView.setImageResource(deviceSettingList.get(position).getImageIcon());
                ((SwitchViewHolder) holder).itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        itemClickListeners(position, deviceSettingList.get(position));
                    }
                });

                // The secondary description line is shown only for setting types 4 and 5.
                if ((deviceSettingList.get(position).getSettingType()) == 4) {
                    ((SwitchViewHolder) holder).subDescTextView.setVisibility(View.VISIBLE);
                } else if ((deviceSettingList.get(position).getSettingType()) == 5) {
                    ((SwitchViewHolder) holder).subDescTextView.setVisibility(View.VISIBLE);
                }
                else {
                    ((SwitchViewHolder) holder).subDescTextView.setVisibility(View.GONE);

                }

                ((SwitchViewHolder) holder).onOffSwitch.setOnCheckedChangeListener(null);
                // The previous listener was detached just above, so that setChecked inside
                // textInOnState or textInOffState cannot fire it and write a preference during a
                // bind. The description string is the stored state: the on string checks the
                // switch, the off string unchecks it, and any other text leaves the switch as the
                // recycled view had it.
                if (deviceSettingList.get(position).getDescription().equals(context.getResources().getString(R.string.on))) {
                    textInOnState(position, (SwitchViewHolder) holder);
                } else if (deviceSettingList.get(position).getDescription().equals(context.getResources().getString(R.string.off))) {
                    textInOffState(position, (SwitchViewHolder) holder);
                }
                // Attached only after the state above has been set, so only later changes reach
                // the preference writers.
                switchCheckListener(position, (SwitchViewHolder) holder, deviceSettingList.get(position));

                // For switch rows this runs after the on/off text was written, so a non-empty
                // state label is kept visible.
                alignDescriptionText(position, (deviceSettingList.get(position).getDescription().isEmpty()), holder);
                ((SwitchViewHolder) holder).switchViewItemBinding.setSwitchModel(new SettingsItemModel(deviceSettingList.get(position)));
                break;

            case SEEK_BAR_VIEW:
                // In right-to-left layouts the seek bar container is shifted by 5dp: a positive
                // left margin and a negative right margin.
                if (((ToolBarBaseActivity) context).isRTL()) {
                    LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) (((SeekBarViewHolder) holder).seekBarLayout.getLayoutParams());
                    // Converts dp to pixels by truncating toward zero; at density 2.625, 5 * 2.625
                    // = 13.125 gives 13 and -13.125 gives -13.
                    final float scale = context.getResources().getDisplayMetrics().density;
                    int pixels = (int) (5 * scale);
                    int minus_pixels = (int) (-5 * scale);
                    p.leftMargin = pixels;
                    p.rightMargin = minus_pixels;
                    ((SeekBarViewHolder) holder).seekBarLayout.setLayoutParams(p);

                }
                ((SeekBarViewHolder) holder).titleTextView.setText(deviceSettingList.get(position).getTitle());
                ((SeekBarViewHolder) holder).iconImageView.setImageResource(deviceSettingList.get(position).getImageIcon());

                ((SeekBarViewHolder) holder).ledBrightnessSeekBar.setProgress(preferenceProvider.getMixAmpProLEDBrightnessValue());

                // Applies the activity's shared text and seek bar styling before the user touches
                // the bar.
                if (context instanceof ToolBarBaseActivity) {
                    ((ToolBarBaseActivity) context).setTextViewProperties(((SeekBarViewHolder) holder).descTextView);
                    ((ToolBarBaseActivity) context).setSeekBarPropertiesForLedLight(((SeekBarViewHolder) holder).ledBrightnessSeekBar);
                }


                ((SeekBarViewHolder) holder).itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        itemClickListeners(position, deviceSettingList.get(position));
                    }
                });



                // Shows the stored description now; once the bar moves, the label is replaced with
                // the percentage text.
                alignDescriptionText(position, (deviceSettingList.get(position).getDescription().isEmpty()), holder);
                ((SeekBarViewHolder) holder).ledBrightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                        // Every progress change is stored at once and read back for the label, so
                        // progress 40 becomes the text "40%"; nothing waits for the touch to stop.
                        preferenceProvider.setMixAmpProLEDBrightnessValue(seekBar.getProgress());
                        ((SeekBarViewHolder) holder).descTextView.setText(preferenceProvider.getMixAmpProLEDBrightnessValue() + "%");

                        // Styling is reapplied after each change because the label text and the
                        // bar were just updated.
                        if (context instanceof ToolBarBaseActivity) {
                            ((ToolBarBaseActivity) context).setTextViewProperties(((SeekBarViewHolder) holder).descTextView);
                            ((ToolBarBaseActivity) context).setSeekBarPropertiesForLedLight(((SeekBarViewHolder) holder).ledBrightnessSeekBar);
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }
                });
                break;

        }

    }


    /**
     * Routes a switch flip to the on or off handler; b is the new checked state.
     */
    private void switchCheckListener(final int position, final SwitchViewHolder holder, final SettingsModel settingsModel) {
        holder.onOffSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    switchButtonOnState(position, holder, settingsModel);

                } else {
                    switchButtonOffState(position, holder, settingsModel);
                }
            }
        });
    }

    /**
     * Handles setting types 7, 5, 4 and 3: each sets the on text and stores isChecked(), which is
     * true at this point. Any other setting type changes nothing. Type 4 is stored only for
     * product type "boontaeve"; type 3 writes one of three notification preferences, chosen by
     * product type "boontaeve", "carina" or any other.
     */
    private void switchButtonOnState(int position, SwitchViewHolder holder, SettingsModel settingsModel) {
        switch (settingsModel.getSettingType()) {
            case 7:
                textInOnState(position, holder);
                preferenceProvider.setMixAmpPhantomPowerWarning(holder.onOffSwitch.isChecked());
                break;

            case 5:
                textInOnState(position, holder);
                preferenceProvider.setMixAmpProDolbySurround(holder.onOffSwitch.isChecked());
                break;

            case 4:
                textInOnState(position, holder);
                if (preferenceProvider.getProductType().equals("boontaeve")) {
                    preferenceProvider.setMixAmpProBluetooth(holder.onOffSwitch.isChecked());
                }
                break;

            case 3:
                textInOnState(position, holder);
                if (preferenceProvider.getProductType().equals("boontaeve")) {
                    preferenceProvider.setMixAmpProNotifications(holder.onOffSwitch.isChecked());
                } else if (preferenceProvider.getProductType().equals("carina")) {
                    preferenceProvider.setMixAmpNotifications(holder.onOffSwitch.isChecked());
                } else {
                    preferenceProvider.setHeadsetNotifications(holder.onOffSwitch.isChecked());
                }
                break;


        }

    }

    /**
     * Mirror of switchButtonOnState using the off text; the stored value is false because the
     * switch has just been unchecked.
     */
    private void switchButtonOffState(int position, SwitchViewHolder holder, SettingsModel settingsModel) {
        switch (settingsModel.getSettingType()) {
            case 7:
                textInOffState(position, holder);
                preferenceProvider.setMixAmpPhantomPowerWarning(holder.onOffSwitch.isChecked());
                break;

            case 5:
                textInOffState(position, holder);
                preferenceProvider.setMixAmpProDolbySurround(holder.onOffSwitch.isChecked());
                break;

            case 4:
                textInOffState(position, holder);
                if (preferenceProvider.getProductType().equals("boontaeve")) {
                    preferenceProvider.setMixAmpProBluetooth(holder.onOffSwitch.isChecked());
                }
                break;

            case 3:
                textInOffState(position, holder);
                if (preferenceProvider.getProductType().equals("boontaeve")) {
                    preferenceProvider.setMixAmpProNotifications(holder.onOffSwitch.isChecked());
                } else if (preferenceProvider.getProductType().equals("carina")) {
                    preferenceProvider.setMixAmpNotifications(holder.onOffSwitch.isChecked());
                } else {
                    preferenceProvider.setHeadsetNotifications(holder.onOffSwitch.isChecked());
                }
                break;

        }

    }

    /**
     * Writes the on string into the model so that the next bind restores the checked state.
     * setChecked(true) does not call the listener again when the switch is already checked, since
     * a compound button only notifies on a change.
     */
    private void textInOnState(int position, SwitchViewHolder holder) {
        deviceSettingList.get(position).setDescription(context.getResources().getString(R.string.on));
        holder.onOffSwitch.setChecked(true);
        // Colours the label blue, then applies the activity's text and switch styling for the on
        // state.
        holder.descTextView.setTextColor(context.getResources().getColor(R.color.color_text_blue,null));
        holder.descTextView.setText(deviceSettingList.get(position).getDescription());
        if (context instanceof ToolBarBaseActivity) {
            ((ToolBarBaseActivity) context).setTextViewProperties(holder.descTextView);
            ((ToolBarBaseActivity) context).setSwitchButtonProperties(holder.onOffSwitch, true);
        }
    }

    /**
     * Writes the off string into the model and unchecks the switch; unlike the on path, only the
     * switch styling is reapplied, not the text styling.
     */
    private void textInOffState(int position, SwitchViewHolder holder) {
        deviceSettingList.get(position).setDescription(context.getResources().getString(R.string.off));
        holder.onOffSwitch.setChecked(false);
        holder.descTextView.setTextColor(context.getResources().getColor(R.color.microphone_background_progress_color,null));
        holder.descTextView.setText(deviceSettingList.get(position).getDescription());
        if (context instanceof ToolBarBaseActivity) {
            ((ToolBarBaseActivity) context).setSwitchButtonProperties(holder.onOffSwitch, false);
        }
    }

    @Override
    public int getItemCount() {
        // Row count is the backing list's size, so it changes only through update or direct
        // changes to the list from getProductSettingList.
        return deviceSettingList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the model's code when it is one of the three known kinds and -1 for any other
        // value.
        switch (deviceSettingList.get(position).getViewType()) {
            case LEFT_ARROW_VIEW:
                return LEFT_ARROW_VIEW;
            case SWITCH_VIEW:
                return SWITCH_VIEW;
            case SEEK_BAR_VIEW:
                return SEEK_BAR_VIEW;
            default:
                return -1;
        }
    }

    /**
     * Copies the given rows into the adapter's own list without notifying; callers must refresh
     * the view afterwards. The argument must be a different list from getProductSettingList's
     * result, because clear runs first and would empty it.
     */
    public void update(ArrayList<SettingsModel> deviceSettingList) {
        this.deviceSettingList.clear();
        this.deviceSettingList.addAll(deviceSettingList);
    }

    /**
     * Handles a row tap by setting type; types not listed, including the switch types 3, 4, 5 and
     * 7, do nothing on a tap.
     */
    private void itemClickListeners(int position, SettingsModel settingsModel) {

        switch (settingsModel.getSettingType()) {

            case 0:
                // Setting type 0 opens the rename dialog for this row.
                showNameDialog(position);
                break;

            case 1:
                // Opens the firmware screen only when the stored upgrade version is not "0",
                // matching the dimmed look given in onBindViewHolder.
                if (!preferenceProvider.getUpgradeHeadsetFirmwareVersion()
                        .equalsIgnoreCase("0")) {
                    NavigationUtility.goToFirmwareActivity(context, preferenceProvider.getProductType());
                }
                break;

            // Setting type 2 opens the sleep mode screen directly.
            case 2:
                context.startActivity(new Intent(context, SettingsSleepModeActivity.class));
                break;

            case 6:
                // Setting types 6 and 8 navigate by product type, passing null as the third
                // argument.
                NavigationUtility.goToDaisyChainSettingActivity(context, preferenceProvider.getProductType(), null);
                break;

            case 8:
                NavigationUtility.goToToneSettingActivity(context, preferenceProvider.getProductType(), null);
                break;

            case 9:
                // The reset screen opens for every product type except "boontaeve".
                if(!((ToolBarBaseActivity)context).preferenceProvider.getProductType().equals("boontaeve"))
                {
                    context.startActivity(new Intent(context, ResetDeviceActivity.class));
                }
                break;

            // Sends the tour analytics before opening the tour screen; both calls need context to
            // be a DeviceSettingsActivity.
            case 14:
                ((DeviceSettingsActivity) context).sendStartTourAnalyticsData();
                NavigationUtility.goToTourViewActivity(context, ((ToolBarBaseActivity) context).preferenceProvider.getProductType(), null, true);
                break;


        }
    }






    /**
     * Decides by holder class rather than view type: any holder that is neither a
     * LeftArrowViewHolder nor a SeekBarViewHolder is cast to SwitchViewHolder.
     */
    private void alignDescriptionText(int position, boolean isEmptyDescription, RecyclerView.ViewHolder holder) {
        if (holder instanceof LeftArrowViewHolder) {
            if (isEmptyDescription) {
                ((LeftArrowViewHolder) holder).descTextView.setVisibility(View.GONE);
            } else {
                ((LeftArrowViewHolder) holder).descTextView.setVisibility(View.VISIBLE);
                ((LeftArrowViewHolder) holder).descTextView.setText(deviceSettingList.get(position).getDescription());
            }
        } else if (holder instanceof SeekBarViewHolder) {
            if (isEmptyDescription) {
                ((SeekBarViewHolder) holder).descTextView.setVisibility(View.GONE);
            } else {
                ((SeekBarViewHolder) holder).descTextView.setVisibility(View.VISIBLE);
                ((SeekBarViewHolder) holder).descTextView.setText(deviceSettingList.get(position).getDescription());
            }
        } else if (isEmptyDescription) {
            ((SwitchViewHolder) holder).descTextView.setVisibility(View.GONE);
        } else {
            ((SwitchViewHolder) holder).descTextView.setVisibility(View.VISIBLE);
            ((SwitchViewHolder) holder).descTextView.setText(deviceSettingList.get(position).getDescription());
        }
    }

    /**
     * Builds the component on first call from the activity module and the application component,
     * and returns the cached one afterwards.
     */
    private ActivityComponent getActivityComponent() {
        if (activityComponent == null) {
            activityComponent = DaggerActivityComponent.builder()
                    .activityModule(new ActivityModule((DeviceSettingsActivity) context))
                    .astroApplicationComponent(AstroApplication.get(context).getAppComponent())
                    .build();
        }
        return activityComponent;
    }

    /**
     * This dialog is used to show edit device name in the form of dialog
     */

    private void showNameDialog(final int position) {
        // Builds a dialog styled with DialogTheme, prefilled with the row's current description.
        final Dialog nameDeviceDialog = new Dialog(context, R.style.DialogTheme);
        nameDeviceDialog.setContentView(R.layout.dialog_name_device);
        final EditText dialogNameDeviceEditText = nameDeviceDialog.findViewById(R.id.nameDeviceEditText);
        final Button button = nameDeviceDialog.findViewById(R.id.saveButton);
        // Focus goes to the name field so typing can start at once.
        dialogNameDeviceEditText.requestFocus();

        // Applies the activity's shared styling to the field and the save button.
        if (context instanceof ToolBarBaseActivity) {
            ((ToolBarBaseActivity) context).setEditTextProperties(dialogNameDeviceEditText);
            ((ToolBarBaseActivity) context).setButtonProperties(button);

        }
        dialogNameDeviceEditText.setText(deviceSettingList.get(position).getDescription());
        // The cursor is placed after the prefilled name so the user can edit from the end.
        Utility.setCursorAtEndEditText(dialogNameDeviceEditText);
        // Window size and gravity are set after setContentView, making the dialog full width at
        // the bottom of the screen.
        nameDeviceDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        nameDeviceDialog.getWindow().setGravity(Gravity.BOTTOM);

        // Pressing Enter in the field follows exactly the same save steps as the save button
        // below.
        dialogNameDeviceEditText.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on ACTION_DOWN, so the key-up of the same press does not save twice.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    // The name is trimmed first; a blank or whitespace-only name shows a toast and
                    // leaves the dialog open.
                    if (!TextUtils.isEmpty(dialogNameDeviceEditText.getText().toString().trim())) {
                        final String newDeviceName = dialogNameDeviceEditText.getText().toString().trim();
                        // A name that isConfigurationUtility reports as matching the stored one
                        // causes no writes; the dialog just closes.
                        if (!ConfigurationUtility.isDeviceNameMatching(preferenceProvider, newDeviceName)) {
                            // Product types "carbonite" and "boontaeve" (any case) pass the name
                            // to the activity for the device firmware; every other type saves it
                            // through ConfigurationUtility.
                            if(preferenceProvider.getProductType().equalsIgnoreCase("carbonite")||
                                    preferenceProvider.getProductType().equalsIgnoreCase("boontaeve"))
                            {
                                ((DeviceSettingsActivity) context).setDeviceNameToFirmware(newDeviceName);
                            }else{
                                ConfigurationUtility.saveDeviceNameBasedOnProductType(preferenceProvider, newDeviceName);
                            }

                            // The model is updated so the row shows the new name, every row is
                            // refreshed, and the toolbar title follows.
                            deviceSettingList.get(position).setDescription(newDeviceName);
                            notifyDataSetChanged();
                            ((DeviceSettingsActivity) context).setToolbarTitle(newDeviceName);
                        }
                        nameDeviceDialog.dismiss();
                    } else {
                        Toast.makeText(context, context.getString(R.string.device_name_empty_alert), Toast.LENGTH_SHORT).show();
                    }

                    // Returning true consumes the Enter key so the field does not also handle it.
                    return true;
                }
                // Other keys reach the field's default handling.
                return false;
            }
        });

        // The save button repeats the Enter-key steps: trim, reject blanks with a toast, skip
        // unchanged names, then save, refresh and close.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(dialogNameDeviceEditText.getText().toString().trim())) {
                    final String newDeviceName = dialogNameDeviceEditText.getText().toString().trim();
                    if (!ConfigurationUtility.isDeviceNameMatching(preferenceProvider, newDeviceName)) {
                        if(preferenceProvider.getProductType().equalsIgnoreCase("carbonite") ||
                                preferenceProvider.getProductType().equalsIgnoreCase("boontaeve"))
                        {
                            ((DeviceSettingsActivity) context).setDeviceNameToFirmware(newDeviceName);
                        }else{
                            ConfigurationUtility.saveDeviceNameBasedOnProductType(preferenceProvider, newDeviceName);
                        }

                        deviceSettingList.get(position).setDescription(newDeviceName);
                        notifyDataSetChanged();
                        ((DeviceSettingsActivity) context).setToolbarTitle(newDeviceName);
                    }
                    nameDeviceDialog.dismiss();
                } else {
                    // Uses the button's own context for the toast, unlike the Enter handler, which
                    // uses the adapter's context.
                    Toast.makeText(v.getContext(), v.getContext().getString(R.string.device_name_empty_alert), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Shown only after both handlers are attached.
        nameDeviceDialog.show();
    }


    /**
     * Returns the adapter's live backing list, so any change a caller makes also changes what the
     * adapter shows.
     */
    public List<SettingsModel> getProductSettingList() {
        return deviceSettingList;
    }

    /**
     * Holds the views of an arrow row, looked up once by id when the holder is created; the data
     * binding object is kept for setModel and the bottom divider.
     */
    class LeftArrowViewHolder extends RecyclerView.ViewHolder {
        LayoutSettingsListItemBinding listItemBinding;
        private LinearLayout itemLayout;
        private TextView titleTextView;
        private TextView descTextView;
        private ImageView iconImageView;
        private View divideView;
        ImageView leftArrowImageView;


        /**
         * Looks up each child view once so every bind reuses the same references.
         */
        LeftArrowViewHolder(LayoutSettingsListItemBinding listItemBinding) {
            super(listItemBinding.getRoot());
            this.listItemBinding = listItemBinding;
            itemLayout = itemView.findViewById(R.id.itemLayout);
            titleTextView = itemView.findViewById(R.id.titleTextView);
            descTextView = itemView.findViewById(R.id.descTextView);
            iconImageView = itemView.findViewById(R.id.iconImageView);
            divideView = itemView.findViewById(R.id.dividerView);
            leftArrowImageView = itemView.findViewById(R.id.backIconImageView);

            // The description starts visible; alignDescriptionText hides it on bind when the
            // model's description is empty.
            this.descTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holds the views of a switch row, including the secondary description line that is shown only
     * for setting types 4 and 5.
     */
    class SwitchViewHolder extends RecyclerView.ViewHolder {
        LayoutSettingSwitchviewItemBinding switchViewItemBinding;
        private LinearLayout itemLayout;
        private TextView titleTextView;
        private TextView subDescTextView;
        private TextView descTextView;
        private ImageView iconImageView;
        private Switch onOffSwitch;

        /**
         * The description starts visible; binding decides its final visibility and text.
         */
        SwitchViewHolder(LayoutSettingSwitchviewItemBinding switchViewItemBinding) {
            super(switchViewItemBinding.getRoot());
            this.switchViewItemBinding = switchViewItemBinding;
            itemLayout = itemView.findViewById(R.id.itemLayout);
            titleTextView = itemView.findViewById(R.id.titleTextView);
            subDescTextView = itemView.findViewById(R.id.subDescTextView);
            descTextView = itemView.findViewById(R.id.descTextView);
            iconImageView = itemView.findViewById(R.id.iconImageView);
            onOffSwitch = itemView.findViewById(R.id.onOffSwitch);
            this.descTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holds the views of a brightness row; seekBarLayout is the container whose margins change in
     * right-to-left layouts.
     */
    class SeekBarViewHolder extends RecyclerView.ViewHolder {
        LayoutSettingSeekbarItemBinding seekbarItemBinding;
        private LinearLayout itemLayout;
        private LinearLayout seekBarLayout;

        private TextView titleTextView;
        private TextView descTextView;
        private ImageView iconImageView;
        private SeekBar ledBrightnessSeekBar;


        /**
         * Looks up each child once; the bar's progress and listener are set on every bind in
         * onBindViewHolder.
         */
        SeekBarViewHolder(LayoutSettingSeekbarItemBinding seekbarItemBinding) {
            super(seekbarItemBinding.getRoot());
            this.seekbarItemBinding = seekbarItemBinding;
            itemLayout = itemView.findViewById(R.id.itemLayout);
            seekBarLayout = itemView.findViewById(R.id.seekBarLayout);
            titleTextView = itemView.findViewById(R.id.titleTextView);
            descTextView = itemView.findViewById(R.id.descTextView);
            iconImageView = itemView.findViewById(R.id.iconImageView);
            ledBrightnessSeekBar = itemView.findViewById(R.id.brightnessSeekBar);
            this.descTextView.setVisibility(View.VISIBLE);
        }
    }
}
