/*
 * Shows the active headset EQ preset and lets the user edit a custom preset's five bands on a
 * graph. Stored presets are watched through the activity-scoped view model, and the one whose id
 * matches the saved preference is pushed into its uiStateFlow. One collector displays that preset
 * and asks the headset for its current values. A second collector writes those values back onto
 * the preset. isUpdateData links the paths: while it is false, preset-list updates are not
 * republished, so writing the headset values back does not start another round.
 */
package com.peltedex.scorpius.headset.carbonite.headphones.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.listener.OutSideTouchListener
import com.peltedex.scorpius.common.ui.adapters.LineGraphListAdapter
import com.peltedex.scorpius.common.ui.customviews.SingleLineGraphView
import com.peltedex.scorpius.common.ui.fragments.BaseFragment
import com.peltedex.scorpius.common.utils.SoundPlayerUtility
import com.peltedex.scorpius.data.database.entity.HeadsetEQProfile
import com.peltedex.scorpius.data.database.entity.HeadsetEQProfileFrequency
import com.peltedex.scorpius.databinding.FragmentHeadsetHeadphonesBinding
import com.peltedex.scorpius.headset.carbonite.headphones.viewmodel.HeadsetHeadphoneViewModel
import kotlinx.coroutines.launch
import timber.log.Timber

class HeadsetHeadphonesFragment : BaseFragment() , SingleLineGraphView.onGraphChangeListener, OutSideTouchListener {
    lateinit var binding: FragmentHeadsetHeadphonesBinding
    lateinit var headphoneViewModel: HeadsetHeadphoneViewModel
    /**
     * The same list instance the adapter draws, holding one inverted value per band (0..24 for
     * gains +12..-12); loadUI refills it in place and notifies the adapter.
     */
    private val graphArray = ArrayList<Int>()
    /**
     * Assigned only in the ActiveHeadphonePreset branch. The graph is shown only from that branch,
     * after assignment.
     */
    lateinit var activeHeadphonePreset: HeadsetEQProfile
    /**
     * While true, a matching stored preset is republished as active. It is cleared when headset
     * values are written back, and set again on resume or after a graph edit.
     */
    var isUpdateData = true


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding =  FragmentHeadsetHeadphonesBinding.inflate(inflater, container, false)
        initViewModel()
        initViews()

