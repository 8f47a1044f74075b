/*
 * Backs an expandable list of mixing-source devices split into a source-A side and a source-B
 * side. setMixAmpDataList or setMixAmpDataListNew rebuild parallel lists from a device list. Group
 * titles and types come from the A devices, then the B devices, with a placeholder title where a
 * side has none. Each device also gets one child entry, one type and one MAC ID. Every group maps
 * to the same child list, so expanding any group shows all devices. setSourcePercentage fills the
 * label and percentage text that getGroupView reads for each side, and the getters let callers map
 * a tapped group or child back to its title, type or MAC ID.
 */
package com.peltedex.scorpius.views.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.data.database.entity.MixAmp;
import com.peltedex.scorpius.model.MixSource;
import com.peltedex.scorpius.views.activities.ToolBarBaseActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

public class MixingSourceDeviceAdapter extends BaseExpandableListAdapter {

    private static final String TAG = MixingSourceDeviceAdapter.class.getName();

    /**
     * Keyed by group title. Each value is the same childItemList instance, so duplicate titles
     * collapse to one key without changing what any group shows.
     */
    private LinkedHashMap<String, ArrayList<String>> deviceListMap = new LinkedHashMap<>();
    /**
     * After setSourcePercentage this holds two entries: index 0 for source A and index 1 for
     * source B. sourceLabelList uses the same layout.
     */
    private ArrayList<String> sourcePercentList = new ArrayList<>();
    /**
     * One device type per group, in the same order as groupTitleList.
     */
    private ArrayList<Integer> groupDeviceTypeList = new ArrayList<>();
    /**
     * One device type per device, in the same order as childItemList and childMacIDList.
     */
    private ArrayList<Integer> childDeviceTypeList = new ArrayList<>();
    private ArrayList<String> sourceLabelList = new ArrayList<>();
    private ArrayList<String> childMacIDList = new ArrayList<>();
    private ArrayList<String> groupTitleList;
    private ArrayList<String> childItemList;
    private Context context;
    /**
     * When true, getGroupView hides the expand arrow on every group row.
     */
    private boolean isDefaultMixingSource;
    /** Groups before this position are source-A groups; the rest are source-B groups. */
    private int sourceAGroupCount;

    /**
     * Tell setIconToDevice whether it is styling a group row or a child row.
     */
    private static final int GROUP = 1;
    private static final int CHILD = 2;

    public MixingSourceDeviceAdapter(Context context, boolean isDefaultMixingSource) {
        groupTitleList = new ArrayList<>();
        childItemList = new ArrayList<>();
        this.context = context;
        this.isDefaultMixingSource = isDefaultMixingSource;
    }

    /**
     * Rebuilds all lists from scratch, and getSourceType must be non-null on every entry. Example:
     * X (A, type 1), Y (B, type 4) and Z (neither side, type 2) give children [X, Y, Z] with types
     * [1, 4, 2]. They give groups [X, Y] with types [1, 4] and sourceAGroupCount 1. With no A
     * device, the first group is the placeholder title with type 0.
     */
    public void setMixAmpDataList(List<MixAmp> mixAmpList) {
        clearAllList();
        boolean mixAmpTypeAFound = false;
        for (MixAmp mixAmp : mixAmpList) {
            // Every device becomes a child whatever its side, so the child lists stay
            // index-aligned with the input list.
            childItemList.add(mixAmp.getDeviceName());
            if (mixAmp.getSourceType().equalsIgnoreCase("A")) {
                groupTitleList.add(mixAmp.getDeviceName());
                createDeviceTypeList(mixAmp.getDeviceType(), groupDeviceTypeList);
                mixAmpTypeAFound = true;
            }
            childMacIDList.add(mixAmp.getMacId());
        }

        // Keeps a source-A slot present even when no device is assigned to it. Type 0 makes
        // setIconToDevice hide that row's icon.
        if (!mixAmpTypeAFound) {
            groupTitleList.add(context.getResources().getString(R.string.select_source));
            createDeviceTypeList(0, groupDeviceTypeList);
        }
        // Recorded before any B group is added. getGroupView compares positions against it, which
        // still works when several devices are on side A.
        sourceAGroupCount = groupTitleList.size();

        // The flag is reused here to track whether any B device exists.
        mixAmpTypeAFound = false;
        for (MixAmp mixAmp : mixAmpList) {
            if (mixAmp.getSourceType().equalsIgnoreCase("B")) {
                groupTitleList.add(mixAmp.getDeviceName());
                createDeviceTypeList(mixAmp.getDeviceType(), groupDeviceTypeList);
                mixAmpTypeAFound = true;
            }
        }

        if (!mixAmpTypeAFound) {
            groupTitleList.add(context.getResources().getString(R.string.select_source));
            createDeviceTypeList(0, groupDeviceTypeList);
        }

        // A separate pass, so child types follow the child order rather than the group order.
        for (MixAmp mixAmp : mixAmpList) {
            createDeviceTypeList(mixAmp.getDeviceType(), childDeviceTypeList);
        }

        // All groups share one child list instance, so clearing it in clearAllList empties every
        // group at once.
        for (String key : groupTitleList) {
            deviceListMap.put(key, childItemList);
        }
    }

