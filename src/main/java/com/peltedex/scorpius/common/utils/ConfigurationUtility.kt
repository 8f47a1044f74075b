/*
 * Maps the product type and headset color stored in PreferenceProvider to a device name, a
 * firmware version, headset artwork and a noise gate label. Each method reads productType and
 * prefHeadsetColor fresh from the provider, so results follow whatever was last saved there, and
 * nothing is cached here. Lookups for unknown product types return null or fall back to a default
 * drawable rather than failing.
 */
package com.peltedex.scorpius.common.utils

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView

import com.peltedex.scorpius.R
import com.peltedex.scorpius.data.preferences.PreferenceProvider

import timber.log.Timber

object ConfigurationUtility {

    @JvmStatic
    fun saveDeviceNameBasedOnProductType(preferenceProvider: PreferenceProvider, deviceName: String?) {
        // Only the three product types listed write the name. For any other type the call does
        // nothing, even though getDeviceName reads the same preference for four more types.
        when (preferenceProvider.productType) {
            "brycecanyon", "rogueone", "carbonite" -> preferenceProvider.prefHeadsetName = deviceName
        }
    }


    @JvmStatic
    fun getDeviceName(preferenceProvider: PreferenceProvider): String? {
        // Both non-default branches read the same preference. Any other product type, including
        // null, yields null.
        return when (preferenceProvider.productType) {
            "brycecanyon", "rogueone", "carbonite" -> preferenceProvider.prefHeadsetName
            "quake3", "yellowstone", "luma", "voss" -> preferenceProvider.prefHeadsetName

            else -> null
        }
    }

    @JvmStatic
    fun getDeviceFirmwareVersion(preferenceProvider: PreferenceProvider): String? {
        // Only these three product types report a firmware version; every other type gets null.
        return when (preferenceProvider.productType) {
            "brycecanyon", "rogueone", "carbonite" ->
                preferenceProvider.currentHeadsetFirmwareVersion

            else -> null
        }
    }

    @JvmStatic
    fun setOnboardingHeadsetImageBasedOnDeviceColor(preferenceProvider: PreferenceProvider,
                                           headsetImageView: ImageView) {
        // Color 1 selects blue and 10 selects black. Any other value, such as 0, falls back to the
        // white image.
        when (preferenceProvider.prefHeadsetColor) {
            1 -> headsetImageView.setImageResource(R.drawable.onboarding_hs_blue)
            10 -> {
                headsetImageView.setImageResource(R.drawable.onboarding_hs_black)
            }
            else -> headsetImageView.setImageResource(R.drawable.onboarding_hs_white)
        }
    }

    fun getNoiseGateValue(context: Context?, noiseGate: Int?): String? {
        if (context == null)
            return null
        // A null noiseGate, or any value outside 1 to 3, maps to the off label.
        val stringId = when (noiseGate) {
            1 -> R.string.night
            2 -> R.string.home
            3 -> R.string.tournament
            else -> R.string.off
        }
        return context.resources.getString(stringId);
    }

