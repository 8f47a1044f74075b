/*
 * Shows support rows using the same list-item layout as the settings screen, filling the title,
 * icon and description from SettingsModel entries. Taps are routed by row position, not by setting
 * type: row 0 opens the product tour for the stored product type, row 1 opens the feedback link in
 * a browser, and other rows do nothing. update appends to the existing list without clearing it.
 */
package com.peltedex.scorpius.views.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.databinding.LayoutSettingsListItemBinding;
import com.peltedex.scorpius.model.SettingsItemModel;
import com.peltedex.scorpius.model.SettingsModel;
import com.peltedex.scorpius.utils.NavigationUtility;
import com.peltedex.scorpius.views.activities.ToolBarBaseActivity;

import java.util.ArrayList;

public class SupportSettingsAdapter extends BaseViewHolderRecyclerViewAdapter<SupportSettingsAdapter.SupportSettingsViewHolder> {

    /**
     * Created empty and filled only through update, which appends.
     */
    private ArrayList<SettingsModel> supportList;
    private LayoutInflater layoutInflater;
    private Context context;

    public SupportSettingsAdapter(Context context) {
        this.context = context;
        supportList = new ArrayList<>();
    }

    @Override
    public SupportSettingsAdapter.SupportSettingsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater comes from the first parent's context and is reused for every later row.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }
        LayoutSettingsListItemBinding deviceSettingsListRowItemBinding = DataBindingUtil.inflate(layoutInflater, R.layout.layout_settings_list_item, parent, false);
        return new SupportSettingsAdapter.SupportSettingsViewHolder(deviceSettingsListRowItemBinding);
    }

    @Override
    public void onBindViewHolder(SupportSettingsAdapter.SupportSettingsViewHolder holder, final int position) {
        if (position == 0) {
            holder.divideView.setVisibility(View.GONE);
        }
        // The description view is shown only for non-empty text, so getDescription must not return
        // null.
        if (!supportList.get(position).getDescription().isEmpty()) {
            holder.descTextView.setVisibility(View.VISIBLE);
        }
        holder.titleTextView.setText(supportList.get(position).getTitle());
        holder.iconImageView.setImageResource(supportList.get(position).getImageIcon());
        holder.descTextView.setText(supportList.get(position).getDescription());
        // The listener keeps the position it was bound with; holderItemClickListener decides by
        // that position, not by the model.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holderItemClickListener(position, supportList.get(position));
            }
        });
        holder.listItemBinding.setModel(new SettingsItemModel(supportList.get(position)));
        // The bottom divider is hidden on every row, including the last.
        holder.listItemBinding.dividerBottomView.setVisibility(View.GONE);
    }

    /**
     * Caches the row's views once at creation, so binding does not look them up again.
     */
    class SupportSettingsViewHolder extends BaseViewHolder {
        LayoutSettingsListItemBinding listItemBinding;
        private LinearLayout itemLayout;
        private TextView titleTextView;
        private TextView descTextView;
        private ImageView iconImageView;
        private View divideView;

        SupportSettingsViewHolder(LayoutSettingsListItemBinding listItemBinding) {
            super(listItemBinding.getRoot());
            this.listItemBinding = listItemBinding;
            itemLayout = (LinearLayout) itemView.findViewById(R.id.itemLayout);
            titleTextView = (TextView) itemView.findViewById(R.id.titleTextView);
            descTextView = (TextView) itemView.findViewById(R.id.descTextView);
            iconImageView = (ImageView) itemView.findViewById(R.id.iconImageView);
            divideView = (View) itemView.findViewById(R.id.dividerView);
        }
    }

    /**
     * The context must be a ToolBarBaseActivity for the tour case. The model argument is not read,
     * so reordering the list changes what each row does.
     */
    private void holderItemClickListener(int itemPosition,SettingsModel model) {
        // Position 0 opens the tour, position 1 the feedback link.
        switch (itemPosition) {
            case 0:
                NavigationUtility.goToTourViewActivity(context,((ToolBarBaseActivity) context).preferenceProvider.getProductType(),null, true);
                break;
            case 1:
                Intent submitFeedbackUrlIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.submit_feedback_link)));
                context.startActivity(submitFeedbackUrlIntent);
                break;
        }

    }

    @Override
    public int getItemCount() {
        return supportList.size();
    }

    /**
     * Appends without clearing. Calling it twice with the same two entries gives four rows, and
     * taps on rows 2 and 3 do nothing.
     */
    public void update(ArrayList<SettingsModel> supportList) {
        this.supportList.addAll(supportList);
    }
}
