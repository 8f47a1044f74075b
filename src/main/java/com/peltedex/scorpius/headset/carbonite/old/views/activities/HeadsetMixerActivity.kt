/*
 * Lists the user's headset mixers and lets them open one for detail, mark one active, or delete
 * one by swiping. On each resume, if a user id exists and the device is online, a loading view
 * replaces the list and the view model syncs mixers from the server. The activity is the network
 * callback, and on success or failure it starts observing the view model's mixer data. Without a
 * user id or connection it observes at once. While the loading view is shown, back presses and
 * item clicks do nothing, and swiped rows get no delete button.
 */
package com.peltedex.scorpius.headset.carbonite.old.views.activities

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.retrofit.network.NetworkResponseCallback
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.views.helper.HeadsetSwipeHelper
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.data.database.entity.HeadsetMixer
import com.peltedex.scorpius.databinding.ActivityHeadsetMixerBinding
import com.peltedex.scorpius.headset.carbonite.old.viewmodel.HeadsetMixerViewModel
import com.peltedex.scorpius.headset.carbonite.old.viewmodel.HeadsetProfileViewModel
import com.peltedex.scorpius.headset.carbonite.old.views.adapters.HeadsetMixerAdapter
import java.io.Serializable

class HeadsetMixerActivity : ToolBarBaseActivity(), HeadsetMixerAdapter.OnItemClickListener, NetworkResponseCallback {

    lateinit var mBinding: ActivityHeadsetMixerBinding
    lateinit var headsetMixerViewModel: HeadsetMixerViewModel
    private lateinit var headsetProfileViewModel: HeadsetProfileViewModel
    private lateinit var headsetMixerAdapter: HeadsetMixerAdapter
    /**
     * Set only by the observer, and read by the swipe delete listeners to turn a row position into
     * a mixer id, so it must match the list the adapter is showing.
     */
    lateinit var mixerList: List<HeadsetMixer>

