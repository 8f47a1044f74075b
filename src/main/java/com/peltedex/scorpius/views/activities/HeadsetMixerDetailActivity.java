/*
 * Edits a two-source headset mix (source A, source B and a slider giving A's percentage) or
 * creates a new one. An intent carrying a serialized mixer opens it for editing, and its edits are
 * written back whenever the screen pauses. Without one, a new mixer is built from default source
 * types once the source-type list arrives, and Save stores it locally or sends it to the server
 * when the user is logged in. LiveData observers fill the shared lists of stored mixers and source
 * types, and every change of source or slider rebuilds the two group models handed to the
 * expandable adapter. While a server sync runs, a visible loading view blocks clicks and back
 * navigation, and the network callbacks finish the screen with any error message in the result
 * intent.
 */
package com.peltedex.scorpius.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.data.database.entity.HeadsetMixer;
import com.peltedex.scorpius.data.database.entity.HeadsetMixerSource;
import com.peltedex.scorpius.data.database.entity.HeadsetMixerSourceType;
import com.peltedex.scorpius.data.database.entity.RelationHeadsetMixerSourceTypesSources;
import com.peltedex.scorpius.databinding.ActivityHeadsetMixerDetailBinding;
import com.peltedex.scorpius.model.HeadsetMixerGroupModel;
import com.peltedex.scorpius.retrofit.model.response.HeadsetMixerResponse;
import com.peltedex.scorpius.retrofit.network.NetworkResponseCallback;
import com.peltedex.scorpius.utils.Utility;
import com.peltedex.scorpius.viewmodel.HeadsetMixerViewModel;
import com.peltedex.scorpius.views.adapters.ExpandableHeadsetMixerAdapter;
import com.peltedex.scorpius.common.ui.customviews.StartPointSeekBar;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Response;

/**
 * Acts as its own click, adapter-child, network and slider listener, so all user and network
 * events arrive in the methods below.
 */
public class HeadsetMixerDetailActivity extends ToolBarBaseActivity implements View.OnClickListener, ExpandableHeadsetMixerAdapter.OnItemClickListener, NetworkResponseCallback, StartPointSeekBar.OnSeekBarChangeListener {

    ActivityHeadsetMixerDetailBinding binding;
    HeadsetMixerViewModel viewModel;
    List<RelationHeadsetMixerSourceTypesSources> sourceTypeList;
    ExpandableHeadsetMixerAdapter mAdaptor;
    /**
     * Current selections; a source B whose type id is 0 counts as no second source and keeps the
     * slider locked at 100 for A.
     */
    HeadsetMixerSourceType sourceA, sourceB;
    HeadsetMixer headsetMixer;