    @JvmStatic
    fun setHeadsetImageBasedOnDeviceColor(context: Context, preferenceProvider: PreferenceProvider,
                                          headsetImageView: ImageView) {
        // Only carbonite tries an image saved in app storage. If that load yields null, the
        // color-based drawables below are used instead. Carbonite has no branch of its own there,
        // so it reaches the final else.
        val image: Bitmap? = if(preferenceProvider.productType == "carbonite")
            Utility.getImageFromStorage(context, "headset.webp") else null
        Timber.d("Device color Model 3" + preferenceProvider.productType)
        if (image != null) {
            headsetImageView.setImageBitmap(image)
        } else {
            // Each product type checks its own set of color codes and ends in a default drawable,
            // so an unknown color never leaves the view unchanged. For example, rogueone with
            // color 2 matches none of 1, 0, 4 or 5 and shows rogue_one_black.
            if (preferenceProvider.productType == "rogueone") {
                if (preferenceProvider.prefHeadsetColor == 1) {
                    headsetImageView.setImageResource(R.drawable.rogue_one_white)
                } else if (preferenceProvider.prefHeadsetColor == 0) {
                    headsetImageView.setImageResource(R.drawable.rogue_one_black)
                } else if (preferenceProvider.prefHeadsetColor == 4) {
                    headsetImageView.setImageResource(R.drawable.ro_mc_duck)
                } else if (preferenceProvider.prefHeadsetColor == 5) {
                    headsetImageView.setImageResource(R.drawable.ro_aries)
                } else
                    headsetImageView.setImageResource(R.drawable.rogue_one_black)
            } else if (preferenceProvider.productType == "brycecanyon") {
                // Every color other than 1, including 0 and 255, ends up with the black image.
                if (preferenceProvider.prefHeadsetColor == 1)
                    headsetImageView.setImageResource(R.drawable.bryce_canyon_white)
                else if (preferenceProvider.prefHeadsetColor == 0 ||
                    preferenceProvider.prefHeadsetColor == 255
                )
                    headsetImageView.setImageResource(R.drawable.bryce_canyon_black)
                else headsetImageView.setImageResource(R.drawable.bryce_canyon_black)
            } else if (preferenceProvider.productType == "voss") {
                // From here on the product types match hexadecimal color codes such as 0x508 and
                // 0x509 instead of the small values used above.
                if (preferenceProvider.prefHeadsetColor == 0x509) {
                    headsetImageView.setImageResource(R.drawable.voss_offwhite_headset)
                } else if (preferenceProvider.prefHeadsetColor == 0x508) {
                    headsetImageView.setImageResource(R.drawable.voss_midnight_black)
                } else
                    headsetImageView.setImageResource(R.drawable.voss_offwhite_headset)
            } else if (preferenceProvider.productType == "yellowstone") {
                if (preferenceProvider.prefHeadsetColor == 0x509) {
                    headsetImageView.setImageResource(R.drawable.ys_headset_white)
                } else if (preferenceProvider.prefHeadsetColor == 0x508) {
                    headsetImageView.setImageResource(R.drawable.ys_headset_black)
                } else
                    headsetImageView.setImageResource(R.drawable.ys_headset_white)
            } else if (preferenceProvider.productType == "luma") {
                if (preferenceProvider.prefHeadsetColor == 0x509) {
                    headsetImageView.setImageResource(R.drawable.luma_headset)
                } else if (preferenceProvider.prefHeadsetColor == 0x508) {
                    headsetImageView.setImageResource(R.drawable.luma_headset_black)
                } else if (preferenceProvider.prefHeadsetColor == 0x50B) {
                    headsetImageView.setImageResource(R.drawable.luma_headset_blue)
                } else
                    headsetImageView.setImageResource(R.drawable.luma_headset)
            } else if (preferenceProvider.productType == "quake3") {
                if (preferenceProvider.prefHeadsetColor == 0x509) {
                    headsetImageView.setImageResource(R.drawable.quake_headset_white)
                } else if (preferenceProvider.prefHeadsetColor == 0x508) {
                    headsetImageView.setImageResource(R.drawable.quake_headset_black)
                } else if (preferenceProvider.prefHeadsetColor == 0x50A) {
                    headsetImageView.setImageResource(R.drawable.quake_headset_magenta)
                } else
                    headsetImageView.setImageResource(R.drawable.quake_headset_black)
            } else {
                // Reached by carbonite when no stored image was found, and by any unlisted product
                // type. It uses the same 1 and 10 codes as the onboarding image.
                if (preferenceProvider.prefHeadsetColor == 1) {
                    headsetImageView.setImageResource(R.drawable.headset_blue)
                } else if (preferenceProvider.prefHeadsetColor == 10) {
                    headsetImageView.setImageResource(R.drawable.headset_beskar_black)
                } else
                    headsetImageView.setImageResource(R.drawable.headset_white)
            }
        }
    }
}
