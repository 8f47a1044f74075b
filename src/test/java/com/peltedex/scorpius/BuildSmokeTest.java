package com.peltedex.scorpius;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The build's check that Robolectric loads the resource APK and manifest that aapt made. */
@RunWith(RobolectricTestRunner.class)
public class BuildSmokeTest {

    @Test
    public void plainActivityStarts() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(activity.getWindow().getDecorView().isAttachedToWindow());
        assertTrue(activity.getPackageName().equals("com.peltedex.scorpius"));
    }
}
