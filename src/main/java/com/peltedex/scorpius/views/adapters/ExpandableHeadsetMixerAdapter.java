/*
 * Displays a list of mixer groups, each a parent row that can expand to show child source rows
 * inflated into a container. Tapping a parent, or calling collapseParent, toggles that group's
 * expanded flag and clears the flag on every other group, then hands the list to
 * HeadsetMixerDetailActivity.setItem to redraw. bind fills the parent's title and icon from its
 * source type and writes the mix split. It then rebuilds the child rows, passing each binding the
 * click listener and the container.
 */
package com.peltedex.scorpius.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.data.database.entity.HeadsetMixerSource;
import com.peltedex.scorpius.databinding.LayoutHeadsetMixerChildItemBinding;
import com.peltedex.scorpius.databinding.LayoutHeadsetMixerParentItemBinding;
import com.peltedex.scorpius.model.HeadsetMixerGroupModel;
import com.peltedex.scorpius.utils.MixingSourceUtils;
import com.peltedex.scorpius.utils.Utility;
import com.peltedex.scorpius.views.activities.HeadsetMixerDetailActivity;
import com.peltedex.scorpius.views.activities.ToolBarBaseActivity;

import java.util.List;

public class ExpandableHeadsetMixerAdapter extends BaseViewHolderRecyclerViewAdapter {
    List<HeadsetMixerGroupModel> list;
    private LayoutInflater mInflater;
    private OnItemClickListener onItemClickListener;
    private Context context;

    /**
     * The title list is the group list itself and is held by reference, not copied.
     */
    public ExpandableHeadsetMixerAdapter(Context context, List<HeadsetMixerGroupModel> title, OnItemClickListener onItemClickListener) {
        this.mInflater = LayoutInflater.from(context);
        this.list = title;
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the group list without notifying observers.
     */
    public void setItem(List<HeadsetMixerGroupModel> list) {
        this.list = list;
    }

    /**
     * Every row uses the parent layout; viewType is ignored.
     */
    @Override
    public ParentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutHeadsetMixerParentItemBinding itemBinding =
                DataBindingUtil.inflate(mInflater, R.layout.layout_headset_mixer_parent_item, parent, false);
        return new ParentHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ParentHolder) holder).bind(list.get(position));
    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    public class ParentHolder extends BaseViewHolder {
        private static final float INITIAL_POSITION = 0.0f;
        private static final float ROTATED_POSITION = 180f;
        LayoutHeadsetMixerParentItemBinding binding;
        private TextView parentTextView;
        private ImageView mArrowExpandImageView;
        private ImageView iconImageView;
        private LinearLayout childItemLyt;
        private TextView description;

        public ParentHolder(LayoutHeadsetMixerParentItemBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
            parentTextView = (TextView) binding.getRoot().findViewById(R.id.titleTextView);
            description = (TextView) binding.getRoot().findViewById(R.id.description);
            mArrowExpandImageView = binding.getRoot().findViewById(R.id.arrow_expand_imageview);
            iconImageView = binding.getRoot().findViewById(R.id.iconImageView);
            childItemLyt = binding.getRoot().findViewById(R.id.childItemLyt);
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Whether to expand or collapse is decided by whether the child container is
                    // currently on screen, not by the model's flag; all other groups are collapsed
                    // so at most one stays open.
                    for (int i = 0; i < list.size(); i++) {
                        if (i == getAdapterPosition()) {
                            if (childItemLyt.isShown()) {
                                list.get(i).setExpanded(false);
                            } else {
                                list.get(i).setExpanded(true);
                            }
                        } else {
                            list.get(i).setExpanded(false);
                        }
                    }
                    if (context instanceof HeadsetMixerDetailActivity) {
                        ((HeadsetMixerDetailActivity) context).setItem(list);
                    }
                }
            });

        }


        public void bind(HeadsetMixerGroupModel mixerGroupModel) {
            binding.setVariable(19, mixerGroupModel);
            // A group without a source type shows "None" and the icon for source type 0.
            if (mixerGroupModel.getSourceTypeModel() == null) {
                parentTextView.setText("None");
                iconImageView.setImageResource(MixingSourceUtils.getMixerSourceImage(0));
            } else {
                // Source type id 1 shows the Bluetooth device name instead of the stored type
                // name.
                parentTextView.setText(mixerGroupModel.getSourceTypeModel().getSourceTypeId() == 1 ? Utility.getBluetoothDeviceName() : mixerGroupModel.getSourceTypeModel().getSourceTypeName());
                iconImageView.setImageResource(MixingSourceUtils.getMixerSourceImage(mixerGroupModel.getSourceTypeModel().getSourceTypeId()));
            }

            // The first row shows the stored mix and every other row its complement. Example: mix
            // 70 gives "Source A - 70%" on row 0 and "Source B - 30%" on row 1.
            if (getAdapterPosition() == 0) {
                description.setText("Source A" + " - " + mixerGroupModel.getHeadsetMixer().getMix() + "%");
            } else {
                description.setText("Source B" + " - " + (100 - mixerGroupModel.getHeadsetMixer().getMix()) + "%");
            }

            ((ToolBarBaseActivity)context).setTextViewProperties(description);

            // Clearing old children first keeps a recycled holder from piling up rows from earlier
            // binds.
            if (childItemLyt.getChildCount() > 0) {
                childItemLyt.removeAllViews();
            }

            // Child bindings are inflated with no parent and then added, so each bind rebuilds the
            // full child list of the group at this holder's position.
            for (int ii = 0; ii < list.get(getAdapterPosition()).getChildList().size(); ii++) {
                LayoutHeadsetMixerChildItemBinding itemBinding = DataBindingUtil.inflate(mInflater, R.layout.layout_headset_mixer_child_item, null, false);
                itemBinding.setVariable(19, list.get(getAdapterPosition()).getChildList().get(ii));
                itemBinding.setVariable(33, getAdapterPosition());
                itemBinding.setVariable(20, onItemClickListener);
                itemBinding.setVariable(32, childItemLyt);

                // A child whose source name is exactly "Bluetooth" shows the device name; the icon
                // is still looked up by the stored name.
                itemBinding.titleTextView.setText(list.get(getAdapterPosition()).getChildList().get(ii).getSourceName().equals("Bluetooth") ? Utility.getBluetoothDeviceName() :  list.get(getAdapterPosition()).getChildList().get(ii).getSourceName());
                itemBinding.iconImageView.setImageResource(MixingSourceUtils.getMixerSourceImageBySourceName(list.get(getAdapterPosition()).getChildList().get(ii).getSourceName()));
                childItemLyt.addView(itemBinding.getRoot());
            }

        }

    }


    /**
     * Passed into every child binding, which calls it with the child's source, an integer value
     * and the parent's child container.
     */
    public interface OnItemClickListener {
        void onItemItemClick(View view, HeadsetMixerSource headsetMixerSource, int minimumValue, LinearLayout parentLayout);
    }

    /**
     * Same toggle as a parent tap, for callers outside the holder: the group at position flips
     * based on the given container's visibility and every other group is collapsed.
     */
    public void collapseParent(int position, LinearLayout childItemLyt) {
        for (int i = 0; i < list.size(); i++) {
            if (i == position) {
                if (childItemLyt.isShown()) {
                    list.get(i).setExpanded(false);
                } else {
                    list.get(i).setExpanded(true);
                }
            } else {
                list.get(i).setExpanded(false);
            }
        }

        if (context instanceof HeadsetMixerDetailActivity) {
            ((HeadsetMixerDetailActivity) context).setItem(list);
        }
    }

}
