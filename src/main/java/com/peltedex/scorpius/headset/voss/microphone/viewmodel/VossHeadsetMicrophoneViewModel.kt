package com.peltedex.scorpius.headset.voss.microphone.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.peltedex.scorpius.common.ui.viewmodel.DeviceBaseViewModel
import com.peltedex.scorpius.data.database.entity.VossMicrophonePreset
import com.peltedex.scorpius.data.preferences.PreferenceProvider
import com.peltedex.scorpius.headset.voss.headphone.repository.VossMicrophoneRepository
import com.peltedex.scorpius.headset.voss.microphone.adapter.VossExpandableMicrophonePresetAdapter
import com.peltedex.scorpius.headset.voss.microphone.adapter.VossMicrophoneEditCuratedPresetAdapter
import com.peltedex.scorpius.headset.voss.microphone.adapter.VossMicrophoneEditCustomPresetAdapter
import com.peltedex.scorpius.headset.voss.microphone.model.VossMicrophoneExpandableChoosePresetModel
import com.peltedex.scorpius.headset.voss.microphone.repository.QuakeMicrophoneRepository
import com.peltedex.scorpius.headset.voss.microphone.repository.YellowstoneMicrophoneRepository
import com.garnelix.ue.centurion.eq.EQInfo
import com.garnelix.ue.centurion.signalcleanup.DeesserParameters
import com.garnelix.ue.centurion.signalcleanup.DepopperParameters
import com.garnelix.ue.centurion.signalcleanup.HighPassFilterParameters
import com.garnelix.ue.centurion.signalcleanup.NoiseGateParameters
import com.garnelix.ue.centurion.signalcleanup.NoiseReductionParameters
import com.garnelix.ue.centurion.signalcleanup.VoiceCompressorParameters
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

