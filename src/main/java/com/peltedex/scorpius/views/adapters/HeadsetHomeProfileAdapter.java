/*
 * Shows headset profiles as a RecyclerView list followed by one extra "add new profile" row.
 * getItemViewType gives the last position type 0 and every other position type 1.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder either wires the add row's
 * tap to the hosting HeadsetHomeActivity or fills a profile row from profileList through data
 * binding. The first profile row bound reports its measured height to OnProfileItemHeightListener,
 * and the isItemHieght flag then stops further reports. The list arrives through
 * renderProfilesList, and makeSingleSelection rewrites which entries are active.
 */
package com.peltedex.scorpius.views.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.data.database.entity.HeadsetProfile;
import com.peltedex.scorpius.databinding.HomeProfileListItemBinding;
import com.peltedex.scorpius.utils.Utility;
import com.peltedex.scorpius.views.activities.HeadsetHomeActivity;
import com.peltedex.scorpius.views.activities.ToolBarBaseActivity;
import com.peltedex.scorpius.views.callback.OnProfileItemHeightListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Declaration of custom profile list view adapter
 */
public class HeadsetHomeProfileAdapter extends BaseViewHolderRecyclerViewAdapter {

    /**
     * Created lazily from the parent's context on the first onCreateViewHolder call and reused for
     * later data-binding inflations.
     */
    private LayoutInflater layoutInflater;
    /**
     * Starts empty, so getItemCount returns 1 (only the add row) until renderProfilesList supplies
     * data. The add row's click handler also reads its size to enforce the profile limit.
     */
    private List<HeadsetProfile> profileList = new ArrayList<>();
    /**
     * Serves for resources and also as the host screen: binding casts it to ToolBarBaseActivity,
     * and the add-row tap casts it to HeadsetHomeActivity, so a different context type throws
     * ClassCastException there.
     */
    private Context mContext;
    private OnProfileItemHeightListener onProfileItemHeightListener;
    /**
     * One flag for the whole adapter, not per holder. It stays true until a profile row's first
     * layout pass reports a height, and later binds then skip measuring.
     */
    private boolean isItemHieght = true;

    /**
     * Handed to each profile row's binding so the layout can call it with the row's profile and
     * position.
     */
    public OnItemClickListener onItemClick;

    public HeadsetHomeProfileAdapter(Context context, OnItemClickListener onItemClickListener, OnProfileItemHeightListener onProfileItemHeightListener) {
        mContext = context;
        onItemClick = onItemClickListener;
        this.onProfileItemHeightListener=onProfileItemHeightListener;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }
        // The viewType values come from getItemViewType: 0 for the trailing add row and 1 for a
        // profile row. Any other value falls through to the null return.
        switch (viewType) {
            // "add new profile" item shown last
            case 0:
                View view = LayoutInflater.from(mContext).inflate(R.layout.layout_headsetnew_profile, parent, false);
                return new LastListItemViewHolder(view);

            // regular profile item
            case 1:
                HomeProfileListItemBinding homeProfileListItemBinding = DataBindingUtil.inflate(layoutInflater, R.layout.home_profile_list_item, parent, false);
                return new ListItemViewHolder(homeProfileListItemBinding);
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
                    ((ToolBarBaseActivity)mContext).setTextViewProperties(lastListItemViewHolder.titleNewProfile);
                    ((ToolBarBaseActivity)mContext).setImageViewColorFilter(lastListItemViewHolder.addImageView);
                }

