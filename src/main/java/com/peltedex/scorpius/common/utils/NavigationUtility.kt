/*
 * Starts app screens from a product-type string and an optional incoming intent. goToHomeActivity
 * sends every listed product type to HomeActivity and copies the incoming extras. It then either
 * clears the task and finishes the caller or, when the extras mark an on-device launch, just opens
 * the screen on top. The onboarding, firmware and device-selection helpers likewise build an
 * explicit intent, copy extras and call startActivity. Paths that finish the caller cast the
 * context to Activity, so they need an Activity context.
 */
package com.peltedex.scorpius.common.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.peltedex.scorpius.common.ui.activities.onboarding.OnBoardingActivity
import com.peltedex.scorpius.headset.carbonite.old.views.activities.ota.HeadsetFWUpdateAvailableActivity
import com.peltedex.scorpius.headset.common.activity.HomeActivity
import kotlin.jvm.JvmStatic

object NavigationUtility {
    @JvmStatic
    fun goToHomeActivity(context: Context, productType: String?, intent: Intent?) {
        // An unlisted or null productType leaves homeIntent as the caller's intent, or a new empty
        // one, which is started unchanged apart from the flags below.
        var homeIntent: Intent = intent ?: Intent()
        // The task is cleared unless the screen was opened from the device
        var isDClassAvailable = true
        try {
            val activityIntent: Intent? =
                when (productType) {
                    "brycecanyon" -> {
                        Intent(
                            context, HomeActivity::class.java
                        )
                    }

                    "quake3" -> {
                        Intent(
                            context, HomeActivity::class.java
                        )
                    }

                    "yellowstone" -> {
                        Intent(
                            context, HomeActivity::class.java
                        )
                    }

                    "rogueone" -> {
                        Intent(
                            context, HomeActivity::class.java
                        )
                    }

                    "carbonite" -> {
                        Intent(
                            context, HomeActivity::class.java
                        )
                    }
                    "luma" -> {
                        Intent(
                            context, HomeActivity::class.java
                        )
                    }
                    "voss" -> {
                        Intent(
                            context, HomeActivity::class.java
                        )
                    }
                    else -> null
                }
            if (activityIntent != null) {
                homeIntent = activityIntent
                // A missing isFromOnDevice extra reads as false, which keeps the task-clearing
                // path; a null incoming intent also keeps it.
                intent?.extras?.let { bundle ->
                    homeIntent.putExtras(bundle)
                    isDClassAvailable = !bundle.getBoolean("isFromOnDevice", false)
                }
            }

        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }

        // The caller is finished only after the new task is started; the cast throws if context is
        // not an Activity.
        if (isDClassAvailable) {
            homeIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(homeIntent)
            (context as Activity).finish()
        } else {
            // Opened from the device: with no flags and no finish, the home screen stacks on the
            // current one.
            context.startActivity(homeIntent)
        }
    }

    @JvmStatic
    fun goToOnboarding(context: Context, intent: Intent?) {
        // The fallback is replaced on the next line, so the target is always the onboarding
        // screen, carrying any incoming extras, in a cleared task.
        var onboardingIntent: Intent = intent ?: Intent()
        try {
            onboardingIntent = Intent(context, OnBoardingActivity::class.java)
            intent?.extras?.let { bundle -> onboardingIntent.putExtras(bundle) }
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }

        onboardingIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(onboardingIntent)
        (context as Activity).finish()
    }

    @JvmStatic
    fun goToOnBoardingFlowActivity(context: Context, productType: String?) {
        try {
            // Only opens Bluetooth settings through Utility; productType is not read.
            Utility.openBluetoothSettings(context)
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun goToFirmwareActivity(context: Context, productType: String?) {
        val packageName = context.packageName
        var intent: Intent? = null
        try {
            intent = when (productType) {
                "carbonite" -> {
                    Intent(
                        context,
                        HeadsetFWUpdateAvailableActivity::class.java
                    )
                }

                else -> null
            }
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
        // Only "carbonite" has a firmware screen, and other product types start nothing. No flags
        // are set, so the screen opens over the caller.
        intent?.let {
            context.startActivity(it)
        }
    }

    @JvmStatic
    fun goToSelectDeviceActivity(context: Context, productType: String?, intent: Intent?) {
        // The device list: onboarding opened from home starts at MyDeviceFragment.
        val newIntent = Intent(context, OnBoardingActivity::class.java).putExtra("isFromHome", true)
        val packageName = context.packageName
        try {
            // Only the "carbonite" product type forwards the incoming extras; every other type
            // opens onboarding with just isFromHome.
            when (productType) {
                "carbonite" -> {
                    if (intent != null) {
                        // An intent without extras adds nothing.
                        intent.extras?.let { newIntent.putExtras(it) }
                    }
                }
            }
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
        // Started without flags and without finishing the caller, so the caller stays on the back
        // stack.
        context.startActivity(newIntent)
    }
}
