/*
 * Shows an animated splash, records the screen height and a density class in preferences, and
 * builds the view model with the device manager passed in through creation extras. After a fixed
 * delay it asks the view model for the next screen and hands off to OnBoardingActivity, passing a
 * flow name as an extra. While the activity is started, it also copies the view model's connection
 * state into AppConstants.sppDiscoverDeviceValue. The binding must be set before the height
 * listener is attached.
 */
package com.peltedex.scorpius.common.ui.activities

import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.MutableCreationExtras
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.activities.onboarding.OnBoardingActivity
import com.peltedex.scorpius.common.ui.viewmodel.SplashScreenViewModel
import com.peltedex.scorpius.common.utils.KEY_DEVICE_MANAGER
import com.peltedex.scorpius.common.utils.viewModelFactory
import com.peltedex.scorpius.common.utils.constants.AppConstants
import com.peltedex.scorpius.databinding.ActivitySplashBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class SplashScreenActivity : ToolBarBaseActivity() {

    private lateinit var binding: ActivitySplashBinding

    internal lateinit var splashScreenViewModel: SplashScreenViewModel

    companion object {
        /**
         * Splash delay in milliseconds (4.5 s) before the view model is told the timer has
         * finished.
         */
        const val SPLASH_SCREEN_TIME_OUT = 4500L
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )

        setAppLocale(preferenceProvider.getLanguageCode(), preferenceProvider.getCountryCode())

        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)

        binding.splashView.setGifImageResource(R.drawable.splash_logi)

        // The view model is created straight from the factory, reading the device manager from the extras
        val factory = viewModelFactory()
        val extras = MutableCreationExtras().apply {
            set(KEY_DEVICE_MANAGER, deviceManager)
        }
        // Calling the factory directly skips ViewModelProvider, so nothing here keeps this
        // instance across a configuration change; each onCreate builds and starts a new one.
        splashScreenViewModel = factory.create(SplashScreenViewModel::class.java, extras)

        splashScreenViewModel.onCreate()

        // This needs the binding assigned above, since it reads splashMainView.
        getDeviceHeight()
        setDeviceDensity()


        // UI State connection
        lifecycleScope.launch {
            // The block is cancelled when the activity stops and relaunched on STARTED, so a stop
            // and restart before navigation starts the 4.5 s delay again from zero.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    //Delay to show Splash Screen.
                    delay(SPLASH_SCREEN_TIME_OUT)

                    // Launched as a child so the nextUiState collection below starts at once
                    // instead of waiting for this call to return.
                    launch {
                        splashScreenViewModel.onSplashTimerFinished()
                    }

                    // Check for next screen after splash screen
                    splashScreenViewModel.nextUiState.collect { nextUiState ->
                        when (nextUiState) {
                            is SplashScreenViewModel.NextUiState.SelectDevice -> {
                                // Go to Select Devices
                                goToOnBoarding("myDeviceFlow")
                            }

                            is SplashScreenViewModel.NextUiState.Loading -> {

                            }

                            is SplashScreenViewModel.NextUiState.Home -> {
                                // Go to Home Screen
                                goToOnBoarding("homeFlow")
                            }
                            is SplashScreenViewModel.NextUiState.Pairing -> {
                                // Go to Pairing
                                goToOnBoarding("pairingFlow")
                            }
                        }
                    }
                }
                // Observe device connection state
                splashScreenViewModel.connectionState.collect {
                    // This collection runs alongside the timer coroutine, so connection updates
                    // are mirrored during the splash delay too. Waiting leaves the last posted
                    // value unchanged.
                    when (it) {
                        is SplashScreenViewModel.ConnectionUiState.Connected -> {
                            // postValue lets the LiveData be updated from whatever thread the
                            // collector runs on.
                            AppConstants.sppDiscoverDeviceValue.postValue(true)
                        }

                        is SplashScreenViewModel.ConnectionUiState.Disconnected -> {
                            AppConstants.sppDiscoverDeviceValue.postValue(false)
                        }

                        is SplashScreenViewModel.ConnectionUiState.Waiting -> {

                        }
                    }
                }
            }
        }
    }

    private fun setDeviceDensity() {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val density = resources.displayMetrics.density
        // A density of 1.5 or less is stored as "lr" and anything higher as "hr"; for example, 1.5
        // gives "lr" and 2.0 gives "hr".
        if (density <= 1.5) {
            preferenceProvider.setDeviceDensity("lr")
        } else {
            preferenceProvider.setDeviceDensity("hr")
        }
    }

    private fun getDeviceHeight() {
        val vto = binding.splashMainView.viewTreeObserver
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            // Fires on every layout pass and writes the height each time, so 0 may be stored
            // first. The listener removes itself only once a height above 0 has been measured.
            override fun onGlobalLayout() {
                preferenceProvider.setDeviceHeight(binding.splashMainView.measuredHeight)
                if (binding.splashMainView.measuredHeight > 0) {
                    binding.splashMainView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }



    /**
     * Called with "myDeviceFlow", "homeFlow" or "pairingFlow", sent to OnBoardingActivity as the
     * "fromSplashFlow" extra.
     */
    internal fun goToOnBoarding(destination: String) {
        Timber.tag("SplashScreenActivity").e("goToOnBoarding called")
        val intent = Intent(this, OnBoardingActivity::class.java)
        intent.putExtra("fromSplashFlow", destination)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
        // Finishing removes the splash from the back stack, so Back from onboarding does not
        // return here.
        finish()
    }
}
