/*
 * Lets the user edit one mixing source entry: which device feeds source A and which feeds source
 * B, and the A/B balance set with a seek bar. onCreate reads the entry and its 0-based position
 * from the intent, builds the views and the view model, then fills an expandable list whose group
 * 0 offers devices for source A and group 1 devices for source B. Picking a child rewrites the
 * entry's sources, rebuilds the list and hands the entry to the view model through
 * updateMixingSource; releasing the seek bar pushes the new percentages the same way. The fields
 * sourceA, sourceB, the two group header types, the progress values and mixSourceList are shared
 * state that these handlers read and overwrite, so the steps in onCreate must run in their order.
 */
package com.peltedex.scorpius.views.activities;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.databinding.ActivityMixampBinding;
import com.peltedex.scorpius.model.MixSource;
import com.peltedex.scorpius.model.MixingSourceModel;
import com.peltedex.scorpius.utils.MixingSourceUtils;
import com.peltedex.scorpius.utils.Utility;
import com.peltedex.scorpius.viewmodel.MixAmpActivityViewModel;
import com.peltedex.scorpius.views.adapters.MixingSourceDeviceAdapter;
import com.peltedex.scorpius.common.ui.customviews.StartPointSeekBar;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the click listener for the two source name views and as the seek bar listener;
 * preferenceProvider, backButton and the toolbar, colour and direction helpers come from the base
 * class.
 */
