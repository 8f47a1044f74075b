/*
 * Signs a user in through LIDSAuthManager against the server StandIns starts, gets that user's
 * access token and id, and then drives HeadsetEQProfileListActivityViewModel through one EQ
 * profile's round trip. The profile is synced up and appears in EQProfileRepository, is deleted
 * locally, and is fetched back from the server with its name, user and bands intact. Every
 * asynchronous step is joined by waitFor on a local variable set from a callback, so the steps run
 * strictly in order.
 */
package com.peltedex.scorpius.headset.carbonite.old.viewmodel

import android.app.Application
import android.content.Intent
import android.net.Uri
import com.garnelix.lids.android.auth.LIDSAuthManager
import com.garnelix.lids.android.auth.model.AuthResult
import com.garnelix.lids.android.ui.LIDSAuthActivity
import com.peltedex.scorpius.common.retrofit.model.response.EQProfileResponse
import com.peltedex.scorpius.common.retrofit.model.response.UserIdResponse
import com.peltedex.scorpius.common.retrofit.network.NetworkResponseCallback
import com.peltedex.scorpius.common.security.SecretsManager
import com.peltedex.scorpius.data.database.entity.HeadsetEQProfile
import com.peltedex.scorpius.data.database.entity.HeadsetEQProfileFrequency
import com.peltedex.scorpius.data.repositories.UserRepository
import com.peltedex.scorpius.headset.carbonite.data.repositories.EQProfileRepository
import com.peltedex.scorpius.headset.common.StandInHeadsets.waitFor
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

/**
 * For the carbonite: a custom EQ profile of the signed-in user goes to the replacement
 * server through the EQ list's view model, and the server's copy comes back into the app's
 * database for that user.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CarboniteEQServerSyncTest {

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
     * Turns both outcomes into one value: the response on success, otherwise the throwable or the
     * string "failure" when it is null. This means waitFor always gets a non-null value, and a
     * failure surfaces as a failed cast at the caller.
     */
    private fun callback(result: (Any?) -> Unit) = object : NetworkResponseCallback {
        override fun <T> onNetworkSuccess(response: T) = result(response)
        override fun onNetworkFailure(throwable: Throwable?) = result(throwable ?: "failure")
    }

    /** Signs in through the library, the browser's part played against the sign-in stand-in. */
    private fun signIn() {
        val signedIn = TestObserver<AuthResult>()
        LIDSAuthManager.authorize().subscribe(signedIn)
        // authorize() starts LIDSAuthActivity, and that started intent is used to build the
        // activity.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val controller = Robolectric.buildActivity(LIDSAuthActivity::class.java, started).create()
        // The activity starts another one for a result, and that intent's data is the login URL a
        // browser would open.
        val login = shadowOf(controller.get()).nextStartedActivityForResult.intent.data!!
        val browser = URL(login.toString()).openConnection() as HttpURLConnection
        // Redirects are not followed, so the Location header holds the address that leads back
        // into the app.
        browser.instanceFollowRedirects = false
        // Delivering that address as a VIEW intent plays the browser's return, which completes the
        // authorize() call.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(browser.getHeaderField("Location"))))
        waitFor { signedIn.values().firstOrNull() }
    }

    @Test
    fun aCustomEQProfileSyncedToTheServerComesBackForTheUser() {
        signIn()
        var token: Any? = null
        UserRepository().getAccessToken(callback { token = it })
        var user: Any? = null
        // getUserId needs the token, so waitFor { token } blocks until the first callback has
        // arrived.
        UserRepository().getUserId(callback { user = it }, waitFor { token } as String)
        val userId = (waitFor { user } as UserIdResponse).userId

        val app = RuntimeEnvironment.getApplication()
        val viewModel = HeadsetEQProfileListActivityViewModel(app)
        // Profile id 12 with bands 3, -2, 0, 4, 6; the last band, 6, is what band5 is checked
        // against after the fetch.
        val custom = HeadsetEQProfile(12, "Footsteps", true, HeadsetEQProfileFrequency(3, -2, 0, 4, 6), userId, 4, 5)
        var sent: Any? = null
        viewModel.syncNewProfileEqProfileDataToServer(callback { sent = it }, listOf(custom))
        assertTrue((waitFor { sent } as Response<*>).isSuccessful)
        // the server's copy is stored on this phone
        val repository = EQProfileRepository.getInstance(app)!!
        waitFor { repository.getEQProfile(12) }

        // gone from this phone, then fetched back from the user's server copy
        viewModel.deleteEQProfileDataLocally(12)
        // waitFor only stops on a non-null value, so the profile being gone is mapped to true.
        waitFor { if (repository.getEQProfile(12) == null) true else null }
        var fetched: Any? = null
        viewModel.getEqProfileData(userId, callback { fetched = it }, null)
        // Exactly one profile is expected on the server for this user, the one synced above.
        assertEquals(1, (waitFor { fetched } as EQProfileResponse).eqProfileDetailsArray!!.size)
        val restored = waitFor { repository.getEQProfile(12) }
        assertEquals("Footsteps", restored.profileName)
        assertEquals(userId, restored.userId)
        assertEquals(6, restored.frequency.band5)
    }
}
