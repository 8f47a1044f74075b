/*
 * Shows each mixing-source pairing as a row with two device names and icons, a status line and a
 * radio button. On bind, the row at lastSelectedPosition is marked activated, and this also sets
 * the flag on the model. Tapping the radio button records the position and passes the choice to a
 * MixingSourcesListActivity host. Tapping elsewhere on the row opens MixAmpActivity with the
 * position and the model.
 */
package com.peltedex.scorpius.views.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.model.MixSource;
import com.peltedex.scorpius.model.MixingSourceModel;
import com.peltedex.scorpius.views.activities.MixAmpActivity;
import com.peltedex.scorpius.views.activities.MixingSourcesListActivity;
import com.peltedex.scorpius.views.activities.ToolBarBaseActivity;

import java.util.List;

public class MixingSourcesRecyclerViewAdapter extends BaseViewHolderRecyclerViewAdapter<MixingSourcesRecyclerViewAdapter.ListItemViewHolder> {

    private LayoutInflater layoutInflater;

    /**
     * Held by reference, so the caller's changes show on the next bind, and the item count follows
     * its size.
     */
    List<MixingSourceModel> mixingSourceModelList;

    /**
     * Starts at 0, so the first row shows as active until another position is set.
     */
    private int lastSelectedPosition;
    private Context mContext;
    private boolean isRTL;
    private static final String TAG = MixingSourcesRecyclerViewAdapter.class.getName();

    public MixingSourcesRecyclerViewAdapter(Context context, List<MixingSourceModel> mixingSourceModelList, boolean isRTL) {
        mContext = context;
        this.mixingSourceModelList = mixingSourceModelList;
        this.isRTL = isRTL;
    }

