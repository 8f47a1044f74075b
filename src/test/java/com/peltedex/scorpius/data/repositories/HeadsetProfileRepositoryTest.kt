package com.peltedex.scorpius.data.repositories

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.garnelix.lids.android.auth.LIDSAuthManager
import com.garnelix.lids.android.auth.model.AuthResult
import com.garnelix.lids.android.ui.LIDSAuthActivity
import com.peltedex.scorpius.common.retrofit.model.response.HeadsetProfileArrayResponse
import com.peltedex.scorpius.common.retrofit.network.NetworkResponseCallback
import com.peltedex.scorpius.common.security.SecretsManager
import com.peltedex.scorpius.data.database.entity.HeadsetProfile
import io.reactivex.observers.TestObserver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Response
import standin.StandIns
import java.net.HttpURLConnection
import java.net.URL

/** Profile server sync: a signed-in user's profile goes to the server and comes back from it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HeadsetProfileRepositoryTest {

    private lateinit var standIns: StandIns

    @Before
    fun setUp() {
        SecretsManager.init(RuntimeEnvironment.getApplication())
        standIns = StandIns.start()
        LIDSAuthManager.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        standIns.close()
    }

    /**
     * Polls up to 10 s, idling the main looper each pass; a timeout ends in a NullPointerException
     * from result()!!.
     */
    private fun <T> awaitMain(result: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (result() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result()!!
    }

    /** Signs in through the library, playing the browser against the sign-in stand-in. */
    private fun signIn() {
        val signedIn = TestObserver<AuthResult>()
        LIDSAuthManager.authorize().subscribe(signedIn)
        // authorize() starts LIDSAuthActivity; that intent is taken from the application and used
        // to build the activity.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val controller = Robolectric.buildActivity(LIDSAuthActivity::class.java, started).create()
        // The activity starts the browser for a result, and that intent's data is the login URL.
        val login = shadowOf(controller.get()).nextStartedActivityForResult.intent.data!!
        val browser = URL(login.toString()).openConnection() as HttpURLConnection
        // Redirects are not followed, so the Location header keeps the redirect back to the app.
        browser.instanceFollowRedirects = false
        // Delivering that redirect as a VIEW intent does what a browser returning to the app would
        // do.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(browser.getHeaderField("Location"))))
        awaitMain { signedIn.values().firstOrNull() }
    }

    private fun callback(result: (Any?) -> Unit) = object : NetworkResponseCallback {
        override fun <T> onNetworkSuccess(response: T) = result(response)
        // A failure without a throwable still delivers a non-null value, so awaitMain returns and
        // the cast in the test fails clearly rather than timing out.
        override fun onNetworkFailure(throwable: Throwable?) = result(throwable ?: "failure")
    }

    @Test
    fun aProfileSentToTheServerComesBackFromIt() {
        signIn()
        val repository = HeadsetProfileRepository(RuntimeEnvironment.getApplication())
        val profile = HeadsetProfile()
        profile.profileId = 7
        profile.name = "Gaming"

        var sent: Any? = null
        repository.syncHeadsetProfileDataToServer(callback { sent = it }, profile)
        // A successful send arrives as a Retrofit Response, not as a parsed body.
        assertTrue((awaitMain { sent } as Response<*>).isSuccessful)

        var fetched: Any? = null
        repository.syncHeadsetProfileDataFromServer(null, callback { fetched = it }, null)
        val profiles = (awaitMain { fetched } as HeadsetProfileArrayResponse).headsetProfileList!!
        // Exactly one profile must come back, so an entry left over or duplicated would fail this
        // test.
        assertEquals(1, profiles.size)
        assertEquals(7, profiles[0].profileId)
        assertEquals("Gaming", profiles[0].name)
    }
}
