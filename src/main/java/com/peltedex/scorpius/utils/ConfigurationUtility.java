/*
 * Static helpers that route a device name to one of three stored name slots, chosen by the stored
 * product type, and pick headset images from the stored colour code. The three name methods share
 * one mapping: boontaeve, carina and carbonite each have their own slot, so saving, matching and
 * reading a name for one product type always touch the same slot.
 */
package com.peltedex.scorpius.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.data.preferences.PreferenceProvider;

public class ConfigurationUtility {

    public static void saveDeviceNameBasedOnProductType(PreferenceProvider preferenceProvider, String deviceName){
        // A switch on a String throws NullPointerException if getProductType returns null; an
        // unknown product type saves nothing.
        switch (preferenceProvider.getProductType()){
            case "boontaeve":
                preferenceProvider.setPrefMixAmpProName(deviceName);
                break;
            case "carina":
                preferenceProvider.setPrefMixAmpName(deviceName);
                break;
            case "carbonite":
                preferenceProvider.setPrefHeadsetName(deviceName);
                break;
            default:
                break;
        }
    }

    public static boolean isDeviceNameMatching(PreferenceProvider preferenceProvider, String deviceName){
        switch (preferenceProvider.getProductType()){
            case "boontaeve":
                // The comparison ignores case, so a stored "Studio" matches a deviceName of
                // "STUDIO". A null deviceName throws an exception, while a null stored name just
                // gives false.
                if(deviceName.equalsIgnoreCase(preferenceProvider.getPrefMixAmpProName())){
                    return true;
                }
                break;
            case "carina":
                if(deviceName.equalsIgnoreCase(preferenceProvider.getPrefMixAmpName())){
                    return true;
                }
                break;
            case "carbonite":
                if(deviceName.equalsIgnoreCase(preferenceProvider.getPrefHeadsetName())){
                    return true;
                }
                break;
            default:
                break;
        }
        // Reached for an unknown product type or when the names differ.
        return false;
    }

    /**
     * Returns null for a product type outside the three cases, so callers must handle null.
     */
    public static String getDeviceName(PreferenceProvider preferenceProvider){
        switch (preferenceProvider.getProductType()){
            case "boontaeve":
                return preferenceProvider.getPrefMixAmpProName();
            case "carina":
                return preferenceProvider.getPrefMixAmpName();
            case "carbonite":
                return preferenceProvider.getPrefHeadsetName();
            default:
                return null;
        }
    }

    public static void setOnboardingHeadsetImageBasedOnDeviceColor(PreferenceProvider preferenceProvider, ImageView headsetImageView){
        // Colour code 1 gives blue, 10 gives black, and any other value gives white.
        if(preferenceProvider.getPrefHeadsetColor() == 1){
            headsetImageView.setImageResource(R.drawable.onboarding_hs_blue);
        } else if(preferenceProvider.getPrefHeadsetColor() == 10){
            headsetImageView.setImageResource(R.drawable.onboarding_hs_black);
        } else {
            headsetImageView.setImageResource(R.drawable.onboarding_hs_white);
        }
    }

    public static void setBoomMicHeadsetImageBasedOnDeviceColor(PreferenceProvider preferenceProvider, ImageView headsetImageView){
        // There are only two variants here, so code 10 falls through to white, whereas the
        // onboarding and home-screen images have a black drawable.
        if(preferenceProvider.getPrefHeadsetColor() == 1){
            headsetImageView.setImageResource(R.drawable.boom_mic_headset_blue);
        } else {
            headsetImageView.setImageResource(R.drawable.boom_mic_headset_white);
        }
    }

    public static void setHomeScreenHeadsetImageBasedOnDeviceColor(Context context, PreferenceProvider preferenceProvider, ImageView headsetImageView){
        // A bitmap loaded from storage as headset.webp takes precedence; the colour-based
        // drawables are used only when that load returns null.
        Bitmap bitmap = Utility.getImageFromStorage(context, "headset.webp");
        if(bitmap == null){
            if(preferenceProvider.getPrefHeadsetColor() == 1){
                headsetImageView.setImageResource(R.drawable.headset_blue);
            } else if(preferenceProvider.getPrefHeadsetColor() == 10){
                headsetImageView.setImageResource(R.drawable.headset_black);
            } else {
                headsetImageView.setImageResource(R.drawable.headset_white);
            }
        } else {
            headsetImageView.setImageBitmap(bitmap);
        }
    }
}