        return binding.root
    }

    private fun initViewModel() {
        // Scoped to the activity, so the same instance and its state are reused when the user
        // navigates to the preset chooser and back.
        headphoneViewModel = ViewModelProvider(requireActivity())[HeadsetHeadphoneViewModel::class.java]
        headphoneViewModel.mContext = requireContext()
    }

    private fun initViews() {
        val width = resources.displayMetrics.widthPixels
        val adapter = LineGraphListAdapter(graphArray, this, width, true, true)
        binding.graphViewList?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.graphViewList?.adapter = adapter
        binding.imgArrowUpHome?.setOnClickListener {
            activity?.onBackPressed()

        }
        binding.layout_2?.setOnClickListener {
            val action = HeadsetHeadphonesFragmentDirections.actionHeadsetHeadphonesFragmentToHeadsetChoosePresetFragment()
            findNavController().navigate(action)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTestSoundFeature()
        observeDBData()
        // Both collectors run in the view lifecycle scope, so they are cancelled when the view is
        // destroyed, and each sees every state.
        viewLifecycleOwner.lifecycleScope.launch {
            headphoneViewModel.uiStateFlow.collect {
                when (it) {
                    is HeadsetHeadphoneViewModel.UiStateFlow.ActiveHeadphonePreset -> {

                        binding.txtHeadphoneProfile?.text = it.activeHeadphonePreset?.profileName
                        // Throws if the state carries a null preset.
                        activeHeadphonePreset = it.activeHeadphonePreset!!
                        // The headset's reply arrives as HeadphonePresetInfo, which the second
                        // collector handles.
                        headphoneViewModel.getHeadphonePresetDetails()

                        if (it.activeHeadphonePreset?.isCustom == true) {
                            updateUIVisibility(true)
                            loadUI(it.activeHeadphonePreset)
                        } else {
                            updateUIVisibility(false)
                        }


                    }

                    is HeadsetHeadphoneViewModel.UiStateFlow.HeadphonePresetInfo -> {

                    }

                    is HeadsetHeadphoneViewModel.UiStateFlow.Waiting -> {
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            headphoneViewModel.uiStateFlow.collect {
                when (it) {
                    is HeadsetHeadphoneViewModel.UiStateFlow.ActiveHeadphonePreset -> {
                    }

                    is HeadsetHeadphoneViewModel.UiStateFlow.HeadphonePresetInfo -> {
                        // Headset gains are reported in tenths; store them as whole bands on the active preset
                        if(it.headphonePresetInfo!=null){
                            val profile = it.headphonePresetInfo?.profile
                            // Takes the first five components of the profile in order; a null
                            // profile throws here.
                            val (eqBand0Gain, eqBand1Gain, eqBand2Gain, eqBand3Gain, eqBand4Gain) = profile!!
                            Log.i("EQ Data update","Received EQ Profile data from headset EQ Mode => ${it.headphonePresetInfo!!.eqMode} eqBand0Gain => $eqBand0Gain eqBand1Gain => $eqBand1Gain eqBand2Gain => $eqBand2Gain  eqBand3Gain => $eqBand3Gain  eqBand4Gain => $eqBand4Gain")
                            // Integer division truncates toward zero, so -65 becomes -6 and 119
                            // becomes 11.
                            val newProfileFrequency = HeadsetEQProfileFrequency(
                                band1 = eqBand0Gain  / 10,
                                band2 = eqBand1Gain  / 10,
                                band3 = eqBand2Gain  / 10,
                                band4 = eqBand3Gain  / 10,
                                band5 = eqBand4Gain  / 10
                            )
                            // Cleared before the preset is updated, so a resulting preset-list
                            // emission is not published as active again.
                            isUpdateData=false
                            // Guards against headset info arriving before any active preset has
                            // been assigned.
                            if (::activeHeadphonePreset.isInitialized) {
                                activeHeadphonePreset.let { profile ->
                                    profile.frequency=newProfileFrequency
                                    headphoneViewModel.updateHeadphonePreset(profile)
                                }
                            }
                        }

                    }

                    is HeadsetHeadphoneViewModel.UiStateFlow.Waiting -> {
                    }
                }
            }
        }
    }

    internal fun updateUIVisibility(isVisible : Boolean ) {
        if (isVisible) {
            binding.imgCuratedGraph?.visibility = View.INVISIBLE
            binding.graphViewList?.visibility = View.VISIBLE
            binding.bassTV?.visibility = View.VISIBLE
            binding.midTV?.visibility = View.VISIBLE
            binding.highTV?.visibility = View.VISIBLE

        } else {
            binding.imgCuratedGraph?.visibility = View.VISIBLE
            binding.graphViewList?.visibility = View.INVISIBLE
            binding.bassTV?.visibility = View.INVISIBLE
            binding.midTV?.visibility = View.INVISIBLE
            binding.highTV?.visibility = View.INVISIBLE
        }
    }

    internal fun loadUI (activeHeadphonePreset : HeadsetEQProfile?) {
        activeHeadphonePreset?.frequency?.let {
            Timber.d("activeHeadphonePreset graph values => %s", it.toString())
            graphArray.clear()
            // Values already in range are kept and larger ones are treated as tenths. For example,
            // 5 stays 5, 60 becomes 6 and -120 becomes -12. Out-of-range values that are not
            // tenths, such as 13, become 1.
            val value1 = if (it.band1 in -12..12) it.band1 else it.band1 / 10
            val value2 = if (it.band2 in -12..12) it.band2 else it.band2 / 10
            val value3 = if (it.band3 in -12..12) it.band3 else it.band3 / 10
            val value4 = if (it.band4 in -12..12) it.band4 else it.band4 / 10
            val value5 = if (it.band5 in -12..12) it.band5 else it.band5 / 10
            // Inverts gain into graph position: +12 becomes 0, 0 becomes 12 and -12 becomes 24.
            // onGraphStopTouchTrack applies the reverse mapping.
            graphArray.add(12 - value1)
            graphArray.add(12 - value2)
            graphArray.add(12 - value3)
            graphArray.add(12 - value4)
            graphArray.add(12 - value5)
            binding.graphViewList.adapter?.notifyDataSetChanged()
        }
    }

    private fun observeDBData() {
        // The view is set before onViewCreated runs, so this check passes when called from there.
        if(view!=null) {
            headphoneViewModel.getAllHeadsetPresetData()?.observe(viewLifecycleOwner) {
                it.forEach { profile ->
                    if (isUpdateData && preferenceProvider.activeHeadsetEQProfile == profile.eqProfileId) {
                        headphoneViewModel._uiStateFlow.value = HeadsetHeadphoneViewModel.UiStateFlow.ActiveHeadphonePreset(profile)
                        return@observe
                    }
                }
            }
        }
    }

    private fun initTestSoundFeature() {
        // The player is initialised before testSound attaches it to the layout, and released in
        // onDestroy.
        SoundPlayerUtility.initSoundPlayer(activity)
        activity?.let {
            SoundPlayerUtility.testSound(
                it,
                binding.testSoundLayout!!,
                this,
                true
            )
        }

        // Tapping outside collapses the test-sound list and makes the root non-clickable until
        // onHideViewOnOutSideTouch enables it again.
        binding.root?.setOnClickListener {
            binding.testSoundLayout?.testSoundListView?.visibility = View.GONE
            binding.testSoundLayout?.arrowImageView?.setImageResource(R.drawable.ic_arrow_down_grey)
            binding.root?.isClickable = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        SoundPlayerUtility.releaseSoundPlayer()
    }

    override fun onGraphValuesChanged() {
    }

    /**
     * Positions 0..4 map to band1..band5, and the stored gain is 12 minus the graph value. For
     * example, a graph value of 3 gives a gain of 9 and 20 gives -8. Any other position changes no
     * band but still republishes the preset.
     */
    override fun onGraphStopTouchTrack(updatedPosition: Int, updatedValue: Int) {
        when (updatedPosition) {
            0 -> activeHeadphonePreset.frequency.band1 = 12 - updatedValue
            1 -> activeHeadphonePreset.frequency.band2 = 12 - updatedValue
            2 -> activeHeadphonePreset.frequency.band3 = 12 - updatedValue
            3 -> activeHeadphonePreset.frequency.band4 = 12 - updatedValue
            4 -> activeHeadphonePreset.frequency.band5 = 12 - updatedValue
        }
        // Re-enabled so the next preset-list emission can republish the edited preset as active.
        isUpdateData = true
        this.headphoneViewModel.setActiveHeadphonePreset(activeHeadphonePreset)
        Log.i("EQ Data update","Updating eq data $updatedPosition value $updatedValue")
    }

    override fun onResume() {
        super.onResume()
        // Returning to this screen, for example from the preset chooser, lets stored presets drive
        // the display again.
        isUpdateData=true
    }

    override fun onHideViewOnOutSideTouch(outsideTouchEnabled: Boolean) {
        // Root taps collapse the test-sound list only while outside touch is enabled.
        binding.root?.isClickable = outsideTouchEnabled
    }
}