    List<HeadsetMixerGroupModel> sourceList;
    /**
     * Taken from the mixer_id extra for new profiles; stays 0 when that extra is absent.
     */
    int itemPosition;
    /**
     * sourceAMix and sourceBMix add up to 100 at every place they are assigned.
     */
    private int sourceAMix;
    private int sourceBMix;
    /**
     * Serves the LiveData observers; the viewModel field set in initViews handles inserts, updates
     * and server sync.
     */
    private HeadsetMixerViewModel headsetMixerViewModel;
    /**
     * Id for a newly built mixer: 1 until the stored maximum id is observed, then that maximum
     * plus one.
     */
    private int nextMixerId = 1;
    /**
     * Local copy of all stored mixers, used only by the duplicate check; it is cleared and
     * refilled on each emission.
     */
    List<HeadsetMixer> headsetMixerlist;
    private BottomSheetBehavior bottomSheetBehavior;
    private boolean isActive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_headset_mixer_detail);
        binding.setOnClickListener(this);

        // Editing an existing mixer: sources and mix come from it, and B gets the remainder, so a
        // stored mix of 70 gives A 70 and B 30.
        if (getIntent().hasExtra("mixingSource")) {
            binding.setIsNewProfile(false);
            headsetMixer = (HeadsetMixer) getIntent().getSerializableExtra("mixingSource");
            sourceA = headsetMixer.getSourceA();
            sourceB = headsetMixer.getSourceB();
            sourceAMix = headsetMixer.getMix();
            sourceBMix = 100 - sourceAMix;
        } else {
            if (getIntent().hasExtra("mixer_id"))
                itemPosition = getIntent().getIntExtra("mixer_id", 0);
            // A new profile starts with the slider fully on source A.
            sourceAMix = 100;
            sourceBMix= 0;
            binding.setIsNewProfile(true);
        }

        // Order matters: the toolbar reads headsetMixer set above, and initViews must create the
        // lists before the observer callbacks clear and fill them.
        configureToolbar();
        initViews();
        setUpViewModel();
        setUpObserver();
    }

    /**
     * Pushes the current names and A's mix to the labels and slider. A type-0 source B first
     * forces the mix to 100/0. The thumb is hidden when B is missing or type 0, and with type 0
     * the B label keeps its previous text.
     */
    private void setSourcesUI() {
        if (sourceB != null) {
            if (sourceB.getSourceTypeId() == 0) {
                sourceBMix = 0;
                sourceAMix = 100;
            }
        }

        //set progress of source.
        binding.source1TextView.setText(sourceA.getSourceTypeName());
        binding.mixAmpCustomSeekBar.setProgress(sourceAMix);
        if (sourceB != null) {
            if (sourceB == null || sourceB.getSourceTypeId() != 0) {
                binding.source2TextView.setText(sourceB.getSourceTypeName());
                binding.mixAmpCustomSeekBar.hideThumbOfSeekbar(false);
            } else {
                binding.mixAmpCustomSeekBar.hideThumbOfSeekbar(true);
            }
        } else {
            binding.mixAmpCustomSeekBar.hideThumbOfSeekbar(true);
        }
    }

    public void setUpViewModel() {
        //Initialising ViewModel Class
        headsetMixerViewModel = new ViewModelProvider(this).get(HeadsetMixerViewModel.class);
        headsetMixerViewModel.init();
    }


    /**
     * All three observers are bound to this activity's lifecycle, so their callbacks stop once it
     * is destroyed.
     */
    private void setUpObserver() {
        headsetMixerViewModel.getMaxMixerID().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // A null maximum leaves nextMixerId unchanged; a maximum of 4 gives 5.
                if (integer != null)
                    nextMixerId = integer + 1;
            }
        });

        //Obesrve change in the value of headset mixer data
        headsetMixerViewModel.getAllHeadsetMixersData().observe(this, new Observer<List<HeadsetMixer>>() {
            @Override
            public void onChanged(@Nullable List<HeadsetMixer> headsetMixersModels) {
                // Refilled in place rather than replaced, so any holder of this list reference
                // sees the new contents.
                headsetMixerlist.clear();
                headsetMixerlist.addAll(headsetMixersModels);
            }
        });

        //Observe all headset mixer source data list.
        headsetMixerViewModel.getAllHeadsetMixerSourceTypeData().observe(this, new Observer<List<RelationHeadsetMixerSourceTypesSources>>() {
            @Override
            public void onChanged(List<RelationHeadsetMixerSourceTypesSources> headsetMixerSourceEntities) {
                // initAdaptor needs this list filled first: it indexes entries 0 and 1 and builds
                // each group's children from it. setSourcesUI then reads the sourceA that
                // initAdaptor sets for new profiles. Each emission rebuilds the adapter.
                sourceTypeList.clear();
                sourceTypeList.addAll(headsetMixerSourceEntities);

                initAdaptor();
                setSourcesUI();
            }
        });
    }

    private void configureToolbar() {
        initToolbar();
        // Only an existing mixer whose id matches the stored active id is titled active; new
        // profiles always show inactive.
        if (headsetMixer != null) {
            isActive = headsetMixer.getMixerId() == preferenceProvider.getActiveHeadsetMixer();
        }
        if (isActive) {
            setToolbarTitle(getString(R.string.active));
        } else {
            setToolbarTitle(getString(R.string.inactive));
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps on the toolbar back button are ignored while the loading view is shown,
                // matching onBackPressed below.
                if (!binding.loadView.isShown()) {
                    HeadsetMixerDetailActivity.super.onBackPressed();
                }
            }
        });
    }

    //get and set view Content
    private void initViews() {
        setGIFImageViewProperties(binding.loadView);
        binding.loadView.setVisibility(View.GONE);
        // Behaviour of the persistent sheet in the layout; showBottomSheet collapses it before
        // opening its dialog.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.layoutBottomSheet);

        if (isRTL()) {
            setLayoutDirection(binding.mixAmpCustomSeekBar, false);
            setLayoutDirection(binding.mixampDescriptionLayout, false);
        }

        setImageViewColorFilter(binding.seekbarIv);
        setButtonProperties(binding.save);

        binding.source1TextView.setOnClickListener(this);
        binding.source2TextView.setOnClickListener(this);
        binding.mixAmpCustomSeekBar.setDrawingCacheEnabled(true);
        // Slider moves go to onOnSeekBarValueChange until syncHeadsetMixerDataToServer detaches
        // this listener.
        binding.mixAmpCustomSeekBar.setOnSeekBarChangeListener(this);

        viewModel = new ViewModelProvider(this).get(HeadsetMixerViewModel.class);
        viewModel.init();

        // Both lists are created here, before setUpObserver registers the callbacks that write
        // into them.
        sourceTypeList = new ArrayList<RelationHeadsetMixerSourceTypesSources>();
        headsetMixerlist = new ArrayList<>();
    }

    /**
     * Runs on every source-type emission. An existing mixer without B takes entry 0 as B and locks
     * the slider. A new profile takes entry 1 as A and entry 0 as B, so the list needs at least
     * two entries. It builds the mixer with the current nextMixerId and mix (100) and locks the
     * slider.
     */
    void initAdaptor() {
        // By default source A and B value.
        if (headsetMixer != null) {
            if (sourceB == null) {
                sourceB = sourceTypeList.get(0).sourceType;
                disableSource(true);
            } else {
                if (sourceB != null && sourceB.getSourceTypeId() == 0) {
                    disableSource(true);
                }
            }
        } else {
            // By default source A,B,mix value.
            sourceA = sourceTypeList.get(1).sourceType;
            sourceB = sourceTypeList.get(0).sourceType;

            // The mixer built here only feeds the group models; Save builds a fresh one with the
            // nextMixerId current at that moment.
            headsetMixer = new HeadsetMixer(nextMixerId, 1, sourceAMix,
                    preferenceProvider.getUserId(), sourceA, sourceB, true);

            disableSource(true);
        }

        //Array List of Menu item in exapndable list view.
        sourceList = Arrays.asList(new HeadsetMixerGroupModel(headsetMixer,
                        sourceA,
                        getSelectedSourceChildItem("A")),
                new HeadsetMixerGroupModel(headsetMixer,
                        sourceB,
                        getSelectedSourceChildItem("B")));

        // Passing this as the listener routes child taps to onItemItemClick.
        mAdaptor = new ExpandableHeadsetMixerAdapter(this, sourceList, this);
        binding.expanbableRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.expanbableRecyclerView.setAdapter(mAdaptor);
    }

    @Override
    public void onClick(View v) {
        // While a sync is in flight every click is ignored.
        if (!binding.loadView.isShown()) {
            switch (v.getId()) {
                case R.id.cancel:
                    finish();
                    break;

                case R.id.save:
                    insertHeadsetMixersData();
                    break;
                case R.id.source1TextView:
                    // Only names longer than 10 characters are shown in full in a sticker; a tap
                    // on a shorter name does nothing.
                    if (binding.source1TextView.getText().toString().length() > 10) {
                        Utility.displayStockSticker(this, binding.source1TextView.getText().toString());
                    }
                    break;
                case R.id.source2TextView:
                    if (binding.source2TextView.getText().toString().length() > 10) {
                        Utility.displayStockSticker(this, binding.source2TextView.getText().toString());
                    }
                    break;
            }
        }
    }


    //Passing the child data to save as a source A and Source B
    @Override
    public void onItemItemClick(View v, HeadsetMixerSource childModel,
                                int parentPosition, LinearLayout parentChildLayout) {
        // Child taps are ignored during a sync. Group 0 is source A and group 1 is source B.
        if (binding.loadView.isShown()) {
            return;
        }

        //For soruce A.
        if (parentPosition == 0) {

            // Choosing for A the name B already holds leaves A unchanged: the groups are rebuilt
            // as they were, collapsed, and the bottom sheet explains the clash.
            if (sourceB != null && childModel.getSourceName().equals(sourceB.getSourceTypeName())) {
                sourceList = Arrays.asList(new HeadsetMixerGroupModel(headsetMixer,
                                sourceA,
                                getSelectedSourceChildItem("A")),
                        new HeadsetMixerGroupModel(headsetMixer,
                                sourceB,
                                getSelectedSourceChildItem("B")));

                mAdaptor.setItem(sourceList);
                mAdaptor.notifyDataSetChanged();
                mAdaptor.collapseParent(parentPosition, parentChildLayout);
                showBottomSheet(parentPosition);

            } else {
                // Looked up by name among the loaded source types; null comes back when no type
                // has that name.
                sourceA = getSourceTypeFromID(childModel.getSourceName());

                sourceList = Arrays.asList(new HeadsetMixerGroupModel(headsetMixer,
                                sourceA, getSelectedSourceChildItem("A")),
                        new HeadsetMixerGroupModel(headsetMixer,
                                sourceB, getSelectedSourceChildItem("B")));
                mAdaptor.setItem(sourceList);
                mAdaptor.notifyDataSetChanged();
                mAdaptor.collapseParent(parentPosition, parentChildLayout);

                // With no real B the slider stays locked at 100; otherwise it is released. The
                // labels are then refreshed.
                if (sourceB == null || (sourceB != null && sourceB.getSourceTypeId() == 0)) {
                    disableSource(true);
                } else {
                    disableSource(false);
                }
                setSourcesUI();
            }
        }

        //For Source B
        if (parentPosition == 1) {
            // Mirror of the source A branch: a B choice equal to A's name is refused the same way.
            if (childModel.getSourceName().equals(sourceA.getSourceTypeName())) {
                sourceList = Arrays.asList(new HeadsetMixerGroupModel(headsetMixer, sourceA,
                                getSelectedSourceChildItem("A")),
                        new HeadsetMixerGroupModel(headsetMixer,
                                sourceB, getSelectedSourceChildItem("B")));
                mAdaptor.setItem(sourceList);
                mAdaptor.notifyDataSetChanged();
                mAdaptor.collapseParent(parentPosition, parentChildLayout);
                showBottomSheet(parentPosition);
            } else {
                sourceB = getSourceTypeFromID(childModel.getSourceName());

                sourceList = Arrays.asList(new HeadsetMixerGroupModel(headsetMixer,
                                sourceA, getSelectedSourceChildItem("A")),
                        new HeadsetMixerGroupModel(headsetMixer,
                                sourceB, getSelectedSourceChildItem("B")));
                mAdaptor.setItem(sourceList);
                mAdaptor.notifyDataSetChanged();
                mAdaptor.collapseParent(parentPosition, parentChildLayout);

                if (sourceB == null || (sourceB != null && sourceB.getSourceTypeId() == 0)) {
                    disableSource(true);
                } else {
                    disableSource(false);
                }
                setSourcesUI();
            }
        }
    }

    /**
     * Matches on type name, not id; the first match wins, and null is returned when none match.
     */
    private HeadsetMixerSourceType getSourceTypeFromID(String sourceName) {
        for (RelationHeadsetMixerSourceTypesSources sourse : sourceTypeList) {
            if (sourse.sourceType.getSourceTypeName().equals(sourceName))
                return sourse.sourceType;
        }
        return null;
    }

    /**
     * true shows the mix100 image, consumes every touch on the slider so it cannot move, and greys
     * both labels. false shows mix001, lets touches through and sets only source B's label back to
     * white.
     */
    public void disableSource(boolean diable) {
        if (diable) {
            int id = getResources().getIdentifier("@drawable/mix100", null, getPackageName());
            Drawable image = getResources().getDrawable(id, null);
            binding.seekbarIv.setImageDrawable(image);
            binding.mixAmpCustomSeekBar.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return true;
                }
            });
            binding.source1TextView.setTextColor(getResources().getColor(R.color.color_inactive_mixing_source));
            binding.source2TextView.setTextColor(getResources().getColor(R.color.color_inactive_mixing_source));
        } else {
            int id = getResources().getIdentifier("@drawable/mix001", null, getPackageName());
            Drawable image = getResources().getDrawable(id, null);
            binding.seekbarIv.setImageDrawable(image);
            binding.mixAmpCustomSeekBar.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return false;
                }
            });
            binding.source2TextView.setTextColor(getColor(R.color.color_text_white));
        }
    }

    /**
     * Applies current selections to an edited mixer. A change counts when A's id differs or B
     * differs, with both B null counting as equal. For example, stored B null and current B id 3
     * is a change. A changed pair that matches another stored mixer sets the duplicate flag and
     * closes without updating.
     */
    public void setHeadsetMixers() {
        HeadsetMixerSourceType mSourceA = sourceA;
        HeadsetMixerSourceType mSourceB = sourceB;


        boolean isSourceChanged = (headsetMixer.getSourceA().getSourceTypeId()
                != mSourceA.getSourceTypeId()
                || ((headsetMixer.getSourceB() != null || mSourceB != null)
                && !(headsetMixer.getSourceB() != null && mSourceB != null
                && headsetMixer.getSourceB().getSourceTypeId() == mSourceB.getSourceTypeId())));

        // Must come after the comparison above, which reads the mixer's old sources.
        headsetMixer.setSourceA(mSourceA);
        headsetMixer.setSourceB(mSourceB);

        if (isSourceChanged) {
            if (isDuplicateMixer(headsetMixer)) {
                sendDuplicateResult();
            } else {
                updateHeadsetMixerData();
            }
        } else {
            updateHeadsetMixerData();
        }
    }

    private void updateHeadsetMixerData() {
        viewModel.updateHeadsetMixersData(headsetMixer);

    }

    /**
     * Builds a fresh mixer from the current selections and mix. A duplicate shows an error and
     * keeps the screen open. A logged-in user goes through the server sync, and otherwise it is
     * stored locally and the screen closes.
     */
    public void insertHeadsetMixersData() {

        HeadsetMixerSourceType mSourceA = sourceA;
        HeadsetMixerSourceType mSourceB = sourceB;
        headsetMixer = new HeadsetMixer(nextMixerId, 1, sourceAMix,
                preferenceProvider.getUserId(), mSourceA, mSourceB, true);

        if (isDuplicateMixer(headsetMixer)) {
            Utility.displayStockSticker(this, getResources().getString(R.string.this_mix_combination_error));
        } else {
            if (preferenceProvider.isUserLoggedIn()) {
                syncHeadsetMixerDataToServer(headsetMixer);
            } else {
                viewModel.insertHeadsetMixersData(headsetMixer);
                finish();
            }
        }
    }

    private void syncHeadsetMixerDataToServer(HeadsetMixer mixerData) {
        // Detaching the slider listener freezes the mix during the sync, and the visible loading
        // view blocks clicks and back.
        binding.mixAmpCustomSeekBar.setOnSeekBarChangeListener(null);
        binding.loadView.setVisibility(View.VISIBLE);
        if (Utility.isInternetAvailable(this)) {
            // The outcome returns through onNetworkSuccess or onNetworkFailure, since this
            // activity is passed as the callback.
            viewModel.syncHeadsetMixerDataToServer(this, mixerData);
        } else {
            // Offline, the mixer is still stored locally, and the caller gets RESULT_OK with the
            // no-internet message under HEADSET_MIXER_FAILURE_ERROR.
            viewModel.insertHeadsetMixersData(mixerData);
            Intent mixSuceessIntent = new Intent();
            mixSuceessIntent.putExtra("HEADSET_MIXER_FAILURE_ERROR", getString(R.string.no_internet_connection));
            setResult(Activity.RESULT_OK, mixSuceessIntent);
            finish();
        }
    }

    @Override
    public void onPause() {
        // Edited mixers are written on every pause, so leaving by any route, Cancel included,
        // applies the edits; new profiles are saved only through Save.
        if (!binding.getIsNewProfile()) {
            setHeadsetMixers();
        }
        super.onPause();
    }

    /**
     * <p> Shows a bottom sheet telling that the selected source is already used by the other source.
     *
     * @param position index of the source group that was clicked.
     */
    public void showBottomSheet(final int position) {

        // The persistent sheet is collapsed so it does not sit over the dialog.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }

        final View dialogView = LayoutInflater.from(this).inflate(R.layout.layout_bottom_sheet_notification, null, false);
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(dialogView);
        // Not cancelable, so only its two buttons close it.
        dialog.setCancelable(false);
        dialog.show();

        final Button selectSourceButton = dialogView.findViewById(R.id.selectSourceButton);
        final Button cancelButton = dialogView.findViewById(R.id.cancelButton);
        final TextView titleTextView = dialogView.findViewById(R.id.titleTextView);
        final TextView descTextView = dialogView.findViewById(R.id.descTextView);


        // Only group 0 gets texts set here; for group 1 the layout's own texts stay.
        if (position == 0) {
            titleTextView.setText(getString(R.string.mixing_sources_B_already_use));
            descTextView.setText(getString(R.string.mixing_sources_already_use_description_2));
        }

        setButtonProperties(selectSourceButton);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        selectSourceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons end by dismissing the dialog; neither changes the selection.
                cancelButton.setVisibility(View.GONE);
                dialog.dismiss();
            }
        });
    }

    /**
     * Replaces the adapter's groups and redraws the whole list.
     */
    public void setItem(List<HeadsetMixerGroupModel> groupModel) {
        mAdaptor.setItem(groupModel);
        mAdaptor.notifyDataSetChanged();
    }

    /**
     * The duplicate outcome reaches the caller through a preference flag rather than the result
     * intent.
     */
    private void sendDuplicateResult() {
        preferenceProvider.setIsDuplicateHeadsetMixer(true);
        finish();
    }

    /**
     * A stored mixer is a duplicate when A's ids match and B matches too: both null, or both
     * present with equal ids. Stored A2/B-null against new A2/B-null is a duplicate, and A2/B3
     * against A2/B-null is not. An empty list gives false.
     */
    private boolean isDuplicateMixer(HeadsetMixer headsetMixersModel) {
        if (headsetMixerlist != null && headsetMixerlist.size() > 0) {
            for (HeadsetMixer localMixer : headsetMixerlist) {
                if ((localMixer.getSourceA().getSourceTypeId()
                        == headsetMixersModel.getSourceA().getSourceTypeId()) &&
                        !(((localMixer.getSourceB()) != null || headsetMixersModel.getSourceB() != null) &&
                                (!(localMixer.getSourceB() != null && headsetMixersModel.getSourceB() != null &&
                                        localMixer.getSourceB().getSourceTypeId() ==
                                                headsetMixersModel.getSourceB().getSourceTypeId())))

                ) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * "A" collects the sources of every type entry whose id equals A's; it needs sourceA set. "B"
     * treats a null B as id 0. When B is a real source, it appends a "None" child with id 0 so B
     * can be cleared. Any other key yields an empty list.
     */
    public List<HeadsetMixerSource> getSelectedSourceChildItem(String itemName) {
        List<HeadsetMixerSource> itemList = new ArrayList<>();
        switch (itemName) {
            case "A":
                for (RelationHeadsetMixerSourceTypesSources sourceModel : sourceTypeList) {
                    if (sourceA.getSourceTypeId() == sourceModel.sourceType.getSourceTypeId()) {
                        itemList.addAll(sourceModel.sources);
                    }
                }
                break;

            case "B":
                int selectedSourceID = (sourceB == null) ? 0 : sourceB.getSourceTypeId();
                boolean isSourceBDisabled = (selectedSourceID == 0);
                for (RelationHeadsetMixerSourceTypesSources sourceModel : sourceTypeList) {
                    if (selectedSourceID == sourceModel.sourceType.getSourceTypeId()) {
                        itemList.addAll(sourceModel.sources);
                    }
                }
                if (!isSourceBDisabled) {
                    itemList.add(new HeadsetMixerSource(0, "None", 0));
                }
                break;
        }
        return itemList;
    }

    @Override
    public <T> void onNetworkSuccess(T type) {
        Response response = (Response) type;
        if (response.isSuccessful()) {
            if (binding.getIsNewProfile()) {
                if (response.body() != null) {
                    List<HeadsetMixer> headsetMixers = ((HeadsetMixerResponse) response.body()).getMixerDetailsArray();
                    if (headsetMixers.size() > 0) {
                        viewModel.insertAllHeadsetMixerData(headsetMixers);
                    }
                }
            }
        } else {
            String message = getString(R.string.sync_failed);

            if (response.body() != null) {
                message = ((HeadsetMixerResponse) response.body()).getMessage();
            } else if (response != null) {
                message = response.message();
            }

            Intent mixSuceessIntent = new Intent();
            mixSuceessIntent.putExtra("HEADSET_MIXER_FAILURE_ERROR", message);
            setResult(Activity.RESULT_OK, mixSuceessIntent);
        }

        // The screen closes in every branch, once the outcome is known.
        finish();
    }

    @Override
    public void onNetworkFailure(Throwable throwable) {
        // A new profile is stored locally on network failure so it is not lost. The error text
        // goes back only when a throwable is given, and the screen always closes.
        if (binding.getIsNewProfile()) {
            viewModel.insertHeadsetMixersData(headsetMixer);
        }

        if (throwable != null) {
            Intent mixSuceessIntent = new Intent();
            mixSuceessIntent.putExtra("HEADSET_MIXER_FAILURE_ERROR", throwable.getMessage());
            setResult(Activity.RESULT_OK, mixSuceessIntent);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the loading view is shown.
        if (!binding.loadView.isShown()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onOnSeekBarValueChange(StartPointSeekBar seekBar, double value) {
        // The value is truncated and negatives made positive, so -35.7 becomes 35. The image name
        // pads the number to three digits: 0 gives mix001, 5 gives mix005, 42 gives
        // drawable/mix042 and 100 gives drawable/mix100.
        int progress = Double.valueOf(value).intValue();
        if (progress < 0) {
            progress = Math.abs(progress);
        }
        String seekbarImageId = (progress == 0) ? "@drawable/mix001" :
                ((progress < 10) ? "@drawable/mix00"
                        : progress < 100 ? "drawable/mix0" : "drawable/mix") + progress;

        int id = getResources().getIdentifier(seekbarImageId, null, getPackageName());
        Drawable image = getResources().getDrawable(id, null);
        binding.seekbarIv.setImageDrawable(image);

        // B gets the remainder, so 42 gives A 42 and B 58. The mix is written into the mixer at
        // once, which onPause then stores for existing mixers.
        sourceBMix = (100 - progress);
        sourceAMix = progress;
        if (headsetMixer != null) {
            headsetMixer.setMix(progress);
        }
        // Returning the slider to 100 with a type-0 B locks it again.
        if (sourceBMix == 0 && sourceB != null && sourceB.getSourceTypeId() == 0) {
            disableSource(true);
        }

        // The group models are rebuilt so the adapter shows the new mix; before the first
        // source-type emission the adapter is null and this is skipped.
        if (mAdaptor != null) {
            sourceList = Arrays.asList(new HeadsetMixerGroupModel(headsetMixer,
                            sourceA,
                            getSelectedSourceChildItem("A")),
                    new HeadsetMixerGroupModel(headsetMixer,
                            sourceB,
                            getSelectedSourceChildItem("B")));
            mAdaptor.setItem(sourceList);
            mAdaptor.notifyDataSetChanged();
        }
    }

    /**
     * Only value changes matter; the start and end of a drag do nothing.
     */
    @Override
    public void onStartTrackingTouch(StartPointSeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(StartPointSeekBar seekBar, double value) {

    }
}
