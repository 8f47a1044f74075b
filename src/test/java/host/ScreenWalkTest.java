package host;

import static org.junit.Assert.assertEquals;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.StandIns;

/**
 * A fresh install on a 360 x 740 dp phone, walked by touch from the first screen: each step's control
 * is touched where it shows, and no shown control, text or list of a screen on the way, once at rest,
 * is 0 px, off the screen or under another view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenWalkTest {
    private static StandIns standIns;

    @BeforeClass
    public static void startStandIns() throws Exception {
        standIns = StandIns.start();
    }

    @AfterClass
    public static void stopStandIns() {
        standIns.close();
    }

    @Test
    public void everyScreenWithinReachOfTheStartIsUsableByTouch() throws Exception {
        Start phone = new Start();
        phone.apply("headset:voss");
        phone.launch(Start.launcherIntent());
        phone.settle(Duration.ofSeconds(6));
        List<String> faults = new ArrayList<>();
        String walk = "allow;allow;wait:8;touch:selectDeviceTypeImage;wait:5;touch:connectedScreenNextBtn;wait:1;"
                + "type:deviceNameEdtTxt=My headset;touch:saveNamingTxtVw;wait:1;touch:helpImproveNextBtn;wait:3;touch:skipTextView;wait:3;"
                + "touch:toolbarSettingsImageView;wait:2;touch:toolbarImageView;wait:2;touch:slide_up_arrow;wait:2;touch:imgArrowUpHome;wait:2;"
                + "touch:quick_control_item;wait:1;back;wait:1;touch:toolbarImageView;wait:2";
        for (String step : walk.split(";")) {
            phone.apply(step);
            if (step.startsWith("wait")) for (String fault : phone.faults()) faults.add(step + " -> " + fault); // the screen at rest
        }
        assertEquals("", String.join("\n", faults));
    }
}
