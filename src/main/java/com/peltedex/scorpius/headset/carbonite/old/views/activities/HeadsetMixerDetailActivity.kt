/*
 * Lets the user create or edit a headset mixer that blends two source types, A and B, by a
 * percentage set on a seek bar. When launched with a serialized HeadsetMixer under "mixingSource",
 * it edits that mixer and saves changes from onPause; otherwise it builds a new one and saves it
 * from the save button. A shared view model supplies the highest mixer id, all saved mixers and
 * the source-type catalogue through LiveData, and the catalogue observer is what first builds the
 * two-group expandable list and the slider labels. Saving checks the stored mixers for the same
 * A/B pair, then writes locally or syncs to the server first, finishing with a result intent that
 * may carry "HEADSET_MIXER_FAILURE_ERROR".
 */
package com.peltedex.scorpius.headset.carbonite.old.views.activities

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.retrofit.model.response.HeadsetMixerResponse
import com.peltedex.scorpius.common.retrofit.network.NetworkResponseCallback
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.customviews.StartPointSeekBar
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.data.database.entity.HeadsetMixer
import com.peltedex.scorpius.data.database.entity.HeadsetMixerSource
import com.peltedex.scorpius.data.database.entity.HeadsetMixerSourceType
import com.peltedex.scorpius.data.database.entity.RelationHeadsetMixerSourceTypesSources
import com.peltedex.scorpius.databinding.ActivityHeadsetMixerDetailBinding
import com.peltedex.scorpius.headset.carbonite.old.viewmodel.HeadsetMixerViewModel
import com.peltedex.scorpius.headset.carbonite.old.views.adapters.ExpandableHeadsetMixerAdapter
import com.peltedex.scorpius.model.HeadsetMixerGroupModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.ArrayList
import java.util.Arrays
import kotlin.math.abs
import retrofit2.Response

