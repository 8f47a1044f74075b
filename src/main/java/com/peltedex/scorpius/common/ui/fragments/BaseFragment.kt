/*
 * Serves as a base for fragments. It takes the preference and permission helpers from the
 * application singleton when the fragment is constructed, and it resolves the Bluetooth services
 * from Koin lazily, on first access. It also starts looping loader animations and cancels all of
 * them when the view is destroyed.
 */
package com.peltedex.scorpius.common.ui.fragments

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import androidx.fragment.app.Fragment
import com.peltedex.scorpius.AstroApplication
import com.peltedex.scorpius.common.ui.customviews.LoaderView
import com.peltedex.scorpius.common.utils.PermissionUtility
import com.peltedex.scorpius.data.preferences.PreferenceProvider
import com.garnelix.ue.centurion.DeviceManager
import com.garnelix.ue.centurion.ble.BLEDiscoverer
import com.garnelix.ue.centurion.spp.BTManager
import com.garnelix.ue.centurion.spp.SPPDiscoverer
import org.koin.android.ext.android.getKoin

open class BaseFragment : Fragment() {
    /*Overall App related*/
    val preferenceProvider: PreferenceProvider = AstroApplication.getInstance().preferenceProvider
        /**
         * Renaming the JVM getter avoids a clash with the explicit getPreferenceProvider() below;
         * both return the same instance.
         */
        @JvmName("readPreferenceProvider") get
    val permissionUtility: PermissionUtility = AstroApplication.getInstance().permissionUtility

    fun getPreferenceProvider(): PreferenceProvider = preferenceProvider

    /*Bluetooth related*/
    val btManager: BTManager by lazy {
        // Each service is looked up once, with no qualifier or parameters, and then cached for
        // this fragment's lifetime.
        getKoin().get<BTManager>(BTManager::class, null, null)
    }

    val sppDiscoverer: SPPDiscoverer by lazy {
        getKoin().get<SPPDiscoverer>(SPPDiscoverer::class, null, null)
    }

    val deviceManager: DeviceManager by lazy {
        getKoin().get<DeviceManager>(DeviceManager::class, null, null)
    }

    val bleDiscoverer: BLEDiscoverer by lazy {
        getKoin().get<BLEDiscoverer>(BLEDiscoverer::class, null, null)
    }

    /**
     * Every animator started here is kept so that onDestroyView can stop it. Otherwise an infinite
     * animator would keep pushing values into a view that is gone.
     */
    private val loadingAnimators = mutableListOf<ValueAnimator>()

    fun startLoadingAnimation(progressBar: LoaderView) {
        // Runs linearly from 1 to 360 over 3000 ms and repeats until the view is destroyed, which is about 120 steps
        // per second.
        val animator = ValueAnimator.ofInt(1, 360)
        loadingAnimators.add(animator)
        animator.interpolator = LinearInterpolator()
        animator.duration = 3000
        animator.repeatCount = ValueAnimator.INFINITE
        animator.addUpdateListener {
            // The cast is safe because ofInt produces Int values.
            progressBar.setValue(it.animatedValue as Int)
        }
        animator.start()
    }

    override fun onDestroyView() {
        // Cancelling happens before the superclass teardown, and clearing the list keeps old
        // animators out of the next view's lifecycle.
        loadingAnimators.forEach { it.cancel() }
        loadingAnimators.clear()
        super.onDestroyView()
    }
}