// View model for the Voss headset microphone screens: presets, adapters,
// input gain values and signal clean-up settings.
class VossHeadsetMicrophoneViewModel(application: Application) :
    DeviceBaseViewModel(application) {

    private val vossMicrophoneRepositor: VossMicrophoneRepository =
        VossMicrophoneRepository(application)
    private lateinit var ysMicrophoneRepositor: YellowstoneMicrophoneRepository
    private lateinit var quakeMicrophoneRepositor: QuakeMicrophoneRepository

    /**
     * Has no initializer, so Kotlin requires init to assign it before construction ends.
     */
    var eqInfoData: MutableLiveData<EQInfo>?
    var preferenceProvider: PreferenceProvider? = null

    /**
     * Starts with an explicit null value, so observers are notified with null at once. A
     * MutableLiveData() with no value does not notify until something is set.
     */
    var checkLoading: MutableLiveData<Boolean?> = MutableLiveData(null)

    lateinit var isROEqInfoGet: MutableLiveData<Boolean>
    lateinit var checkNoiseGateData: MutableLiveData<Boolean>
    lateinit var isupdateToReset: MutableLiveData<Boolean>
    lateinit var resetInfoValue: MutableLiveData<Boolean>
    var isFromCustomPreset: Boolean = false
    lateinit var isAdvanceCheck: MutableLiveData<Boolean>

    var inputGainValue: Int = 0
    var minInputGainValue: Int = 0
    var maxInputGainValue: Int = 0
    var checkStatus: Int = 0
    var noiseGateList: ArrayList<Int> = ArrayList()

    var vossPresetAdapterList = ArrayList<VossMicrophoneExpandableChoosePresetModel>()

    var allHeadphonePresetList = ArrayList<VossMicrophonePreset>()
    var vossCuratedPresetAdapterList = ArrayList<VossMicrophonePreset>()
    var vossCustomPresetAdapterList = ArrayList<VossMicrophonePreset>()

    /**
     * Not assigned in init; both preset fields throw if read before they are set.
     */
    lateinit var localActivePresetData: VossMicrophonePreset
    lateinit var localActivePreviousPreset: VossMicrophonePreset

    var vossAdaptor: VossExpandableMicrophonePresetAdapter? = null
    var vossEditCuratedAdaptor: VossMicrophoneEditCuratedPresetAdapter? = null
    var vossEditCustomAdaptor: VossMicrophoneEditCustomPresetAdapter? = null

    var headphonePresetCount: Int = 0

    /**
     * Starts in Waiting. A StateFlow keeps only the latest value, so collectors can miss
     * intermediate states.
     */
    val _uiStateFlow = MutableStateFlow<UiStateFlow>(UiStateFlow.Waiting)
    /**
     * Read-only view of the flow above.
     */
    var uiStateFlow: StateFlow<UiStateFlow> = _uiStateFlow.asStateFlow()
    lateinit var micTestEventInfo: MutableLiveData<Int>
    /**
     * Locale.US keeps the decimal point as '.' whatever the device locale. "#.##" gives at most
     * two fraction digits and drops trailing zeros, so 3.456 formats as "3.46" and 2.50 as "2.5".
     */
    val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
    val resetSelect = MutableLiveData<Boolean>(false)
    /**
     * Not assigned in init; reading it before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var gainArray: List<Double>

    lateinit var signalCleanUpApiCount: MutableLiveData<Int>

    var signalCleanUpNoiseReductionParameters: String = ""
    var signalCleanUpNoiseReductionState = false
    var signalCleanUpNoiseReductionParametersList = ArrayList<NoiseReductionParameters>()

    var signalCleanUpCompressorParameters: String = ""
    var signalCleanUpCompressorState = false
    var signalCleanUpCompressorParametersList = ArrayList<VoiceCompressorParameters>()

    var signalCleanUpDeesserParameters: String = ""
    var signalCleanUpDeesserState = false
    private var signalCleanUpDeesserParametersList = ArrayList<DeesserParameters>()

    private var signalCleanUpDepopperParameters: String = ""
    private var signalCleanUpDepopperState = false
    private var signalCleanUpDepopperParametersList = ArrayList<DepopperParameters>()

    private var signalCleanUpHighPassFilterParameters: String = ""
    private var signalCleanUpHighPassFilterState = false
    private var signalCleanUpHighPassFilterParametersList = ArrayList<HighPassFilterParameters>()

    private var signalCleanUpNoiseGateParameters: String = ""
    private var signalCleanUpNoiseGateState = false
    private var signalCleanUpNoiseGateParametersList = ArrayList<NoiseGateParameters>()

    /**
     * These three have no initializer and are assigned from the repositories in init.
     */
    var maxPresetID: LiveData<Int>?
    var maxYsPresetID: LiveData<Int>?
    var maxQuakePresetID: LiveData<Int>?

    init {
        ysMicrophoneRepositor = YellowstoneMicrophoneRepository(application)
        quakeMicrophoneRepositor = QuakeMicrophoneRepository(application)
        eqInfoData = MutableLiveData()
        isROEqInfoGet = MutableLiveData(false)
        checkNoiseGateData = MutableLiveData(false)
        isupdateToReset = MutableLiveData(true)
        resetInfoValue = MutableLiveData(false)
        isAdvanceCheck = MutableLiveData(false)
        // Created with no value, so observers get nothing until the first value is set.
        micTestEventInfo = MutableLiveData()

        signalCleanUpApiCount = MutableLiveData(0)

        signalCleanUpNoiseReductionParameters = ""
        signalCleanUpNoiseReductionParametersList = ArrayList()

        signalCleanUpCompressorParameters = ""
        signalCleanUpCompressorParametersList = ArrayList()

        signalCleanUpDeesserParameters = ""
        signalCleanUpDeesserParametersList = ArrayList()

        signalCleanUpDepopperParameters = ""
        signalCleanUpDepopperParametersList = ArrayList()

        signalCleanUpHighPassFilterParameters = ""
        signalCleanUpHighPassFilterParametersList = ArrayList()

        signalCleanUpNoiseGateParameters = ""
        signalCleanUpNoiseGateParametersList = ArrayList()

        maxPresetID = vossMicrophoneRepositor.getMaxEQProfileID()
        // Must stay after the assignments at the top of init; reading a lateinit repository before
        // it is set throws UninitializedPropertyAccessException.
        maxYsPresetID = ysMicrophoneRepositor.getMaxEQProfileID()
        maxQuakePresetID = quakeMicrophoneRepositor.getMaxEQProfileID()

        // Called last in init so that every field above is assigned before these calls run during
        // construction.
        getMicGainInfo()
        getMicInputGain()
    }
}
