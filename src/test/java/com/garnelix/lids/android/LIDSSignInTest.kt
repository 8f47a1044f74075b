package com.garnelix.lids.android

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.garnelix.lids.android.auth.LIDSAuthManager
import com.garnelix.lids.android.auth.model.AuthResult
import com.garnelix.lids.android.ui.LIDSAuthActivity
import io.reactivex.observers.TestObserver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import standin.StandIns
import java.net.HttpURLConnection
import java.net.URL

/** Sign-in through the library against the sign-in stand-in: the code exchange, then a refresh. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LIDSSignInTest {

    private lateinit var standIns: StandIns

    @Before
    fun setUp() {
        // Started before the manager is initialised, and closed after each test in tearDown.
        standIns = StandIns.start()
        LIDSAuthManager.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        standIns.close()
    }

    /** Plays the browser: opens the login page the activity launched and returns its redirect. */
    private fun browse(activity: LIDSAuthActivity): Intent {
        val loginUri = shadowOf(activity).nextStartedActivityForResult.intent.data!!
        val connection = URL(loginUri.toString()).openConnection() as HttpURLConnection
        // Without this, HttpURLConnection would follow the 302 to the app's callback scheme. The
        // test needs the Location header itself, which carries the redirect the browser would hand
        // back to the app.
        connection.instanceFollowRedirects = false
        assertEquals(302, connection.responseCode)
        return Intent(Intent.ACTION_VIEW, Uri.parse(connection.getHeaderField("Location")))
    }

    /** A login asked for: the sign-in activity it starts, created. */
    private fun startLogin(result: TestObserver<AuthResult>): ActivityController<LIDSAuthActivity> {
        LIDSAuthManager.authorize().subscribe(result)
        // authorize launches the sign-in activity from the application context. Robolectric
        // records that intent rather than starting it, so the test builds the activity from it by
        // hand.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return Robolectric.buildActivity(LIDSAuthActivity::class.java, started).create()
    }

    private fun <T : Any> await(observer: TestObserver<T>) {
        // Gives up after ten seconds without failing. The assertions that follow then report the
        // missing value or error.
        val end = System.currentTimeMillis() + 10_000
        while (observer.valueCount() == 0 && observer.errorCount() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun codeIsExchangedForTokensAndAnExpiredTokenIsRefreshed() {
        // A one-second lifetime lets the test reach an expired token quickly, so the later token
        // read has to refresh.
        standIns.lids.setExpiresInSeconds(1)
        val result = TestObserver<AuthResult>()
        val controller = startLogin(result)
        controller.newIntent(browse(controller.get()))
        await(result)

        result.assertNoErrors().assertValueCount(1)
        val signedIn = result.values()[0]
        assertEquals("lids-local-account", standIns.lids.accountOf(signedIn.accessToken))

        // Waits 1,100 ms, just past the one-second expiry, so the stored access token is out of
        // date when token is read. The assertions then expect a different access token for the
        // same account.
        Thread.sleep(1_100)
        val refreshed = LIDSAuthManager.token.blockingGet()
        assertNotEquals(signedIn.accessToken, refreshed.accessToken)
        assertEquals("lids-local-account", standIns.lids.accountOf(refreshed.accessToken))
    }

    @Test
    fun aCodeNotIssuedForThisLoginIsRefused() {
        val result = TestObserver<AuthResult>()
        val controller = startLogin(result)
        browse(controller.get())
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("com.peltedex.scorpius.lids://callback?code=forged")))
        await(result)

        result.assertError { it is com.garnelix.lids.android.auth.model.AuthError && it.errorCode == 400 }
    }

    @Test
    fun aRedirectWithoutACodeFailsTheLogin() {
        val result = TestObserver<AuthResult>()
        val controller = startLogin(result)
        // Delivers a callback carrying an error parameter and no code. The test expects the login
        // to fail with that parameter's value as the message.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("com.peltedex.scorpius.lids://callback?error=access_denied")))
        await(result)

        result.assertError { it is com.garnelix.lids.android.auth.model.AuthError && it.message == "access_denied" }
    }

    @Test
    fun withoutASignInTheTokenIsReportedUnavailable() {
        val token = TestObserver<AuthResult>()
        // No login has happened in this test, so the manager holds no token and the test expects
        // the single to fail at once.
        LIDSAuthManager.token.subscribe(token)

        token.assertError { it.message == "Access Token Not Available" }
    }
}
