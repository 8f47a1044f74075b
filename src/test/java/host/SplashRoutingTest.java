/*
 * Starts the app from its launcher intent, lets the phone's clock run, and checks which activity
 * is on top before and after the splash hands over, and the flow extra it passes.
 */
package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.peltedex.scorpius.common.ui.activities.SplashScreenActivity;
import com.peltedex.scorpius.common.ui.activities.onboarding.OnBoardingActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Splash routing, as the start runs it: with no device stored, the splash goes on to pairing. */
@RunWith(RobolectricTestRunner.class)
public class SplashRoutingTest {

    @Test
    public void withNoDeviceStoredTheSplashOpensOnboardingForPairing() throws Exception {
        Start phone = new Start();
        phone.launch(Start.launcherIntent());
        // The two settles split seven seconds of the phone's clock: the splash must still be on
        // top at four, and onboarding by seven.
        phone.settle(Duration.ofSeconds(4));
        assertTrue(phone.top() instanceof SplashScreenActivity);
        phone.settle(Duration.ofSeconds(3));
        assertTrue(phone.top() instanceof OnBoardingActivity);
        assertEquals("pairingFlow", phone.top().getIntent().getStringExtra("fromSplashFlow"));
    }
}
