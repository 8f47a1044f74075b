/*
 * Shows the mix presets held by a view model in a RecyclerView and keeps one of them marked
 * active. onCreate wires things in a fixed order, then registers three LiveData observers that
 * refill or patch one shared list. The active mix is tracked as a 1-based index, while list
 * positions are 0-based, so most methods convert with plus or minus one. Choosing an entry passes
 * through setActiveMixSourceName, which updates the view model and may log an analytics event.
 */
package com.peltedex.scorpius.views.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.model.MixingSourceModel;
import com.peltedex.scorpius.utils.MixingSourceUtils;
import com.peltedex.scorpius.viewmodel.MixingSourcesListActivityViewModel;
import com.peltedex.scorpius.views.adapters.MixingSourcesRecyclerViewAdapter;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MixingSourcesListActivity extends ToolBarBaseActivity {

    private static final String TAG = MixingSourcesListActivity.class.getCanonicalName();
    /**
     * Created lazily in initAdapters and handed to the adapter. Observers clear and refill this
     * same instance rather than replacing it, so the adapter and the activity work on one list.
     */
    private List<MixingSourceModel> mixingSourceList = null;
    private MixingSourcesRecyclerViewAdapter mixingSourceRecyclerViewAdapter;
    private RecyclerView mixingSourceRecyclerView;
    private MixingSourcesListActivityViewModel mixingSourcesListActivityViewModel;
    private int numberOfAudioMixes = 0;
    /**
     * 1-based index of the active mix, so the default of 1 marks the first entry. getIntentData
     * may replace it with a value from the intent.
     */
    private int activeAudioMixIndex = 1;
    private FirebaseAnalytics firebaseAnalytics;
    private String headsetMacId;

    /**
     * The order matters here. The MAC address must be read before initComponent passes it to the
     * view model. The intent index must be set before the list observer marks the active entry.
     * The adapter must exist before any observer calls notifyDataSetChanged.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mixing_sources_list);

        headsetMacId = preferenceProvider.getBluetoothMACAddress();

        getIntentData();
        initComponent();
        initAdapters();
        configureToolbar();
        refreshMixingSourceList();
        refreshActiveMixingSource();
        refreshMixValueChanged();
    }

    private void getIntentData() {
        // The intent index is read only when the caller sets the home-screen flag. If that flag is
        // set but the position extra is absent, the index becomes 0, which the list observer's
        // range check treats as no active entry.
        boolean isFromHomeScreen = getIntent().getBooleanExtra("isFromHomeScreen", false);
        if (isFromHomeScreen) {
            activeAudioMixIndex = getIntent().getIntExtra("mixingSourcePosition", 0);
        }
    }

    private void configureToolbar() {
        initToolbar();
        setToolbarTitle(getString(R.string.mixing_sources));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls the base class's back handling directly, skipping any override this
                // activity might add.
                MixingSourcesListActivity.super.onBackPressed();
            }
        });
    }

    private void initAdapters() {
        if (mixingSourceList == null) mixingSourceList = new ArrayList<>();
        mixingSourceRecyclerViewAdapter = new MixingSourcesRecyclerViewAdapter(MixingSourcesListActivity.this, mixingSourceList, isRTL());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mixingSourceRecyclerView.setLayoutManager(layoutManager);
        mixingSourceRecyclerView.setAdapter(mixingSourceRecyclerViewAdapter);
    }

    /**
     * Must run before initAdapters, because the RecyclerView it looks up is used there.
     */
    private void initComponent() {
        mixingSourceRecyclerView = findViewById(R.id.mixingSourceRecyclerView);
        mixingSourcesListActivityViewModel = new ViewModelProvider(this).get(MixingSourcesListActivityViewModel.class);
        mixingSourcesListActivityViewModel.init(headsetMacId);
    }

    /**
     * Takes a 1-based mix index; for example, mixIndex 3 selects list position 2. The false flag
     * makes setActiveMixSourceName skip the device command and analytics. The list is then
     * observed again, so the new active index is applied to the entries.
     */
    private void updateMixIndexChanged(int mixIndex) {
        if (mixingSourceList != null && mixingSourceList.size() > 0) {
            MixingSourceModel mixingSourceModel = mixingSourceList.get(mixIndex - 1);
            setActiveMixSourceName((mixIndex - 1), mixingSourceModel, false);
            refreshMixingSourceList();

        }
    }

    /**
     * The two sources of a mix always add up to 100. A source-1 value of 30 gives source 2 a value
     * of 70.
     */
    private void updateMixValueChanged(int mixIndex, int mixSource1Value) {
        if (mixingSourceList != null && mixingSourceList.size() > 0) {
            for (int i = 0; i < mixingSourceList.size(); i++) {
                // Converts the 1-based mixIndex to a list position. An index outside 1..size
                // matches no entry and changes nothing.
                if (i == (mixIndex - 1)) {
                    MixingSourceModel mixingSourceModel = mixingSourceList.get(i);
                    mixingSourceModel.getMixSource1().setPercentage(mixSource1Value);
                    mixingSourceModel.getMixSource2().setPercentage(100 - mixSource1Value);
                    mixingSourceList.set(i, mixingSourceModel);
                    // Stores the edited model in the view model at the same 0-based position, so
                    // later emissions of the list carry the new percentages.
                    mixingSourcesListActivityViewModel.updateMixingSource(i, mixingSourceModel);
                    refreshMixingSourceList();
                    break;
                }
            }
        }
    }

    private void refreshMixingSourceList() {
        mixingSourcesListActivityViewModel.getMixingSourceList().observe(this, new Observer<List<MixingSourceModel>>() {
            @Override
            public void onChanged(List<MixingSourceModel> mixingSourceModelList) {
                if (mixingSourceModelList != null) {
                    // Rebuilds the list from scratch on each emission. The display name and the
                    // 1-based mix index come from the position in the list, not from the data.
                    mixingSourceList.clear();
                    for (int i = 0; i < mixingSourceModelList.size(); i++) {
                        MixingSourceModel mixingSourceModel = mixingSourceModelList.get(i);
                        mixingSourceModel.setMixingSourceName(MixingSourceUtils.getMixingSourceName(MixingSourcesListActivity.this, (i + 1)));
                        mixingSourceModel.setMixIndex((i + 1));

                        Log.d(TAG, "refreshMixingSourceList mixing source name " + mixingSourceModel.getMixingSourceName() +
                                " source1 percentage: " + mixingSourceModel.getMixSource1().getPercentage() + ", source2 percentage "
                                + mixingSourceModel.getMixSource2().getPercentage() + ", isActivated: " + mixingSourceModel.isActivated());
                        // An entry is activated only when activeAudioMixIndex is within 1..size
                        // and equals its 1-based position. With an index of 0 or one past the end,
                        // every entry is left inactive and the adapter's selected position is not
                        // changed.
                        if (activeAudioMixIndex > 0 &&
                                activeAudioMixIndex <= mixingSourceModelList.size() && (activeAudioMixIndex == (i + 1))) {
                            mixingSourceModel.setActivated(true);
                            mixingSourceRecyclerViewAdapter.setSelectedPosition(activeAudioMixIndex - 1);
                        } else {
                            mixingSourceModel.setActivated(false);
                        }
                        mixingSourceList.add(mixingSourceModel);
                    }
                    mixingSourceRecyclerViewAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    public void refreshActiveMixingSource() {
        mixingSourcesListActivityViewModel.getActiveMixingSource().observe(this, new Observer<MixingSourceModel>() {
            @Override
            public void onChanged(MixingSourceModel activeMixingSourceModel) {
                // Entries are matched by their mixIndex as assigned in the list observer. The
                // matching entry is replaced by the model object from the view model, and every
                // other entry has its activated flag cleared.
                if (activeMixingSourceModel != null) {
                    Log.d(TAG, "On Changed Active source name " + activeMixingSourceModel.getMixingSourceName() +
                            " source1 percentage: " + activeMixingSourceModel.getMixSource1().getPercentage() + ", source2 percentage "
                            + activeMixingSourceModel.getMixSource2().getPercentage());

                    for (int i = 0; i < mixingSourceList.size(); i++) {
                        MixingSourceModel mixingSourceModel = mixingSourceList.get(i);
                        Log.d(TAG, "refreshMixingSourceList mixing source name " + mixingSourceModel.getMixingSourceName() +
                                " source1 percentage: " + mixingSourceModel.getMixSource1().getPercentage() + ", source2 percentage "
                                + mixingSourceModel.getMixSource2().getPercentage() + ", isActivated: " + mixingSourceModel.isActivated());
                        if (mixingSourceModel.getMixIndex() == activeMixingSourceModel.getMixIndex()) {
                            mixingSourceModel.setActivated(true);
                            mixingSourceList.set(i, activeMixingSourceModel);
                        } else {
                            mixingSourceModel.setActivated(false);
                            mixingSourceList.set(i, mixingSourceModel);
                        }
                    }
                    mixingSourceRecyclerViewAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    public void refreshMixValueChanged() {
        mixingSourcesListActivityViewModel.getMixValueChanged().observe(this, new Observer<HashMap<Integer, Integer>>() {
            @Override
            public void onChanged(HashMap<Integer, Integer> hashMapMixedValueChanged) {
                // Each map key is a 1-based mix index and each value is the source-1 percentage.
                // Every entry in one emission is applied in turn through updateMixValueChanged.
                for (Map.Entry<Integer, Integer> entry : hashMapMixedValueChanged.entrySet()) {
                    int mixIndex = entry.getKey();
                    int mixSource1Value = entry.getValue();
                    updateMixValueChanged(mixIndex, mixSource1Value);
                }
            }
        });
    }

    /**
     * listPosition is 0-based and is stored as a 1-based index, so position 0 becomes mix 1. The
     * view model receives both the model and that index.
     */
    public void setActiveMixSourceName(int listPosition, MixingSourceModel mixingSourceModel, boolean isFromAdapter) {
        Log.d(TAG, "set Active source: " + mixingSourceModel.getMixingSourceName());
        activeAudioMixIndex = listPosition + 1;
        mixingSourcesListActivityViewModel.setActiveMixingSource(mixingSourceModel);
        mixingSourcesListActivityViewModel.setActiveMixIndex(activeAudioMixIndex);

        if (isFromAdapter) {
            sendCommandSetActiveIndex(activeAudioMixIndex);

            // The analytics event is logged only when the stored preference allows sharing.
            if (preferenceProvider.getSharedAnalyticsData()) shareDataForAnalytics(mixingSourceModel);
        }
    }

    private void sendCommandSetActiveIndex(int mixIndexNumber) {
        // Converts the 1-based index back to a list position and guards against an empty list.
        if (mixingSourceList.size() > 0) {
            MixingSourceModel mixingSourceModel = mixingSourceList.get(mixIndexNumber - 1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only at creation, so the check repeats each time the screen
        // returns to the foreground.
        checkBluetoothEnabled();
        getMixAmpInformationFromDevice();
    }

    private void getMixAmpInformationFromDevice() {
        Log.d(TAG, "getMixAmpInformationFromDevice");
    }

    private void shareDataForAnalytics(MixingSourceModel mixingSourceModel) {
        // Sends one "mixing_sources" event with the mix name under Active_Mix and the device names
        // of the two sources under SourceA and SourceB.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        Bundle bundle = new Bundle();
        bundle.putString("Active_Mix", mixingSourceModel.getMixingSourceName());
        String mixSource1 = mixingSourceModel.getMixSource1().getDeviceName();
        String mixSource2 = mixingSourceModel.getMixSource2().getDeviceName();
        bundle.putString("SourceA", mixSource1);
        bundle.putString("SourceB", mixSource2);
        firebaseAnalytics.logEvent("mixing_sources", bundle);
    }
}
