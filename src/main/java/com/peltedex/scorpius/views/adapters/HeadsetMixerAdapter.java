/*
 * Lists headset mixers, each showing its source A and optionally its source B, followed by a
 * trailing "new mix" row. getItemViewType gives the last position type 0 and every other position
 * type 2, and onCreateViewHolder and onBindViewHolder branch on the same two values. A mixer row
 * is checked when its id equals the active mixer id stored in the host activity's
 * preferenceProvider, and that checked state drives the indicator and the background colour.
 * Tapping the new-mix row makes the hosting HeadsetMixerActivity start HeadsetMixerDetailActivity
 * for a result, unless 15 mixers already exist. renderMixersList swaps the list and rebinds every
 * row.
 */
package com.peltedex.scorpius.views.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.data.database.entity.HeadsetMixer;
import com.peltedex.scorpius.databinding.MultipleHeadsetMixerListItemBinding;
import com.peltedex.scorpius.utils.MixingSourceUtils;
import com.peltedex.scorpius.utils.Utility;
import com.peltedex.scorpius.views.activities.HeadsetMixerActivity;
import com.peltedex.scorpius.views.activities.HeadsetMixerDetailActivity;
import com.peltedex.scorpius.views.activities.ToolBarBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class HeadsetMixerAdapter extends BaseViewHolderRecyclerViewAdapter implements View.OnClickListener {

    /**
     * Created lazily from the parent's context when the first holder is created, then reused for
     * data-binding inflation.
     */
    private LayoutInflater layoutInflater;
    /**
     * Starts empty, so the adapter shows only the new-mix row until renderMixersList supplies
     * data.
     */
    private ArrayList<HeadsetMixer> mixerList = new ArrayList<>();
    /**
     * Cast to ToolBarBaseActivity while binding rows and to HeadsetMixerActivity when starting the
     * detail screen, so the adapter needs a host of those types.
     */
    private Context mContext;

    public OnItemClickListener onItemClick;

    public HeadsetMixerAdapter(Context context, OnItemClickListener onItemClickListener) {
        mContext = context;
        onItemClick = onItemClickListener;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }
        // The viewType values 0 and 2 match getItemViewType, and type 1 is never produced here.
        // Any other value falls through to the null return.
        switch (viewType) {
            // "new mix" item shown last
            case 0:
                // The same add-row layout is used for profiles, and LastListItemViewHolder
                // replaces its title with the new-mix text.
                View view = LayoutInflater.from(mContext).inflate(R.layout.layout_add_new_profile_item, parent, false);
                return new LastListItemViewHolder(view);

            // regular mixer item
            case 2:
                MultipleHeadsetMixerListItemBinding multipleHeadsetMixerListItemBinding = DataBindingUtil.inflate(layoutInflater, R.layout.multiple_headset_mixer_list_item, parent, false);
                return new ListItemViewHolder(multipleHeadsetMixerListItemBinding);
        }

        return null;

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 0:
                LastListItemViewHolder lastListItemViewHolder = (LastListItemViewHolder) holder;
                if (mContext instanceof ToolBarBaseActivity) {
                    ((ToolBarBaseActivity) mContext).setTextViewProperties(lastListItemViewHolder.titleNewProfile);
                    ((ToolBarBaseActivity) mContext).setImageViewColorFilter(lastListItemViewHolder.addImageView);
                }

                lastListItemViewHolder.listItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Fifteen is the cap. With 15 mixers the tap only shows an error, and with
                        // 14 it opens the detail screen.
                        if (mixerList.size() >= 15) {
                            Utility.displayStockSticker(mContext, mContext.getString(R.string.mixer_new_profile_error));
                        } else {
                            Intent intent = new Intent(mContext, HeadsetMixerDetailActivity.class);
                            // The new mixer's id is the current list size. For example, with 4
                            // mixers the detail screen receives mixer_id 4.
                            intent.putExtra("mixer_id", mixerList.size());
                            ((HeadsetMixerActivity) mContext).startActivityForResult(intent, 102);
                        }
                    }
                });
                break;

            case 2:
                ListItemViewHolder customProfileListItemViewHolder = (ListItemViewHolder) holder;
                // Unlike the profile adapter, this branch reads the list with the bind position
                // directly. It passes the mixer, the listener and the position into the binding's
                // variables.
                customProfileListItemViewHolder.binding.setVariable(19, mixerList.get(position));
                customProfileListItemViewHolder.binding.setVariable(30, onItemClick);
                customProfileListItemViewHolder.binding.setVariable(33, position);
                // The row is checked only when this mixer's id matches the active mixer id held in
                // the host activity's preferenceProvider.
                customProfileListItemViewHolder.binding.radioLyt.setChecked(
                        mixerList.get(position).getMixerId() == ((ToolBarBaseActivity) mContext).preferenceProvider.getActiveHeadsetMixer());
                // source type 1 is Bluetooth, shown with the device name
                customProfileListItemViewHolder.binding.titleTextView.setText(mixerList.get(position).getSourceA().getSourceTypeId() == 1 ? Utility.getBluetoothDeviceName() : mixerList.get(position).getSourceA().getSourceTypeName());
                // The icon resource comes from MixingSourceUtils, chosen by source A's type id.
                customProfileListItemViewHolder.binding.mixampIconImageView.setImageResource(MixingSourceUtils.getMixerSourceImage(mixerList.get(position).getSourceA().getSourceTypeId()));

                // Reads back the checked state set just above, so the indicator and the background
                // both follow the active-mixer match. Both branches set values, so recycled rows
                // do not keep earlier styling.
                if (customProfileListItemViewHolder.binding.radioLyt.isChecked()) {
                    customProfileListItemViewHolder.binding.indicatorView.setVisibility(View.VISIBLE);
                    customProfileListItemViewHolder.binding.listItem.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimaryDark));
                } else {
                    customProfileListItemViewHolder.binding.indicatorView.setVisibility(View.GONE);
                    customProfileListItemViewHolder.binding.listItem.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                }

                // Source B counts only when it exists and its type id is non-zero. Otherwise the
                // plus sign is hidden.
                if (mixerList.get(position).getSourceB() != null && mixerList.get(position).getSourceB().getSourceTypeId() != 0) {
                    customProfileListItemViewHolder.binding.plusTextView.setVisibility(View.VISIBLE);
                    customProfileListItemViewHolder.binding.mixampIconImageView2.setImageResource(MixingSourceUtils.getMixerSourceImage(mixerList.get(position).getSourceB().getSourceTypeId()));
                    // Uses the same rule as source A: type 1 shows the Bluetooth device name, and
                    // any other type shows its type name.
                    customProfileListItemViewHolder.binding.titleTextView2.setText((mixerList.get(position).getSourceB().getSourceTypeId() == 1) ? Utility.getBluetoothDeviceName() : mixerList.get(position).getSourceB().getSourceTypeName());
                } else {
                    customProfileListItemViewHolder.binding.plusTextView.setVisibility(View.GONE);
                }

                ((ToolBarBaseActivity) mContext).setRadioButtonProperties(customProfileListItemViewHolder.binding.radioLyt);
                ((ToolBarBaseActivity) mContext).setViewProperties(customProfileListItemViewHolder.binding.indicatorView);

                break;
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Holds the row binding; onBindViewHolder reaches the binding's views directly through the
     * binding field.
     */
    public class ListItemViewHolder extends BaseViewHolder {
        private MultipleHeadsetMixerListItemBinding binding;

        ListItemViewHolder(MultipleHeadsetMixerListItemBinding it) {
            super(it.getRoot());
            this.binding = it;
        }
    }

    public class LastListItemViewHolder extends BaseViewHolder {

        private TextView titleNewProfile;
        private ImageView addImageView;
        private RelativeLayout listItem;

        public LastListItemViewHolder(View view) {
            super(view);
            listItem = itemView.findViewById(R.id.itemLayout);
            titleNewProfile = itemView.findViewById(R.id.titleNewProfile);
            // Overrides the shared layout's title so this row reads as a new mix rather than a new
            // profile.
            titleNewProfile.setText(mContext.getText(R.string.new_mix));
            addImageView = itemView.findViewById(R.id.addImageView);
        }
    }

    @Override
    public int getItemCount() {
        // The extra item is the new-mix row. For example, 5 mixers give 6 items.
        return mixerList.size() + 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 mixers, positions 0-4 get type 2 and position 5 gets type 0. With an empty list,
        // position 0 is the new-mix row.
        if (position == getItemCount() - 1)
            return 0;
        return 2;
    }


    public interface OnItemClickListener {
        void onItemClick(View view, HeadsetMixer item, int itemPosition);
    }

    /**
     * Keeps the caller's list rather than a copy and rebinds every row. Later changes the caller
     * makes to that list are therefore seen on the next bind.
     */
    public void renderMixersList(ArrayList<HeadsetMixer> mixerList) {
        this.mixerList = mixerList;
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy.
     */
    public List<HeadsetMixer> getListItem() {
        return mixerList;
    }

    /**
     * Layout attributes app:loadSrc with an int drawable resource are applied through
     * setImageResource. The method is static because data binding calls it without an adapter
     * instance.
     */
    @BindingAdapter("app:loadSrc")
    public static void loadSrc(ImageView view, int imageRes) {
        view.setImageResource(imageRes);
    }
}
