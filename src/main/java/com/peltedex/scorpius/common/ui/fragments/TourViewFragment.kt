/*
 * Shows one page of a tour: it reads a title, description, page id, fallback drawable id and
 * stored image name from its argument bundle, inflates the tour layout and fills one image view
 * and two text views. Create instances through getTourViewFragment, because onCreateView calls
 * requireArguments and throws if no bundle was set. The host activity must be a
 * ToolBarBaseActivity, since it is cast to one to apply a color filter and to reach
 * preferenceProvider. Only for the "carbonite" product type does the page id change the image's
 * scale type and padding or reveal a blank space.
 */
package com.peltedex.scorpius.common.ui.fragments

import android.content.Context
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.customviews.FadeInTextView
import com.peltedex.scorpius.common.utils.Utility

class TourViewFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val title = requireArguments().getString(FRAGMENT_TITLE)
        val description = requireArguments().getString(FRAGMENT_DESCRIPTION)
        // getInt returns 0 when the key is absent, and 0 matches no branch of the when below.
        val fragId = requireArguments().getInt(FRAGMENT_ID)
        val resourceId = requireArguments().getInt(RESOURCE_ID)
        val imageName = requireArguments().getString(IMAGE_NAME)

        val view = inflater.inflate(R.layout.fragment_tour, container, false)

        // Throws if the fragment is not attached; the smart cast below then lets this same
        // reference reach preferenceProvider.
        val context = activity!!
        val imageView = view.findViewById<ImageView>(R.id.tourImageView)
        // An image saved in storage under imageName takes precedence, and resourceId is only the
        // fallback when no bitmap comes back.
        val bitmap = Utility.getImageFromStorage(context, imageName)
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap)
        } else {
            imageView.setImageResource(resourceId)
        }
        (context as ToolBarBaseActivity).setImageViewColorFilter(imageView)

        val mTitleTextView = view.findViewById<FadeInTextView>(R.id.tourTitleTextView)
        val blankSpace = view.findViewById<Space>(R.id.blankSpace)
        mTitleTextView.text = title

        val mDescriptionTextView = view.findViewById<TextView>(R.id.tourDescriptionTextView)
        mDescriptionTextView.text = description

        // Lets a description longer than the view scroll inside it instead of being cut off.
        mDescriptionTextView.movementMethod = ScrollingMovementMethod()


        if (context.preferenceProvider.getProductType() == "carbonite") {

            setImageTintColor(context, imageView)

            if (fragId == 3 && activity is ToolBarBaseActivity) {
                (context as ToolBarBaseActivity).setImageViewColorFilter(imageView)
            }

            val resources = requireActivity().resources
            // Each page id sets its own scale type and padding; other ids, such as 7, keep
            // whatever the layout defines.
            when (fragId) {

                1 -> {
                    imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    // getDimension returns pixels as a float and toInt truncates, so 37.5px
                    // becomes 37.
                    val sdp30 = resources.getDimension(R.dimen._30sdp).toInt()
                    val sdp25 = resources.getDimension(R.dimen._25sdp).toInt()
                    imageView.setPadding(sdp30, sdp25, sdp30, sdp25)
                }

                2, 3 -> {
                    imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    val sdp10 = resources.getDimension(R.dimen._10sdp).toInt()
                    imageView.setPadding(sdp10, 0, sdp10, 0)
                }

                4 -> {
                    imageView.scaleType = ImageView.ScaleType.FIT_XY
                    val sdp20 = resources.getDimension(R.dimen._20sdp).toInt()
                    imageView.setPadding(sdp20, 0, sdp20, 0)
                }

                5 -> {
                    imageView.scaleType = ImageView.ScaleType.FIT_XY
                    val sdp20 = resources.getDimension(R.dimen._20sdp).toInt()
                    imageView.setPadding(sdp20, 0, sdp20, 0)
                }
                6 -> {
                    imageView.scaleType = ImageView.ScaleType.FIT_XY
                    val sdp20 = resources.getDimension(R.dimen._20sdp).toInt()
                    imageView.setPadding(sdp20, 0, sdp20, 0)
                }

                // Page 8 only makes the blank space visible and leaves the image as it is.
                8 -> {
                    //blank page
                    blankSpace.visibility = View.VISIBLE
                }
            }

        }
        return view
    }

    /**
     * Does nothing when the context is not a ToolBarBaseActivity.
     */
    private fun setImageTintColor(mContext: Context, imageView: ImageView) {
        if (mContext is ToolBarBaseActivity) {
            mContext.setImageViewColorFilter(imageView)
        }
    }

    /**
     * Returns "" when no arguments were set, but null when a bundle exists without a title.
     */
    fun getTitle(): String? {
        return if (arguments != null) {
            requireArguments().getString(FRAGMENT_TITLE)
        } else ""
    }


    companion object {
        private val FRAGMENT_ID = "FRAGMENT_ID"
        private val RESOURCE_ID = "RESOURCE_ID"
        private val IMAGE_NAME = "IMAGE_NAME"
        private val FRAGMENT_TITLE = "FRAGMENT_TITLE"
        private val FRAGMENT_DESCRIPTION = "FRAGMENT_DESCRIPTION"
        private val SETTINGS = "SETTINGS"

        /**
         * Packs every page setting into the bundle that onCreateView reads back, so the values
         * survive the fragment being recreated.
         */
        @JvmStatic
        fun getTourViewFragment(fragmentId: Int, imageName: String?, resourceId: Int, title: String?, description: String?, isFromSettings: Boolean): TourViewFragment {
            val fragment = TourViewFragment()
            val fragmentArgs = Bundle(5)
            fragmentArgs.putInt(FRAGMENT_ID, fragmentId)
            fragmentArgs.putString(IMAGE_NAME, imageName)
            fragmentArgs.putInt(RESOURCE_ID, resourceId)
            fragmentArgs.putString(FRAGMENT_TITLE, title)
            fragmentArgs.putString(FRAGMENT_DESCRIPTION, description)
            fragmentArgs.putBoolean(SETTINGS, isFromSettings)
            fragment.arguments = fragmentArgs
            return fragment
        }
    }
}
