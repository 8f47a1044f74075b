/*
 * Shows one page of a headset tour: a title, an image, a description list and a collapsible
 * dropdown of presets or lighting effects, and applies the entry the user picks.
 * getTourViewFragment packs the page settings into arguments, and onCreateView reads them back.
 * onCreateView then branches on preferenceProvider.productType and the page's fragmentId to
 * register LiveData observers for the matching preset tables. The update*List methods rebuild
 * testSoundList, the names the dropdown adapter shows, together with the matching preset list in
 * the activity-scoped ROTourViewModel, in one shared order, so a clicked row position indexes
 * both. The item click handler pushes the chosen preset to the device through the view model and
 * stores it as active; for yellowstone headsets an RxJava subscription to device notifications
 * also follows audio mode changes until onDestroyView disposes it.
 */
package com.peltedex.scorpius.headset.common.tour

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.listener.OutSideTouchListener
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.fragments.BaseFragment
import com.peltedex.scorpius.common.utils.BLEUtility
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.common.utils.constants.AppConstants
import com.peltedex.scorpius.data.database.entity.LightSync
import com.peltedex.scorpius.data.database.entity.LumaHeadphonePreset
import com.peltedex.scorpius.data.database.entity.QuakeHeadsetPreset
import com.peltedex.scorpius.data.database.entity.QuakeMicrophonePreset
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetPreset
import com.peltedex.scorpius.data.database.entity.VossHeadsetPreset
import com.peltedex.scorpius.data.database.entity.VossMicrophonePreset
import com.peltedex.scorpius.data.database.entity.YellowstoneHeadphonePreset
import com.peltedex.scorpius.data.database.entity.YellowstoneLightSync
import com.peltedex.scorpius.data.database.entity.YellowstoneMicrophonePreset
import com.peltedex.scorpius.databinding.FragmentHeadsetRogueoneTourDetailsBinding
import com.peltedex.scorpius.headset.common.tour.adapter.HeadsetRogueOneTourDescriptionAdapter
import com.peltedex.scorpius.headset.common.tour.adapter.ROPresetListViewAdapter
import com.peltedex.scorpius.headset.common.tour.callbacks.PresetSelectionTourListener
import com.peltedex.scorpius.headset.common.tour.viewmodel.ROTourViewModel
import com.peltedex.scorpius.headset.rougeone.headphone.utils.ROPresetListComparator
import com.peltedex.scorpius.headset.voss.headphone.utils.VossPresetListComparator
import com.peltedex.scorpius.headset.voss.microphone.utils.VossMicrophonePresetListComparator
import com.peltedex.scorpius.headset.yellowstone.headphone.utils.YsPresetListComparator
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import com.garnelix.ue.centurion.cpp.notificate.notification.AudioModeChangedNotification
import com.garnelix.ue.centurion.notificate.INotification
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.TimeUnit

/**
 * Tour page fragment that is also the outside-touch listener and the preset selection listener
 * handed to its own dropdown adapter. The lists and adapter below are recreated in onCreateView,
 * while viewModel comes from the hosting activity and so is shared with the other tour pages.
 */
