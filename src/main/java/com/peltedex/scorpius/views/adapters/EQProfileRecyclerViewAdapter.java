/*
 * Shows headset EQ profiles as a list followed by one trailing "new preset" row, which is added
 * only when at least one profile exists. getItemCount and getItemViewType together put the extra
 * row at the last position (type 0) and every profile at the positions before it (type 1). Each
 * profile row is marked checked by comparing its id with the active profile id held in the host
 * activity's preference provider. Taps on rows, arrows and swipe actions forward positions to
 * HeadsetEQProfileActivity. A static position records which swipe row is open so that opening
 * another one rebinds the old one.
 */
package com.peltedex.scorpius.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.data.database.entity.HeadsetEQProfile;
import com.peltedex.scorpius.utils.Utility;
import com.peltedex.scorpius.views.activities.HeadsetEQProfileActivity;
import com.peltedex.scorpius.views.activities.ToolBarBaseActivity;
import com.peltedex.scorpius.views.customviews.AstroSwipeLayout;

import java.util.ArrayList;
import java.util.List;

public class EQProfileRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = EQProfileRecyclerViewAdapter.class.getName();
    private LayoutInflater layoutInflater;
    private Context mContext;
    /**
     * Static, so it is shared by every instance of this adapter and keeps its value across
     * screens; it starts at 0.
     */
    public static int lastOpenPosition;
    private List<HeadsetEQProfile> headsetEqProfileList = new ArrayList<>();
    private int currentSelectedPosition, lastSelectedPosition;

    public EQProfileRecyclerViewAdapter(Context context) {
        mContext = context;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }
        View view;
        // viewType comes from getItemViewType: 0 is the trailing new-profile row, 1 is a profile
        // row, and any other value returns null.
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(mContext)
                        .inflate(R.layout.layout_new_profile_item, parent, false);
                return new LastListItemViewHolder(view);
            case 1:
                view = LayoutInflater.from(mContext)
                        .inflate(R.layout.layout_eq_profile_list_item, parent, false);
                return new ListItemViewHolder(view);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int pos) {
        switch (holder.getItemViewType()) {
            case 0:
                LastListItemViewHolder itemViewHolder = (LastListItemViewHolder) holder;
                itemViewHolder.titleNewEqProfile.setText(mContext.getString(R.string.new_preset));
                if (mContext instanceof ToolBarBaseActivity) {
                    ((ToolBarBaseActivity) mContext).setTextViewProperties(itemViewHolder.titleNewEqProfile);
                    ((ToolBarBaseActivity) mContext).setImageViewColorFilter(itemViewHolder.leftArrowImageview);
                }
                itemViewHolder.listItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Ten profiles is the cap: with 10 or more in the list the tap shows an
                        // error sticker instead of opening the new-profile screen.
                        if (headsetEqProfileList.size() >= 10) {
                            Utility.displayStockSticker(mContext, mContext.getString(R.string.eq_new_profile_error));
                        } else {
                            if (mContext instanceof HeadsetEQProfileActivity) {
                                ((HeadsetEQProfileActivity) mContext).gotoNewProfileActivity();
                            }
                        }
                    }
                });
                break;
            case 1:
                ListItemViewHolder listItemViewHolder = (ListItemViewHolder) holder;
                listItemViewHolder.titleTextView.setText(headsetEqProfileList.get(pos).getProfileName());
                // The cast is unconditional, so this branch requires mContext to be a
                // ToolBarBaseActivity; the row is checked only when its profile id equals the
                // stored active id.
                listItemViewHolder.eqRadioButton.setChecked(headsetEqProfileList.get(pos).getEqProfileId() == ((ToolBarBaseActivity) mContext).preferenceProvider.getActiveHeadsetEQProfile());

                if (listItemViewHolder.eqRadioButton.isChecked()) {
                    listItemViewHolder.indicatorView.setVisibility(View.VISIBLE);
                } else {
                    listItemViewHolder.indicatorView.setVisibility(View.INVISIBLE);
                }

                // Both branches set background and status text, because a recycled holder may
                // still carry the other state's styling; the inactive branch also resets the text
                // colour for that reason.
                if (listItemViewHolder.eqRadioButton.isChecked()) {
                    listItemViewHolder.mListItem.setBackgroundColor(mContext.getColor(R.color.colorPrimaryDark));
                    listItemViewHolder.statusTextView.setText(mContext.getString(R.string.active));
                    if (mContext instanceof ToolBarBaseActivity) {
                        ((ToolBarBaseActivity) mContext).setTextViewProperties(listItemViewHolder.statusTextView);
                        ((ToolBarBaseActivity) mContext).setRadioButtonProperties(listItemViewHolder.eqRadioButton);
                    }

                } else {
                    listItemViewHolder.mListItem.setBackgroundColor(mContext.getColor(R.color.colorPrimary));
                    listItemViewHolder.statusTextView.setText(mContext.getString(R.string.inactive));
                    listItemViewHolder.statusTextView.setTextColor(mContext.getColor(R.color.color_unselected_tab_text));
                }

                // The edit icon is hidden on every profile row.
                listItemViewHolder.editEQProfile.setVisibility(View.GONE);
                if (mContext instanceof ToolBarBaseActivity) {
                    ((ToolBarBaseActivity) mContext).setImageViewColorFilter(listItemViewHolder.leftArrowImageview);
                    ((ToolBarBaseActivity) mContext).setViewProperties(listItemViewHolder.indicatorView);
                }
                // The listener captures pos from bind time, and only custom profiles open the edit
                // screen; built-in ones ignore the tap.
                listItemViewHolder.leftArrowImageview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mContext instanceof HeadsetEQProfileActivity) {
                            if (headsetEqProfileList.get(pos).isCustom()) {
                                ((HeadsetEQProfileActivity) mContext).gotoEditProfileActivity(pos);
                            }
                        }
                    }
                });

                // Only custom profiles can be swiped and show the arrow; INVISIBLE rather than
                // GONE keeps the arrow's space so row layout stays the same.
                if (headsetEqProfileList.get(pos).isCustom()) {
                    listItemViewHolder.profileSwipeLayout.setEnabledSwipe(true);
                    listItemViewHolder.leftArrowImageview.setVisibility(View.VISIBLE);
                } else {
                    listItemViewHolder.profileSwipeLayout.setEnabledSwipe(false);
                    listItemViewHolder.leftArrowImageview.setVisibility(View.INVISIBLE);
                }

                listItemViewHolder.deleteProfile.setSelected(true);
                listItemViewHolder.renameProfile.setSelected(true);
                ((ToolBarBaseActivity) mContext).setViewProperties(listItemViewHolder.renameProfile);
                ((ToolBarBaseActivity) mContext).setViewProperties(listItemViewHolder.deleteProfile);

                if (((ToolBarBaseActivity) mContext).isRTL()) {
                    listItemViewHolder.profileSwipeLayout.setRTLItem();
                }
                listItemViewHolder.profileSwipeLayout.setOnActionsListener(new AstroSwipeLayout.SwipeActionsListener() {
                    @Override
                    public void onOpen(int direction, boolean isContinuous) {
                        // When a row opens in direction 1 or 2 and it is not the recorded one, the
                        // recorded row is rebound to close it. Example: row 2 open, user swipes
                        // row 5, so row 2 is rebound and lastOpenPosition becomes 5. Since the
                        // field starts at 0, the first swipe on any other row rebinds row 0.
                        if (direction == 1 || direction == 2) {
                            if (lastOpenPosition != pos) {
                                notifyItemChanged(lastOpenPosition); //close last opened view
                                lastOpenPosition = pos;
                            }
                        }
                    }

                    @Override
                    public void onClose() {
                    }
                });


                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // An empty list yields no rows at all, so the new-preset row is hidden too; otherwise one
        // extra slot is added. Example: 4 profiles give 5 items.
        if (headsetEqProfileList.size() == 0) {
            return 0;
        }
        return headsetEqProfileList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last slot is the new-preset row. Example: with 4 profiles the count is 5, so
        // position 4 returns 0 and positions 0 to 3 return 1.
        if (position == getItemCount() - 1) {
            return 0;
        } else return 1;
    }

    /**
     * Replaces the list reference without notifying observers; rows refresh only when the caller
     * triggers a notify.
     */
    public void setEQDataList(List<HeadsetEQProfile> eqList) {
        headsetEqProfileList = eqList;
    }

    public void setActivePosition(int position) {
        currentSelectedPosition = position;
    }

    /**
     * Returns the adapter's whole backing list; the argument does not change the result.
     */
    public List<HeadsetEQProfile> getSelectedList(HeadsetEQProfile headsetEqProfile) {
        for (HeadsetEQProfile list : headsetEqProfileList) {
        }

        return headsetEqProfileList;
    }

    /**
     * Ids equal positions, so they follow a row's slot, not its profile.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Listeners are attached once here and read getAdapterPosition at click time, so they use the
     * holder's current position rather than the one from its first bind.
     */
    public class ListItemViewHolder extends RecyclerView.ViewHolder {
        private TextView titleTextView;
        private TextView statusTextView;
        private RadioButton eqRadioButton;
        View indicatorView;
        private ImageView leftArrowImageview;
        private ImageView editEQProfile;
        AstroSwipeLayout profileSwipeLayout;
        LinearLayout mListItem;
        private TextView renameProfile;
        private TextView deleteProfile;

        ListItemViewHolder(View itemView) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.titleTextView);
            statusTextView = itemView.findViewById(R.id.statusTextView);
            eqRadioButton = itemView.findViewById(R.id.eqRadioButton);
            leftArrowImageview = itemView.findViewById(R.id.leftArrowImageview);
            indicatorView = itemView.findViewById(R.id.indicatorView);
            editEQProfile = itemView.findViewById(R.id.editImageview);
            mListItem = itemView.findViewById(R.id.listItem);
            renameProfile = itemView.findViewById(R.id.renameProfile);
            deleteProfile = itemView.findViewById(R.id.deleteProfile);
            profileSwipeLayout = itemView.findViewById(R.id.profileSwipeLayout);

            // Passes the full list and the tapped position to the activity to make that profile
            // active.
            eqRadioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mContext instanceof HeadsetEQProfileActivity) {
                        ((HeadsetEQProfileActivity) mContext).setActiveEQProfile(getSelectedList(headsetEqProfileList.get(getAdapterPosition())), getAdapterPosition());
                    }
                }
            });

            renameProfile.setOnClickListener(view -> {
                if (mContext instanceof HeadsetEQProfileActivity) {
                    ((HeadsetEQProfileActivity) mContext).renameEQProfile(getAdapterPosition());
                }
            });

            deleteProfile.setOnClickListener(view -> {
                if (mContext instanceof HeadsetEQProfileActivity) {
                    ((HeadsetEQProfileActivity) mContext).deleteEQProfile(getAdapterPosition());
                }
            });

        }
    }

    /**
     * Holder for the trailing new-preset row; its click handling is attached in onBindViewHolder.
     */
    public class LastListItemViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout listItem;
        private TextView titleNewEqProfile;
        private ImageView leftArrowImageview;

        public LastListItemViewHolder(View itemView) {
            super(itemView);
            listItem = itemView.findViewById(R.id.itemLayout);
            titleNewEqProfile = itemView.findViewById(R.id.titleNewEqProfile);
            leftArrowImageview = itemView.findViewById(R.id.leftArrowImageview);
        }
    }
}