                lastListItemViewHolder.listItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Ten is the cap. With 10 profiles a tap only shows a message. With 9 it
                        // asks the activity for a fresh custom profile and opens the add sheet
                        // with it.
                        if (profileList.size() >= 10) {
                            Utility.displayStockSticker(mContext, mContext.getString(R.string.headset_max_profile_reached));
                        } else {
                            HeadsetProfile headsetProfile = ((HeadsetHomeActivity) mContext).getNewCustomProfileData();
                            ((HeadsetHomeActivity) mContext).openAddNewProfileBottomSheet(headsetProfile);
                        }
                    }
                });

                break;
            case 1:
                ListItemViewHolder listItemViewHolder = (ListItemViewHolder) holder;

                listItemViewHolder.setCustomProfileBindingData();


                // A listener is registered only while no height has been reported yet.
                if (isItemHieght)
                    getProfileItemHeight(listItemViewHolder);

                break;
        }
    }


    /**
     * Measuring is deferred to a global layout listener because the row has no measured height
     * until layout has run. Reading it at bind time would give 0.
     */
    private void getProfileItemHeight(ListItemViewHolder listItemViewHolder) {
        listItemViewHolder.listItemLayout.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        int height = listItemViewHolder.listItemLayout.getMeasuredHeight();
                        onProfileItemHeightListener.setProfileItemHeight(height);

                        // Removing the listener keeps it from firing again on every later layout
                        // pass of this row.
                        listItemViewHolder.listItemLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        isItemHieght = false;
                    }
                });
    }

    public class ListItemViewHolder extends BaseViewHolder {

        private HomeProfileListItemBinding binding;
        private LinearLayout listItemLayout;

        ListItemViewHolder(HomeProfileListItemBinding it) {
            super(it.getRoot());
            this.binding = it;
            listItemLayout = itemView.findViewById(R.id.profileItem);
        }

        public HomeProfileListItemBinding getHomeProfileBinding() {
            return binding;
        }

        public void setCustomProfileBindingData() {
            // Every lookup uses getAdapterPosition, the holder's current index. The profile, the
            // click listener and the index are passed into the binding's variables so the layout's
            // expressions can use them.
            binding.setVariable(19, profileList.get(getAdapterPosition()));
            binding.setVariable(30, onItemClick);
            binding.setVariable(33, getAdapterPosition());
            binding.titleTextView.setText(profileList.get(getAdapterPosition()).getName());

            // The status text and the radio button both follow isActive, so an active profile
            // shows the active string with a checked radio.
            binding.statusTextView.setText(profileList.get(getAdapterPosition()).isActive() ? mContext.getString(R.string.active):mContext.getString(R.string.inactive));

            binding.profilesRadioButton.setChecked(profileList.get(getAdapterPosition()).isActive());

            ((ToolBarBaseActivity) mContext).setRadioButtonProperties(binding.profilesRadioButton);

            // Active rows get the activity's text styling, and inactive rows get the fixed
            // unselected colour. Setting a colour in both branches also clears active styling from
            // a recycled row.
            if (profileList.get(getAdapterPosition()).isActive())
                ((ToolBarBaseActivity) mContext).setTextViewProperties(binding.statusTextView);
            else
                binding.statusTextView.setTextColor(mContext.getColor(R.color.color_unselected_tab_text));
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
            addImageView = itemView.findViewById(R.id.addImageView);
        }
    }

    @Override
    public int getItemCount() {
        // The extra item is the add row. For example, 3 profiles give 4 items: positions 0-2 are
        // profiles and 3 is the add row.
        return profileList.size() + 1;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so a profile's id changes whenever entries before it are inserted
        // or removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 profiles the last index is 3, so position 3 gets type 0 and positions 0-2 get
        // type 1. With an empty list, position 0 is the add row.
        if (position == getItemCount() - 1)
            return 0;
        return 1;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, HeadsetProfile item, int itemPosition);
    }

    /**
     * Only the reference is replaced. No notify call happens here, so rows change only when the
     * caller refreshes the adapter.
     */
    public void renderProfilesList(ArrayList<HeadsetProfile> profileList) {
        this.profileList = profileList;
    }

    /**
     * Returns the adapter's own list, so changes made by callers also change what the adapter
     * binds.
     */
    public List<HeadsetProfile> getListItem() {
        return profileList;
    }

    /**
     * Sets active on every entry equal to item and clears it on all others. It changes the shared
     * list in place and returns it without refreshing any rows.
     */
    public List<HeadsetProfile> makeSingleSelection(HeadsetProfile item) {
        for (HeadsetProfile lstItem : profileList) {
            lstItem.setActive(lstItem.equals(item));
        }
        return profileList;
    }

}
