/*
 * Shows headset profiles, each with a checkbox for choosing whether to delete it, and marks the
 * profile whose id matches the stored active headset profile. The checked ids live in a list held
 * by the adapter, so the check state survives view recycling, and every toggle also forwards the
 * profile to HeadsetDeleteProfileActivity. The context must be that activity, because binding
 * casts it to ToolBarBaseActivity and the listener casts it to HeadsetDeleteProfileActivity.
 */
package com.peltedex.scorpius.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.data.database.entity.HeadsetProfile;
import com.peltedex.scorpius.views.activities.HeadsetDeleteProfileActivity;
import com.peltedex.scorpius.views.activities.ToolBarBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class DeleteProfileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = DeleteProfileAdapter.class.getCanonicalName();
    private List<HeadsetProfile> headsetProfileList;
    private Context mContext;
    private LayoutInflater layoutInflater;
    /**
     * Ids of the checked profiles rather than their positions; contains scans the list linearly,
     * and add does not skip an id that is already present.
     */
    private List<Integer> checkedProfiles = new ArrayList<>();

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView titleTextView, statusTextView;
        private CheckBox profileCheckBox;

        ViewHolder(View itemView) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.titleTextView);
            statusTextView = itemView.findViewById(R.id.statusTextView);
            profileCheckBox = itemView.findViewById(R.id.checkbox);
        }
    }

    public DeleteProfileAdapter(Context context) {
        headsetProfileList = new ArrayList<>();
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_delete_profile_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final int pos = position;
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.titleTextView.setText(headsetProfileList.get(position).getName());
        // Compares each profile's id with the active headset profile id from the activity's
        // preferences; for example, ids 5 and 5 give the active string, and anything else gives
        // the inactive one.
        viewHolder.statusTextView.setText(headsetProfileList.get(position).getProfileId() == ((ToolBarBaseActivity) mContext).preferenceProvider.getActiveHeadsetProfile() ? ((ToolBarBaseActivity) mContext).getString(R.string.active) : ((ToolBarBaseActivity) mContext).getString(R.string.inactive));
        ((ToolBarBaseActivity) mContext).setCheckBoxProperties(viewHolder.profileCheckBox);
        // The listener is cleared before setChecked so that the old listener of a recycled holder
        // does not fire for this row's restored state.
        viewHolder.profileCheckBox.setOnCheckedChangeListener(null);
        viewHolder.profileCheckBox.setChecked(checkedProfiles.contains(headsetProfileList.get(position).getProfileId()));

        viewHolder.profileCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    // pos is the position captured at bind time, so the listener acts on the
                    // profile this row showed when it was bound.
                    checkedProfiles.add(headsetProfileList.get(pos).getProfileId());
                } else {
                    // The Integer cast selects List.remove(Object), so the id is removed by value
                    // rather than used as an index: id 7 removes the entry 7, not the entry at
                    // index 7, and only its first occurrence.
                    checkedProfiles.remove((Integer) headsetProfileList.get(pos).getProfileId());
                }
                ((HeadsetDeleteProfileActivity)mContext).updateSelectedProfileList(headsetProfileList.get(pos));
            }
        });
    }

    @Override
    public int getItemCount() {
      return headsetProfileList.size();
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list show through at the next
     * bind.
     */
    public void setProfileDataList(List<HeadsetProfile> eqList) {
        headsetProfileList = eqList;
    }

    /**
     * Ids equal positions, so a row's id changes when rows move.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
