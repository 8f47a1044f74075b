/*
 * Lets the user shape a five-band custom EQ curve on a horizontal graph list and saves it as a new
 * profile under the name passed in by navigation. The view model's LiveData for the highest
 * profile ID and the highest custom-preset position keep the next ID and position current. Drag
 * results land in graphArray. The Save handler turns those raw values into gains, inserts the
 * profile and pops back past the add-preset screen. A test-sound panel is set up after the view
 * exists and released in onDestroy. The outside-touch callback decides whether a tap on the root
 * collapses that panel.
 */
package com.peltedex.scorpius.headset.carbonite.headphones.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.listener.OutSideTouchListener
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.adapters.LineGraphListAdapter
import com.peltedex.scorpius.common.ui.customviews.SingleLineGraphView
import com.peltedex.scorpius.common.ui.fragments.BaseFragment
import com.peltedex.scorpius.common.utils.SoundPlayerUtility
import com.peltedex.scorpius.data.database.entity.HeadsetEQProfile
import com.peltedex.scorpius.data.database.entity.HeadsetEQProfileFrequency
import com.peltedex.scorpius.databinding.FragmentCarboniteAddCustomPresetGraphBinding
import com.peltedex.scorpius.headset.carbonite.headphones.viewmodel.HeadsetHeadphoneViewModel
import com.garnelix.ue.centurion.eq.HeadsetEQSetting
import timber.log.Timber

class CarboniteAddCustomPresetGraphFragment : BaseFragment(),
    SingleLineGraphView.onGraphChangeListener, OutSideTouchListener {

    private val TAG = "CarboniteAddCustomPresetGraphFragment"

    private lateinit var binding: FragmentCarboniteAddCustomPresetGraphBinding

    /**
     * Raw graph values, one per band. initGraph fills it with 12s, drag stops overwrite entries,
     * and Save reads indexes 0 to 4.
     */
    private val graphArray = ArrayList<Int>()
    private lateinit var headphoneViewModel: HeadsetHeadphoneViewModel

    /**
     * Both stay at 1 until the matching LiveData emits a non-null value, and they keep their last
     * value on a null emission.
     */
    private var nextProfileId = 1
    private var nextPresetPosition = 1

    /**
     * Band values are captured only when a drag stops, in onGraphStopTouchTrack.
     */
    override fun onGraphValuesChanged() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this fragment's lifecycle, so it only intercepts back presses
        // while the fragment is alive, and it pops one entry.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {

                    Timber.tag(TAG).e("onCreate Called")
                    findNavController().popBackStack()

                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCarboniteAddCustomPresetGraphBinding.inflate(inflater, container, false)
        // The view model must be set before initViews, which reads its maxPresetID and
        // maxCustomPresetPosition.
        initViewModel()
        initViews()
        binding.imgArrowUpHome?.setOnClickListener {
            findNavController().popBackStack()
        }
        return binding.root
    }

    private fun initViewModel() {
        headphoneViewModel =
            ViewModelProvider(requireActivity()).get(HeadsetHeadphoneViewModel::class.java)
        // The view model is activity-scoped and shared, so each new view of this fragment
        // overwrites its context.
        headphoneViewModel.mContext = requireContext()
    }

    fun initViews() {
        // The navArgs delegate builds the args from the fragment arguments when presetName is
        // read, and it throws if the name is missing.
        val args: CarboniteAddCustomPresetGraphFragmentArgs by navArgs()
        val presetName = args.presetName
        binding.txtPresetName.text = presetName
        initGraph()
        val maximumProfileID = headphoneViewModel.maxPresetID
        // Observed with the view lifecycle. For example, a max ID of 7 makes the next ID 8. If the
        // LiveData itself is null, nextProfileId stays 1.
        maximumProfileID?.observe(viewLifecycleOwner) {
            if (it != null)
                nextProfileId = it + 1
        }

        val maxPresetProfilePosition = headphoneViewModel.maxCustomPresetPosition
        maxPresetProfilePosition?.observe(viewLifecycleOwner) {
            if (it != null)
                nextPresetPosition = it + 1
        }

        // Save stores 12 minus each raw value. A band dragged to 5 is saved as 7, and an untouched
        // band at 12 is saved as 0.
        binding.lblSave.setOnClickListener {

            sendCustomEQAnalyticsData(presetName)

            // Graph values are inverted: 12 is the flat level
            val newProfile = HeadsetEQProfile(
                nextProfileId,
                presetName,
                true,
                HeadsetEQProfileFrequency(
                    12 - graphArray[0],
                    12 - graphArray[1],
                    12 - graphArray[2],
                    12 - graphArray[3],
                    12 - graphArray[4]
                ),
                null,
                HeadsetEQSetting.CUSTOM.ordinal,
                nextPresetPosition
            )
            // Passing true to popBackStack removes headsetAddPresetFragment as well as everything
            // above it.
            headphoneViewModel.insertHeadphonePresetData(newProfile)

            //Get back to the screen before R.id.headsetAddPresetFragment
            findNavController().popBackStack(R.id.headsetAddPresetFragment, true)

        }
    }

    /**
     * Requires the host context to be a ToolBarBaseActivity; any other host makes the cast throw.
     */
    fun sendCustomEQAnalyticsData(eqProfileName: String) {
        Timber.d("eq_profile_custom sent with =>$eqProfileName")
        val bundle = Bundle()
        bundle.putString("eq_profile_custom", eqProfileName)
        bundle.putString("segment_type", "eq")
        (context as ToolBarBaseActivity).shareDataForAnalytics(
            "eq_profile_custom",
            bundle
        )
    }


    /**
     * Five entries of 12 mean a flat curve. The screen width in pixels goes to the adapter for
     * sizing.
     */
    fun initGraph() {
        graphArray.add(12)
        graphArray.add(12)
        graphArray.add(12)
        graphArray.add(12)
        graphArray.add(12)
        val width = resources.displayMetrics.widthPixels

        val graphListAdapter = LineGraphListAdapter(graphArray, this, width, true)
        binding.graphViewList.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.graphViewList.adapter = graphListAdapter
    }

    /**
     * Positions beyond the list are ignored. The value is stored raw, and the inversion happens
     * only on Save.
     */
    override fun onGraphStopTouchTrack(updatedPosition: Int, updatedValue: Int) {
        if (updatedPosition < graphArray.size) {
            graphArray[updatedPosition] = updatedValue
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here rather than in onCreateView's setup because it needs the inflated
        // testSoundLayout.
        initTestSoundFeature()
    }

    private fun initTestSoundFeature() {
        // testSound runs only when the fragment is attached to an activity.
        SoundPlayerUtility.initSoundPlayer(activity)
        activity?.let { activity ->
            SoundPlayerUtility.testSound(activity, binding.testSoundLayout, this, true)
        }
        // A root tap collapses the test-sound list and turns root clicks off again until
        // onHideViewOnOutSideTouch re-enables them.
        binding.root.setOnClickListener {
            binding.testSoundLayout.testSoundListView.visibility = View.GONE
            binding.testSoundLayout.arrowImageView.setImageResource(R.drawable.ic_arrow_down_grey)
            binding.root.isClickable = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        SoundPlayerUtility.releaseSoundPlayer()
    }

    /**
     * While true, taps on the root reach the collapse handler set in initTestSoundFeature.
     */
    override fun onHideViewOnOutSideTouch(outsideTouchEnabled: Boolean) {
        binding.root.isClickable = outsideTouchEnabled
    }

}