public class MixAmpActivity extends ToolBarBaseActivity implements View.OnClickListener, StartPointSeekBar.OnSeekBarChangeListener {
    private final String TAG = "MixAmpActivity";
    private ActivityMixampBinding binding;
    private MixingSourceDeviceAdapter mixingSourceDeviceAdapter;
    private ExpandableListView mixAmpExpandableListView;
    /**
     * Display names of sources A and B; setSourceNames overwrites them and updateMixingsourcesData
     * copies them into the entry, so a new name must be set before that copy.
     */
    private String titleText, headsetMacId, sourceA, sourceB;
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * The entry being edited, read from the intent; its two MixSource objects are changed in place
     * and handed back to the view model after each change.
     */
    private MixingSourceModel  mixingSourceModel;
    private MixAmpActivityViewModel mixampActivityViewModel;
    /**
     * sourceBProgress is the seek bar value and sourceAProgress is 100 minus it, so after each
     * seek bar report they sum to 100; selectedPosition is 0-based, one less than the mix index.
     */
    private int sourceAProgress, sourceBProgress, selectedPosition;
    private boolean isActive = false, isDefaultMixingSource = false;
    /**
     * mixSourceList is the adapter's current data and is rebuilt after each source change;
     * bluetoothDevicesList holds whichever of A and B has device type 4.
     */
    private List<MixSource> mixSourceList, bluetoothDevicesList;
    /**
     * Order of Bluetooth devices, captured on the first source change and reused for every later
     * rebuild of the list.
     */
    private HashMap<String, Integer> olderBluetoothOrderHashMap;
    /**
     * Device types currently assigned to A and B; a child in one group whose type is held by the
     * other group is refused with the bottom sheet.
     */
    int source1GroupHeader, source2GroupHeader;
    /**
     * Last expanded group; it starts at the int default 0, not -1.
     */
    private int expandableLVlLastPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mixamp);
        // Order matters: the MAC id must be read before initViews hands it to the view model, the
        // intent before initMixingValues, the title before configureToolbar, initViews before
        // initAdapter (which needs the list view) and before refreshMixIndexChanged (which needs
        // the view model), and initAdapter before getExpandableListViewData fills it.
        getHeadsetMacId();
        getIntentData();
        initMixingValues();
        configureToolbar();
        initViews();
        initAdapter();
        setActiveStatus();
        refreshSourceData();
        refreshMixIndexChanged();
        getExpandableListViewData();
        expandableListClickListener();
    }

    private void getIntentData(){
        // Falls back to position 0 when the extra is absent, which initMixingValues treats as the
        // default entry.
        selectedPosition = getIntent().getIntExtra("mixingSourcePosition", 0);
        mixingSourceModel = getIntent().getParcelableExtra("mixingSource");
    }

    private void initMixingValues() {
        if (mixingSourceModel != null) {
            // Position 0 marks the default entry; the adapter receives this flag and the group
            // click listener uses it to block group taps.
            isDefaultMixingSource = (selectedPosition == 0);
            sourceA = mixingSourceModel.getMixSource1().getDeviceName();
            sourceB = mixingSourceModel.getMixSource2().getDeviceName();
            source1GroupHeader = mixingSourceModel.getMixSource1().getDeviceType();
            source2GroupHeader = mixingSourceModel.getMixSource2().getDeviceType();
            isActive = mixingSourceModel.isActivated();
            titleText = MixingSourceUtils.getMixingSourceName(this, selectedPosition + 1); // Added 1 to make start from 1
        } else {
            // Without an entry only the generic title is set; the null checks in refreshSourceData
            // and getExpandableListViewData then skip their work.
            titleText = getString(R.string.mixing_sources);
        }
    }

    private void refreshSourceData() {
        setSourceNames(sourceA, sourceB);
        if (mixingSourceModel != null) {
            // The seek bar holds source B's share, so it is seeded from mix source 2's percentage.
            binding.mixAmpCustomSeekBar.setProgress(mixingSourceModel.getMixSource2().getPercentage());
        }
    }

    public void refreshMixIndexChanged() {
        Log.d(TAG,"refreshMixIndexChanged");
        // The observed index is 1-based: with selectedPosition 2, index 3 marks this entry active
        // and any other positive index marks it inactive, while 0 or below changes nothing.
        mixampActivityViewModel.getActiveMixIndex().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer mixIndex) {
                if (mixIndex > 0) {
                    int newPosition = mixIndex - 1; // Mix indices start at 1
                    if (newPosition == selectedPosition) {
                        isActive = true;
                    } else {
                         isActive = false;
                     }
                    setActiveStatus();
                }
            }
        });
    }

    // This is called to check the MixIndex change
    // If the MixIndex is Activated and selected mixIndex changed then setting the new MixIndex is
    // matched or not then by setting the active status or not
    private void updateMixIndexChanged(final int mixIndex) {
        // The loop matches only when newPosition lies between 0 and size - 1, so an index outside
        // the list changes neither the status nor the stored index; on a match the flag is
        // recomputed as in refreshMixIndexChanged before the index is written back.
        int newPosition = mixIndex - 1;
        Log.d(TAG, "MixIndexChanged updateMixIndexChanged() selected position: " + newPosition);
        mixampActivityViewModel.getMixingSourceList().observe(this, new Observer<List<MixingSourceModel>>() {
            @Override
            public void onChanged(List<MixingSourceModel> mixingSourceModelList) {
                if (mixingSourceModelList != null) {
                    for (int i=0; i<mixingSourceModelList.size(); i++) {
                        if (newPosition == i) {
                           Log.d(TAG, "updateMixIndexChanged matched position in loop: " + newPosition);
                           if (newPosition == selectedPosition) {
                               isActive = true;
                           } else {
                               isActive = false;
                           }
                           setActiveStatus();
                           // After updating activated value then updating the new mix Index value
                           mixampActivityViewModel.setActiveMixIndex(mixIndex);
                           return;
                        }
                    }
                }
            }
        });
    }

    // Applies a changed mix value to this activity when it belongs to the selected mix,
    // otherwise passes it on to the view model
    private void updateMixValueChanged(int mixIndex, int mixValue) {
        if (selectedPosition == mixIndex - 1) { // Mix indices start at 1
            // The bar shows B's share, so it gets the complement: mixValue 70 puts the bar at 30,
            // and 70 is then stored as source A's percentage.
            binding.mixAmpCustomSeekBar.setProgress(100 - mixValue);
            updateMixingSourceValue(mixValue, false);
        } else {
            mixampActivityViewModel.setMixValueChanged(mixIndex, mixValue);
        }
    }

    private void getHeadsetMacId() {
        // Read once in onCreate; passed to the view model and to the utility that builds the
        // device list.
        headsetMacId = preferenceProvider.getBluetoothMACAddress();
    }

    private void initAdapter() {
        mixingSourceDeviceAdapter = new MixingSourceDeviceAdapter(this, isDefaultMixingSource);
        mixAmpExpandableListView.setAdapter(mixingSourceDeviceAdapter);
        mixingSourceDeviceAdapter.setSourcePercentage(sourceAProgress, sourceBProgress);
    }

    private void getExpandableListViewData() {
        if (mixingSourceModel != null) {
            // A and B are tagged and placed first, then the utility appends the other source
            // types; the order map is null here because none has been captured yet.
            mixSourceList = new ArrayList<>();
            if (mixingSourceModel.getMixSource1() != null && mixingSourceModel.getMixSource2() != null) {
                MixSource mixSource1 = mixingSourceModel.getMixSource1();
                MixSource mixSource2 = mixingSourceModel.getMixSource2();
                mixSource1.setSourceType("A");
                mixSource2.setSourceType("B");
                mixSourceList.add(mixSource1);
                mixSourceList.add(mixSource2);
                // Created only when both sources exist; otherwise it stays null when passed to the
                // utility.
                bluetoothDevicesList = new ArrayList<>();
                // Device type 4 is bluetooth
                if (mixSource1.getDeviceType() == 4) {
                    bluetoothDevicesList.add(mixSource1);
                }
                if (mixSource2.getDeviceType() == 4) {
                    bluetoothDevicesList.add(mixSource2);
                }
            }
            mixSourceList = MixingSourceUtils.getOtherMixingSourceTypes(mixSourceList, bluetoothDevicesList, null, headsetMacId);
            mixingSourceDeviceAdapter.setMixAmpDataListNew(mixSourceList);
            mixingSourceDeviceAdapter.notifyDataSetChanged();
        }
    }

    private void expandableListClickListener() {

        mixAmpExpandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Keeps a single group open: expanding a different group collapses the one
                // expanded before it.
                if ((expandableLVlLastPosition != -1)
                        && (groupPosition != expandableLVlLastPosition)) {
                    mixAmpExpandableListView.collapseGroup(expandableLVlLastPosition);
                }
                expandableLVlLastPosition = groupPosition;
                // While a group is open the mix panel is dimmed to 30% opacity and its controls
                // disabled; the collapse listener restores full opacity and enables them.
                binding.layoutMixAmp.setAlpha(0.3f);
                enableDisableViewGroup(binding.layoutMixAmp,false);
            }
        });

        mixAmpExpandableListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                binding.layoutMixAmp.setAlpha(1);
                enableDisableViewGroup(binding.layoutMixAmp,true);
            }
        });

        mixAmpExpandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Get the device type and mac id of the selected device
                int childDeviceType = mixingSourceDeviceAdapter.getChildItemDeviceType(childPosition);
                String mac = mixingSourceDeviceAdapter.getChildItemMacId(childPosition);
                Log.d(TAG, "::childDeviceType ::"+childDeviceType+"::mac ID::"+mac);
                // Group 0 picks source A. A device whose type already feeds B opens the bottom
                // sheet instead; otherwise the name is set first because updateMixingsourcesData
                // copies sourceA into the entry, and the header records the new type afterwards
                // for the next check.
                if (groupPosition == 0) {
                    if (childDeviceType == source2GroupHeader) {
                        showBottomSheet(groupPosition);
                    } else {
                        String title = mixingSourceDeviceAdapter.getChildItemTitle(0,childPosition);
                        setSourceNames(title, null);
                        updateMixingsourcesData(mac, null, childDeviceType, 0);
                        sendAudioSourceCommand(groupPosition,childDeviceType);
                        //After command sent then updating the value to default source header values
                        source1GroupHeader = childDeviceType;
                    }
                } else {
                    // Group 1 mirrors this for source B, checking against source A's current type.
                    if (childDeviceType == source1GroupHeader) {
                        showBottomSheet(groupPosition);
                    } else {
                        String title = mixingSourceDeviceAdapter.getChildItemTitle(1,childPosition);
                        setSourceNames(null, title);
                        updateMixingsourcesData(null, mac, 0, childDeviceType);
                        sendAudioSourceCommand(groupPosition,childDeviceType);
                        //After command sent then updating the value to default source header values
                        source2GroupHeader = childDeviceType;
                    }
                }
                // Returning false leaves the child click unconsumed.
                return false;
            }
        });

        mixAmpExpandableListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Long presses are consumed so they trigger no further handling.
                return true;
            }
        });

        mixAmpExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // For the default entry group taps are consumed, so its groups do not expand or
                // collapse when tapped and its sources cannot be repicked.
                if (isDefaultMixingSource) {
                    return true;
                }
                return false;
            }
        });
    }

    private void sendAudioSourceCommand(int groupPosition,int childDeviceType) {
        int source1, source2;
        // Pairs the changed group's new type with the other group's stored type: choosing type 4
        // in group 1 while A holds type 2 gives source1 2 and source2 4.
        if (groupPosition == 0) {
            source1 = childDeviceType;
            source2 = source2GroupHeader;
        } else {
            source1 = source1GroupHeader;
            source2 = childDeviceType;
        }
        Log.d(TAG, "source1GroupHeader : " +source1GroupHeader +" : "+"source2GroupHeader : " +source2GroupHeader);
        Log.d(TAG, "source1 : " +source1 +" : "+"source2 : " +source2);
    }

    private void initViews() {
        // Click listeners of the source text views
        binding.source1TextView.setOnClickListener(this);
        binding.source2TextView.setOnClickListener(this);

        // Seekbar setup
        binding.mixAmpCustomSeekBar.setDrawingCacheEnabled(true);
        binding.mixAmpCustomSeekBar.setOnSeekBarChangeListener(this);

        // Getting ExpandableListView
        mixAmpExpandableListView = findViewById(R.id.mixampExpandableListView);

        bottomSheetBehavior = BottomSheetBehavior.from(binding.layoutBottomSheet);

        // Created and initialised here with the headset MAC id; refreshMixIndexChanged and every
        // update method rely on it.
        mixampActivityViewModel = new ViewModelProvider(this).get(MixAmpActivityViewModel.class);
        mixampActivityViewModel.init(headsetMacId);

        if (isRTL()) {
            setLayoutDirection(binding.mixAmpCustomSeekBar, false);
            setLayoutDirection(binding.mixampDescriptionLayout, false);
        }
       setImageViewColorFilter(binding.seekbarIv);

    }

    private void updateMixingSourceValue(int mixValue, boolean shouldSendCommand) {
        // Source B takes the last seek bar value and source A takes mixValue; the entry is then
        // stored in the view model at selectedPosition.
        mixingSourceModel.getMixSource2().setPercentage(sourceBProgress);
        mixingSourceModel.getMixSource1().setPercentage(mixValue);
        mixampActivityViewModel.updateMixingSource(selectedPosition, mixingSourceModel);
    }

    private void configureToolbar() {
        initToolbar();
        setToolbarTitle(titleText);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes straight to the superclass back handling, as the override below does too.
                MixAmpActivity.super.onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Walks the tree recursively. Seek bars are not switched by setEnabled; they get a touch
     * listener that consumes every touch when disabling and lets touches through when enabling,
     * while every other leaf view is enabled or disabled directly.
     */
    private void enableDisableViewGroup(ViewGroup viewGroup, final boolean enabled) {
        viewGroup.setEnabled( enabled);
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = viewGroup.getChildAt(i);
            if (childView instanceof ViewGroup) {
                enableDisableViewGroup((ViewGroup) childView, enabled);
            }
            else if (childView instanceof StartPointSeekBar) {
                childView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                       return !enabled;
                    }
                });
            }
            else {
                childView.setEnabled(enabled);
            }
        }
    }

    public void showBottomSheet(int groupPosition) {
        // The persistent sheet is collapsed before the dialog opens.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        View sheetView = LayoutInflater.from(this).inflate(R.layout.layout_bottom_sheet_notification, null, false);
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(sheetView);
        // Back presses and outside taps cannot close it, so one of the two buttons must dismiss
        // it; group 0 swaps in the B-already-in-use texts and group 1 keeps the layout's own text.
        dialog.setCancelable(false);
        dialog.show();
        Button selectDeviceButton = sheetView.findViewById(R.id.selectSourceButton);
        Button cancelButton = sheetView.findViewById(R.id.cancelButton);
        TextView titleTextView = sheetView.findViewById(R.id.titleTextView);
        TextView descTextView = sheetView.findViewById(R.id.descTextView);

        if (groupPosition == 0) {
            titleTextView.setText(getString(R.string.mixing_sources_B_already_use));
            descTextView.setText(getString(R.string.mixing_sources_already_use_description_2));
        }

        setButtonProperties(selectDeviceButton);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        selectDeviceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelButton.setVisibility(View.GONE);
                dialog.dismiss();
            }
        });
    }

    private boolean isBluetoothDevice(String name) {
        // Returns false as soon as an entry has the same name and device type 4, and true
        // otherwise, including for an empty list; name and mixSourceList must not be null.
        for (MixSource mixSource : mixSourceList) {
            if ((name.equals(mixSource.getDeviceName())
                    && mixSource.getDeviceType() == 4)) {
                return false;
            }
        }
        return true;
    }


    private void showRenameDialog(String name){
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_name_device, null, false);
        TextView titleTextView = view.findViewById(R.id.titleTextView);
        titleTextView.setText(getResources().getString(R.string.rename_source));
        EditText renameDeviceEditText = view.findViewById(R.id.nameDeviceEditText);
        // The current name is prefilled with the cursor at its end; Save refuses blank or
        // whitespace-only input with a toast and otherwise closes the dialog.
        renameDeviceEditText.setText(name);
        renameDeviceEditText.requestFocus();
        Utility.setCursorAtEndEditText(renameDeviceEditText);
        final Dialog nameDeviceDialog = new Dialog(this, R.style.DialogTheme);
        nameDeviceDialog.setContentView(view);
        nameDeviceDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        nameDeviceDialog.getWindow().setGravity(Gravity.BOTTOM);
        nameDeviceDialog.show();
        setEditTextProperties(renameDeviceEditText);
        Button saveDeviceNameButton =  view.findViewById(R.id.saveButton);
        setButtonProperties(saveDeviceNameButton);
        saveDeviceNameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (renameDeviceEditText.getText().toString().trim().isEmpty()) {
                    Toast.makeText(getApplicationContext(), getResources()
                            .getString(R.string.enter_name_alert_msg), Toast.LENGTH_SHORT).show();
                } else {
                    nameDeviceDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Bluetooth state is checked on every resume through the base class.
        checkBluetoothEnabled();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void updateMixingsourcesData(final String mac1, final String mac2, final int deviceType1, final int deviceType2){
        // A null or empty mac leaves that source untouched, so callers change one side by passing
        // null for the other. The literal 0:0:0:0 clears the source type and stores that mac but
        // keeps name and type; any other mac tags the source A or B and copies in the current
        // display name and the given type.
        if(mac1 != null) {
            if (mac1.length() > 0) {
                if (mac1.equalsIgnoreCase("0:0:0:0")) {
                    mixingSourceModel.getMixSource1().setSourceType("");
                    mixingSourceModel.getMixSource1().setMacId("0:0:0:0");
                } else {
                    mixingSourceModel.getMixSource1().setSourceType("A");
                    mixingSourceModel.getMixSource1().setMacId(mac1);
                    mixingSourceModel.getMixSource1().setDeviceName(sourceA);
                    mixingSourceModel.getMixSource1().setDeviceType(deviceType1);
                }
            }
        } 
        if(mac2 != null) {
            if (mac2.length()>0) {
                if (mac2.equalsIgnoreCase("0:0:0:0")) {
                    mixingSourceModel.getMixSource2().setSourceType("");
                    mixingSourceModel.getMixSource2().setMacId("0:0:0:0");
                } else {
                    mixingSourceModel.getMixSource2().setSourceType("B");
                    mixingSourceModel.getMixSource2().setMacId(mac2);
                    mixingSourceModel.getMixSource2().setDeviceName(sourceB);
                    mixingSourceModel.getMixSource2().setDeviceType(deviceType2);
                }
            }
        }

        // Remember the previous order of the bluetooth devices
        if (olderBluetoothOrderHashMap == null) {
            Log.d(TAG, "Bluetooth fetching older order of bluetooth devices");
            // Captured only on the first call, from the list built in getExpandableListViewData,
            // so every later rebuild keeps that order.
            olderBluetoothOrderHashMap = MixingSourceUtils.getOlderBluetoothOrderList(mixSourceList);
        }
        // Rebuild the list starting with the selected sources
        mixSourceList.clear();
        mixSourceList.add(mixingSourceModel.getMixSource1());
        mixSourceList.add(mixingSourceModel.getMixSource2());

        // Added the rest of default source types which are not present in the above mixSource list
        mixSourceList = MixingSourceUtils.getOtherMixingSourceTypes(mixSourceList, bluetoothDevicesList, olderBluetoothOrderHashMap, headsetMacId);
        // printing the list values
        for(MixSource mixSource : mixSourceList ) {
            Log.d(TAG, "Mixing source name: " +mixSource.getDeviceName()+", Source type: " +mixSource.getSourceType()+", Device type: "
                    +mixSource.getDeviceType()+",  mac id: " +mixSource.getMacId());
        }
        mixingSourceDeviceAdapter.setMixAmpDataListNew(mixSourceList);
        mixingSourceDeviceAdapter.notifyDataSetChanged();

        // Percentages follow the seek bar: with sourceBProgress 30, B gets 30 and A gets 70, and
        // the entry is stored through the view model.
        mixingSourceModel.getMixSource2().setPercentage(sourceBProgress);
        mixingSourceModel.getMixSource1().setPercentage(100 - sourceBProgress);
        mixampActivityViewModel.updateMixingSource(selectedPosition, mixingSourceModel);

        mixingSourceModel.getMixIndex();
        mixingSourceModel.getMixSource1().getDeviceType();
        mixingSourceModel.getMixSource1().getDeviceName();
        mixingSourceModel.getMixSource2().getDeviceType();
        mixingSourceModel.getMixSource2().getDeviceName();

        Log.d(TAG, "Sending command for set audio mix data");
    }




    private void setSourceNames(String source1, String source2) {
        // A null or empty name keeps the current one, so callers pass null for the side they leave
        // unchanged.
        if (source1 != null) {
            if (source1.length() > 0) {
                this.sourceA = source1;
                binding.source1TextView.setText(source1);
            }
        }

        if (source2 != null) {
            if (source2.length() > 0) {
                this.sourceB = source2;
                binding.source2TextView.setText(source2);
            }
        }
    }


    private void setActiveStatus() {
        Log.d(TAG, "setActiveStatus: " +isActive);
        // Active takes the base class text styling; inactive sets the gray colour explicitly.
        if (isActive) {
            binding.mixampStatus.setText(getResources().getString(R.string.active));
            setTextViewProperties(binding.mixampStatus);
        } else {
            binding.mixampStatus.setText(getResources().getString(R.string.inactive));
            binding.mixampStatus.setTextColor(getColor(R.color.color_text_gray_inactive));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.source1TextView :
                // Names longer than ten characters are passed in full to
                // Utility.displayStockSticker; taps on shorter names do nothing.
                if (binding.source1TextView.getText().toString().length() > 10) {
                    Utility.displayStockSticker(this, binding.source1TextView.getText().toString());
                }
                break;
            case R.id.source2TextView :
                if (binding.source2TextView.getText().toString().length() > 10) {
                    Utility.displayStockSticker(this, binding.source2TextView.getText().toString());
                }
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onOnSeekBarValueChange(StartPointSeekBar bar, double value) {
        // Takes the absolute value truncated to int and builds a drawable name from it: -30.7
        // gives 30 and drawable/mix030, 5 gives @drawable/mix005, 100 gives drawable/mix100, and 0
        // uses @drawable/mix001.
        int progressValue = Double.valueOf(value).intValue();
        if (progressValue < 0) {
            progressValue = Math.abs(progressValue);
        }
        String name = "";
        if (progressValue == 0) {
           name = "@drawable/mix001";
        } else {
            name = (progressValue < 10) ? "@drawable/mix00" : (progressValue < 100) ? "drawable/mix0" : "drawable/mix";
            name += (progressValue);
        }
        // The name is resolved to a resource id in this package, and its drawable replaces the
        // seek bar image.
        int resID = getResources().getIdentifier(name, null, getPackageName());
        Drawable drawable = getResources().getDrawable(resID, null);

        binding.seekbarIv.setImageDrawable(drawable);
        // The value becomes B's share and 100 minus it A's, and the adapter gets both once it
        // exists.
        sourceBProgress = progressValue;
        sourceAProgress = 100 - progressValue;
        if (mixingSourceDeviceAdapter != null) {
            mixingSourceDeviceAdapter.setSourcePercentage(sourceAProgress, sourceBProgress);
        }
    }

    @Override
    public void onStartTrackingTouch(StartPointSeekBar bar) {

    }

    @Override
    public void onStopTrackingTouch(StartPointSeekBar bar, double value) {
        // On release the B value is saved to preferences and the entry is updated with A at 100 -
        // B, so B 30 stores A 70.
        preferenceProvider.setSavedMixAmpProgress(sourceBProgress);
        updateMixingSourceValue(100 - sourceBProgress, true);
    }
}
