/*
 * Shows headset EQ profiles, each with a checkbox for choosing whether to delete it, and marks the
 * profile whose id matches the stored active profile. The checked ids live in a set held by the
 * adapter, so the check state survives view recycling, and every toggle also forwards the profile
 * to HeadsetDeleteEQProfileActivity. The context must be that activity, because binding casts it
 * to ToolBarBaseActivity and the listener casts it to HeadsetDeleteEQProfileActivity.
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
import com.peltedex.scorpius.data.database.entity.HeadsetEQProfile;
import com.peltedex.scorpius.views.activities.HeadsetDeleteEQProfileActivity;
import com.peltedex.scorpius.views.activities.ToolBarBaseActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DeleteEQProfileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<HeadsetEQProfile> headsetEQProfileList;
    private Context mContext;
    private LayoutInflater layoutInflater;
    /**
     * Holds profile ids rather than positions, so a checked profile still shows as checked after
     * the list is replaced or reordered.
     */
    private final Set<Integer> checkedProfiles = new HashSet<>();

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

    public DeleteEQProfileAdapter(Context context) {
        headsetEQProfileList = new ArrayList<>();
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_delete_eq_profile_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final int pos = position;
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.titleTextView.setText(headsetEQProfileList.get(position).getProfileName());
        // Compares each profile's id with the active EQ profile id from the activity's
        // preferences; for example, ids 3 and 3 give the active string, and anything else gives
        // the inactive one.
        viewHolder.statusTextView.setText(headsetEQProfileList.get(position).getEqProfileId() == ((ToolBarBaseActivity) mContext).preferenceProvider.getActiveHeadsetEQProfile() ? ((ToolBarBaseActivity) mContext).getString(R.string.active) : ((ToolBarBaseActivity) mContext).getString(R.string.inactive));
        // The listener is cleared before setChecked so that the old listener of a recycled holder
        // does not fire and toggle a different profile's id.
        viewHolder.profileCheckBox.setOnCheckedChangeListener(null);
        ((ToolBarBaseActivity) mContext).setCheckBoxProperties(viewHolder.profileCheckBox);
        viewHolder.profileCheckBox.setChecked(checkedProfiles.contains(headsetEQProfileList.get(pos).getEqProfileId()));

        viewHolder.profileCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    // pos is the position captured at bind time, and HashSet ignores a repeated
                    // add of the same id.
                    checkedProfiles.add(headsetEQProfileList.get(pos).getEqProfileId());
                } else {
                    checkedProfiles.remove((Integer) headsetEQProfileList.get(pos).getEqProfileId());
                }
                ((HeadsetDeleteEQProfileActivity)mContext).updateSelectedEQProfileList(headsetEQProfileList.get(pos));
            }
        });
    }

    @Override
    public int getItemCount() {
      return headsetEQProfileList.size();
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list show through at the next
     * bind.
     */
    public void setProfileDataList(List<HeadsetEQProfile> eqList) {
        headsetEQProfileList = eqList;
    }

    /**
     * Ids equal positions, so a row's id changes when rows move.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
