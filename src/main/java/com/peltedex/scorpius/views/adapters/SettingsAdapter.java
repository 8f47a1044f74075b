/*
 * Shows the settings rows in a RecyclerView from a list of SettingsModel entries and hands taps to
 * the hosting activity. The constructor reads the right-to-left flag once from the context, and
 * update replaces the list contents. onBindViewHolder first restores each recycled row's default
 * colors. It then greys out row 0 unless a device for the stored product type is connected and,
 * when the row carries a device address, that address matches the active device.
 * holderItemClickListener routes by setting type to screens, browser intents or SettingsActivity
 * actions, and it applies the same device checks to type 0.
 */
package com.peltedex.scorpius.views.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.databinding.LayoutSettingsListItemBinding;
import com.peltedex.scorpius.model.SettingsItemModel;
import com.peltedex.scorpius.model.SettingsModel;
import com.peltedex.scorpius.utils.MixAmpProUtility;
import com.peltedex.scorpius.utils.NavigationUtility;
import com.peltedex.scorpius.utils.SettingsUtility;
import com.peltedex.scorpius.utils.Utility;
import com.peltedex.scorpius.views.activities.ToolBarBaseActivity;
import com.peltedex.scorpius.views.activities.settings.ApplicationSettingsActivity;
import com.peltedex.scorpius.views.activities.settings.DeviceSettingsActivity;
import com.peltedex.scorpius.views.activities.settings.SettingsActivity;

import java.util.ArrayList;

public class SettingsAdapter extends BaseViewHolderRecyclerViewAdapter<SettingsAdapter.SettingsViewHolder> {

    /**
     * Rows shown by the adapter; update clears and refills this same instance, so later changes to
     * the caller's list are not seen here.
     */
    private ArrayList<SettingsModel> settingModalList;
    private LayoutInflater layoutInflater;
    private Context context;
    /**
     * Read only at construction; it stays false when the context is not a ToolBarBaseActivity.
     */
    private boolean isRTL = false;

    public SettingsAdapter(Context context) {
        this.context = context;
        settingModalList = new ArrayList<>();
        if (context instanceof ToolBarBaseActivity) {
            isRTL= ((ToolBarBaseActivity) context).isRTL();
        }
    }