    /**
     * Same build as setMixAmpDataList, including the example there, but from MixSource entries,
     * with each A and B device logged.
     */
    public void setMixAmpDataListNew(List<MixSource> mixAmpList) {
        clearAllList();
        boolean mixAmpTypeAFound = false;
        for (MixSource mixAmp : mixAmpList) {
            childItemList.add(mixAmp.getDeviceName());
            if (mixAmp.getSourceType().equalsIgnoreCase("A")) {
                Log.d(TAG, "Mixing source type A : " + mixAmp.getDeviceName());
                groupTitleList.add(mixAmp.getDeviceName());
                createDeviceTypeList(mixAmp.getDeviceType(), groupDeviceTypeList);
                mixAmpTypeAFound = true;
            }
            childMacIDList.add(mixAmp.getMacId());
        }

        if (!mixAmpTypeAFound) {
            groupTitleList.add(context.getResources().getString(R.string.select_source));
            createDeviceTypeList(0, groupDeviceTypeList);
        }
        sourceAGroupCount = groupTitleList.size();

        mixAmpTypeAFound = false;
        for (MixSource mixAmp : mixAmpList) {
            if (mixAmp.getSourceType().equalsIgnoreCase("B")) {
                Log.d(TAG, "Mixing source type B : " + mixAmp.getDeviceName());
                groupTitleList.add(mixAmp.getDeviceName());
                createDeviceTypeList(mixAmp.getDeviceType(), groupDeviceTypeList);
                mixAmpTypeAFound = true;
            }
        }

        if (!mixAmpTypeAFound) {
            groupTitleList.add(context.getResources().getString(R.string.select_source));
            createDeviceTypeList(0, groupDeviceTypeList);
        }

        for (MixSource mixSource : mixAmpList) {
            createDeviceTypeList(mixSource.getDeviceType(), childDeviceTypeList);
        }

        for (String key : groupTitleList) {
            deviceListMap.put(key, childItemList);
        }
    }

    /**
     * Clears the lists in place. sourcePercentList and sourceLabelList are not touched, so the
     * percentage text survives a data reload.
     */
    private void clearAllList() {
        if (deviceListMap != null) {
            deviceListMap.clear();
        }
        if (groupTitleList != null) {
            groupTitleList.clear();
        }
        if (childItemList != null) {
            childItemList.clear();
        }
        if (childMacIDList != null) {
            childMacIDList.clear();
        }
        if (groupDeviceTypeList != null) {
            groupDeviceTypeList.clear();
        }
        if (childDeviceTypeList != null) {
            childDeviceTypeList.clear();
        }
    }

    @Override
    public int getGroupCount() {
        // This counts groupTitleList, so equal titles still count as separate groups.
        return groupTitleList.size();
    }

    /*
     * this method Will return the number of rows for an group
     */
    @Override
    public int getChildrenCount(int listPosition) {
        // The setters put every title into deviceListMap, so the lookup is non-null after a
        // rebuild. The count is the total number of devices.
        return Objects.requireNonNull(deviceListMap.get(this.groupTitleList.get(listPosition)))
                .size();
    }

    /*
     * Will return the header row for an element
     */
    @Override
    public Object getGroup(int listPosition) {
        return this.groupTitleList.get(listPosition);
    }

