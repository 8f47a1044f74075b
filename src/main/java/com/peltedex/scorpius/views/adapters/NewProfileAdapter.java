/*
 * Shows a list of profile rows, each of which expands to list its child module entries in an
 * accordion style where at most one row is marked expanded. A tap on a row sets that row's model
 * expanded flag to the opposite of whether its child container is currently on screen, clears the
 * flag on every other row, and then rebinds the whole list. Binding fills each row's child
 * container by inflating one child layout per module info entry of that row's model. The context
 * must be a ToolBarBaseActivity, because binding casts it to style the status text.
 */
package com.peltedex.scorpius.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.databinding.LayoutNewHeadsetProfileItemBinding;
import com.peltedex.scorpius.databinding.LayoutNewProfileChildItemBinding;
import com.peltedex.scorpius.model.ProfileExpandableParentModel;
import com.peltedex.scorpius.views.activities.ToolBarBaseActivity;

import java.util.List;

public class NewProfileAdapter extends BaseViewHolderRecyclerViewAdapter {

    private static final String TAG = NewProfileAdapter.class.getCanonicalName();
    private LayoutInflater mInflater;
    /**
     * getItemCount treats a null list as zero rows.
     */
    private List<ProfileExpandableParentModel> profileList;
    private Context context;

    /**
     * The context is kept for the ToolBarBaseActivity cast in bind, and the inflater is reused for
     * both row and child layouts.
     */
    public NewProfileAdapter(List<ProfileExpandableParentModel> profileList, Context context) {
        this.mInflater = LayoutInflater.from(context);
        this.profileList = profileList;
        this.context = context;
    }

    /**
     * Only swaps the reference and does not notify the adapter, so the caller has to trigger a
     * refresh for the change to show.
     */
    public void setItem(List<ProfileExpandableParentModel> profileList) {
        this.profileList = profileList;
    }

    @Override
    public NewProfileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView while leaving the attaching to the RecyclerView itself.
        LayoutNewHeadsetProfileItemBinding mBinding = DataBindingUtil.inflate(mInflater, R.layout.layout_new_headset_profile_item, parent, false);
        return new NewProfileViewHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((NewProfileViewHolder) holder).bind(profileList.get(position));
    }

    @Override
    public int getItemCount() {
        return profileList == null ? 0 : profileList.size();
    }

    /**
     * Applies the same accordion rule as the row click but does not notify the adapter. For
     * example, with three rows and position 1, a visible child container sets all three flags
     * false, and a hidden one sets only row 1 true.
     */
    public void collapseParent(int position, LinearLayout childItemLyt) {
        for (int i = 0; i < profileList.size(); i++) {
            if (i == position) {
                if (childItemLyt.isShown()) {
                    profileList.get(i).setExpanded(false);
                } else {
                    profileList.get(i).setExpanded(true);
                }
            } else {
                profileList.get(i).setExpanded(false);
            }
        }
    }

    public class NewProfileViewHolder extends BaseViewHolder {

        LayoutNewHeadsetProfileItemBinding binding;

        public NewProfileViewHolder(LayoutNewHeadsetProfileItemBinding mBinding) {
            super(mBinding.getRoot());
            this.binding = mBinding;

            // The listener is set once per holder, and getAdapterPosition is read at click time,
            // so a recycled holder acts on the row it currently shows.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i = 0; i < profileList.size(); i++) {
                        if (i == getAdapterPosition()) {
                            // isShown is true only when the view and all its ancestors are
                            // visible, so the toggle follows what is on screen, not the stored
                            // flag.
                            if (binding.childItemLyt.isShown()) {
                                profileList.get(i).setExpanded(false);
                            } else {
                                profileList.get(i).setExpanded(true);
                            }
                        } else {
                            profileList.get(i).setExpanded(false);
                        }
                    }
                    // Rebinds every row, not just the tapped one, because any other row may have
                    // just been collapsed.
                    notifyDataSetChanged();
                }
            });
        }

        public void bind(ProfileExpandableParentModel profileExpandableParentModel) {
            // 19 is the generated data binding variable id of the item model
            binding.setVariable(19, profileExpandableParentModel);
            ((ToolBarBaseActivity) context).setTextViewProperties(binding.statusTextView);

            // Holders are recycled, so children left from a previously bound row are removed
            // first, or they would pile up with the new ones.
            if (binding.childItemLyt.getChildCount() > 0) {
                binding.childItemLyt.removeAllViews();
            }

            // The module list is read from profileList at the adapter position rather than from
            // the model parameter, and an empty module list leaves the container empty.
            for (int i = 0; i < profileList.get(getAdapterPosition()).getModuleInfoList().size(); i++) {
                // Inflating with a null parent means the child root's layout attributes are not
                // applied, and addView gives it the LinearLayout default params instead.
                LayoutNewProfileChildItemBinding childBinding = DataBindingUtil.inflate(mInflater, R.layout.layout_new_profile_child_item, null, false);
                childBinding.setVariable(19, profileList.get(getAdapterPosition()).getModuleInfoList().get(i));
                binding.childItemLyt.addView(childBinding.getRoot());
            }
        }
    }
}