    @Override
    public SettingsAdapter.SettingsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The inflater comes from the first parent's context and is reused for every later
            // row.
            if (layoutInflater == null) {
                layoutInflater = LayoutInflater.from(parent.getContext());
            }
        LayoutSettingsListItemBinding deviceSettingsListRowItemBinding = DataBindingUtil.inflate(layoutInflater, R.layout.layout_settings_list_item, parent, false);
        return new SettingsAdapter.SettingsViewHolder(deviceSettingsListRowItemBinding);
    }

    @Override
    public void onBindViewHolder(SettingsAdapter.SettingsViewHolder holder, final int position) {
        if(position == 0){
            holder.divideView.setVisibility(View.GONE);
        }
        // The description view is made visible only for non-empty text, so getDescription must not
        // return null.
        if (!settingModalList.get(position).getDescription().isEmpty()) {
            holder.descTextView.setVisibility(View.VISIBLE);
        }
        // The connect_services row is dimmed to 25% opacity for every product type except
        // "boontaeve". The row is found by comparing its title with the localized string. The
        // context is cast to ToolBarBaseActivity here without an instanceof check.
        if ((!((ToolBarBaseActivity) context).preferenceProvider.getProductType().equals("boontaeve")) && (settingModalList.get(position).getTitle().equals(context.getResources().getString(R.string.connect_services)))) {
            holder.leftArrowImageView.setAlpha(0.25f);
            holder.iconImageView.setAlpha(0.25f);
            holder.titleTextView.setAlpha(0.25f);
        } else {
            holder.leftArrowImageView.setAlpha(1f);
            holder.iconImageView.setAlpha(1f);
            holder.titleTextView.setAlpha(1f);
        }
        // A recycled holder may still carry grey text or a color filter from an earlier row, so
        // the colors captured in the holder are restored before any per-row styling.
        holder.titleTextView.setTextColor(holder.defaultTitleColors);
        holder.descTextView.setTextColor(holder.defaultDescColors);
        holder.iconImageView.clearColorFilter();
        holder.leftArrowImageView.clearColorFilter();
        if (context instanceof ToolBarBaseActivity) {
            ((ToolBarBaseActivity) context).setLayoutDirection(holder.itemView, isRTL);
            // Only the second row's description gets the activity's text styling at this point;
            // row 0 may get it below.
            if (position == 1) {
                ((ToolBarBaseActivity) context).setTextViewProperties(holder.descTextView);
            }
        }
        holder.titleTextView.setText(settingModalList.get(position).getTitle());
        holder.iconImageView.setImageResource(settingModalList.get(position).getImageIcon());
        holder.descTextView.setText(settingModalList.get(position).getDescription());
        // Only the first row reflects connection state. Example: product "carbonite", item address
        // "A", Utility.activeDevice address "A" and a connected headset give a white title; if the
        // active device's address is "B", the row is greyed.
        if (position == 0) {
            // When the row has a device address, it needs both a matching address and a
            // connection. Without an address, the connection alone decides.
            if (settingModalList.get(position).getDeviceAddress() != null && context instanceof ToolBarBaseActivity) {
                if (isAddressOfConnectedDeviceMatch(position)) {
                    if (getConnectionStatusBasedOnProduct()) {
                        holder.titleTextView.setTextColor(((ToolBarBaseActivity) context).getColor(R.color.color_text_white));
                        ((ToolBarBaseActivity) context).setTextViewProperties(holder.descTextView);
                    } else {
                        holder.titleTextView.setTextColor(((ToolBarBaseActivity) context).getColor(R.color.color_unselected_tab_text));
                        holder.descTextView.setTextColor(((ToolBarBaseActivity) context).getColor(R.color.color_unselected_tab_text));
                        // MULTIPLY scales each icon pixel by the grey color, darkening the icon
                        // without replacing it.
                        holder.iconImageView.setColorFilter(ContextCompat.getColor(context, R.color.color_unselected_tab_text), PorterDuff.Mode.MULTIPLY);
                        holder.leftArrowImageView.setColorFilter(ContextCompat.getColor(context, R.color.color_unselected_tab_text), PorterDuff.Mode.MULTIPLY);
                    }
                } else {
                    holder.titleTextView.setTextColor(((ToolBarBaseActivity) context).getColor(R.color.color_unselected_tab_text));
                    holder.descTextView.setTextColor(((ToolBarBaseActivity) context).getColor(R.color.color_unselected_tab_text));
                    holder.iconImageView.setColorFilter(ContextCompat.getColor(context, R.color.color_unselected_tab_text), PorterDuff.Mode.MULTIPLY);
                    holder.leftArrowImageView.setColorFilter(ContextCompat.getColor(context, R.color.color_unselected_tab_text), PorterDuff.Mode.MULTIPLY);
                }
            } else {
                if (getConnectionStatusBasedOnProduct()) {
                    holder.titleTextView.setTextColor(((ToolBarBaseActivity) context).getColor(R.color.color_text_white));
                    ((ToolBarBaseActivity) context).setTextViewProperties(holder.descTextView);
                } else {
                    holder.titleTextView.setTextColor(((ToolBarBaseActivity) context).getColor(R.color.color_unselected_tab_text));
                    holder.descTextView.setTextColor(((ToolBarBaseActivity) context).getColor(R.color.color_unselected_tab_text));
                    holder.iconImageView.setColorFilter(ContextCompat.getColor(context, R.color.color_unselected_tab_text), PorterDuff.Mode.MULTIPLY);
                    holder.leftArrowImageView.setColorFilter(ContextCompat.getColor(context, R.color.color_unselected_tab_text), PorterDuff.Mode.MULTIPLY);
                }
            }
        }
        // The listener keeps the position it was bound with and forwards the model and that
        // position. The context must be a SettingsActivity.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((SettingsActivity) context).adapterItemClick(settingModalList.get(position), position);
            }
        });
        holder.bind.setModel(new SettingsItemModel(settingModalList.get(position)));
        // The bottom divider appears only under the last row, and only for the "boontaeve" product
        // type.
        if (position == settingModalList.size()-1) {
            if (((ToolBarBaseActivity) context).preferenceProvider.getProductType().equals("boontaeve")) {
                holder.bind.dividerBottomView.setVisibility(View.VISIBLE);
            } else {
                holder.bind.dividerBottomView.setVisibility(View.GONE);
            }
        } else {
            holder.bind.dividerBottomView.setVisibility(View.GONE);
        }
    }


    /**
     * Caches the row's views and their text colors as inflated, before any per-row tint, so each
     * bind can reset them.
     */
    class SettingsViewHolder extends BaseViewHolder {
        LayoutSettingsListItemBinding bind;
        LinearLayout itemLayout;
        TextView titleTextView;
        TextView descTextView;
        ImageView iconImageView;
        View divideView;
        ImageView leftArrowImageView;
        ColorStateList defaultTitleColors;
        ColorStateList defaultDescColors;

        SettingsViewHolder(LayoutSettingsListItemBinding bind) {
            super(bind.getRoot());
            this.bind = bind;
            itemLayout = (LinearLayout) itemView.findViewById(R.id.itemLayout);
            titleTextView = (TextView) itemView.findViewById(R.id.titleTextView);
            descTextView = (TextView) itemView.findViewById(R.id.descTextView);
            iconImageView = (ImageView) itemView.findViewById(R.id.iconImageView);
            divideView = (View) itemView.findViewById(R.id.dividerView);
            leftArrowImageView = (ImageView) itemView.findViewById(R.id.backIconImageView);
            defaultTitleColors = titleTextView.getTextColors();
            defaultDescColors = descTextView.getTextColors();
        }
    }

    /**
     * Type 0 opens DeviceSettingsActivity with the title as "setting_title", under the same
     * address and connection conditions that un-grey row 0, so tapping a greyed device row does
     * nothing. Types 2, 3 and 7 record analytics and then open a URL. Types 5 and 8 delegate to
     * SettingsActivity, type 14 opens the tour for the stored product type, and any other type is
     * ignored.
     */
    public void holderItemClickListener(SettingsModel settingsModel, int itemPosition) {
        // The setting type decides which screen or link is opened.
        switch (settingsModel.getSettingType()) {
            case 0:
                if (settingsModel.getDeviceAddress() != null) {
                    if (isAddressOfConnectedDeviceMatch(itemPosition)) {
                        if(getConnectionStatusBasedOnProduct()) {
                            context.startActivity(new Intent(context, DeviceSettingsActivity.class).putExtra("setting_title", settingsModel.getTitle()));
                        }
                    }
                } else if(getConnectionStatusBasedOnProduct()){
                    context.startActivity(new Intent(context, DeviceSettingsActivity.class).putExtra("setting_title", settingsModel.getTitle()));
                }
                break;
            // Opens the application settings screen with no extras and no connection check.
            case 1:
                context.startActivity(new Intent(context, ApplicationSettingsActivity.class));
                break;
            case 3:
                ((SettingsActivity) context).sendShopAstroAnalyticsData();
                // The analytics event above is recorded before the browser intent is started.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.gaming-store.example/"));
                context.startActivity(browserIntent);
                break;
            case 2:
                ((SettingsActivity) context).sendSupportAnalyticsData();
                Intent supportUrlIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.support_url)));
                context.startActivity(supportUrlIntent);
                break;
            case 8:
                ((SettingsActivity)context).logout();
                break;
            case 5:
                ((SettingsActivity)context).gotoLoginScreen();
                break;
            case 7:
                ((SettingsActivity) context).shareSubmitFeedbackAnalytics();
                Intent submitFeedbackUrlIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.submit_feedback_link)));
                context.startActivity(submitFeedbackUrlIntent);
                break;
            case 14:
                NavigationUtility.goToTourViewActivity(context,((ToolBarBaseActivity) context).preferenceProvider.getProductType(),null, true);
                break;

        }
    }

    /**
     * "carbonite" checks for a headset and "boontaeve" checks for a MixAmpPro device; any other
     * product type reads as disconnected. The product type must not be null, because a String
     * switch dereferences it.
     */
    private boolean getConnectionStatusBasedOnProduct() {
        String productType = ((ToolBarBaseActivity) context).preferenceProvider.getProductType();
        switch (productType) {
            case "carbonite":
                return SettingsUtility.isHeadsetDeviceConnected(context);
            case "boontaeve":
                return SettingsUtility.isMixAmpProDeviceConnected(context);
        }
        return false;
    }

    /**
     * Checks whether the device address of the item matches the active device of the current product.
     */
    private boolean isAddressOfConnectedDeviceMatch(int position) {
        // Compares against the shared static activeDevice of the utility for the product type. A
        // null active device, or an unlisted product type, yields false, and so does a null item
        // address, since equals returns false for null.
        String productType = ((ToolBarBaseActivity) context).preferenceProvider.getProductType();
        switch (productType) {
            case "carbonite":
                return Utility.activeDevice != null && Utility.activeDevice.getAddress().equals(settingModalList.get(position).getDeviceAddress());
            case "boontaeve":
                return MixAmpProUtility.activeDevice != null && MixAmpProUtility.activeDevice.getAddress().equals(settingModalList.get(position).getDeviceAddress());
        }
        return false;
    }

    @Override
    public int getItemCount() {
        // Logs on every call, and RecyclerView calls this often during layout.
        Log.i("SettingsActivity","Adapter size"+settingModalList.size());
        return settingModalList.size();
    }

    public void update(ArrayList<SettingsModel> settingModalList) {
        this.settingModalList.clear();
        this.settingModalList.addAll(settingModalList);
    }
}
