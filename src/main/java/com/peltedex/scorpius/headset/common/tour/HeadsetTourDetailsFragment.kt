/*
 * Shows one page of a headset tour, built from a Bundle that getTourViewFragment fills and
 * onCreateView reads back. onCreateView inflates the binding and fills the image, title and
 * description. It shows the test-sound controls only when the fragment id is 1 and pauses playback
 * on every other page. onViewCreated and onResume both call initTestSoundFeature, which starts the
 * sound player, logs an analytics event and wires up the controls. The outside-touch callback
 * turns root clicks on or off, and the root click listener uses them to collapse the sound list.
 */
package com.peltedex.scorpius.headset.common.tour

import android.content.Context
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.listener.OutSideTouchListener
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.fragments.BaseFragment
import com.peltedex.scorpius.common.utils.SoundPlayerUtility
import com.peltedex.scorpius.databinding.FragmentHeadsetTourDetailsBinding

class HeadsetTourDetailsFragment : BaseFragment(), OutSideTouchListener {
    
    companion object {
        /**
         * Packs the five values under private keys. Bundle(5) only sizes the map for them. Null
         * title, description or image name are stored as null and read back as null.
         */
        @JvmStatic
        fun getTourViewFragment(
            fragmentId: Int,
            imageName: String?,
            resourceId: Int,
            title: String?,
            description: String?,
        ): HeadsetTourDetailsFragment {
            val fragment = HeadsetTourDetailsFragment()
            val args = Bundle(5)
            args.putInt(FRAGMENT_ID, fragmentId)
            args.putString(IMAGE_NAME, imageName)
            args.putInt(RESOURCE_ID, resourceId)
            args.putString(FRAGMENT_TITLE, title)
            args.putString(FRAGMENT_DESCRIPTION, description)
            fragment.arguments = args
            return fragment
        }

        private const val FRAGMENT_ID = "FRAGMENT_ID"
        private const val FRAGMENT_TITLE = "FRAGMENT_TITLE"
        private const val FRAGMENT_DESCRIPTION = "FRAGMENT_DESCRIPTION"
        private const val IMAGE_NAME = "IMAGE_NAME"
        private const val RESOURCE_ID = "RESOURCE_ID"
    }

    /**
     * Set in onCreateView, so onViewCreated, onResume, onPause callers and
     * onHideViewOnOutSideTouch must only run after the view exists, or a
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var binding: FragmentHeadsetTourDetailsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireArguments throws IllegalStateException when the fragment was made without
        // arguments. getInt returns 0 for a missing key, so such a page would match neither id 1
        // nor id 3.
        val title: String? = requireArguments().getString(FRAGMENT_TITLE)
        val description: String? = requireArguments().getString(FRAGMENT_DESCRIPTION)
        val fragmentId: Int = requireArguments().getInt(FRAGMENT_ID)
        val resourceId: Int = requireArguments().getInt(RESOURCE_ID)
        requireArguments().getString(IMAGE_NAME)


        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_headset_tour_details, container, false)
        val context: Context? = activity

        binding.tourImageView.setImageResource(resourceId)
        (context as ToolBarBaseActivity).setImageViewColorFilter(binding.tourImageView)

        binding.title = title
        binding.description = description
        // Lets a long description scroll inside its TextView instead of being cut off.
        binding.descriptionTextView.movementMethod = ScrollingMovementMethod()

        setImageTintColor(context, binding.tourImageView)

        if (fragmentId == 3 && context is ToolBarBaseActivity) {
            context.setImageViewColorFilter(binding.tourImageView)
        }

        // Hides all three views first so that only id 1 turns them back on, whatever state the
        // layout started in.
        binding.blankSpace.visibility = View.GONE
        binding.blankSpace1.visibility = View.GONE
        binding.testSoundLayout.testSound.visibility = View.GONE

        // Only the first tour page shows the test-sound controls
        if (fragmentId == 1) {
            binding.blankSpace.visibility = View.VISIBLE
            binding.blankSpace1.visibility = View.VISIBLE
            binding.testSoundLayout.testSound.visibility = View.VISIBLE
        } else {
            // Stops any sound started from the first page once another page is built.
            SoundPlayerUtility.pauseSound()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (context is ToolBarBaseActivity)
            (context as ToolBarBaseActivity).setLayoutDirection(binding.testSoundLayout.testSound, (context as ToolBarBaseActivity).isRTL())
        // Runs again in onResume, so on first display the analytics event is logged and the
        // controls are wired twice.
        initTestSoundFeature()
    }

    private fun initTestSoundFeature() {
        SoundPlayerUtility.initSoundPlayer(activity)
        val activity: FragmentActivity? = activity
        if (activity != null) {
            val bundle = Bundle()
            bundle.putString("play_sound", "SetupCompleteActivity")
            bundle.putString("segment_type", "play")
            (requireActivity() as ToolBarBaseActivity).shareDataForAnalytics("play_sound", bundle)
            // Passes this fragment as the OutSideTouchListener, so the helper can reach
            // onHideViewOnOutSideTouch.
            SoundPlayerUtility.testSound(activity as Context, binding.testSoundLayout, this, true)
        }

        // A tap on the page collapses the sound list and resets the arrow. It then disables root
        // clicks until onHideViewOnOutSideTouch enables them again.
        binding.root.setOnClickListener {
            binding.testSoundLayout.testSoundListView.visibility = View.GONE
            binding.testSoundLayout.arrowImageView.setImageResource(R.drawable.ic_arrow_down_grey)
            binding.root.isClickable = false
        }
    }

    private fun setImageTintColor(context: Context?, imageView: ImageView?) {
        // Does nothing unless the context is a ToolBarBaseActivity and an image view was given.
        if (context !is ToolBarBaseActivity || imageView == null) {
            return
        }
        context.setImageViewColorFilter(imageView)
    }

    override fun onResume() {
        super.onResume()
        initTestSoundFeature()
        // The controls are only visible for fragment id 1, so only that page gets the subtitle.
        if (binding.testSoundLayout.testSound.visibility == View.VISIBLE) {
            binding.testSoundLayout.testSoundSubTextView.text = requireContext().resources.getString(R.string.immersive)
        }
    }

    override fun onPause() {
        super.onPause()
        SoundPlayerUtility.pauseSound()
    }

    override fun onHideViewOnOutSideTouch(outsideTouchEnabled: Boolean) {
        // True makes the root clickable, so the listener set in initTestSoundFeature can collapse
        // the list.
        binding.root.isClickable = outsideTouchEnabled
    }
}
