/*
 * Lists FAQ entries, rendering every item except the last as an FAQ row with title and
 * description. The last item is rendered as a settings-style row with a ticket icon that opens
 * SupportSettingsActivity. The item count equals the list size, so that last row takes its title
 * from the final SettingsModel rather than being an extra slot. Data only grows through update,
 * which appends without notifying.
 */
package com.peltedex.scorpius.views.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.databinding.LayoutFaqListItemBinding;
import com.peltedex.scorpius.databinding.LayoutSettingsListItemBinding;
import com.peltedex.scorpius.model.SettingsItemModel;
import com.peltedex.scorpius.model.SettingsModel;
import com.peltedex.scorpius.views.activities.settings.SupportSettingsActivity;

import java.util.ArrayList;

public class FAQRecyclerViewAdapter extends BaseViewHolderRecyclerViewAdapter {
    private ArrayList<SettingsModel> faqList;
    private Context mContext;
    private LayoutInflater layoutInflater;

    /**
     * The list starts empty and is never replaced, only appended to.
     */
    public FAQRecyclerViewAdapter(Context context) {
        mContext = context;
        faqList = new ArrayList<>();
    }


    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }

        // viewType 0 builds the support row and 1 an FAQ row; any other value returns null.
        switch (viewType) {
            case 0:
                LayoutSettingsListItemBinding layoutSettingsListItemBinding = DataBindingUtil.inflate(layoutInflater, R.layout.layout_settings_list_item, parent, false);
                return new LastListItemViewHolder(layoutSettingsListItemBinding);
            case 1:
                LayoutFaqListItemBinding layoutFaqListItemBinding = DataBindingUtil.inflate(layoutInflater, R.layout.layout_faq_list_item, parent, false);
                return new ListItemViewHolder(layoutFaqListItemBinding);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        switch (holder.getItemViewType()) {
            case 0:
                LastListItemViewHolder itemViewHolder = (LastListItemViewHolder) holder;
                // The support row hides its description and bottom divider and always uses the
                // ticket icon, whatever the model holds.
                itemViewHolder.descTextView.setVisibility(View.GONE);
                itemViewHolder.titleTextView.setText(faqList.get(position).getTitle());
                itemViewHolder.iconImageView.setImageDrawable(mContext.getDrawable(R.drawable.ticket));
                itemViewHolder.listItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mContext.startActivity(new Intent(mContext, SupportSettingsActivity.class));
                    }
                });
                itemViewHolder.settingsListItemBinding.dividerBottomView.setVisibility(View.GONE);
                break;
            case 1:
                ListItemViewHolder listItemViewHolder = (ListItemViewHolder) holder;
                listItemViewHolder.titleTextView.setText(faqList.get(position).getTitle());
                listItemViewHolder.descTextView.setText(faqList.get(position).getDescription());
                // The binding also receives the entry wrapped in a SettingsItemModel, alongside
                // the texts set directly above.
                listItemViewHolder.faqListItemBinding.setFaqItemModel(new SettingsItemModel(faqList.get(position)));
                break;
            default:
                break;
        }
    }


    @Override
    public int getItemCount() {
        // No extra row is added; the last data entry is the one shown as the support row.
        return faqList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The last position becomes the support row. Example: with 5 entries, position 4 is type
        // 0; with a single entry, that entry is shown only as the support row.
        if (position == getItemCount() - 1) {
            return 0;
        } else return 1;
    }

    /**
     * Appends rather than replaces, so calling it twice with the same data shows each entry twice;
     * observers are not notified.
     */
    public void update(ArrayList<SettingsModel> data) {
        faqList.addAll(data);
    }


    /**
     * Holder for FAQ rows; listItem is looked up but given no click handler in this adapter.
     */
    class ListItemViewHolder extends BaseViewHolder {
        private LayoutFaqListItemBinding faqListItemBinding;
        private TextView titleTextView;
        private TextView descTextView;
        private ConstraintLayout listItem;


        ListItemViewHolder(LayoutFaqListItemBinding faqListItemBinding) {
            super(faqListItemBinding.getRoot());
            this.faqListItemBinding = faqListItemBinding;
            titleTextView = itemView.findViewById(R.id.titleTextView);
            descTextView = itemView.findViewById(R.id.descTextView);
            listItem = itemView.findViewById(R.id.itemLayout);
        }

    }

    /**
     * Holder for the final support row, built on the settings item layout and its binding.
     */
    class LastListItemViewHolder extends BaseViewHolder {
        LayoutSettingsListItemBinding settingsListItemBinding;
        private TextView titleTextView;
        private TextView descTextView;
        private ImageView iconImageView;
        private LinearLayout listItem;


        LastListItemViewHolder(LayoutSettingsListItemBinding settingsListItemBinding) {
            super(settingsListItemBinding.getRoot());
            this.settingsListItemBinding = settingsListItemBinding;
            titleTextView = itemView.findViewById(R.id.titleTextView);
            descTextView = itemView.findViewById(R.id.descTextView);
            iconImageView = itemView.findViewById(R.id.iconImageView);
            listItem = itemView.findViewById(R.id.itemLayout);
        }

    }
}
