/*
 * Initialises the auth manager with the Robolectric application and requests a token through
 * Utility.fetchToken. The request is wrapped in a FetchTokenAsynchronousCallback whose listener
 * records the request code it fails with. No user is signed in, and the test expects the failure
 * to arrive with request code 506.
 */
package com.peltedex.scorpius.common.astromanager

import android.app.Application
import android.os.Looper
import com.garnelix.lids.android.auth.LIDSAuthManager
import com.peltedex.scorpius.common.listener.NetworkListener
import com.peltedex.scorpius.common.utils.Utility
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The token fetch through FetchTokenAsynchronousCallback: its outcome reaches the listener. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FetchTokenAsynchronousCallbackTest {

    @Test
    fun aTokenRequestWithoutASignInIsReportedAsAFailure() {
        LIDSAuthManager.init(RuntimeEnvironment.getApplication())
        var failureCode: Int? = null
        Utility.fetchToken(FetchTokenAsynchronousCallback(object : NetworkListener {
            override fun <T> onNetworkSuccess(response: T, requestCode: Int) {}
            override fun onNetworkFailure(throwable: Throwable, requestCode: Int) {
                failureCode = requestCode
            }
        }))

        // Pumps the main looper and sleeps 10 ms per round, so posted callbacks and background
        // work can run. The loop stops on a failure or after 5 s of wall time. If time runs out,
        // failureCode is still null and the assertion fails.
        val end = System.currentTimeMillis() + 5_000
        while (failureCode == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(506, failureCode)
    }
}