class HeadsetRogueOneTourDetailsFragment : BaseFragment(), OutSideTouchListener,
    PresetSelectionTourListener {

    /**
     * Bundle keys under which getTourViewFragment stores the page settings and onCreateView reads
     * them back; both sides must use the same keys.
     */
    companion object {
        private const val FRAGMENT_ID = "FRAGMENT_ID"
        private const val IMAGE_NAME = "IMAGE_NAME"
        private const val RESOURCE_ID = "RESOURCE_ID"
        private const val FRAGMENT_TITLE = "FRAGMENT_TITLE"
        private const val FRAGMENT_DESCRIPTION = "FRAGMENT_DESCRIPTION"

        /**
         * Creates the fragment and stores all five settings as arguments, so the framework
         * restores them when it recreates the fragment. imageName, title and description may be
         * null; a null description is stored as null and later reaches the description adapter
         * unchanged.
         */
        @JvmStatic
        fun getTourViewFragment(
            fragmentId: Int,
            imageName: String?,
            resourceId: Int,
            title: String?,
            description: List<String>?,
        ): HeadsetRogueOneTourDetailsFragment {
            val headsetRogueOneTourFragment = HeadsetRogueOneTourDetailsFragment()
            // Capacity 5 matches the five keys written below; it only presizes the bundle.
            val bundle = Bundle(5)
            bundle.putInt(FRAGMENT_ID, fragmentId)
            bundle.putString(IMAGE_NAME, imageName)
            bundle.putInt(RESOURCE_ID, resourceId)
            bundle.putString(FRAGMENT_TITLE, title)
            // putStringArrayList needs an ArrayList, so any List is copied into one; the null case
            // passes through as null.
            bundle.putStringArrayList(FRAGMENT_DESCRIPTION, description?.let { ArrayList(it) })
            headsetRogueOneTourFragment.arguments = bundle
            return headsetRogueOneTourFragment
        }
    }

    lateinit var binding: FragmentHeadsetRogueoneTourDetailsBinding
    /**
     * Assigned in initViewModel from the activity's ViewModelProvider, so tour pages in the same
     * activity share the preset lists and active presets it holds.
     */
    lateinit var viewModel: ROTourViewModel
    /**
     * Preset instance for this page, passed to setActivePresetFromTour. onCreateView sets it to 1
     * for rogueone/brycecanyon page 4 and 0 for page 5, and to 0 on pages 3 and 4 and 2 on page 5
     * for the other product types; updatePresetList treats 1 as headphone and 0 as microphone.
     */
    var currentInstance: Int = 0
    /**
     * Display names backing the dropdown adapter. It is cleared and refilled in place, never
     * replaced, because the adapter was built around this exact list object; row positions here
     * are the positions used to index the view model's preset lists on click.
     */
    lateinit var testSoundList: ArrayList<String>
    lateinit var testSoundListViewAdapter: ROPresetListViewAdapter
    lateinit var listener: OutSideTouchListener
    /**
     * RogueOne presets in the same order as testSoundList, filled by updateList, so
     * presetList.getOrNull(position) and the name search in updatePresetList find the preset
     * behind a row.
     */
    lateinit var presetList: ArrayList<RogueOneHeadsetPreset>
    var presetDatLoaded: Boolean = false
    /**
     * Subscription created in observeHeadsetEvents, kept so onDestroyView can dispose it.
     */
    private var headsetEventsDisposable: Disposable? = null

    /**
     * Builds the page view: reads the arguments, inflates the binding, wires the dropdown and its
     * click handling, chooses the image and then starts the data load for this product type and
     * page. The view model is obtained first because the device subscription and the click handler
     * both use it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Fresh lists for each view; the adapter created below holds a reference to testSoundList,
        // so these must exist before it is built.
        testSoundList = ArrayList()
        presetList = ArrayList()
        val title = requireArguments().getString(FRAGMENT_TITLE)
        val listData = requireArguments().getStringArrayList(FRAGMENT_DESCRIPTION)
        val fragmentId = requireArguments().getInt(FRAGMENT_ID)
        val resourceId = requireArguments().getInt(RESOURCE_ID)
        val imageName = requireArguments().getString(IMAGE_NAME)
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_headset_rogueone_tour_details, container, false) as FragmentHeadsetRogueoneTourDetailsBinding
        initViewModel()
        // Only yellowstone headsets follow device audio mode changes here; when
        // BLEUtility.activeDevice is null, observeHeadsetEvents subscribes to nothing.
        if (preferenceProvider.productType == "yellowstone") {
            observeHeadsetEvents(activeDevice = BLEUtility.activeDevice)
        }
        binding.title = title
        // The play controls and the list start hidden; the list appears only when the test sound
        // header is tapped.
        binding.testSoundLayout.playButtonLayout.visibility = View.GONE
        binding.testSoundLayout.testSoundListView.visibility = View.GONE
        binding.blankSpace1.visibility = View.GONE
        binding.titleTextView1.isSelected = true
        // Receives this fragment as its PresetSelectionTourListener, so the adapter can call
        // updatePresetList below; testSoundList is shared by reference, which is why later updates
        // refill it and then call notifyDataSetChanged.
        testSoundListViewAdapter =
            ROPresetListViewAdapter(
                requireContext(),
                testSoundList,
                0,
                this,
            )
        binding.testSoundLayout.testSoundListView.adapter = testSoundListViewAdapter
        binding.testSoundLayout.arrowImageView.setImageResource(R.drawable.ic_arrow_down_grey)
        // Header tap toggles the list open or closed and flips the arrow to match; the root click
        // listener further down also closes it.
        binding.testSoundLayout.testSound.setOnClickListener {
            if (binding.testSoundLayout.testSoundListView.visibility == View.GONE) {
                binding.testSoundLayout.testSoundListView.visibility = View.VISIBLE
                binding.testSoundLayout.arrowImageView.setImageResource(R.drawable.ic_arrow_up_gray)
            } else {
                binding.testSoundLayout.testSoundListView.visibility = View.GONE
                binding.testSoundLayout.arrowImageView.setImageResource(R.drawable.ic_arrow_down_grey)
            }
        }

        // Row tap handler. The shared part shows the tapped name, closes the list and marks the
        // row selected. For voss, yellowstone, luma and quake3 the row is applied per page through
        // the view model's product lists, which update*List keeps in testSoundList order; all
        // other product types hand the position and the matching presetList entry to
        // setActivePresetFromTour.
        binding.testSoundLayout.testSoundListView.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                Timber.d(" selected position $position")
                Log.i("dual eq_profile", "In tour item click ${preferenceProvider.productType} fragment id $fragmentId")
                // position comes straight from the adapter, so testSoundList and every view model
                // list indexed with it below must have the same length and order.
                binding.testSoundLayout.testSoundSubTextView.text = testSoundList[position]
                binding.testSoundLayout.testSoundListView.visibility = View.GONE
                binding.testSoundLayout.arrowImageView.setImageResource(R.drawable.ic_arrow_down_grey)
                testSoundListViewAdapter.setSelectedPosition(position)
                Log.i("Profile", "In item click voss - instance preference " + preferenceProvider.productType)
                if (preferenceProvider.productType == "voss" || preferenceProvider.productType == "yellowstone" || preferenceProvider.productType == "luma" || preferenceProvider.productType == "quake3") {
                    Timber.d(" Tour screen Fragment $fragmentId")
                    Log.i("Profile", "In item click voss - instance $currentInstance")
                    // Page 3 applies an entry from the product's headphone list, page 4 from its
                    // microphone list, page 5 a LightSync effect; other page ids only get the
                    // shared handling above.
                    when (fragmentId) {
                        3 -> {
                            Timber.d(" Tour screen Fragment $fragmentId")
                            if (preferenceProvider.productType == "voss") {
                                // Voss applies the tapped preset even when it is already active.
                                // Order: mark it active against the previous stored profile, send
                                // its uuid and name to the device, then store its eqIndex as the
                                // active profile and record it in the profile table. Example:
                                // stored profile 2 and tapped preset eqIndex 5 give
                                // setVossHeadphonePresetActive(preset, 2), after which the stored
                                // profile becomes 5.
                                viewModel.activeVossHeasetHeadphone = viewModel.vossHeadsetList[position]
                                Log.i("Profile", "Updating headphone")
                                Timber.d("call Update %s", viewModel.activeVossHeasetHeadphone.toString())
                                viewModel.activeVossHeasetHeadphone?.let { viewModel.setVossHeadphonePresetActive(it, preferenceProvider.activeVossHeadsetEQProfile) }
                                viewModel.setEQUUIDToFirmware(
                                    instance = viewModel.vossHeadsetList[position].eqInstance,
                                    uuid = viewModel.vossHeadsetList[position].uuid
                                )
                                // The name is sent only when present, with its length as a
                                // separate argument; a null name sends nothing for this step.
                                if (viewModel.vossHeadsetList[position].name != null) {
                                    viewModel.vossHeadsetList[position].name?.length?.let {
                                        viewModel.setEQNameToFirmware(
                                            viewModel.vossHeadsetList[position].eqInstance, it, viewModel.vossHeadsetList[position].name!!
                                        )
                                    }
                                }
                                viewModel.activeVossHeasetHeadphone?.eqIndex?.let {
                                    preferenceProvider.setActiveVossHeadsetEQProfile(
                                        it
                                    )
                                }
                                viewModel.activeVossHeasetHeadphone?.let {
                                    viewModel.updateProfileDB(
                                        it, preferenceProvider.activeHeadsetProfile
                                    )
                                }
                            } else if (preferenceProvider.productType == "luma") {
                                // Luma presets are converted to the Voss type so the shared Voss
                                // calls can apply them. The block below is skipped when the
                                // converted preset's eqIndex already equals the stored profile, so
                                // tapping the active row sends nothing; a null conversion still
                                // enters it, and then only the uuid and name writes, which read
                                // the Luma entry, take effect.
                                viewModel.activeVossHeasetHeadphone = viewModel.lumaToVossPreset(viewModel.lumaHeadsetList[position])
                                if (viewModel.activeVossHeasetHeadphone == null || viewModel.activeVossHeasetHeadphone!!.eqIndex != preferenceProvider.activeVossHeadsetEQProfile) {
                                    Log.i("Profile", "Updating headphone")

                                    Timber.d("call Update %s", viewModel.activeVossHeasetHeadphone.toString())
                                    viewModel.activeVossHeasetHeadphone?.let { viewModel.setVossHeadphonePresetActive(it, preferenceProvider.activeVossHeadsetEQProfile) }
                                    viewModel.setEQUUIDToFirmware(
                                        instance = viewModel.lumaHeadsetList[position].eqInstance,
                                        uuid = viewModel.lumaHeadsetList[position].uuid
                                    )
                                    if (viewModel.lumaHeadsetList[position].name != null) {
                                        viewModel.lumaHeadsetList[position].name?.length?.let {
                                            viewModel.setEQNameToFirmware(
                                                viewModel.lumaHeadsetList[position].eqInstance, it, viewModel.lumaHeadsetList[position].name!!
                                            )
                                        }
                                    }
                                    // The stored profile is updated only after the set-active call
                                    // above, which therefore receives the previously stored value.
                                    viewModel.activeVossHeasetHeadphone?.eqIndex?.let {
                                        preferenceProvider.setActiveVossHeadsetEQProfile(
                                            it
                                        )
                                    }
                                    viewModel.activeVossHeasetHeadphone?.let {
                                        viewModel.updateProfileDB(
                                            it, preferenceProvider.activeHeadsetProfile
                                        )
                                    }

                                    if (preferenceProvider.productType == "voss") {
                                        viewModel.activeVossHeasetHeadphone?.let {
                                            viewModel.updateProfileDB(
                                                it, preferenceProvider.activeHeadsetProfile
                                            )
                                        }
                                    } else if (preferenceProvider.productType == "luma") {
                                        // Here productType is luma, so the preset is also written
                                        // through updateLumaProfileDB after updateProfileDB above.
                                        viewModel.activeVossHeasetHeadphone?.let {
                                            viewModel.updateLumaProfileDB(
                                                it, preferenceProvider.activeHeadsetProfile
                                            )
                                        }
                                    }
                                }
                            } else if (preferenceProvider.productType == "quake3") {
                                // Quake presets follow the luma path: convert, skip if the eqIndex
                                // matches the stored profile, otherwise set active, send uuid and
                                // name from the Quake entry, then store the profile.
                                viewModel.activeVossHeasetHeadphone = viewModel.quakeToVossPreset(viewModel.quakeHeadsetList[position])
                                Timber.d(" Tour screen Quake Fragment ${viewModel.activeVossHeasetHeadphone?.eqIndex} and active ${preferenceProvider.activeVossHeadsetEQProfile}")

                                if (viewModel.activeVossHeasetHeadphone == null || viewModel.activeVossHeasetHeadphone!!.eqIndex != preferenceProvider.activeVossHeadsetEQProfile) {
                                    Log.i("Profile", "Updating headphone")
                                    Timber.d("call Update Quake %s", viewModel.activeVossHeasetHeadphone.toString())
                                    Timber.d("Tour screen before setVossHeadphonePresetActive ")
                                    viewModel.activeVossHeasetHeadphone?.let { viewModel.setVossHeadphonePresetActive(it, preferenceProvider.activeVossHeadsetEQProfile) }
                                    Timber.d("Tour screen before setEQUUIDToFirmware")

                                    viewModel.setEQUUIDToFirmware(
                                        instance = viewModel.quakeHeadsetList[position].eqInstance,
                                        uuid = viewModel.quakeHeadsetList[position].uuid
                                    )
                                    if (viewModel.quakeHeadsetList[position].name != null) {
                                        viewModel.quakeHeadsetList[position].name?.length?.let {
                                            viewModel.setEQNameToFirmware(
                                                viewModel.quakeHeadsetList[position].eqInstance, it, viewModel.quakeHeadsetList[position].name!!
                                            )
                                        }
                                    }

                                    viewModel.activeVossHeasetHeadphone?.eqIndex?.let {
                                        preferenceProvider.setActiveVossHeadsetEQProfile(
                                            it
                                        )
                                    }
                                    if (preferenceProvider.productType == "voss") {
                                        viewModel.activeVossHeasetHeadphone?.let {
                                            viewModel.updateProfileDB(
                                                it, preferenceProvider.activeHeadsetProfile
                                            )
                                        }
                                    } else if (preferenceProvider.productType == "luma") {
                                        viewModel.activeVossHeasetHeadphone?.let {
                                            viewModel.updateLumaProfileDB(
                                                it, preferenceProvider.activeHeadsetProfile
                                            )
                                        }
                                    } else if (preferenceProvider.productType == "quake3") {
                                        // In this branch productType is quake3, so this is the
                                        // profile table write that runs.
                                        viewModel.activeVossHeasetHeadphone?.let {
                                            viewModel.updateQuakeProfileDB(
                                                it, preferenceProvider.activeHeadsetProfile
                                            )
                                        }
                                    }

                                }
                            } else if (preferenceProvider.productType == "yellowstone") {
                                // prevPreset is captured before the overwrite because
                                // setYsHeadphonePresetActive needs both the old and the new
                                // preset. When nothing was active before, that call is skipped,
                                // but the uuid, name, stored profile and mode table are still
                                // written.
                                val prevPreset = viewModel.activeYsHeasetHeadphone
                                viewModel.activeYsHeasetHeadphone = viewModel.ysHeadsetList[position]

                                binding.testSoundLayout.testSoundSubTextView.text = viewModel.activeYsHeasetHeadphone?.name

                                Log.d("dual eq_profile", "activeYsHeasetHeadphone: ${viewModel.activeYsHeasetHeadphone?.eqIndex}, activeVossHeadsetEQProfile: ${preferenceProvider.activeVossHeadsetEQProfile}")
                                Log.i("dual eq_profile", "Updating headphone, prevPreset: $prevPreset")

                                Timber.d("dual eq_profile call Update %s", viewModel.activeYsHeasetHeadphone.toString())

                                // Audio mode 0 stores the preset in DB slot 1, any other mode in slot 0
                                val presetDBType = if (preferenceProvider.headsetAudioModeVal == 0) 1 else 0
                                if (prevPreset != null) {
                                    viewModel.activeYsHeasetHeadphone?.let {
                                        viewModel.setYsHeadphonePresetActive(
                                            it,
                                            preferenceProvider.activeVossHeadsetEQProfile,
                                            prevPreset,
                                            true,
                                            true,
                                            presetDBType
                                        )
                                    }
                                }

                                // Unlike the other products, yellowstone sends presetDBType as the
                                // instance rather than the preset's eqInstance, so the target slot
                                // follows the current audio mode: mode 0 sends instance 1, any
                                // other mode sends 0.
                                viewModel.setEQUUIDToFirmware(
                                    instance = presetDBType,
                                    uuid = viewModel.ysHeadsetList[position].uuid
                                )

                                if (viewModel.ysHeadsetList[position].name != null) {
                                    viewModel.ysHeadsetList[position].name?.length?.let {
                                        viewModel.setEQNameToFirmware(
                                            presetDBType, it, viewModel.ysHeadsetList[position].name!!
                                        )
                                    }
                                }
                                // The stored profile changes after setYsHeadphonePresetActive,
                                // which was handed the old value.
                                viewModel.activeYsHeasetHeadphone?.eqIndex?.let {
                                    preferenceProvider.setActiveVossHeadsetEQProfile(
                                        it
                                    )
                                }
                                Timber.d(" preferenceProvider.headsetAudioModeVal ${preferenceProvider.headsetAudioModeVal} profile ${preferenceProvider.activeHeadsetProfile}")
                                // Only modes 1 and 0 record the preset in a profile table, LS and
                                // BT respectively. A different mode value, say 2, still gets
                                // presetDBType 0 above and the device writes, but no table update
                                // here.
                                if (preferenceProvider.headsetAudioModeVal == 1) {
                                    val preset = viewModel.ysHeadsetList[position]
                                    viewModel.updateProfileDBForLS(
                                        preset, preferenceProvider.activeHeadsetProfile
                                    )

                                } else if (preferenceProvider.headsetAudioModeVal == 0) {
                                    val preset = viewModel.ysHeadsetList[position]
                                    viewModel.updateProfileDBForBT(
                                        preset, preferenceProvider.activeHeadsetProfile
                                    )
                                }

                            }

                        }

                        4 -> {
                            if (preferenceProvider.productType == "voss") {

                                Timber.d("Microphone Voss " + viewModel.vossMicrophoneList)

                                // Voss microphone presets are used as stored; the block runs only
                                // when the tapped preset's eqIndex differs from the stored
                                // microphone profile.
                                viewModel.activeVossHeasetMicrophone = viewModel.vossMicrophoneList[position]

                                if (viewModel.activeVossHeasetMicrophone == null || viewModel.activeVossHeasetMicrophone!!.eqIndex != preferenceProvider.activeVossMicrophoneProfile) {
                                    Log.i("Profile", "Updating microphone")

                                    // Preset details are saved and the preset marked active only
                                    // when all six signal clean-up parameter collections are
                                    // non-empty; otherwise only the uuid, name and stored profile
                                    // are updated. The details are saved before the set-active
                                    // call, which receives the previous stored profile.
                                    if (viewModel.activeVossHeasetMicrophone?.signalCleanUpCompressorParameters?.isNotEmpty() == true && viewModel.activeVossHeasetMicrophone?.signalCleanUpDeesserParameters?.isNotEmpty() == true && viewModel.activeVossHeasetMicrophone?.signalCleanUpDepopperParameters?.isNotEmpty() == true && viewModel.activeVossHeasetMicrophone?.signalCleanUpNoiseGateParameters?.isNotEmpty() == true && viewModel.activeVossHeasetMicrophone?.signalCleanUpNoiseReductionParameters?.isNotEmpty() == true && viewModel.activeVossHeasetMicrophone?.signalCleanUpHighPassFilterParameters?.isNotEmpty() == true) {
                                        viewModel.activeVossHeasetMicrophone?.let {
                                            viewModel.updateVossMicrophoneDetails(
                                                it
                                            )
                                        }
                                        viewModel.activeVossHeasetMicrophone?.let {
                                            viewModel.setVossMicrophonePresetActive(
                                                it, preferenceProvider.activeVossMicrophoneProfile, true, true
                                            )
                                        }
                                    }

                                    // Microphone presets go through the LogiVoice variants of the
                                    // uuid and name writes, addressed by the preset's own
                                    // eqInstance.
                                    viewModel.setEQUUIDLogiVoiceToFirmware(
                                        instance = viewModel.vossMicrophoneList[position].eqInstance,
                                        uuid = viewModel.vossMicrophoneList[position].uuid
                                    )

                                    if (viewModel.vossMicrophoneList[position].name != null) {
                                        viewModel.vossMicrophoneList[position].name?.length?.let {
                                            viewModel.setEQNameLogiVoiceToFirmware(
                                                viewModel.vossMicrophoneList[position].eqInstance, it, viewModel.vossMicrophoneList[position].name!!
                                            )
                                        }
                                    }
                                    // Stored profile first, then the profile table; both are
                                    // skipped when no preset is set.
                                    if (viewModel.activeVossHeasetMicrophone != null) {
                                        preferenceProvider.setActiveVossMicrophoneProfile(
                                            viewModel.activeVossHeasetMicrophone!!.eqIndex
                                        )

                                        viewModel.updateProfileDBForMicrophone(
                                            viewModel.activeVossHeasetMicrophone!!, preferenceProvider.activeHeadsetProfile
                                        )
                                    }
                                }
                            } else if (preferenceProvider.productType == "yellowstone") {

                                // Yellowstone microphone entries are converted to the Voss type;
                                // updateYsMicrophonePresetList keeps ysMicrophoneList in
                                // testSoundList order, so the same position is valid here.
                                viewModel.activeVossHeasetMicrophone = viewModel.ysToVossPreset(viewModel.ysMicrophoneList[position])
                                if (viewModel.activeVossHeasetMicrophone == null || viewModel.activeVossHeasetMicrophone!!.eqIndex != preferenceProvider.activeVossMicrophoneProfile) {
                                    Log.i("Profile", "Updating microphone")
                                    Timber.d(" Microphone ${viewModel.activeVossHeasetMicrophone}")

                                    if (viewModel.activeVossHeasetMicrophone?.signalCleanUpCompressorParameters?.isNotEmpty() == true && viewModel.activeVossHeasetMicrophone?.signalCleanUpDeesserParameters?.isNotEmpty() == true && viewModel.activeVossHeasetMicrophone?.signalCleanUpDepopperParameters?.isNotEmpty() == true && viewModel.activeVossHeasetMicrophone?.signalCleanUpNoiseGateParameters?.isNotEmpty() == true && viewModel.activeVossHeasetMicrophone?.signalCleanUpNoiseReductionParameters?.isNotEmpty() == true && viewModel.activeVossHeasetMicrophone?.signalCleanUpHighPassFilterParameters?.isNotEmpty() == true) {
                                        viewModel.activeVossHeasetMicrophone?.let {
                                            viewModel.updateVossMicrophoneDetails(
                                                it
                                            )
                                            viewModel.setVossMicrophonePresetActive(
                                                it, preferenceProvider.activeVossMicrophoneProfile, true, true
                                            )
                                        }
                                    }
                                    viewModel.setEQUUIDLogiVoiceToFirmware(
                                        instance = viewModel.ysMicrophoneList[position].eqInstance,
                                        uuid = viewModel.ysMicrophoneList[position].uuid
                                    )
                                    if (viewModel.ysMicrophoneList[position].name != null) {
                                        viewModel.ysMicrophoneList[position].name?.length?.let {
                                            viewModel.setEQNameLogiVoiceToFirmware(
                                                viewModel.ysMicrophoneList[position].eqInstance, it, viewModel.ysMicrophoneList[position].name!!
                                            )
                                        }
                                    }
                                    if (viewModel.activeVossHeasetMicrophone != null) {
                                        preferenceProvider.setActiveVossMicrophoneProfile(
                                            viewModel.activeVossHeasetMicrophone!!.eqIndex
                                        )
                                        viewModel.updateProfileDBForMicrophone(
                                            viewModel.activeVossHeasetMicrophone!!, preferenceProvider.activeHeadsetProfile
                                        )
                                    }
                                }

                            } else if (preferenceProvider.productType == "quake3") {
                                // Quake microphone presets skip the six-parameter check: any
                                // non-null converted preset is saved and marked active before the
                                // device writes.
                                viewModel.activeVossHeasetMicrophone = viewModel.quakeToVossMicrophonePreset(viewModel.quakeMicrophoneList[position])

                                if (viewModel.activeVossHeasetMicrophone == null || viewModel.activeVossHeasetMicrophone!!.eqIndex != preferenceProvider.activeVossMicrophoneProfile) {
                                    Log.i("Profile", "Updating microphone")
                                    Timber.d(" Microphone ${viewModel.activeVossHeasetMicrophone}")
                                    if (viewModel.activeVossHeasetMicrophone != null) {
                                        viewModel.activeVossHeasetMicrophone?.let {
                                            viewModel.updateVossMicrophoneDetails(
                                                it
                                            )
                                        }
                                        if (viewModel.activeVossHeasetMicrophone != null) {
                                            viewModel.activeVossHeasetMicrophone?.let {
                                                viewModel.setVossMicrophonePresetActive(
                                                    it, preferenceProvider.activeVossMicrophoneProfile, true, true
                                                )
                                            }
                                        }
                                    }

                                    viewModel.setEQUUIDLogiVoiceToFirmware(
                                        instance = viewModel.quakeMicrophoneList[position].eqInstance,
                                        uuid = viewModel.quakeMicrophoneList[position].uuid
                                    )

                                    if (viewModel.quakeMicrophoneList[position].name != null) {
                                        viewModel.quakeMicrophoneList[position].name?.length?.let {
                                            viewModel.setEQNameLogiVoiceToFirmware(
                                                viewModel.quakeMicrophoneList[position].eqInstance, it, viewModel.quakeMicrophoneList[position].name!!
                                            )
                                        }
                                    }

                                    if (viewModel.activeVossHeasetMicrophone != null) {
                                        preferenceProvider.setActiveVossMicrophoneProfile(
                                            viewModel.activeVossHeasetMicrophone!!.eqIndex
                                        )
                                        viewModel.updateProfileDBForMicrophone(
                                            viewModel.activeVossHeasetMicrophone!!, preferenceProvider.activeHeadsetProfile
                                        )
                                    }
                                }

                            }
                        }

                        5 -> {
                            if (preferenceProvider.productType == "voss") {
                                // Only the first active effect stays active; the rest are reset in the DB
                                var activeFound = false
                                // effectID ends as the id of the first entry marked active in the
                                // list, or 0 when none is, and is sent next to the tapped effect's
                                // id.
                                var effectID = 0
                                // Every entry other than the first active one is marked inactive
                                // and written back, even when it was already inactive. Example:
                                // entries A(id 3, inactive), B(id 7, active), C(id 9, active) with
                                // C tapped: B stays active, A and C are written as inactive,
                                // effectID is 7, and the device call receives 9 and 7.
                                for (i in viewModel.vossLightSyncList.indices) {
                                    Timber.d("Lightsync data presetData ${viewModel.vossLightSyncList[i]}")
                                    // The !! assumes the list holds no null entries; a null one
                                    // throws here.
                                    if (viewModel.vossLightSyncList[i]!!.isActive && !activeFound) {
                                        Timber.d("LightSync data $activeFound isActive ${viewModel.vossLightSyncList[i]!!.effectId}")
                                        effectID = viewModel.vossLightSyncList[i]!!.effectId
                                        activeFound = true
                                    } else {
                                        Timber.d(" LightSync data $activeFound isActive ${viewModel.vossLightSyncList[i]!!.effectId}")
                                        viewModel.vossLightSyncList[i]!!.isActive = false

                                        viewModel.updateLightSyncData(
                                            viewModel.vossLightSyncList[i]!!
                                        )
                                    }
                                }
                                // The tapped entry is read after the loop, so it is sent even if
                                // the loop just reset it; it is not marked active here.
                                val lightSync: LightSync = viewModel.vossLightSyncList[position]
                                Timber.d("Lightsync data presetData.effectId ${lightSync.effectId} data $lightSync")
                                viewModel.setLightSyncDataToFirmware(
                                    lightSync.effectId,
                                    lightSync.effectDescription,
                                    preferenceProvider.activeHeadsetProfile,
                                    effectID
                                )
                            } else if (preferenceProvider.productType == "yellowstone") {
                                // Same first-active pass over the yellowstone list, whose entries
                                // are non-null.
                                var activeFound = false
                                var effectID = 0
                                for (i in viewModel.ysLightSyncList.indices) {
                                    Timber.d("Lightsync data presetData ${viewModel.ysLightSyncList[i]}")
                                    if (viewModel.ysLightSyncList[i].isActive && !activeFound) {
                                        Timber.d("LightSync data $activeFound isActive ${viewModel.ysLightSyncList[i].effectId}")
                                        effectID = viewModel.ysLightSyncList[i].effectId
                                        activeFound = true
                                    } else {
                                        Timber.d(" LightSync data $activeFound isActive ${viewModel.ysLightSyncList[i].effectId}")
                                        viewModel.ysLightSyncList[i].isActive = false

                                        viewModel.updateYsLightSyncData(
                                            viewModel.ysLightSyncList[i]
                                        )
                                    }
                                }
                                val ysLightSync: YellowstoneLightSync = viewModel.ysLightSyncList[position]
                                Timber.d("Lightsync data presetData.effectId ${ysLightSync.effectId} data $ysLightSync")
                                viewModel.setLightSyncDataToFirmware(
                                    ysLightSync.effectId,
                                    ysLightSync.effectDescription,
                                    preferenceProvider.activeHeadsetProfile,
                                    effectID
                                )
                            }
                        }
                    }
                    // Redraws the rows after any per-page update so the new selection is shown.
                    testSoundListViewAdapter.notifyDataSetChanged()
                } else {
                    // For all other product types; getOrNull yields null when presetList has no
                    // entry at this position, for example before updateList has run.
                    viewModel.setActivePresetFromTour(currentInstance, position, presetList.getOrNull(position))
                }

            }
        // Tapping the page outside the open list closes it; onHideViewOnOutSideTouch decides
        // whether the root reacts to taps at all.
        binding.root.setOnClickListener {
            if (binding.testSoundLayout.testSoundListView.visibility == View.VISIBLE) {
                binding.testSoundLayout.testSoundListView.visibility = View.GONE
                binding.testSoundLayout.arrowImageView.setImageResource(R.drawable.ic_arrow_down_grey)
            }
        }

        // Collection runs in the fragment's lifecycleScope, so it lasts until the fragment itself
        // is destroyed, not just its view.
        lifecycleScope.launch {
            viewModel.uiStateFlow.collect(HeadsetAudioModeFlowCollector(this@HeadsetRogueOneTourDetailsFragment))
        }

        // The description adapter gets the page id along with the lines, which may be null.
        binding.rvTourDescription.adapter =
            HeadsetRogueOneTourDescriptionAdapter(requireContext(), fragmentId, listData)
        binding.rvTourDescription.layoutManager = LinearLayoutManager(activity)

        // A bitmap stored under imageName wins; when getImageFromStorage returns null the bundled
        // resourceId is shown.
        val bitmap = Utility.getImageFromStorage((activity as Context), imageName)
        if (bitmap != null) {
            binding.tourRogueOneImageView.setImageBitmap(bitmap)
        } else {
            binding.tourRogueOneImageView.setImageResource(resourceId)
        }

        (activity as ToolBarBaseActivity).setImageViewColorFilter(binding.tourRogueOneImageView)

        // Goes through the guarded helper, which applies the filter only for a ToolBarBaseActivity
        // host.
        setImageTintColor(activity as Context, binding.tourRogueOneImageView)

        if (activity as? ToolBarBaseActivity != null) {
            (activity as ToolBarBaseActivity).setImageViewColorFilter(
                binding.tourRogueOneImageView
            )
        }

        // When the RO preset DB reports loaded, the page's instance (0 on page 5, otherwise 1) is
        // read again so the list reflects the loaded data.
        if (preferenceProvider.productType == "rogueone" || preferenceProvider.productType == "brycecanyon") {
            viewModel.isRODBDataloaded.observe(viewLifecycleOwner, Observer {
                Log.i("HeadphoneEQ", "Üpdating data after db loaded")
                if (it != null && it == true) {
                    Log.i("HeadphoneEQ", "Üpdating data after db loaded")
                    Log.i("HeadphoneEQ", "Üpdating data after db loaded for fragment four")
                    presetDatLoaded = true
                    checkFromDB(if (fragmentId == 5) 0 else 1)
                }
            })
            // Pages 4 and 5 load their instance at once (1 and 0); both hide the picker with
            // INVISIBLE, keeping its space, while the active source is the PC switch mode. Other
            // page ids rely only on the loaded observer above.
            when (fragmentId) {
                4 -> {
                    Timber.d("HeadSet data before => ${testSoundList.toString()}")
                    presetDatLoaded = true
                    currentInstance = 1
                    Log.d("HeadphoneEQ", "presetDatLoaded $presetDatLoaded")
                    checkFromDB(currentInstance)
                    viewModel.activeSource.observe(viewLifecycleOwner) {
                        if (it != null && it == AppConstants.RO_SWITCH_MODE_PC)
                            layoutVisibility(View.INVISIBLE)
                        else
                            layoutVisibility(View.VISIBLE)
                    }
                }

                5 -> {
                    currentInstance = 0
                    checkFromDB(0)
                    viewModel.activeSource.observe(viewLifecycleOwner) {
                        if (it != null && it == AppConstants.RO_SWITCH_MODE_PC)
                            layoutVisibility(View.INVISIBLE)
                        else
                            layoutVisibility(View.VISIBLE)
                    }
                }
            }
        } else if (preferenceProvider.productType == "voss" || preferenceProvider.productType == "yellowstone" || preferenceProvider.productType == "luma" || preferenceProvider.productType == "quake3") {

            Log.i("Profile", "on create view for tour details")
            // Page 3 loads headphone presets, page 4 microphone presets (voss and quake3 share one
            // loader, yellowstone has its own, luma has none here), page 5 LightSync effects.
            when (fragmentId) {
                3 -> {
                    Timber.d("HeadSet data before => ${testSoundList.toString()}")
                    Log.i("Profile", "Check if db is empty for headphone in tour details")
                    currentInstance = 0
                    checkVossHeadphoneFromDB()
                    // Page 3 shows the picker directly; pages 4 and 5 do it through
                    // layoutVisibility.
                    binding.blankSpace1.visibility = View.GONE
                    binding.testSoundLayout.testSound.visibility = View.VISIBLE
                }

                4 -> {
                    currentInstance = 0
                    if (preferenceProvider.productType == "voss" || preferenceProvider.productType == "quake3") {
                        checkVossMicrophoneFromDB()
                    }
                    if (preferenceProvider.productType == "yellowstone") {
                        checkYsMicrophoneFromDB()
                    }
                    layoutVisibility(View.VISIBLE)
                }

                5 -> {
                    currentInstance = 2
                    checkFromLightSyncDB()
                    layoutVisibility(View.VISIBLE)
                }
            }
        }
        return binding.root
    }

    /**
     * Registers the LightSync observer for voss or yellowstone; other product types register
     * nothing. The observers are bound to viewLifecycleOwner, so they stop with the view.
     */
    private fun checkFromLightSyncDB() {
        lifecycleScope.launch {
            if (preferenceProvider.productType == "voss") {
                viewModel.allLightSyncData()?.observe(viewLifecycleOwner, LifecycleObserverAdapter(CheckFromLightSyncDbCallback(this@HeadsetRogueOneTourDetailsFragment)))
            } else if (preferenceProvider.productType == "yellowstone") {
                viewModel.allYsLightSyncData()?.observe(viewLifecycleOwner, LifecycleObserverAdapter(CheckFromLightSyncYsCallback(this@HeadsetRogueOneTourDetailsFragment)))
            }
        }
    }


    /**
     * Rebuilds the dropdown from voss LightSync rows in the order given, with no sorting, then
     * selects the first active one and records it as the view model's active LightSync. A null
     * effectName appears as the text null; a null entry throws at the active search.
     */
    fun updateLightSyncList(it: List<LightSync?>) {
        testSoundList.clear()
        testSoundList
            .addAll(it.map { "${it?.effectName}" })
        Timber.d("HeadSet data => ${testSoundList.toString()}")

        // data is never null here, so the let block always runs; the loop stops at the first
        // active entry.
        val data: List<LightSync?>? = it
        var activePosition: LightSync? = null
        data?.let {
            for (i in data.indices) {
                if (data.get(i)!!.isActive) {
                    activePosition = data.get(i)
                    break
                }
            }
        }

        Timber.d("HeadSet data => ${testSoundList.toString()}")
        testSoundListViewAdapter.notifyDataSetChanged()
        Timber.d("HeadSet data  notify => ${testSoundList.toString()}")

        activePosition?.let { headSet ->
            var position = 0
            // Row found by name first; duplicate names resolve to the first match. When the name
            // is missing, positionIndex is used if it lies inside the list, else row 0. Example: 4
            // rows and positionIndex 2 gives row 2; positionIndex 6 gives 0.
            position = testSoundList.indexOf(headSet.effectName)
            if (position < 0) {
                position =
                    if (headSet.positionIndex >= 0 && headSet.positionIndex < testSoundList.size) headSet.positionIndex else 0
            }
            testSoundListViewAdapter.setSelectedPosition(position)
            binding.testSoundLayout.testSoundSubTextView.text =
                headSet.effectName
            Timber.d("NAME => %s", headSet.effectName)

            viewModel.activeHeasetLightSync = headSet
            Timber.d("Light sync effect id ${preferenceProvider.activeLightSyncPreset}")
        }
    }

    /**
     * Shows or hides the spacer and the test sound header together.
     */
    private fun layoutVisibility(visibilityStatus: Int) {
        binding.blankSpace1.visibility = visibilityStatus
        binding.testSoundLayout.testSound.visibility = visibilityStatus
    }

    /**
     * Maps each converted item in sorted back to the source item at the same index, found by
     * reference identity in converted. It needs converted[i] to have been made from source[i]; an
     * item missing from converted gives index -1 and the lookup throws. Example: source [L0, L1,
     * L2], converted [V0, V1, V2], sorted [V2, V0, V1] gives [L2, L0, L1]. Identity keeps two
     * converted presets with equal contents tied to their own sources.
     */
    private fun <T, V> inSortedOrder(source: List<T>, converted: List<V>, sorted: List<V>): List<T> =
        sorted.map { v -> source[converted.indexOfFirst { c -> c === v }] }

    /**
     * Disposes the device subscription before the view goes away, since its handler writes to the
     * binding, and clears the field so a later view starts without it.
     */
    override fun onDestroyView() {
        headsetEventsDisposable?.dispose()
        headsetEventsDisposable = null
        super.onDestroyView()
    }

    /**
     * While the view is resumed, waits up to 20 s for the device to report an audio mode change to
     * RO_SWITCH_MODE_PC and only logs the outcome. repeatOnLifecycle runs the block again on every
     * resume.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("audio mode changed in tour fragment 1234")
        if (preferenceProvider.productType != "voss" || preferenceProvider.productType != "yellowstone" || preferenceProvider.productType != "luma" || preferenceProvider.productType != "quake3") {
            lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {

                    // With no active device or no notification stream, the block ends without
                    // subscribing.
                    val device = BLEUtility.activeDevice
                    if (device != null) {
                        val buttonTapped =
                            (device.observeNotification
                                ?.filter {
                                    it is AudioModeChangedNotification
                                        && it.audioMode == AppConstants.RO_SWITCH_MODE_PC
                                }?.timeout(20, TimeUnit.SECONDS)
                                    as? Observable<AudioModeChangedNotification>)
                                ?: return@repeatOnLifecycle

                        // firstOrError takes the first matching notification; a 20 s gap without
                        // one, or the stream ending first, reaches the error branch.
                        buttonTapped.firstOrError().subscribe(
                            {
                                Timber.v("Switch to pc mode ---> $it")
                            },
                            {
                                Timber.e("Error in switching to Pc Mode: $it")
                            },
                        )
                    } else {
                        Timber.v("Error while fetching connected")
                    }

                }
            }
        }
    }


    /**
     * Observes the RogueOne presets for the given instance; the callback receives this fragment.
     * Each call registers a new observer on the view lifecycle.
     */
    private fun checkFromDB(instance: Int) {
        lifecycleScope.launch {
            viewModel.allHeadsetPresetData(instance)?.observe(
                viewLifecycleOwner,
                LifecycleObserverAdapter(CheckFromDbRogueOneCallback(this@HeadsetRogueOneTourDetailsFragment))
            )
        }
    }

    /**
     * Registers the headphone preset observer for the current product; each product has its own
     * table and callback.
     */
    private fun checkVossHeadphoneFromDB() {
        lifecycleScope.launch {
            if (preferenceProvider.productType == "voss") {
                viewModel.allVossHeadsetPresetData()
                    ?.observe(viewLifecycleOwner, LifecycleObserverAdapter(CheckVossHeadphoneVossCallback(this@HeadsetRogueOneTourDetailsFragment)))
            } else if (preferenceProvider.productType == "yellowstone") {
                viewModel.allYsHeadsetPresetData()
                    ?.observe(viewLifecycleOwner, LifecycleObserverAdapter(CheckVossHeadphoneYsCallback(this@HeadsetRogueOneTourDetailsFragment)))
            } else if (preferenceProvider.productType == "luma") {
                viewModel.allLumaHeadsetPresetData()
                    ?.observe(viewLifecycleOwner, LifecycleObserverAdapter(CheckVossHeadphoneLumaCallback(this@HeadsetRogueOneTourDetailsFragment)))
            } else if (preferenceProvider.productType == "quake3") {
                viewModel.allQuakeHeadsetPresetData()
                    ?.observe(viewLifecycleOwner, LifecycleObserverAdapter(CheckVossHeadphoneQuakeCallback(this@HeadsetRogueOneTourDetailsFragment)))
            }
        }
    }

    /**
     * Voss and quake3 microphone presets; yellowstone uses checkYsMicrophoneFromDB.
     */
    private fun checkVossMicrophoneFromDB() {
        lifecycleScope.launch {
            if (preferenceProvider.productType == "voss") {
                viewModel.allVossMicrophonePresetData()?.observe(
                    viewLifecycleOwner, LifecycleObserverAdapter(CheckVossMicrophoneVossCallback(this@HeadsetRogueOneTourDetailsFragment))
                )
            } else if (preferenceProvider.productType == "quake3") {
                viewModel.allQuakeMicrophonePresetData()?.observe(
                    viewLifecycleOwner, LifecycleObserverAdapter(CheckVossMicrophoneQuakeCallback(this@HeadsetRogueOneTourDetailsFragment))
                )
            }

        }
    }


    /**
     * Refills testSoundList and presetList with the RogueOne presets, defaults first and
     * non-defaults after, each group sorted by ROPresetListComparator; both lists share this
     * order, so a row position indexes presetList. A null data list, or a null entry, throws at
     * the partition. The first active preset in the incoming order is then selected and stored as
     * the view model's headphone or microphone preset.
     */
    fun updateList(data: List<RogueOneHeadsetPreset?>?) {

        testSoundList.clear()
        // partition returns ArrayLists behind List types, so Collections.sort can reorder each
        // group in place.
        var (defaultList, nonDefaultList) = data?.partition { it!!.isDefault }!!

        Collections.sort(defaultList, ROPresetListComparator())
        testSoundList
            .addAll(defaultList.map { "${it?.name}" })
        Timber.d("HeadSet data => ${testSoundList.toString()}")


        Collections.sort(nonDefaultList, ROPresetListComparator())
        testSoundList.addAll(nonDefaultList.map { "${it?.name}" })
        presetList.clear()
        presetList.addAll((defaultList + nonDefaultList).filterNotNull())


        var activePosition: RogueOneHeadsetPreset? = null
        // The active preset is searched in the unsorted input, so when several are flagged the
        // first in incoming order wins.
        val item = data.find { it!!.isActive }
        activePosition = item

        Timber.d("HeadSet data => ${testSoundList.toString()}")

        Log.d("HeadphoneEQ", "presetDatLoaded $presetDatLoaded In update ")

        testSoundListViewAdapter.notifyDataSetChanged()
        Timber.d("HeadSet data  notify => ${testSoundList.toString()}")

        activePosition?.let { headSet ->
            var position = 0
            position = testSoundList.indexOf(headSet.name)
            if (position < 0) {
                position =
                    if (headSet.positionIndex >= 0 && headSet.positionIndex < testSoundList.size) headSet.positionIndex else 0
            }
            testSoundListViewAdapter.setSelectedPosition(position)
            binding.testSoundLayout.testSoundSubTextView.text =
                headSet.name
            Timber.d("NAME => %s", headSet.name)

            // eqInstance 1 marks a headphone preset; any other value is stored as the microphone
            // preset.
            if (headSet.eqInstance == 1) {
                viewModel.activeHeasetHeadphone = headSet
            } else {
                viewModel.activeHeasetMicrophone = headSet
            }

            Log.d("HeadphoneEQ", "Updating ui after getting active preset " + headSet.name)
            Log.d("HeadphoneEQ", "Getting name from text view " + binding.testSoundLayout.testSoundSubTextView.text)
        }
    }

    /**
     * Same ordering as updateList for Voss headphone presets, using VossPresetListComparator;
     * viewModel.vossHeadsetList receives defaults then non-defaults, so it matches testSoundList
     * row for row for the click handler.
     */
    fun updateVossHeadsetPresetList(it: List<VossHeadsetPreset>) {
        testSoundList.clear()


        var (defaultList, nonDefaultList) = it.partition { it!!.isDefault }

        Collections.sort(defaultList, VossPresetListComparator())

        if (defaultList != null) {
            testSoundList
                .addAll(defaultList.map { "${it?.name}" })
        }
        Timber.d("HeadSet data => ${testSoundList.toString()}")

        Collections.sort(nonDefaultList, VossPresetListComparator())

        viewModel.vossHeadsetList.clear()

        if (defaultList != null) {
            viewModel.vossHeadsetList.addAll(defaultList)
        }

        if (nonDefaultList != null) {
            viewModel.vossHeadsetList.addAll(nonDefaultList)
        }

        if (nonDefaultList != null) {
            testSoundList.addAll(nonDefaultList.map { "${it?.name}" })
        }

        var activePosition: VossHeadsetPreset? = null
        val item = it.find { it!!.isActive }
        activePosition = item


        Timber.d("HeadSet data => ${testSoundList.toString()}")

        testSoundListViewAdapter.notifyDataSetChanged()
        Timber.d("HeadSet data  notify => ${testSoundList.toString()}")

        activePosition?.let { headSet ->
            var position = 0
            position = testSoundList.indexOf(headSet.name)
            if (position < 0) {
                position =
                    if (headSet.positionIndex >= 0 && headSet.positionIndex < testSoundList.size) headSet.positionIndex else 0
            }
            testSoundListViewAdapter.setSelectedPosition(position)
            binding.testSoundLayout.testSoundSubTextView.text =
                headSet.name
            Timber.d("NAME => %s", headSet.name)

            viewModel.activeVossHeasetHeadphone = headSet
        }
    }

    /**
     * Yellowstone headphone version: the sorted presets go into viewModel.ysHeadsetList in row
     * order, and which preset counts as active depends on the stored audio mode.
     */
    fun updateYsHeadsetPresetList(it: List<YellowstoneHeadphonePreset>) {
        testSoundList.clear()


        var (defaultList, nonDefaultList) = it.partition { it!!.isDefault }

        Collections.sort(defaultList, YsPresetListComparator())

        if (defaultList != null) {
            testSoundList
                .addAll(defaultList.map { "${it?.name}" })
        }
        Timber.d("HeadSet data => ${testSoundList.toString()}")
        Collections.sort(nonDefaultList, YsPresetListComparator())

        viewModel.ysHeadsetList.clear()

        if (defaultList != null) {
            viewModel.ysHeadsetList.addAll(defaultList)
        }

        if (nonDefaultList != null) {
            viewModel.ysHeadsetList.addAll(nonDefaultList)
        }

        if (nonDefaultList != null) {
            testSoundList.addAll(nonDefaultList.map { "${it?.name}" })
        }

        var activePosition: YellowstoneHeadphonePreset? = null

        // Mode 0 takes the first preset that is active and flagged isBTMode, any other mode the
        // first active one flagged isLSMode. Example: with mode 1, an active preset flagged only
        // for BT is passed over.
        if (preferenceProvider.headsetAudioModeVal == 0) {
            val item = it.find { it!!.isActive && it.isBTMode }
            activePosition = item
        } else {
            val item = it.find { it!!.isActive && it.isLSMode }
            activePosition = item
        }
        Timber.d(" AudioMode value ${preferenceProvider.headsetAudioModeVal}")
        Timber.d("HeadSet data => ${testSoundList.toString()}")

        testSoundListViewAdapter.notifyDataSetChanged()
        Timber.d("HeadSet data  notify => ${testSoundList.toString()}")

        Log.d("dual eq", "activePosition: $activePosition, mode: ${preferenceProvider.headsetAudioModeVal}")

        activePosition?.let { headSet ->
            var position = 0
            position = testSoundList.indexOf(headSet.name)
            if (position < 0) {
                position =
                    if (headSet.positionIndex >= 0 && headSet.positionIndex < testSoundList.size) headSet.positionIndex else 0
            }
            testSoundListViewAdapter.setSelectedPosition(position)
            binding.testSoundLayout.testSoundSubTextView.text =
                headSet.name
            Timber.d("NAME => %s", headSet.name)

            viewModel.activeYsHeasetHeadphone = headSet
        }
    }

    /**
     * Luma presets are copied into VossHeadsetPreset objects only to reuse
     * VossPresetListComparator; viewModel.lumaHeadsetList gets the original Luma entries back in
     * sorted order through inSortedOrder. The local presetList hides the field of the same name,
     * which this method leaves untouched.
     */
    fun updateLumaHeadsetPresetList(it: List<LumaHeadphonePreset>) {
        testSoundList.clear()

        val presetList = mutableListOf<VossHeadsetPreset>()
        for (i in it.indices) {
            presetList.add(
                VossHeadsetPreset(
                    it.get(i)!!.eqIndex,
                    it.get(i)!!.eqInstance,
                    it.get(i)!!.isActive,
                    it.get(i)!!.isDefault,
                    it.get(i)!!.name,
                    it.get(i)!!.positionIndex,
                    it.get(i)!!.preEQGain,
                    it.get(i)!!.presetId,
                    it.get(i)!!.bandInfo,
                    it.get(i)!!.bandCount,
                    it.get(i)!!.isAdvance,
                    it.get(i)!!.advBandInfo,
                    it.get(i)!!.uuid
                )
            )
        }

        var (defaultList, nonDefaultList) = presetList.partition { it!!.isDefault }

        Collections.sort(defaultList, VossPresetListComparator())

        if (defaultList != null) {
            testSoundList
                .addAll(defaultList.map { "${it?.name}" })
        }
        Timber.d("HeadSet data => ${testSoundList.toString()}")

        Collections.sort(nonDefaultList, VossPresetListComparator())

        viewModel.lumaHeadsetList.clear()

        // presetList[i] was built from it[i], which is the pairing inSortedOrder relies on;
        // defaultList and nonDefaultList are already sorted in place at this point.
        viewModel.lumaHeadsetList.addAll(inSortedOrder(it, presetList, defaultList + nonDefaultList))

        if (nonDefaultList != null) {
            testSoundList.addAll(nonDefaultList.map { "${it?.name}" })
        }

        var activePosition: LumaHeadphonePreset? = null
        val item = it.find { it!!.isActive }
        activePosition = item


        Timber.d("HeadSet data => ${testSoundList.toString()}")

        testSoundListViewAdapter.notifyDataSetChanged()
        Timber.d("HeadSet data  notify => ${testSoundList.toString()}")

        activePosition?.let { headSet ->
            var position = 0
            position = testSoundList.indexOf(headSet.name)
            if (position < 0) {
                position =
                    if (headSet.positionIndex >= 0 && headSet.positionIndex < testSoundList.size) headSet.positionIndex else 0
            }
            testSoundListViewAdapter.setSelectedPosition(position)
            binding.testSoundLayout.testSoundSubTextView.text =
                headSet.name
            Timber.d("NAME => %s", headSet.name)

            viewModel.activeVossHeasetHeadphone = viewModel.lumaToVossPreset(headSet)
        }
    }

    /**
     * Quake version of the Luma method: converted for sorting, mapped back into
     * viewModel.quakeHeadsetList, and the active preset stored in its converted Voss form.
     */
    fun updateQuakeHeadsetPresetList(it: List<QuakeHeadsetPreset>) {
        testSoundList.clear()

        val presetList = mutableListOf<VossHeadsetPreset>()
        for (i in it.indices) {
            presetList.add(
                VossHeadsetPreset(
                    it.get(i)!!.eqIndex,
                    it.get(i)!!.eqInstance,
                    it.get(i)!!.isActive,
                    it.get(i)!!.isDefault,
                    it.get(i)!!.name,
                    it.get(i)!!.positionIndex,
                    it.get(i)!!.preEQGain,
                    it.get(i)!!.presetId,
                    it.get(i)!!.bandInfo,
                    it.get(i)!!.bandCount,
                    it.get(i)!!.isAdvance,
                    it.get(i)!!.advBandInfo,
                    it.get(i)!!.uuid
                )
            )
        }

        var (defaultList, nonDefaultList) = presetList.partition { it!!.isDefault }

        Collections.sort(defaultList, VossPresetListComparator())

        if (defaultList != null) {
            testSoundList
                .addAll(defaultList.map { "${it?.name}" })
        }
        Timber.d("HeadSet data => ${testSoundList.toString()}")

        Collections.sort(nonDefaultList, VossPresetListComparator())

        viewModel.quakeHeadsetList.clear()

        viewModel.quakeHeadsetList.addAll(inSortedOrder(it, presetList, defaultList + nonDefaultList))

        if (nonDefaultList != null) {
            testSoundList.addAll(nonDefaultList.map { "${it?.name}" })
        }

        var activePosition: QuakeHeadsetPreset? = null
        val item = it.find { it!!.isActive }
        activePosition = item


        Timber.d("HeadSet data => ${testSoundList.toString()}")

        testSoundListViewAdapter.notifyDataSetChanged()
        Timber.d("HeadSet data  notify => ${testSoundList.toString()}")

        activePosition?.let { headSet ->
            var position = 0
            position = testSoundList.indexOf(headSet.name)
            if (position < 0) {
                position =
                    if (headSet.positionIndex >= 0 && headSet.positionIndex < testSoundList.size) headSet.positionIndex else 0
            }
            testSoundListViewAdapter.setSelectedPosition(position)
            binding.testSoundLayout.testSoundSubTextView.text =
                headSet.name
            Timber.d("NAME => %s", headSet.name)

            viewModel.activeVossHeasetHeadphone = viewModel.quakeToVossPreset(headSet)
        }
    }

    /**
     * Voss microphone presets: viewModel.vossMicrophoneList is cleared and refilled with sorted
     * defaults then sorted non-defaults, matching testSoundList. When no preset is active, row 0
     * is selected and the first default's name shown, or Default when there are no defaults.
     */
    fun updateVossMicrophonePresetList(it: List<VossMicrophonePreset>) {
        Timber.d(" Exception List " + it)
        testSoundList.clear()


        var (defaultList, nonDefaultList) = it.partition { it!!.isDefault }

        Collections.sort(defaultList, VossMicrophonePresetListComparator())

        if (defaultList != null) {
            viewModel.vossMicrophoneList.clear()
            viewModel.vossMicrophoneList.addAll(defaultList)
        }
        if (defaultList != null) {
            testSoundList
                .addAll(defaultList.map { "${it?.name}" })
        }
        Timber.d("HeadSet data => ${testSoundList.toString()}")
        Collections.sort(nonDefaultList, VossMicrophonePresetListComparator())
        if (nonDefaultList != null) {
            testSoundList.addAll(nonDefaultList.map { "${it?.name}" })
        }

        if (nonDefaultList != null) {
            viewModel.vossMicrophoneList.addAll(nonDefaultList)
        }

        var activePosition: VossMicrophonePreset? = null
        val item = it.find { it!!.isActive }
        activePosition = item


        Timber.d("HeadSet data => ${testSoundList.toString()}")

        testSoundListViewAdapter.notifyDataSetChanged()
        Timber.d("HeadSet data  notify => ${testSoundList.toString()}")

        activePosition?.let { headSet ->
            var position = 0
            position = testSoundList.indexOf(headSet.name)
            if (position < 0) {
                position =
                    if (headSet.positionIndex >= 0 && headSet.positionIndex < testSoundList.size) headSet.positionIndex else 0
            }
            testSoundListViewAdapter.setSelectedPosition(position)
            binding.testSoundLayout.testSoundSubTextView.text =
                headSet.name
            Timber.d("NAME => %s", headSet.name)

            viewModel.activeVossHeasetMicrophone = headSet
        }

        // get(0) on an empty default list throws IndexOutOfBoundsException, which lands in the
        // catch and shows Default.
        if (activePosition == null) {
            testSoundListViewAdapter.setSelectedPosition(0)
            try {
                binding.testSoundLayout.testSoundSubTextView.text =
                    defaultList.get(0).name
                Timber.d("NAME Null=> %s", defaultList.get(0).name)
            } catch (e: Exception) {
                binding.testSoundLayout.testSoundSubTextView.text =
                    "Default"
            }

        }
    }

    /**
     * Quake microphone presets are converted to VossMicrophonePreset for sorting; every signal
     * clean-up parameter field is asserted non-null, so a Quake preset with one of them missing
     * throws during conversion. viewModel.quakeMicrophoneList receives the original entries in row
     * order through inSortedOrder.
     */
    fun updateQuakeMicrophonePresetList(it: List<QuakeMicrophonePreset>) {
        Timber.d(" Exception List " + it)
        testSoundList.clear()

        val presetList = mutableListOf<VossMicrophonePreset>()
        for (i in it.indices) {
            presetList.add(
                VossMicrophonePreset(
                    it.get(i)!!.eqIndex,
                    it.get(i)!!.eqInstance,
                    it.get(i)!!.isActive,
                    it.get(i)!!.isDefault,
                    it.get(i)!!.name,
                    it.get(i)!!.positionIndex,
                    it.get(i)!!.preEQGain,
                    it.get(i)!!.presetId,
                    it.get(i)!!.bandInfo,
                    it.get(i)!!.bandCount,
                    it.get(i)!!.isAdvance,
                    it.get(i)!!.advBandInfo,
                    it.get(i)!!.inputGain,
                    it.get(i)!!.uuid,
                    it.get(i)!!.signalCleanUpNoiseReductionState,
                    it.get(i)!!.signalCleanUpNoiseReductionParameters!!,
                    it.get(i)!!.signalCleanUpCompressorState,
                    it.get(i)!!.signalCleanUpCompressorParameters!!,
                    it.get(i)!!.signalCleanUpDeesserState,
                    it.get(i)!!.signalCleanUpDeesserParameters!!,
                    it.get(i)!!.signalCleanUpDepopperState,
                    it.get(i)!!.signalCleanUpDepopperParameters!!,
                    it.get(i)!!.signalCleanUpNoiseGateState,
                    it.get(i)!!.signalCleanUpNoiseGateParameters!!,
                    it.get(i)!!.signalCleanUpHighPassFilterState,
                    it.get(i)!!.signalCleanUpHighPassFilterParameters!!,
                )
            )
        }


        var (defaultList, nonDefaultList) = presetList.partition { it!!.isDefault }

        Collections.sort(defaultList, VossMicrophonePresetListComparator())

        if (defaultList != null) {
            viewModel.quakeMicrophoneList.clear()
            // sortedWith gives a sorted copy here because nonDefaultList is only sorted in place
            // further down; both orders come from the same comparator, so the list matches
            // testSoundList.
            viewModel.quakeMicrophoneList.addAll(inSortedOrder(it, presetList, defaultList + nonDefaultList.sortedWith(VossMicrophonePresetListComparator())))
        }
        if (defaultList != null) {
            testSoundList
                .addAll(defaultList.map { "${it?.name}" })
        }
        Timber.d("HeadSet data => ${testSoundList.toString()}")
        Collections.sort(nonDefaultList, VossMicrophonePresetListComparator())
        if (nonDefaultList != null) {
            testSoundList.addAll(nonDefaultList.map { "${it?.name}" })
        }


        if (nonDefaultList != null) {
            viewModel.vossMicrophoneList.addAll(nonDefaultList)
        }

        var activePosition: QuakeMicrophonePreset? = null
        val item = it.find { it!!.isActive }
        activePosition = item


        Timber.d("HeadSet data => ${testSoundList.toString()}")

        testSoundListViewAdapter.notifyDataSetChanged()
        Timber.d("HeadSet data  notify => ${testSoundList.toString()}")

        activePosition?.let { headSet ->
            var position = 0
            position = testSoundList.indexOf(headSet.name)
            if (position < 0) {
                position =
                    if (headSet.positionIndex >= 0 && headSet.positionIndex < testSoundList.size) headSet.positionIndex else 0
            }
            testSoundListViewAdapter.setSelectedPosition(position)
            binding.testSoundLayout.testSoundSubTextView.text =
                headSet.name
            Timber.d("NAME => %s", headSet.name)

            viewModel.activeVossHeasetMicrophone = viewModel.quakeToVossMicrophonePreset(headSet)
        }

        if (activePosition == null) {
            // Same fallback as the Voss version: row 0, first default name, or Default if there
            // are none.
            testSoundListViewAdapter.setSelectedPosition(0)
            try {
                binding.testSoundLayout.testSoundSubTextView.text =
                    defaultList!!.get(0).name
                Timber.d("NAME Null=> %s", defaultList!!.get(0).name)
            } catch (e: Exception) {
                binding.testSoundLayout.testSoundSubTextView.text =
                    "Default"
            }

        }
    }

    /**
     * Activity-scoped instance, so the pages of one tour share state; the view model is handed
     * preferenceProvider straight after.
     */
    private fun initViewModel() {
        viewModel = ViewModelProvider(requireActivity()).get(ROTourViewModel::class.java)
        viewModel.setpreferenceProvider(preferenceProvider)
    }

    /**
     * Applies the activity's colour filter only when the context is a ToolBarBaseActivity and the
     * view is non-null; otherwise nothing happens.
     */
    private fun setImageTintColor(context: Context, imageView: ImageView?) {
        if (context is ToolBarBaseActivity) {
            if (imageView != null) {
                (context).setImageViewColorFilter(imageView)
            }
        }
    }

    /**
     * Root clickability gates the root click listener that closes the open list; with false, taps
     * on the page no longer close it.
     */
    override fun onHideViewOnOutSideTouch(outsideTouchEnabled: Boolean) {
        binding.root.isClickable = outsideTouchEnabled

    }

    /**
     * Adapter-driven selection: shows and selects the row, closes the list, then applies every
     * presetList entry whose name equals the row text. Unlike the row click handler,
     * setActivePresetFromTour gets the preset's eqIndex, not the row position. currentInstance 1
     * sets the view model's headphone preset, 0 its microphone preset, and 2 neither. A position
     * outside testSoundList throws.
     */
    override fun updatePresetList(position: Int) {
        Timber.d("HeadSet data position 123 " + presetList.size)
        binding.testSoundLayout.testSoundSubTextView.text = testSoundList[position]
        Log.d("HeadphoneEQ", "Updating preset list " + testSoundList[position])
        binding.testSoundLayout.testSoundListView.visibility = View.GONE
        binding.testSoundLayout.arrowImageView.setImageResource(R.drawable.ic_arrow_down_grey)
        testSoundListViewAdapter.setSelectedPosition(position)
        // Duplicate names match more than once, so each match is applied in list order and the
        // last one stays in the view model.
        for (i in 0 until presetList.size) {
            if (presetList[i].name == testSoundList[position]) {
                binding.testSoundLayout.testSoundSubTextView.text = presetList[i].name

                Timber.d(
                    "HeadSet data position 123 " + position + " list " + presetList[i].name + " name name " + testSoundList[position] + "  EqIndex " + presetList[i].eqIndex + " is Active " + presetList[i].isActive
                )
                viewModel.setActivePresetFromTour(currentInstance, presetList[i].eqIndex, presetList[i])
                if (currentInstance == 1) {
                    viewModel.activeHeasetHeadphone = presetList[i]
                } else if (currentInstance == 0) {
                    viewModel.activeHeasetMicrophone = presetList[i]
                }
            }
        }
    }

    /**
     * Subscribes to the device's notification stream on the io scheduler and handles items on the
     * main thread, where the handler touches the binding. Only AudioModeChangedNotification is
     * acted on: the mode is stored, then the active yellowstone preset for that mode is picked
     * from viewModel.ysHeadsetList and shown. Errors and completion are ignored, and after either
     * no further updates arrive.
     */
    fun observeHeadsetEvents(activeDevice: ICPPDevice?) {
        Timber.d("Audio mode changed Called")
        activeDevice?.let { device ->
            device.observeNotification
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : io.reactivex.Observer<INotification> {
                    override fun onSubscribe(d: Disposable) {
                        // Stored as soon as the subscription starts, before any item arrives.
                        headsetEventsDisposable = d
                    }

                    override fun onNext(t: INotification) {
                        Timber.d("Audio mode changed $t")
                        when (t) {
                            is AudioModeChangedNotification -> {
                                Timber.d("Audio mode changed ${t.audioMode}")

                                // Stored first because the lookup below, the click handler's
                                // presetDBType and updateYsHeadsetPresetList all read this value.
                                preferenceProvider.headsetAudioModeVal = t.audioMode

                                var activePosition: YellowstoneHeadphonePreset? = null

                                if (preferenceProvider.headsetAudioModeVal == 0) {
                                    // Same BT/LS rule as updateYsHeadsetPresetList, applied to the
                                    // list already in the view model; if that list is still empty
                                    // nothing is selected.
                                    val item = viewModel.ysHeadsetList.find { it!!.isActive && it.isBTMode }
                                    activePosition = item
                                } else {
                                    val item = viewModel.ysHeadsetList.find { it!!.isActive && it.isLSMode }
                                    activePosition = item
                                }

                                Timber.d("HeadSet data => ${testSoundList.toString()}")

                                testSoundListViewAdapter.notifyDataSetChanged()
                                Timber.d("HeadSet data  notify => ${testSoundList.toString()}")

                                Log.d("dual eq", "activePosition: $activePosition, mode: ${preferenceProvider.headsetAudioModeVal}")

                                // The row is selected by the preset's eqIndex, not by looking up
                                // its name as updateYsHeadsetPresetList does.
                                activePosition?.let { headSet ->
                                    testSoundListViewAdapter.setSelectedPosition(headSet.eqIndex)
                                    binding.testSoundLayout.testSoundSubTextView.text =
                                        headSet.name
                                    Timber.d("NAME => %s", headSet.name)

                                    viewModel.activeYsHeasetHeadphone = headSet
                                }
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onComplete() {
                    }
                })
        }
    }


    /**
     * Registers the yellowstone microphone observer on the view lifecycle.
     */
    private fun checkYsMicrophoneFromDB() {
        lifecycleScope.launch {
            viewModel.allYsMicrophonePresetData()?.observe(
                viewLifecycleOwner, LifecycleObserverAdapter(CheckYsMicrophoneCallback(this@HeadsetRogueOneTourDetailsFragment))
            )
        }
    }

    /**
     * Yellowstone microphone presets are converted with ysListToVossPresetList and sorted with the
     * Voss microphone comparator; viewModel.ysMicrophoneList gets the original entries in row
     * order via inSortedOrder, which needs the converted list to line up index for index with
     * dataPreset. The active converted preset becomes the view model's microphone preset.
     */
    fun updateYsMicrophonePresetList(dataPreset: List<YellowstoneMicrophonePreset>) {
        Timber.d(" Exception List " + dataPreset)

        var it = viewModel.ysListToVossPresetList(dataPreset)

        testSoundList.clear()


        var (defaultList, nonDefaultList) = it.partition { it!!.isDefault }

        Collections.sort(defaultList, VossMicrophonePresetListComparator())

        if (defaultList != null) {
            viewModel.ysMicrophoneList.clear()
            viewModel.ysMicrophoneList.addAll(inSortedOrder(dataPreset, it, defaultList + nonDefaultList.sortedWith(VossMicrophonePresetListComparator())))
        }
        if (defaultList != null) {
            testSoundList
                .addAll(defaultList.map { "${it?.name}" })
        }
        Timber.d("HeadSet data => ${testSoundList.toString()}")
        Collections.sort(nonDefaultList, VossMicrophonePresetListComparator())
        if (nonDefaultList != null) {
            testSoundList.addAll(nonDefaultList.map { "${it?.name}" })
        }

        var activePosition: VossMicrophonePreset? = null
        val item = it.find { it!!.isActive }
        activePosition = item


        Timber.d("HeadSet data => ${testSoundList.toString()}")

        testSoundListViewAdapter.notifyDataSetChanged()
        Timber.d("HeadSet data  notify => ${testSoundList.toString()}")

        // Here the row is selected by positionIndex directly, with no name lookup or range check.
        activePosition?.let { micro ->
            testSoundListViewAdapter.setSelectedPosition(micro.positionIndex)
            binding.testSoundLayout.testSoundSubTextView.text =
                micro.name
            Timber.d("NAME => %s", micro.name)

            viewModel.activeVossHeasetMicrophone = micro
        }

        // With no active preset, row 0 is selected and, unlike the Voss and Quake versions, the
        // first default also becomes the view model's active microphone preset; without defaults
        // only Default is shown.
        if (activePosition == null) {
            testSoundListViewAdapter.setSelectedPosition(0)
            if (!defaultList!!.isEmpty()) {
                binding.testSoundLayout.testSoundSubTextView.text =
                    defaultList!!.get(0).name
                Timber.d("NAME Null=> %s", defaultList!!.get(0).name)
                viewModel.activeVossHeasetMicrophone = defaultList!!.get(0)
            } else {
                binding.testSoundLayout.testSoundSubTextView.text =
                    "Default"
            }

        }
    }

}
