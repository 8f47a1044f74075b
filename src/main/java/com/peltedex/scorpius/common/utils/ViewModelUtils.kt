/*
 * Builds a ViewModel factory that can create only SplashScreenViewModel. It takes the
 * DeviceManager from CreationExtras and the preferences and context from the application
 * singleton, so callers must supply the device manager in the extras.
 */
package com.peltedex.scorpius.common.utils

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import com.peltedex.scorpius.AstroApplication
import com.peltedex.scorpius.common.ui.viewmodel.SplashScreenViewModel
import com.garnelix.ue.centurion.DeviceManager
import timber.log.Timber

/**
 * Lookups match this exact key object, so extras must be built with this same instance.
 */
val KEY_DEVICE_MANAGER = object : CreationExtras.Key<DeviceManager>{}

fun viewModelFactory(): ViewModelProvider.Factory = InitializerViewModelFactoryBuilder().apply {
    addInitializer(SplashScreenViewModel::class) {
        // A missing device manager throws IllegalStateException here rather than passing null into
        // the view model.
        val deviceManager = checkNotNull(this[KEY_DEVICE_MANAGER])
        Timber.d("is deviceManager present $deviceManager")
        SplashScreenViewModel(
            preferenceProvider = AstroApplication.getInstance().preferenceProvider,
            context = AstroApplication.getInstance(),
            deviceManager = deviceManager
        )
    }
}.build()