class HeadsetMixerDetailActivity : ToolBarBaseActivity(), View.OnClickListener,
    ExpandableHeadsetMixerAdapter.OnItemClickListener, NetworkResponseCallback,
    StartPointSeekBar.OnSeekBarChangeListener {

    /**
     * Persistent bottom sheet attached to layoutBottomSheet; only showBottomSheet reads it,
     * collapsing it before a dialog is shown.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    var mAdaptor: ExpandableHeadsetMixerAdapter? = null
    var headsetMixer: HeadsetMixer? = null
    /**
     * Taken from the "mixer_id" extra when no mixer is passed; otherwise it stays 0.
     */
    var itemPosition: Int = 0

    /**
     * Percentages for source A and source B; every assignment in this class sets them as a pair
     * summing to 100, e.g. a slider value of 30 gives 30 and 70.
     */
    private var sourceAMix = 0
    private var sourceBMix = 0

    /**
     * The currently chosen source types; they can differ from headsetMixer's own sources until
     * setHeadsetMixers copies them across.
     */
    var sourceA: HeadsetMixerSourceType? = null
    var sourceB: HeadsetMixerSourceType? = null
    /**
     * True when the edited mixer's id equals the stored active mixer id; it only drives the
     * toolbar title.
     */
    private var isActive: Boolean = false

    /**
     * The two adapter groups, index 0 for source A and 1 for source B, rebuilt whenever a source
     * or the mix changes; only read after initAdaptor has assigned it.
     */
    lateinit var sourceList: List<HeadsetMixerGroupModel>

    private var headsetMixerViewModel: HeadsetMixerViewModel? = null
    /**
     * Local copies of the observed source-type catalogue and saved mixers, allocated in initViews
     * and refilled in place by the observers.
     */
    var sourceTypeList: MutableList<RelationHeadsetMixerSourceTypesSources>? = null
    var headsetMixerlist: MutableList<HeadsetMixer>? = null

    /**
     * Obtained from the same ViewModelProvider owner and class as headsetMixerViewModel, so both
     * fields resolve to the same instance; that one is used for observing and this one for writes.
     */
    var viewModel: HeadsetMixerViewModel? = null
    /**
     * Id for a newly created mixer: one above the observed maximum, or 1 if the maximum has not
     * arrived or is null.
     */
    private var nextMixerId: Int = 1

    lateinit var binding: ActivityHeadsetMixerDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_headset_mixer_detail)
        binding.setOnClickListener(this)

        // An existing mixer arrives serialized under "mixingSource"; its mix must be non-null, and
        // B gets the remainder, e.g. mix 70 gives A 70 and B 30.
        if (intent.hasExtra("mixingSource")) {
            binding.isNewProfile = false
            headsetMixer = intent.getSerializableExtra("mixingSource") as HeadsetMixer
            sourceA = headsetMixer?.sourceA
            sourceB = headsetMixer?.sourceB
            sourceAMix = headsetMixer?.mix!!
            sourceBMix = 100 - headsetMixer?.mix!!
        } else {
            // New profile: it starts fully on source A, and the sources themselves are picked
            // later in initAdaptor once the catalogue loads.
            if (intent.hasExtra("mixer_id")) {
                itemPosition = intent.getIntExtra("mixer_id", 0)
            }
            sourceAMix = 100
            sourceBMix = 0
            binding.isNewProfile = true
        }

        // Order matters: configureToolbar reads the headsetMixer set above, and initViews
        // allocates the lists that the observers in setUpObserver fill with !!.
        configureToolbar()
        initViews()
        setUpViewModel()
        setUpObserver()
    }

    /**
     * Pushes the current sources and mix into the slider and labels. A source B with type id 0
     * counts as no second source: the mix is forced to 100/0 and the thumb hidden. A null B also
     * hides the thumb but leaves the mix as it is.
     */
    private fun setSourcesUI() {
        var sourceBUI: HeadsetMixerSourceType? = null
        if (sourceB != null) {
            sourceBUI = sourceB
            if (sourceBUI!!.sourceTypeId == 0) {
                sourceBMix = 0
                sourceAMix = 100
            }
        }
        // sourceA must already be set; the catalogue observer guarantees this by calling
        // initAdaptor first.
        binding.source1TextView.text = sourceA!!.sourceTypeName
        binding.mixAmpCustomSeekBar.progress = sourceAMix
        if (sourceBUI != null) {
            if (sourceBUI.sourceTypeId == 0) {
                binding.mixAmpCustomSeekBar.hideThumbOfSeekbar(true)
            } else {
                // source2TextView is only updated for a real second source, so with type 0 it
                // keeps whatever text it had.
                binding.source2TextView.text = sourceBUI.sourceTypeName
                binding.mixAmpCustomSeekBar.hideThumbOfSeekbar(false)
            }
        } else {
            binding.mixAmpCustomSeekBar.hideThumbOfSeekbar(true)
        }
    }


    /**
     * Creates the shared view model and calls init before setUpObserver reads its LiveData.
     */
    fun setUpViewModel() {
        headsetMixerViewModel = ViewModelProvider(this).get(HeadsetMixerViewModel::class.java)
        headsetMixerViewModel?.init()
    }

    private fun setUpObserver() {
        val livedata = headsetMixerViewModel?.maxMixerID
        livedata?.observe(this, { integer ->
            if (integer != null) {
                // Keeps the next id one above the largest stored id, e.g. a maximum of 4 gives 5.
                nextMixerId = integer + 1
            }
        })
        val allHeadsetMixersData = headsetMixerViewModel?.allHeadsetMixersData
        // Replaces the cached mixers wholesale; isDuplicateMixer compares against this copy.
        allHeadsetMixersData?.observe(this, { list ->
            headsetMixerlist!!.clear()
            headsetMixerlist!!.addAll(list)
        })

        val allHeadsetMixerSourceTypeData = headsetMixerViewModel?.allHeadsetMixerSourceTypeData
        // Every catalogue emission rebuilds the adapter and the source UI, so initAdaptor runs
        // again on each change, not just once.
        allHeadsetMixerSourceTypeData?.observe(this, { list ->
            sourceTypeList!!.clear()
            sourceTypeList!!.addAll(list)
            initAdaptor()
            setSourcesUI()
        })
    }

    /*
    * Toolbar Setup
    */
    private fun configureToolbar() {
        // isActive is only computed for an existing mixer, so a new profile always gets the
        // inactive title.
        initToolbar()
        if (headsetMixer != null) {
            isActive = headsetMixer?.mixerId == preferenceProvider.activeHeadsetMixer
        }
        setToolbarTitle(if (isActive) {
            getString(R.string.active)
        } else {
            getString(R.string.inactive)
        })
        // While loadView is visible a sync is running, so the toolbar back button is ignored, as
        // onBackPressed also does.
        backButton.setOnClickListener {
            if (!binding.loadView.isShown) {
                super.onBackPressed()
            }
        }
    }

    private fun initViews() {
        setGIFImageViewProperties(binding.loadView)
        binding.loadView.visibility = View.GONE

        bottomSheetBehavior = BottomSheetBehavior.from(binding.layoutBottomSheet)
        if (isRTL) {
            setLayoutDirection(binding.mixAmpCustomSeekBar, false)
            setLayoutDirection(binding.mixampDescriptionLayout, false)
        }
        setImageViewColorFilter(binding.seekbarIv)
        setButtonProperties(binding.save)
        binding.source1TextView.setOnClickListener(this)
        binding.source2TextView.setOnClickListener(this)


        binding.mixAmpCustomSeekBar.setDrawingCacheEnabled(true)
        binding.mixAmpCustomSeekBar.setOnSeekBarChangeListener(this)

        viewModel =
            ViewModelProvider(this).get(HeadsetMixerViewModel::class.java)
        viewModel?.init()
        // Allocated here, before setUpObserver runs, because the observers call clear and addAll
        // on these lists with !!.
        sourceTypeList = ArrayList()
        headsetMixerlist = ArrayList()
    }

    /**
     * Chooses default sources and builds the expandable list. For an existing mixer with no B, it
     * takes catalogue entry 0 as B and locks the slider. For a new mixer, it takes entry 1 as A
     * and entry 0 as B, so the catalogue needs at least two entries, and creates the mixer with
     * nextMixerId and the current A mix. Each group lists the child sources of its type from
     * getSelectedSourceChildItem.
     */
    fun initAdaptor() {
        if (headsetMixer != null) {
            if (sourceB == null) {
                sourceB = sourceTypeList!!.get(0).sourceType
                disableSource(true)
            } else {
                if (sourceB?.sourceTypeId == 0) {
                    disableSource(true)
                }
            }
        } else {
            sourceA = sourceTypeList!!.get(1).sourceType
            sourceB = sourceTypeList!!.get(0).sourceType
            // Requires a stored user id; a null throws at the !!.
            val userId = preferenceProvider.userId!!
            headsetMixer =
                HeadsetMixer(nextMixerId, 1, sourceAMix, userId, sourceA!!, sourceB!!, true)
            disableSource(true)
        }

        val groupA = HeadsetMixerGroupModel(
            headsetMixer!!,
            sourceA!!,
            getSelectedSourceChildItem("A")
        )
        val groupB = HeadsetMixerGroupModel(
            headsetMixer!!,
            sourceB!!,
            getSelectedSourceChildItem("B")
        )
        sourceList = Arrays.asList(groupA, groupB)

        mAdaptor = ExpandableHeadsetMixerAdapter(this, sourceList, this)
        binding.expanbableRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.expanbableRecyclerView.adapter = mAdaptor
    }

    /**
     * All clicks are ignored while loadView is shown. A source label longer than 10 characters
     * shows its full text through displayStockSticker.
     */
    override fun onClick(view: View) {
        if (!binding.loadView.isShown) {
            when (view.id) {
                R.id.source1TextView -> if (binding.source1TextView.text.toString().length > 10) {
                    Utility.displayStockSticker(
                        this,
                        binding.source1TextView.text.toString()
                    )
                }
                R.id.source2TextView -> if (binding.source2TextView.text.toString().length > 10) {
                    Utility.displayStockSticker(this, binding.source2TextView.text.toString())
                }
                R.id.cancel -> finish()
                // Save only inserts a new mixer; edits to an existing mixer are written by
                // onPause.
                R.id.save -> insertHeadsetMixersData()
            }
        }
    }

    /**
     * Handles picking a child source in group 0 (A) or group 1 (B). If the pick names the type the
     * other group already holds, the groups are rebuilt unchanged, the group is collapsed and a
     * warning sheet is shown, so A and B never share a type. Otherwise the picked type replaces
     * that group's source, the slider is locked when B is null or type 0, and setSourcesUI
     * refreshes the labels.
     */
    override fun onItemItemClick(
        view: View,
        model: HeadsetMixerSource,
        parentPosition: Int,
        parentChildLyt: LinearLayout
    ) {
        if (binding.loadView.isShown) {
            return
        }
        if (parentPosition == 0) {
            if (sourceB != null && model.sourceName == sourceB!!.sourceTypeName) {
                val groupA = HeadsetMixerGroupModel(
                    headsetMixer!!,
                    sourceA!!,
                    getSelectedSourceChildItem("A")
                )
                val groupB = HeadsetMixerGroupModel(
                    headsetMixer!!,
                    sourceB!!,
                    getSelectedSourceChildItem("B")
                )
                sourceList = Arrays.asList(groupA, groupB)

                mAdaptor!!.setItem(sourceList)
                mAdaptor!!.notifyDataSetChanged()

                mAdaptor!!.collapseParent(parentPosition, parentChildLyt)
                showBottomSheet(parentPosition)
            } else {
                // The picked name must exist in the catalogue, because the result is dereferenced
                // with sourceA!! right after.
                sourceA = getSourceTypeFromID(model.sourceName)
                val groupA = HeadsetMixerGroupModel(
                    headsetMixer!!,
                    sourceA!!,
                    getSelectedSourceChildItem("A")
                )
                val groupB = HeadsetMixerGroupModel(
                    headsetMixer!!,
                    sourceB!!,
                    getSelectedSourceChildItem("B")
                )
                sourceList = Arrays.asList(groupA, groupB)
                mAdaptor!!.setItem(sourceList)
                mAdaptor!!.notifyDataSetChanged()

                mAdaptor!!.collapseParent(parentPosition, parentChildLyt)
                if (sourceB != null) {
                    if (sourceB!!.sourceTypeId == 0) {
                        disableSource(true)
                    } else {
                        disableSource(false)
                    }
                } else {
                    disableSource(true)
                }
                setSourcesUI()
            }
        }
        if (parentPosition == 1) {
            if (model.sourceName == sourceA!!.sourceTypeName) {
                val groupA = HeadsetMixerGroupModel(
                    headsetMixer!!,
                    sourceA!!,
                    getSelectedSourceChildItem("A")
                )
                val groupB = HeadsetMixerGroupModel(
                    headsetMixer!!,
                    sourceB!!,
                    getSelectedSourceChildItem("B")
                )
                sourceList = Arrays.asList(groupA, groupB)

                mAdaptor!!.setItem(sourceList)
                mAdaptor!!.notifyDataSetChanged()

                mAdaptor!!.collapseParent(parentPosition, parentChildLyt)
                showBottomSheet(parentPosition)
            } else {
                sourceB = getSourceTypeFromID(model.sourceName)
                val groupA = HeadsetMixerGroupModel(
                    headsetMixer!!,
                    sourceA!!,
                    getSelectedSourceChildItem("A")
                )
                val groupB = HeadsetMixerGroupModel(
                    headsetMixer!!,
                    sourceB!!,
                    getSelectedSourceChildItem("B")
                )
                sourceList = Arrays.asList(groupA, groupB)

                mAdaptor!!.setItem(sourceList)
                mAdaptor!!.notifyDataSetChanged()

                mAdaptor!!.collapseParent(parentPosition, parentChildLyt)

                if (sourceB != null) {
                    if (sourceB!!.sourceTypeId == 0) {
                        disableSource(true)
                    } else {
                        disableSource(false)
                    }
                } else {
                    disableSource(true)
                }
                setSourcesUI()
            }
        }
    }

    /**
     * Linear scan of the catalogue by display name; it returns the first match, or null when none
     * matches.
     */
    private fun getSourceTypeFromID(sourceName: String): HeadsetMixerSourceType? {
        var sourceType: HeadsetMixerSourceType? = null
        for (relationHeadsetMixerSourceTypesSources in sourceTypeList!!) {
            if (relationHeadsetMixerSourceTypesSources.sourceType!!.sourceTypeName == sourceName) {
                sourceType = relationHeadsetMixerSourceTypesSources.sourceType
                break
            }
        }
        return sourceType
    }

    /**
     * Locks or unlocks the slider. A touch listener returning true consumes every touch so the bar
     * cannot move, while false passes touches on. Locking also shows the mix100 image and greys
     * both labels; unlocking shows mix001 and whitens only source2's label.
     */
    fun disableSource(disable: Boolean) {
        if (disable) {
            val resourceId = resources.getIdentifier("@drawable/mix100", null, packageName)
            val res = resources.getDrawable(resourceId, null)
            binding.seekbarIv.setImageDrawable(res)
            binding.mixAmpCustomSeekBar.setOnTouchListener { _, _ -> true }
            binding.source1TextView.setTextColor(resources.getColor(R.color.color_inactive_mixing_source))
            binding.source2TextView.setTextColor(resources.getColor(R.color.color_inactive_mixing_source))
        } else {
            val resourceId = resources.getIdentifier("@drawable/mix001", null, packageName)
            val res = resources.getDrawable(resourceId, null)
            binding.seekbarIv.setImageDrawable(res)
            binding.mixAmpCustomSeekBar.setOnTouchListener { _, _ -> false }
            binding.source2TextView.setTextColor(getColor(R.color.color_text_white))
        }
    }

    /**
     * Saves an edited mixer from onPause. A changed A, a B whose id changed, or a B present on
     * only one side marks the mixer modified; e.g. stored A=2,B=3 against chosen A=2,B=null is
     * modified. Only a modified pair is checked for duplicates, and a duplicate sets a flag and
     * finishes instead of updating.
     */
    fun setHeadsetMixers() {
        var isModified = false
        if (headsetMixer!!.sourceA!!.sourceTypeId == sourceA!!.sourceTypeId) {
            if (headsetMixer!!.sourceB != null || sourceB != null) {
                if (headsetMixer!!.sourceB != null && sourceB != null) {
                    if (headsetMixer!!.sourceB!!.sourceTypeId != sourceB!!.sourceTypeId) {
                        isModified = true
                    }
                } else {
                    isModified = true
                }
            }
        } else {
            isModified = true
        }

        // Copied before the duplicate check, because isDuplicateMixer inspects headsetMixer's new
        // sources.
        headsetMixer!!.sourceA = sourceA!!
        headsetMixer!!.sourceB = sourceB!!

        if (isModified) {
            if (isDuplicateMixer(headsetMixer!!)) {
                sendDuplicateResult()
            } else {
                updateHeadsetMixerData()
            }
        } else {
            updateHeadsetMixerData()
        }
    }

    private fun updateHeadsetMixerData() {
        viewModel!!.updateHeadsetMixersData(headsetMixer)
    }

    /**
     * Builds a fresh mixer from the current choices with nextMixerId, replacing headsetMixer. A
     * duplicate pair shows an error sticker and keeps the screen open. Otherwise a logged-in user
     * goes through the server sync, and for anyone else the mixer is stored locally before
     * finishing.
     */
    fun insertHeadsetMixersData() {
        val userId = preferenceProvider.userId!!
        headsetMixer =
            HeadsetMixer(nextMixerId, 1, sourceAMix, userId, sourceA!!, sourceB!!, true)

        if (isDuplicateMixer(headsetMixer!!)) {
            Utility.displayStockSticker(
                this,
                this@HeadsetMixerDetailActivity.resources.getString(R.string.this_mix_combination_error)
            )
        } else {
            if (preferenceProvider.isUserLoggedIn) {
                syncHeadsetMixerDataToServer(headsetMixer!!)
            } else {
                viewModel!!.insertHeadsetMixersData(headsetMixer)
                finish()
            }
        }
    }

    /**
     * Detaching the seek bar listener and showing loadView freezes the mix and blocks clicks and
     * back while the request runs; the outcome arrives in onNetworkSuccess or onNetworkFailure.
     * Without internet, the mixer is stored locally and the activity finishes with a no-connection
     * message in the result.
     */
    private fun syncHeadsetMixerDataToServer(headsetMixer: HeadsetMixer) {
        binding.mixAmpCustomSeekBar.setOnSeekBarChangeListener(null)
        binding.loadView.visibility = View.VISIBLE
        if (Utility.isInternetAvailable(this)) {
            viewModel!!.syncHeadsetMixerDataToServer(this, headsetMixer)
        } else {
            viewModel!!.insertHeadsetMixersData(headsetMixer)
            val intent = Intent()
            intent.putExtra(
                "HEADSET_MIXER_FAILURE_ERROR",
                getString(R.string.no_internet_connection)
            )
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * An existing mixer is saved every time the activity pauses, including when it finishes; a
     * null isNewProfile also counts as existing. New profiles are saved only through the save
     * button.
     */
    override fun onPause() {
        super.onPause()
        if (binding.isNewProfile != true) {
            setHeadsetMixers()
        }
    }

    /**
     * Shown when a pick matches the other group's source. The dialog cannot be cancelled by
     * tapping outside. Group 0 replaces the layout's title and description, while group 1 keeps
     * the layout's own text. Either button only dismisses the dialog and changes no source.
     */
    fun showBottomSheet(groupPosition: Int) {
        if (bottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        val view =
            LayoutInflater.from(this).inflate(R.layout.layout_bottom_sheet_notification, null, false)
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(view)
        dialog.setCancelable(false)
        dialog.show()

        val selectSourceButton = view.findViewById<Button>(R.id.selectSourceButton)
        val cancelButton = view.findViewById<Button>(R.id.cancelButton)
        val titleTextView = view.findViewById<TextView>(R.id.titleTextView)
        val descTextView = view.findViewById<TextView>(R.id.descTextView)
        if (groupPosition == 0) {
            titleTextView.text = getString(R.string.mixing_sources_B_already_use)
            descTextView.text = getString(R.string.mixing_sources_already_use_description_2)
        }

        setButtonProperties(selectSourceButton)

        cancelButton.setOnClickListener { dialog.dismiss() }
        selectSourceButton.setOnClickListener {
            cancelButton.visibility = View.GONE
            dialog.dismiss()
        }
    }

    /**
     * Replaces the adapter's groups and redraws; mAdaptor must already exist.
     */
    fun setItem(list: List<HeadsetMixerGroupModel>) {
        mAdaptor!!.setItem(list)
        mAdaptor!!.notifyDataSetChanged()
    }

    /**
     * Records the duplicate in preferences rather than in a result intent, then closes.
     */
    private fun sendDuplicateResult() {
        preferenceProvider.setDuplicateHeadsetMixer(true)
        finish()
    }

    /**
     * Compares against every cached mixer: a match needs the same A type id and either both B null
     * or both B present with the same type id. E.g. A=2,B=5 matches a saved A=2,B=5 but not
     * A=2,B=null. A null or empty cache gives false.
     */
    private fun isDuplicateMixer(headsetMixersModel: HeadsetMixer): Boolean {
        if (headsetMixerlist != null && headsetMixerlist!!.size > 0) {
            for (mixer in headsetMixerlist!!) {
                if (mixer.sourceA.sourceTypeId == headsetMixersModel.sourceA.sourceTypeId) {
                    if ((mixer.sourceB == null && headsetMixersModel.sourceB == null) || (mixer.sourceB != null && headsetMixersModel.sourceB != null) && mixer.sourceB.sourceTypeId == headsetMixersModel.sourceB.sourceTypeId) {
                        return true
                    }
                }
            }
        }

        return false
    }

    /**
     * Collects the child sources of the chosen type for key "A" or "B"; any other key gives an
     * empty list. For B, a null source counts as type id 0, and a "None" entry with id 0 is
     * appended unless B is already type 0. E.g. B of type 3 lists its sources plus None, while B
     * of type 0 lists only the catalogue entries of type 0.
     */
    fun getSelectedSourceChildItem(mixingSourceType: String): List<HeadsetMixerSource> {
        val list = ArrayList<HeadsetMixerSource>()
        if (mixingSourceType == "A") {
            for (relationHeadsetMixerSourceTypesSources in sourceTypeList!!) {
                if (sourceA!!.sourceTypeId == relationHeadsetMixerSourceTypesSources.sourceType!!.sourceTypeId) {
                    list.addAll(relationHeadsetMixerSourceTypesSources.sources!!)
                }
            }
        } else if (mixingSourceType == "B") {
            var sourceBTypeId = 0
            if (sourceB != null) {
                sourceBTypeId = sourceB!!.sourceTypeId
            }

            var isNoneFlag = false
            if (sourceBTypeId == 0) {
                isNoneFlag = true
            } else {
                isNoneFlag = false
            }

            for (relationHeadsetMixerSourceTypesSources in sourceTypeList!!) {
                if (sourceBTypeId == relationHeadsetMixerSourceTypesSources.sourceType!!.sourceTypeId) {
                    list.addAll(relationHeadsetMixerSourceTypesSources.sources!!)
                }
            }
            //add none source for B
            if (!isNoneFlag) {
                list.add(HeadsetMixerSource(0, "None", 0))
            }
        }
        return list
    }


    /**
     * The generic response is cast to a Retrofit Response of HeadsetMixerResponse. On a successful
     * call for a new profile, the server's mixer list is stored locally when non-empty. On an
     * unsuccessful call, the body's message, or else the HTTP status message, goes back as the
     * failure extra. The activity finishes in every case.
     */
    override fun <T> onNetworkSuccess(response: T) {
        val headsetMixerResponseResponse = response as Response<HeadsetMixerResponse>
        if (headsetMixerResponseResponse.isSuccessful) {
            if (binding.isNewProfile == true && headsetMixerResponseResponse.body() != null) {
                val mixerDetailsArray: List<HeadsetMixer> =
                    headsetMixerResponseResponse.body()!!.mixerDetailsArray.orEmpty()
                if (mixerDetailsArray.isNotEmpty())
                    viewModel!!.insertAllHeadsetMixerData(mixerDetailsArray)
            }
        } else {
            var errorMsg = getString(R.string.sync_failed)
            if (headsetMixerResponseResponse.body() != null) {
                errorMsg = headsetMixerResponseResponse.body()!!.message
            } else {
                errorMsg = headsetMixerResponseResponse.message()
            }
            val resultIntent = Intent()
            resultIntent.putExtra("HEADSET_MIXER_FAILURE_ERROR", errorMsg)
            setResult(RESULT_OK, resultIntent)
        }
        finish()
    }

    /**
     * A new mixer is kept locally when the request fails. The throwable's message, if there is a
     * throwable, goes back as the failure extra, and the activity always finishes.
     */
    override fun onNetworkFailure(throwable: Throwable?) {
        if (binding.isNewProfile == true) {
            viewModel!!.insertHeadsetMixersData(headsetMixer)
        }

        if (throwable != null) {
            val resultIntent = Intent()
            resultIntent.putExtra("HEADSET_MIXER_FAILURE_ERROR", throwable.message)
            setResult(RESULT_OK, resultIntent)
        }
        finish()
    }

    /**
     * Back is ignored while loadView shows a running sync.
     */
    override fun onBackPressed() {
        if (!binding.loadView.isShown) {
            super.onBackPressed()
        }
    }

    /**
     * Turns the slider value into source A's percentage: the double is truncated toward zero and
     * negatives are flipped, e.g. -37.8 gives A 37 and B 63. It then picks the matching mix image,
     * stores the mix on headsetMixer and locks the slider when B is the type 0 source and takes
     * nothing. Finally it rebuilds the adapter groups if the adapter exists.
     */
    override fun onOnSeekBarValueChange(bar: StartPointSeekBar, value: Double) {
        var sourceAMixPercentage = (value).toInt()
        if (sourceAMixPercentage < 0) {
            sourceAMixPercentage = abs(sourceAMixPercentage)
        }
        // Mix images are named by the zero-padded percentage of source A
        val imageName: String = if (sourceAMixPercentage == 0) {
            "@drawable/mix001"
        } else if (sourceAMixPercentage < 10) {
            "@drawable/mix00$sourceAMixPercentage"
        } else if (sourceAMixPercentage < 100) {
            "drawable/mix0$sourceAMixPercentage"
        } else {
            "drawable/mix$sourceAMixPercentage"
        }
        val resourceId = resources.getIdentifier(imageName, null, packageName)
        val res = resources.getDrawable(resourceId, null)
        binding.seekbarIv.setImageDrawable(res)

        sourceBMix = 100 - sourceAMixPercentage
        sourceAMix = sourceAMixPercentage

        // Keeps the mixer's stored mix in step with the slider, so onPause saves the current
        // position.
        headsetMixer?.mix = sourceAMix
        if (sourceBMix == 0) {
            if (sourceB != null) {
                if (sourceB!!.sourceTypeId == 0) {
                    disableSource(true)
                }
            }
        }

        // mAdaptor is null until the source catalogue first loads, so early slider events skip the
        // rebuild.
        if (mAdaptor != null) {
            val groupA = HeadsetMixerGroupModel(
                headsetMixer!!,
                sourceA!!,
                getSelectedSourceChildItem("A")
            )
            val groupB = HeadsetMixerGroupModel(
                headsetMixer!!,
                sourceB!!,
                getSelectedSourceChildItem("B")
            )
            sourceList = Arrays.asList(groupA, groupB)

            mAdaptor!!.setItem(sourceList)
            mAdaptor!!.notifyDataSetChanged()
        }
    }

    /**
     * Only value changes matter; the start and stop of a drag need no handling.
     */
    override fun onStartTrackingTouch(seekBar: StartPointSeekBar) {

    }

    override fun onStopTrackingTouch(seekBar: StartPointSeekBar, value: Double) {

    }
}
