/*
 * Shows the user's headset mixers in a list where a row can be opened for detail, marked active,
 * or swiped to reveal a delete button. onCreate sets up the binding, adapter, swipe helper,
 * toolbar and view models. onResume either observes local mixer data at once (no user id or no
 * connection) or shows the loading view and syncs from the server, and both network callbacks then
 * attach the observer. The loading view also acts as a busy flag: while it is shown, back
 * navigation, row clicks and swipe buttons do nothing.
 */
package com.peltedex.scorpius.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.data.database.entity.HeadsetMixer;
import com.peltedex.scorpius.databinding.ActivityHeadsetMixerBinding;
import com.peltedex.scorpius.retrofit.network.NetworkResponseCallback;
import com.peltedex.scorpius.utils.Utility;
import com.peltedex.scorpius.viewmodel.HeadsetMixerViewModel;
import com.peltedex.scorpius.viewmodel.HeadsetProfileViewModel;
import com.peltedex.scorpius.views.adapters.HeadsetMixerAdapter;
import com.peltedex.scorpius.views.helper.HeadsetSwipeHelper;

import java.util.ArrayList;
import java.util.List;

public class HeadsetMixerActivity extends ToolBarBaseActivity implements HeadsetMixerAdapter.OnItemClickListener, NetworkResponseCallback {
    private HeadsetMixerAdapter headsetMixerAdapter;
    private HeadsetMixerViewModel headsetMixerViewModel;
    private ActivityHeadsetMixerBinding mBinding;
    /**
     * Null until the observer first delivers data; it is the same list handed to the adapter, so
     * the swipe delete action reads a row's mixer from it by adapter position.
     */
    private List<HeadsetMixer> mixerList;
    private String userId;
    /**
     * Recomputed each time swipe buttons are built, so a change in accessibility mode shows up on
     * the next swipe.
     */
    private int swipeButtonColor;
    private HeadsetProfileViewModel headsetProfileViewModel;
    private boolean isRTL = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_headset_mixer);
        isRTL = isRTL();
        // Read once per creation; an empty or null id means the screen works only on local data,
        // both in onResume and when deleting.
        userId = preferenceProvider.getUserId();
        initComponent();
        initAdapters();
        configureToolbar();
        // View models are created last; they are first used in onResume and in swipe button taps,
        // both of which come after onCreate.
        setUpViewModel();
    }

    private void initComponent() {
        setGIFImageViewProperties(mBinding.loadView);
        // Starts with the list shown and the loader hidden; onResume switches these when it syncs.
        mBinding.loadView.setVisibility(View.GONE);
        mBinding.mixerSourceTypeRecyclerView.setVisibility(View.VISIBLE);
    }

    private void initAdapters() {
        headsetMixerAdapter = new HeadsetMixerAdapter(this,this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        mBinding.mixerSourceTypeRecyclerView.setLayoutManager(layoutManager);
        mBinding.mixerSourceTypeRecyclerView.setAdapter(headsetMixerAdapter);
        // Attaches the delete-on-swipe behaviour to the RecyclerView configured just above.
        deleteSwipeProfile();
    }

    public void setUpViewModel() {
        headsetMixerViewModel = new ViewModelProvider(this).get(HeadsetMixerViewModel.class);
        headsetMixerViewModel.init();
        headsetProfileViewModel = new ViewModelProvider(this).get(HeadsetProfileViewModel.class);
    }

    private void renderMixerListData(List<HeadsetMixer> headsetMixers) {
        // The adapter takes an ArrayList, so the observed list must be one; the cast is checked
        // only at runtime.
        headsetMixerAdapter.renderMixersList((ArrayList<HeadsetMixer>) headsetMixers);
        mBinding.mixerSourceTypeRecyclerView.setVisibility(View.VISIBLE);
        // Hiding the loader here is what ends the busy state after a sync or a web delete.
        mBinding.loadView.setVisibility(View.GONE);
    }

    /**
     * Every emission replaces mixerList and re-renders, so the adapter and mixerList stay the same
     * list.
     */
    private void setUpObserver() {
        headsetMixerViewModel
                .getAllHeadsetMixersData()
                .observe(this, new Observer<List<HeadsetMixer>>() {
                    @Override
                    public void onChanged(List<HeadsetMixer> headsetMixers) {
                        mixerList = headsetMixers;
                        renderMixerListData(mixerList);
                    }
                });
    }

    private void configureToolbar() {
        initToolbar();
        setToolbarTitle(getResources().getString(R.string.mixer));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back is ignored while a sync or delete is in progress.
                if (!mBinding.loadView.isShown()) {
                    HeadsetMixerActivity.super.onBackPressed();
                }
            }
        });
    }

    @Override
    public void onItemClick(View view, HeadsetMixer item, int position) {
        if(!mBinding.loadView.isShown()){
            // Opens the detail screen with request code 102, which onActivityResult matches to
            // show errors on return.
            if(view.getId() == R.id.listItem) {
                Intent intent = new Intent(this, HeadsetMixerDetailActivity.class);
                intent.putExtra("mixingSource", item);
                startActivityForResult(intent, 102);
            }else if(view.getId() == R.id.radioLyt){
                // Stores the tapped mixer as active, then fully refreshes the list so the rows
                // redraw after the active mixer changes.
                preferenceProvider.setActiveHeadsetMixer(item.getMixerId());
                headsetMixerAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: with an empty userId, or offline, local data is observed directly; otherwise
        // the list is hidden behind the loader until the sync calls back onNetworkSuccess or
        // onNetworkFailure.
        if(TextUtils.isEmpty(userId) || !isConnectedToInternet()) {
            setUpObserver();
        }else{
            mBinding.loadView.setVisibility(View.VISIBLE);
            mBinding.mixerSourceTypeRecyclerView.setVisibility(View.GONE);
            headsetMixerViewModel.syncMixerDataFromServer(userId,this,null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 102){
            // The duplicate flag is checked whatever the result code, and is cleared after showing
            // so the message appears only once.
            if(preferenceProvider.isDuplicateHeadsetMixer()) {
                Utility.displayStockSticker(this, getResources().getString(R.string.duplicate_mixer_error));
                preferenceProvider.setIsDuplicateHeadsetMixer(false);
            }
            if(resultCode == Activity.RESULT_OK) {
                // An error message from the detail screen is shown only when it returns RESULT_OK
                // with a non-empty message.
                String errorMessage = data.getStringExtra("HEADSET_MIXER_FAILURE_ERROR");
                if(!TextUtils.isEmpty(errorMessage)) {
                    Utility.displayStockSticker(this, errorMessage);
                }
            }
        }
    }


    @Override
    public <T> void onNetworkSuccess(T response) {
        setUpObserver();
    }

    @Override
    public void onNetworkFailure(Throwable throwable) {
        // The message is shown when present, but the observer is still attached so local data is
        // displayed after a failed sync.
        if(throwable != null) {
            Utility.displayStockSticker(this, throwable.getMessage());
        }
        setUpObserver();
    }

    /*
    * Provide option to delete the mixer, if its not active, on a left swipe in RTL layouts
    * and on a right swipe otherwise.*/
    private void deleteSwipeProfile() {
        // The helper calls instantiateUnderlayButton for a swiped row, and the buttons left in
        // underlayButtons are what it shows.
        new HeadsetSwipeHelper(this, mBinding.mixerSourceTypeRecyclerView) {
            @Override
            public void instantiateUnderlayButton(RecyclerView.ViewHolder viewHolder, List<UnderlayButton> underlayButtons, boolean isLeftSwipe) {
                // No buttons are added while loading, so a swipe cannot start a second operation.
                if (!mBinding.loadView.isShown()) {
                    if (getAccessibilityMode()) {
                        swipeButtonColor = getColor(R.color.color_text_cyan);
                    } else {
                        swipeButtonColor = getColor(R.color.color_text_blue);
                    }
                    // In RTL layouts only a left swipe gets the delete button; in other layouts
                    // only a right swipe does, and the other direction adds nothing.
                    if(isRTL()){
                        if (isLeftSwipe) {
                            // Cleared first so only the one delete button is shown for this swipe.
                            underlayButtons.clear();
                            underlayButtons.add(new HeadsetSwipeHelper.UnderlayButton(getString(R.string.profile_delete), 0, swipeButtonColor, pos -> {
                                // The active mixer cannot be deleted; the id is compared with the
                                // one stored in preferences.
                                if(mixerList.get(pos).getMixerId() != preferenceProvider.getActiveHeadsetMixer()) {
                                    // Offline or without a user, the sync error is shown and the
                                    // mixer is deleted locally; otherwise the loader is shown and
                                    // the delete goes to the server, with the loader staying up
                                    // until the next list emission hides it.
                                    if (TextUtils.isEmpty(userId) || !isConnectedToInternet()) {
                                        displaySyncError(HeadsetMixerActivity.this);
                                        headsetMixerViewModel.deleteHeadsetMixerData(mixerList.get(pos).getMixerId());
                                    } else {
                                        mBinding.loadView.setVisibility(View.VISIBLE);
                                        headsetMixerViewModel.deleteHeadsetMixerFromWeb(HeadsetMixerActivity.this, mixerList.get(pos).getMixerId(), userId);
                                    }
                                }else{
                                    Utility.displayStockSticker(HeadsetMixerActivity.this,
                                            getString(R.string.active_profile_cant_delete));
                                }
                            }));
                        }
                    }else{
                        // Mirror of the RTL branch above, with the same delete rules.
                        if (!isLeftSwipe) {
                            underlayButtons.clear();
                            underlayButtons.add(new HeadsetSwipeHelper.UnderlayButton(getString(R.string.profile_delete), 0, swipeButtonColor, pos -> {
                                if(mixerList.get(pos).getMixerId() != preferenceProvider.getActiveHeadsetMixer()) {
                                    if (TextUtils.isEmpty(userId) || !isConnectedToInternet()) {
                                        displaySyncError(HeadsetMixerActivity.this);
                                        headsetMixerViewModel.deleteHeadsetMixerData(mixerList.get(pos).getMixerId());
                                    } else {
                                        mBinding.loadView.setVisibility(View.VISIBLE);
                                        headsetMixerViewModel.deleteHeadsetMixerFromWeb(HeadsetMixerActivity.this, mixerList.get(pos).getMixerId(), userId);
                                    }
                                }else{
                                    Utility.displayStockSticker(HeadsetMixerActivity.this,
                                            getString(R.string.active_profile_cant_delete));
                                }
                            }));
                        }
                    }
                }
            }
        };
    }

    @Override
    public void onBackPressed() {
        // Same busy guard as the toolbar back button, so the system back key also waits for
        // loading to finish.
        if(!mBinding.loadView.isShown()){
            super.onBackPressed();
        }
    }
}