    /*
     * Will return the child row for the particular parent row
     * */
    @Override
    public Object getChild(int listPosition, int expandableListPosition) {
        // Child positions index the shared list of all devices, which has the same order as
        // childDeviceTypeList and childMacIDList.
        return Objects.requireNonNull(deviceListMap.get(this.groupTitleList.get(listPosition)))
                .get(expandableListPosition);
    }

    @Override
    public long getChildId(int listPosition, int expandableListPosition) {
        // Ids are plain positions, consistent with hasStableIds returning false.
        return expandableListPosition;
    }

    @Override
    public long getGroupId(int listPosition) {
        return listPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int listPosition, int expandableListPosition) {
        return true;
    }

    /*
     * this is the view for the parent row
     */
    @Override
    public View getGroupView(int listPosition, boolean isExpanded, View convertView, final ViewGroup parent) {
        // Reuses a recycled row when one is given. Otherwise it inflates without a parent and
        // returns null if no inflater is available.
        View view = convertView;
        if (view == null) {
            LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            if (layoutInflater != null) {
                view = layoutInflater.inflate(
                        R.layout.layout_mixamp_group_list_item,
                        null);
            }
        }
        if (view != null) {
            TextView nameTextView = view.findViewById(R.id.mixampNameTextView);
            TextView descriptionTextView = view.findViewById(R.id.mixampDescriptionTextView);
            TextView percentageTextView = view.findViewById(R.id.mixampPercentageTextView);
            ImageView iconImageView = view.findViewById(R.id.mixampIconImageView);
            ImageView arrowImageView = view.findViewById(R.id.arrowImageView);

            nameTextView.setText(groupTitleList.get(listPosition));
            // The colour is picked by comparing the shown text to the placeholder string, ignoring
            // case. Any title equal to that string gets the indicator colour.
            if (nameTextView.getText().toString().equalsIgnoreCase(context.getResources().getString(R.string.select_source))) {
                nameTextView.setTextColor(context.getResources().getColor(R.color.line_indicator_color, null));
            } else {
                nameTextView.setTextColor(context.getResources().getColor(R.color.color_text_white, null));
            }
            // Precondition: setSourcePercentage must have run with a ToolBarBaseActivity context
            // first. Otherwise these lists are empty and this throws IndexOutOfBoundsException.
            // Every source-A group shows the A entry, every source-B group the B entry.
            int sourceIndex = listPosition < sourceAGroupCount ? 0 : 1;
            descriptionTextView.setText(sourceLabelList.get(sourceIndex));
            percentageTextView.setText(sourcePercentList.get(sourceIndex));
            // Relies on groupDeviceTypeList having one entry per group, which holds when every
            // device type is 0 to 4.
            setIconToDevice(GROUP, groupDeviceTypeList.get(listPosition), iconImageView);
            // Text styling is applied only when the host is a ToolBarBaseActivity.
            if (context instanceof ToolBarBaseActivity) {
                ((ToolBarBaseActivity) context).setTextViewProperties(descriptionTextView);
                ((ToolBarBaseActivity) context).setTextViewProperties(percentageTextView);
            }
            // The flag is fixed at construction, so every group row of this adapter gets the same
            // arrow visibility.
            if (isDefaultMixingSource) {
                arrowImageView.setVisibility(View.INVISIBLE);
            }

            // The chevron is set on every bind because rows are recycled between expanded and
            // collapsed groups.
            if (isExpanded) {
                arrowImageView.setImageResource(R.drawable.chevron_white_down);
            } else {
                arrowImageView.setImageResource(R.drawable.chevron_ud);
            }

        }
        return view;
    }

    @Override
    public View getChildView(int listPosition, int expandedListPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        // The child text is the device name at this child position, whichever group it sits under.
        String expandedListText = (String) getChild(listPosition, expandedListPosition);
        View view = convertView;
        if (view == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            if (layoutInflater != null) {
                view = layoutInflater.inflate(R.layout.layout_mixamp_list_item, null);
            }
        }

        if (view != null) {
            ImageView iconImageView = view.findViewById(R.id.iconImageView);

            TextView titleTextView = view.findViewById(R.id.titleTextView);
            titleTextView.setText(expandedListText);
            // Child icons use the grey variants. The type index matches the child position because
            // both lists are built in device order.
            setIconToDevice(CHILD, childDeviceTypeList.get(expandedListPosition), iconImageView);
        }
        return view;
    }