    @Override
    public ListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }
        // Inflates with the adapter's context and uses parent only for layout parameters, without
        // attaching.
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.layout_mixing_source_list_item, parent, false);

        return new ListItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ListItemViewHolder listItemViewHolder, final int position) {
        final MixingSourceModel mixingSourceModel = mixingSourceModelList.get(position);

        MixSource mixSource1 = mixingSourceModel.getMixSource1();
        MixSource mixSource2 = mixingSourceModel.getMixSource2();

        // Writes activation into the model itself, so each model reflects the selection at its
        // last bind. setActiveStatus then reads that flag.
        if (position == lastSelectedPosition) {
            mixingSourceModel.setActivated(true);
        } else {
            mixingSourceModel.setActivated(false);
        }

        if (mixingSourceModel.isActivated()) {
            listItemViewHolder.indicatorView.setVisibility(View.VISIBLE);
            listItemViewHolder.mixingSourceRadioButton.setChecked(true);
        } else {
            listItemViewHolder.indicatorView.setVisibility(View.INVISIBLE);
            listItemViewHolder.mixingSourceRadioButton.setChecked(false);
        }

        // Both sources must be non-null on every model.
        listItemViewHolder.titleTextView.setText(mixSource1.getDeviceName());
        listItemViewHolder.titleTextView2.setText(mixSource2.getDeviceName());
        setActiveStatus(listItemViewHolder.statusTextView, mixingSourceModel, listItemViewHolder.listItem);
        setIconToDevice(mixSource1.getDeviceType(), listItemViewHolder.mixampIconImageView);
        setIconToDevice(mixSource2.getDeviceType(), listItemViewHolder.mixampIconImageView2);

        // Names align to END in RTL mode and to START otherwise.
        if (isRTL) {
            listItemViewHolder.titleTextView.setGravity(Gravity.END);
            listItemViewHolder.titleTextView2.setGravity(Gravity.END);
        } else {
            listItemViewHolder.titleTextView.setGravity(Gravity.START);
            listItemViewHolder.titleTextView2.setGravity(Gravity.START);
        }

        // A view keeps one click listener, so this replaces the one set in the holder's
        // constructor. The position is captured at bind time. It records the selection without
        // refreshing, so other rows change only on their next bind.
        listItemViewHolder.mixingSourceRadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectedPosition(position);
                if (mContext instanceof MixingSourcesListActivity) {
                    ((MixingSourcesListActivity) mContext).setActiveMixSourceName(position, mixingSourceModel, true);
                }
            }
        });

        // Tapping the row body opens the mix-amp screen for this row.
        listItemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoMixAmpActivity(position, mixingSourceModel);
            }
        });

        // Theme styling applies only when the host is a ToolBarBaseActivity.
        if (mContext instanceof ToolBarBaseActivity) {
            ((ToolBarBaseActivity) mContext).setImageViewColorFilter(listItemViewHolder.leftArrowImageview);
            ((ToolBarBaseActivity) mContext).setViewProperties(listItemViewHolder.indicatorView);
            ((ToolBarBaseActivity) mContext).setRadioButtonProperties(listItemViewHolder.mixingSourceRadioButton);
        }
    }

    /**
     * The status reads as the source name, a dash, then the active or inactive string. Colours
     * change only when the host is a ToolBarBaseActivity.
     */
    private void setActiveStatus(TextView statusTextView, MixingSourceModel mixingSourceModel, LinearLayout listItem) {
        if (mixingSourceModel.isActivated()) {
            statusTextView.setText(mixingSourceModel.getMixingSourceName() + " - " + mContext.getString(R.string.active));
        } else {
            statusTextView.setText(mixingSourceModel.getMixingSourceName() + " - " + mContext.getString(R.string.inactive));
        }
        if (mContext instanceof ToolBarBaseActivity) {
            if (mixingSourceModel.isActivated()) {
                ((ToolBarBaseActivity) mContext).setTextViewProperties(statusTextView);
                listItem.setBackgroundColor(mContext.getColor(R.color.colorPrimaryDark));
            } else {
                statusTextView.setTextColor(mContext.getColor(R.color.color_inactive_mixing_source));
                listItem.setBackgroundColor(mContext.getColor(R.color.colorPrimary));
            }
        }
    }

    /**
     * Uses the same type mapping as the expandable adapter, but with small white icons. Types
     * outside 0 to 4 leave the icon as it was, which on a recycled row is the previous item's
     * icon.
     */
    private void setIconToDevice(int deviceType, ImageView itemIcon) {
        switch (deviceType) {
            case 1:
                itemIcon.setVisibility(View.VISIBLE);
                itemIcon.setImageResource(R.drawable.voice_small_white);
                break;
            case 0:
                itemIcon.setVisibility(View.INVISIBLE);
                break;
            case 2:
            case 3:
                itemIcon.setVisibility(View.VISIBLE);
                itemIcon.setImageResource(R.drawable.usb_small_white);
                break;
            case 4:
                itemIcon.setVisibility(View.VISIBLE);
                itemIcon.setImageResource(R.drawable.bluetooth_small_white);
                break;
        }
    }

    /**
     * Only stores the position. The rows redraw with the new selection when they are next bound.
     */
    public void setSelectedPosition(int listPosition) {
        this.lastSelectedPosition = listPosition;
    }

    private void gotoMixAmpActivity(final int selectedPosition, MixingSourceModel mixingSourceModel) {
        Intent mixAmpActivity = new Intent(mContext, MixAmpActivity.class);
        mixAmpActivity.putExtra("mixingSourcePosition", selectedPosition);
        // The model is sent as an Intent extra, so its type must be Parcelable or Serializable.
        mixAmpActivity.putExtra("mixingSource", mixingSourceModel);
        mContext.startActivity(mixAmpActivity);
    }

    @Override
    public int getItemCount() {
        return mixingSourceModelList.size();
    }

    class ListItemViewHolder extends BaseViewHolder {
        private TextView titleTextView, titleTextView2, statusTextView;
        private RadioButton mixingSourceRadioButton;
        private ImageView mixampIconImageView, mixampIconImageView2;
        private ImageView leftArrowImageview;
        View indicatorView;
        LinearLayout listItem;

        ListItemViewHolder(View itemView) {
            super(itemView);
            indicatorView = itemView.findViewById(R.id.indicatorView);
            mixingSourceRadioButton = itemView.findViewById(R.id.mixingSourceRadioButton);
            mixampIconImageView = itemView.findViewById(R.id.mixampIconImageView);
            mixampIconImageView2 = itemView.findViewById(R.id.mixampIconImageView2);
            titleTextView = itemView.findViewById(R.id.titleTextView);
            titleTextView2 = itemView.findViewById(R.id.titleTextView2);
            statusTextView = itemView.findViewById(R.id.statusTextView);
            leftArrowImageview = itemView.findViewById(R.id.leftArrowImageview);
            listItem = itemView.findViewById(R.id.listItem);

            mixingSourceRadioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the holder's current adapter position and redraws all rows.
                    // onBindViewHolder sets a new listener on this button, which replaces this
                    // one.
                    lastSelectedPosition = getAdapterPosition();
                    notifyDataSetChanged();
                }
            });
        }
    }
}
