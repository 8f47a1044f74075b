/*
 * Renders application setting rows of two kinds, arrow rows and switch rows, chosen per row by
 * SettingsModel.getViewType. Tapping a row of setting type 1 opens LanguageActivity, and type 3
 * opens the privacy policy link with ACTION_VIEW. On switch rows, type 4 turns Firebase analytics
 * collection on or off, and type 5 turns accessibility mode on or off and redraws the whole list.
 * Both types save the switch state to preferences and report it through
 * ApplicationSettingsActivity. Each model's description doubles as the switch state: binding reads
 * the on or off string from it, and toggling writes it back.
 */
package com.peltedex.scorpius.views.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.peltedex.scorpius.AstroApplication;
import com.peltedex.scorpius.R;
import com.peltedex.scorpius.databinding.LayoutSettingSwitchviewItemBinding;
import com.peltedex.scorpius.databinding.LayoutSettingsListItemBinding;
import com.peltedex.scorpius.di.component.ActivityComponent;
import com.peltedex.scorpius.di.component.DaggerActivityComponent;
import com.peltedex.scorpius.di.module.ActivityModule;
import com.peltedex.scorpius.model.SettingsItemModel;
import com.peltedex.scorpius.model.SettingsModel;
import com.peltedex.scorpius.views.activities.LanguageActivity;
import com.peltedex.scorpius.views.activities.ToolBarBaseActivity;
import com.peltedex.scorpius.views.activities.settings.ApplicationSettingsActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public class ApplicationSettingAdapter extends BaseRecyclerViewAdapter {

    /**
     * These values must match what SettingsModel.getViewType returns; getItemViewType maps any
     * other value to -1.
     */
    private static final int LEFT_ARROW_VIEW = 1;
    private static final int SWITCH_VIEW = 2;
    private ArrayList<SettingsModel> applicationList;
    private Context context;
    /**
     * Created on first use in onCreateViewHolder from the parent's context, then reused for every
     * later row.
     */
    private LayoutInflater layoutInflater;
    /**
     * Read once in the constructor and applied to every bound row.
     */
    private boolean isRTL = false;
    private ActivityComponent activityComponent;

    /**
     * Injection must run here, before any binding, because the switch handlers use the injected
     * preferenceProvider. getActivityComponent casts the context to ApplicationSettingsActivity,
     * so the adapter has to be created with that activity.
     */
    public ApplicationSettingAdapter(Context context) {
        this.context = context;
        applicationList = new ArrayList<>();
        getActivityComponent().inject(this);
        if (context instanceof ToolBarBaseActivity) {
            isRTL = ((ToolBarBaseActivity) context).isRTL();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }
        // Only view types 1 and 2 create a holder, so every model's view type must be one of them.
        RecyclerView.ViewHolder holder = null;
        //differentiate views using viewType
        switch (viewType) {
            case LEFT_ARROW_VIEW:
                LayoutSettingsListItemBinding bind = DataBindingUtil.inflate(layoutInflater, R.layout.layout_settings_list_item, parent, false);
                holder = new LeftArrowViewHolder(bind);
                break;
            case SWITCH_VIEW:
                LayoutSettingSwitchviewItemBinding switchBind = DataBindingUtil.inflate(layoutInflater, R.layout.layout_setting_switchview_item, parent, false);
                holder = new SwitchViewHolder(switchBind);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        //check RTL and set layout direction
        if (context instanceof ToolBarBaseActivity) {
            ((ToolBarBaseActivity) context).setLayoutDirection(holder.itemView, isRTL);
        }
        // Position 0 hides the divider and the arrow; every other position leaves them as the
        // holder's layout set them.
        switch (getItemViewType(position)) {
            case LEFT_ARROW_VIEW:
                //first item in the list: hide divider
                if (position == 0) {
                    ((LeftArrowViewHolder) holder).divideView.setVisibility(View.GONE);
                    //hide arrow of left side
                    ((LeftArrowViewHolder) holder).leftArrowImageView.setVisibility(View.INVISIBLE);
                }
                //type cast generic holder to view holder
                LeftArrowViewHolder leftArrowHolder = (LeftArrowViewHolder) holder;
                leftArrowHolder.titleTextView.setText(applicationList.get(position).getTitle());
                leftArrowHolder.iconImageView.setImageResource(applicationList.get(position).getImageIcon());
                leftArrowHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is captured when the row is bound, so the click handler uses
                        // the index from the latest bind.
                        itemClickListeners(position, applicationList.get(position));
                    }
                });
                if (context instanceof ToolBarBaseActivity) {
                    ((ToolBarBaseActivity) context).setTextViewProperties(leftArrowHolder.descTextView);
                }
                // getDescription must be non-null here, since isEmpty is called on it.
                alignDescriptionText(position, applicationList.get(position).getDescription().isEmpty(), holder);
                leftArrowHolder.bind.setModel(new SettingsItemModel(applicationList.get(position)));
                leftArrowHolder.bind.dividerBottomView.setVisibility(View.GONE);
                break;
            case SWITCH_VIEW:
                //type cast generic holder to view holder
                final SwitchViewHolder switchViewHolder = ((SwitchViewHolder) holder);
                switchViewHolder.titleTextView.setText(applicationList.get(position).getTitle());
                switchViewHolder.iconImageView.setImageResource(applicationList.get(position).getImageIcon());
                switchViewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickListeners(position, applicationList.get(position));
                    }
                });
                // The old listener is removed first because textInOnState and textInOffState call
                // setChecked. Otherwise rebinding a recycled switch could fire the previous row's
                // listener, saving preferences and sending analytics for a change the user never
                // made.
                switchViewHolder.onOffSwitch.setOnCheckedChangeListener(null);
                // A description that is neither the on nor the off string leaves the switch in
                // whatever state the holder last had.
                if (applicationList.get(position).getDescription().equals(context.getResources().getString(R.string.on))) {
                    textInOnState(position, switchViewHolder);
                } else if (applicationList.get(position).getDescription().equals(context.getResources().getString(R.string.off))) {
                    textInOffState(position, switchViewHolder);
                }
                // Attached only after the checked state is set, so only a user toggle reaches
                // switchButtonOnState or switchButtonOffState.
                switchCheckListener(position, switchViewHolder, applicationList.get(position));
                alignDescriptionText(position, applicationList.get(position).getDescription().isEmpty(), holder);
                switchViewHolder.bind.setSwitchModel(new SettingsItemModel(applicationList.get(position)));
                break;
        }
    }

    //Switch on off toggle button on checked listener
    private void switchCheckListener(final int position, final SwitchViewHolder switchViewHolder, final SettingsModel model) {
        switchViewHolder.onOffSwitch
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            switchButtonOnState(position, switchViewHolder, model);
                        } else {
                            switchButtonOffState(position, switchViewHolder, model);
                        }
                    }
                });
    }

    /**
     * Called from onCheckedChanged, where the switch is already unchecked. textInOffState's
     * setChecked(false) therefore changes nothing and does not fire the listener again, and
     * isChecked() saves false. Setting types other than 4 and 5 are ignored.
     */
    private void switchButtonOffState(int position, SwitchViewHolder switchViewHolder, SettingsModel model) {
        //check or uncheck
        switch (model.getSettingType()) {
            case 4: // analytics
                textInOffState(position, switchViewHolder);
                //Disable Services
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                firebaseAnalytics.setAnalyticsCollectionEnabled(false);

                // Saves the switch's own checked state, which is false at this point, and then
                // reports the off string to the hosting activity.
                preferenceProvider.setSharedAnalyticsData(switchViewHolder.onOffSwitch.isChecked());
                ((ApplicationSettingsActivity) context).sendShareAnalyticsData(context.getResources().getString(R.string.off));
                break;
            case 5: // accessibility mode
                textInOffState(position, switchViewHolder);
                preferenceProvider.setAccessibilityMode(switchViewHolder.onOffSwitch.isChecked());
                // Redraws every row. This row's model already holds the off description, so its
                // rebind keeps the switch off.
                reloadViewsOnSwitchButton();
                ((ApplicationSettingsActivity) context).sendAccessibilitySettingsAnalyticsData(context.getResources().getString(R.string.off));
                break;
        }
    }

    /**
     * Mirrors switchButtonOffState for the checked case: the description becomes the on string,
     * and true is saved for analytics (type 4) or accessibility (type 5).
     */
    private void switchButtonOnState(int position, SwitchViewHolder switchViewHolder, SettingsModel settingsModel) {
        switch (settingsModel.getSettingType()) {
            case 4: // analytics
                textInOnState(position, switchViewHolder);
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                firebaseAnalytics.setAnalyticsCollectionEnabled(true);
                preferenceProvider.setSharedAnalyticsData(switchViewHolder.onOffSwitch.isChecked());
                ((ApplicationSettingsActivity) context).sendShareAnalyticsData(context.getResources().getString(R.string.on));
                break;
            case 5: // accessibility mode
                textInOnState(position, switchViewHolder);
                preferenceProvider.setAccessibilityMode(switchViewHolder.onOffSwitch.isChecked());
                reloadViewsOnSwitchButton();
                ((ApplicationSettingsActivity) context).sendAccessibilitySettingsAnalyticsData(context.getResources().getString(R.string.on));
                break;
        }
    }

    /**
     * Writes the off string into the model as well as the view, so later binds and list redraws
     * restore the switch as unchecked. The off text gets a fixed color, while textInOnState styles
     * its text through the activity.
     */
    private void textInOffState(int position, SwitchViewHolder switchViewHolder) {
        applicationList.get(position).setDescription(context.getResources().getString(R.string.off));
        switchViewHolder.onOffSwitch.setChecked(false);
        switchViewHolder.descTextView.setTextColor(context.getResources().getColor(R.color.microphone_background_progress_color, null));
        switchViewHolder.descTextView.setText(applicationList.get(position).getDescription());
        if (context instanceof ToolBarBaseActivity) {
            ((ToolBarBaseActivity) context).setSwitchButtonProperties(switchViewHolder.onOffSwitch, false);
        }
    }

    /**
     * Sets the model's description to the on string and checks the switch. The on-state text and
     * switch styling come from the hosting activity only when the context is a
     * ToolBarBaseActivity.
     */
    private void textInOnState(int position, SwitchViewHolder switchViewHolder) {
        applicationList.get(position).setDescription(context.getResources().getString(R.string.on));
        switchViewHolder.onOffSwitch.setChecked(true);
        switchViewHolder.descTextView.setText(applicationList.get(position).getDescription());
        if (context instanceof ToolBarBaseActivity) {
            ((ToolBarBaseActivity) context).setTextViewProperties(switchViewHolder.descTextView);
            ((ToolBarBaseActivity) context).setSwitchButtonProperties(switchViewHolder.onOffSwitch, true);
        }
    }

    /**
     * The activity applies its accessibility setting first, and then every row is rebound.
     */
    private void reloadViewsOnSwitchButton() {
        if (context instanceof ToolBarBaseActivity) {
            ((ToolBarBaseActivity) context).checkAccessibilityMode();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return applicationList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a model with view type 2 is drawn as a switch row, and one with view type 7
        // yields -1.
        switch (applicationList.get(position).getViewType()) {
            case LEFT_ARROW_VIEW:
                return LEFT_ARROW_VIEW;
            case SWITCH_VIEW:
                return SWITCH_VIEW;
            default:
                return -1;
        }
    }

    //add data in application setting list
    public void update(ArrayList<SettingsModel> list) {
        // Appends to the current rows without clearing them or notifying RecyclerView. A second
        // call with the same list duplicates the rows, and the caller must trigger the redraw.
        applicationList.addAll(list);
    }

    //Handles item clicks by setting type
    private void itemClickListeners(int position, SettingsModel settingsModel) {
        //click item setting type
        switch (settingsModel.getSettingType()) {
            case 1: // language
                Intent intent = new Intent(context, LanguageActivity.class);
                context.startActivity(intent);
                break;
            case 3: // privacy policy
                Intent privacyIntent = new Intent(Intent.ACTION_VIEW);
                privacyIntent.setData(Uri.parse(context.getString(R.string.privacy_policy_link)));
                context.startActivity(privacyIntent);
                break;
        }
    }

    /**
     * An empty description hides the subtitle; otherwise it is shown with the model's text. Any
     * holder that is not a LeftArrowViewHolder is treated as a SwitchViewHolder.
     */
    private void alignDescriptionText(int pos, boolean isDescriptionEmpty, RecyclerView.ViewHolder holder) {
        if (holder instanceof LeftArrowViewHolder) {
            if (isDescriptionEmpty) {
                ((LeftArrowViewHolder) holder).descTextView.setVisibility(View.GONE);
            } else {
                ((LeftArrowViewHolder) holder).descTextView.setVisibility(View.VISIBLE);
                ((LeftArrowViewHolder) holder).descTextView.setText(applicationList.get(pos).getDescription());
            }
        } else {
            if (isDescriptionEmpty) {
                ((SwitchViewHolder) holder).descTextView.setVisibility(View.GONE);
            } else {
                ((SwitchViewHolder) holder).descTextView.setVisibility(View.VISIBLE);
                ((SwitchViewHolder) holder).descTextView.setText(applicationList.get(pos).getDescription());
            }
        }
    }

    /**
     * Holds the views of an arrow row, looked up by id, plus the binding that receives a
     * SettingsItemModel at bind time.
     */
    class LeftArrowViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout itemLayout;
        private ImageView iconImageView, leftArrowImageView;
        private TextView titleTextView, descTextView;
        private View divideView;
        LayoutSettingsListItemBinding bind;

        LeftArrowViewHolder(LayoutSettingsListItemBinding dataBinding) {
            super(dataBinding.getRoot());
            this.bind = dataBinding;
            itemLayout = itemView.findViewById(R.id.itemLayout);
            titleTextView = itemView.findViewById(R.id.titleTextView);
            descTextView = itemView.findViewById(R.id.descTextView);
            iconImageView = itemView.findViewById(R.id.iconImageView);
            divideView = itemView.findViewById(R.id.dividerView);
            leftArrowImageView = itemView.findViewById(R.id.backIconImageView);
            //Display sub title Text
            descTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holds the views of a switch row, looked up by id, plus the binding that receives a
     * SettingsItemModel at bind time.
     */
    class SwitchViewHolder extends RecyclerView.ViewHolder {
        private TextView titleTextView, descTextView;
        private ImageView iconImageView;
        private LinearLayout itemLayout;
        private Switch onOffSwitch;
        LayoutSettingSwitchviewItemBinding bind;

        SwitchViewHolder(LayoutSettingSwitchviewItemBinding bind) {
            super(bind.getRoot());
            this.bind = bind;
            itemLayout = itemView.findViewById(R.id.itemLayout);
            titleTextView = itemView.findViewById(R.id.titleTextView);
            descTextView = itemView.findViewById(R.id.descTextView);
            iconImageView = itemView.findViewById(R.id.iconImageView);
            onOffSwitch = itemView.findViewById(R.id.onOffSwitch);
            //Display sub title Text
            descTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Built on the first call and cached, so the constructor's inject and any later call share one
     * component.
     */
    private ActivityComponent getActivityComponent() {
        if (activityComponent == null) {
            activityComponent = DaggerActivityComponent.builder()
                    .activityModule(new ActivityModule((ApplicationSettingsActivity) context))
                    .astroApplicationComponent(AstroApplication.get(context).getAppComponent())
                    .build();
        }
        return activityComponent;
    }
}