    var userId: String? = null
    /**
     * Recomputed each time swipe buttons are built, so an accessibility mode change applies on the
     * next swipe.
     */
    var swipeButtonColor: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_headset_mixer)
        userId = preferenceProvider.userId

        initComponent()
        initAdapters()
        configureToolbar()
        // The view models are created here, before onResume runs, because onResume calls
        // syncMixerDataFromServer on headsetMixerViewModel.
        setUpViewModel()
    }

    private fun initComponent() {
        setGIFImageViewProperties(mBinding.loadView)
        mBinding.loadView.visibility = View.GONE
        mBinding.mixerSourceTypeRecyclerView.visibility = View.VISIBLE
    }

    private fun initAdapters() {
        headsetMixerAdapter = HeadsetMixerAdapter(this, this)

        mBinding.mixerSourceTypeRecyclerView.run {
            layoutManager = LinearLayoutManager(this@HeadsetMixerActivity)
            adapter = headsetMixerAdapter
        }

        // Attached after the adapter is set, because the swipe helper works on the same
        // RecyclerView.
        deleteSwipeProfile()
    }

    private fun setUpViewModel() {
        headsetMixerViewModel = ViewModelProvider(this).get(HeadsetMixerViewModel::class.java)
        // init is called right after the view model is obtained, before onResume uses it.
        headsetMixerViewModel.init()
        headsetProfileViewModel = ViewModelProvider(this).get(HeadsetProfileViewModel::class.java)
    }

    private fun renderMixerListData(headsetMixers: List<HeadsetMixer>?) {
        (headsetMixers as ArrayList?)?.let { headsetMixerAdapter.renderMixersList(it) }
        mBinding.mixerSourceTypeRecyclerView.visibility = View.VISIBLE
        mBinding.loadView.visibility = View.GONE
    }

    private fun setUpObserver() {
        // If the view model exposes no data (null), nothing is observed and the list is not
        // refreshed.
        headsetMixerViewModel.allHeadsetMixersData?.observe(this) {
            mixerList = it
            renderMixerListData(mixerList)
        }
    }

    private fun configureToolbar() {
        initToolbar()
        setToolbarTitle(resources.getString(R.string.mixer))

        backButton.setOnClickListener {
            // Back is blocked while a sync or delete is running.
            if (!mBinding.loadView.isShown) {
                super.onBackPressed()
            }
        }
    }

    override fun onItemClick(view: View?, item: HeadsetMixer?, position: Int) {
        if (!mBinding.loadView.isShown) {
            // A row tap opens the detail screen with request code 102, which onActivityResult
            // checks. A radio tap stores this mixer's id as the active one and redraws every row.
            if (view?.id == R.id.listItem) {
                Intent(this, HeadsetMixerDetailActivity::class.java).run {
                    putExtra("mixingSource", item as Serializable)
                    startActivityForResult(this, 102)
                }
            } else if (view?.id == R.id.radioLyt) {
                preferenceProvider.activeHeadsetMixer = item!!.mixerId
                headsetMixerAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Both a user id and a connection are needed to sync. Otherwise cached data is shown
        // through the observer.
        if (!TextUtils.isEmpty(userId) && isConnectedToInternet()) {
            mBinding.loadView.visibility = View.VISIBLE
            mBinding.mixerSourceTypeRecyclerView.visibility = View.GONE
            headsetMixerViewModel.syncMixerDataFromServer(userId, this, null)
        } else {
            setUpObserver()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The duplicate flag is checked whatever the result code. It is cleared after the message
        // so the message shows only once.
        if (requestCode == 102) {
            if (preferenceProvider.isDuplicateHeadsetMixer) {
                Utility.displayStockSticker(this, resources.getString(R.string.duplicate_mixer_error))
                preferenceProvider.isDuplicateHeadsetMixer = false
            }

            if (resultCode == RESULT_OK) {
                // On RESULT_OK, an error text passed back in HEADSET_MIXER_FAILURE_ERROR is shown
                // only when it is not empty.
                data!!.getStringExtra("HEADSET_MIXER_FAILURE_ERROR").let {
                    if (!TextUtils.isEmpty(it)) {
                        Utility.displayStockSticker(this, it!!)
                    }
                }
            }
        }
    }

    override fun <T : Any?> onNetworkSuccess(response: T) {
        // A successful sync is followed by observing the mixer data, which fills the list and
        // hides the loading view.
        setUpObserver()
    }

    override fun onNetworkFailure(throwable: Throwable?) {
        // The error message, if any, is shown first. The list then falls back to whatever mixer
        // data is available.
        throwable?.message?.let { Utility.displayStockSticker(this, it) }
        setUpObserver()
    }

    override fun onBackPressed() {
        // While the loading view is visible, the press is swallowed and the activity stays open.
        if (!mBinding.loadView.isShown) {
            return super.onBackPressed()
        }
    }

    // Adds a swipe-to-delete button to the mixer list rows
    private fun deleteSwipeProfile() {
        object : HeadsetSwipeHelper(this, mBinding.mixerSourceTypeRecyclerView) {
            override fun instantiateUnderlayButton(viewHolder: RecyclerView.ViewHolder, underlayButtons: MutableList<UnderlayButton>, isLeft: Boolean) {
                // While loading, no button is added, so a swipe reveals nothing.
                if (!mBinding.loadView.isShown) {
                    swipeButtonColor = if (accessiblityMode) {
                        getColor(R.color.color_text_cyan)
                    } else {
                        getColor(R.color.color_text_blue)
                    }

                    // The delete button goes on the trailing side: in RTL layouts that is the left
                    // swipe, in LTR the right swipe (isLeft false). The list is cleared first so
                    // each row carries a single button.
                    if (isRTL) {
                        if (isLeft) {
                            underlayButtons.clear()
                            underlayButtons.add(
                                UnderlayButton(getString(R.string.profile_delete), 0, swipeButtonColor,
                                    UnderlayButtonClickListener { pos ->
                                        if (mixerList[pos].mixerId != preferenceProvider.activeHeadsetMixer) {
                                            // Reached only when the swiped mixer is not the active
                                            // one. With a user id and a connection, the delete
                                            // goes to the server and the loading view is shown.
                                            // Otherwise a sync error is shown and only local data
                                            // is deleted. For example, if the active id is "A",
                                            // swiping the row whose mixerId is "A" only shows
                                            // active_preset_cant_delete.
                                            if (!TextUtils.isEmpty(userId) && isConnectedToInternet()) {
                                                mBinding.loadView.visibility = View.VISIBLE
                                                headsetMixerViewModel.deleteHeadsetMixerFromWeb(this@HeadsetMixerActivity, mixerList[pos].mixerId, userId)
                                            } else {
                                                displaySyncError(this@HeadsetMixerActivity)
                                                headsetMixerViewModel.deleteHeadsetMixerData(mixerList[pos].mixerId)
                                            }
                                        } else {
                                            Utility.displayStockSticker(this@HeadsetMixerActivity, getString(R.string.active_preset_cant_delete))
                                        }
                                    }
                                )
                            )
                        }
                    } else {
                        // This is the LTR branch, where the button is attached for the non-left
                        // swipe.
                        if (!isLeft) {
                            underlayButtons.clear()
                            underlayButtons.add(
                                UnderlayButton(getString(R.string.profile_delete), 0, swipeButtonColor,
                                    UnderlayButtonClickListener { pos ->
                                        if (mixerList[pos].mixerId != preferenceProvider.activeHeadsetMixer) {
                                            // Same rules as the RTL listener: a server delete when
                                            // logged in and online, otherwise a local delete with
                                            // a sync error.
                                            if (!TextUtils.isEmpty(userId) && isConnectedToInternet()) {
                                                mBinding.loadView.visibility = View.VISIBLE
                                                headsetMixerViewModel.deleteHeadsetMixerFromWeb(this@HeadsetMixerActivity, mixerList[pos].mixerId, userId)
                                            } else {
                                                displaySyncError(this@HeadsetMixerActivity)
                                                headsetMixerViewModel.deleteHeadsetMixerData(mixerList[pos].mixerId)
                                            }
                                        } else {
                                            Utility.displayStockSticker(this@HeadsetMixerActivity, getString(R.string.active_preset_cant_delete))
                                        }
                                    }
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