    public String getGroupTitle(int groupPosition) {
        return groupTitleList.get(groupPosition);
    }

    public String getChildItemTitle(int groupPosition, int childPosition) {
        return Objects.requireNonNull(deviceListMap.get(groupTitleList.get(groupPosition))).get(childPosition);
    }

    public int getGroupDeviceType(int groupPosition) {
        return groupDeviceTypeList.get(groupPosition);
    }

    /**
     * Takes only the child position because every group lists the same devices in the same order.
     */
    public int getChildItemDeviceType(int childPosition) {
        return childDeviceTypeList.get(childPosition);
    }

    /**
     * Returns the MAC ID of the device at this child position, aligned with childItemList.
     */
    public String getChildItemMacId(int childPosition) {
        return childMacIDList.get(childPosition);
    }

    /**
     * Replaces the two label and percentage entries read by the source-A and source-B group rows.
     * With A=40, RTL gives " - 40% " and LTR gives " - 40 %".
     */
    public void setSourcePercentage(int sourceAProgress, int sourceBProgress) {
        // Both lists are emptied first so they always hold exactly the two entries added below.
        if (!sourcePercentList.isEmpty()) {
            sourcePercentList.clear();
        }
        if (!sourceLabelList.isEmpty()) {
            sourceLabelList.clear();
        }
        // Only a ToolBarBaseActivity context fills the lists. With any other context they stay
        // empty.
        if (context instanceof ToolBarBaseActivity) {
            if (((ToolBarBaseActivity) context).isRTL()) {
                sourceLabelList.add(context.getString(R.string.source_a));
                sourceLabelList.add(context.getString(R.string.source_b));
                sourcePercentList.add(" - " + sourceAProgress + "% ");
                sourcePercentList.add(" - " + sourceBProgress + "% ");
            } else {
                sourceLabelList.add(context.getString(R.string.source_a));
                sourceLabelList.add(context.getString(R.string.source_b));
                sourcePercentList.add(" - " + sourceAProgress + " %");
                sourcePercentList.add(" - " + sourceBProgress + " %");
            }
        }
        // Redraws so that group rows pick up the new label and percentage text.
        notifyDataSetChanged();
    }

    // Only device types 0 to 4 are recorded; any other value is skipped
    private void createDeviceTypeList(int deviceType, ArrayList<Integer> parentList) {
        switch (deviceType) {
            case 0:
                parentList.add(0);
                break;
            case 1:
                parentList.add(1);
                break;
            case 2:
                parentList.add(2);
                break;
            case 3:
                parentList.add(3);
                break;
            case 4:
                parentList.add(4);
                break;
        }
    }

    /**
     * Type 1 maps to voice, 2 and 3 to USB, 4 to Bluetooth and 0 to a hidden icon, and other
     * values leave the view as it was. Only the USB group icon gets a white colour filter.
     */
    private void setIconToDevice(int type, int deviceType, ImageView itemIcon) {
        switch (deviceType) {
            case 1:
                itemIcon.setVisibility(View.VISIBLE);
                if (type == GROUP) {
                    itemIcon.setImageResource(R.drawable.voice);
                } else if (type == CHILD) {
                    itemIcon.setImageResource(R.drawable.voice_gray);
                }
                break;
            case 0:
                itemIcon.setVisibility(View.INVISIBLE);
                break;
            case 2:
            case 3:
                itemIcon.setVisibility(View.VISIBLE);
                if (type == GROUP) {
                    itemIcon.setImageResource(R.drawable.usb_grey);
                    itemIcon.setColorFilter(context.getColor(R.color.color_text_white));
                } else if (type == CHILD) {
                    itemIcon.setImageResource(R.drawable.usb_grey);
                }
                break;
            case 4:
                itemIcon.setVisibility(View.VISIBLE);
                if (type == GROUP) {
                    itemIcon.setImageResource(R.drawable.bluetooth_white);
                } else if (type == CHILD) {
                    itemIcon.setImageResource(R.drawable.bluetooth_gray);
                }
                break;
        }
    }
}
