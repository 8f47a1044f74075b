package standin.headset;

import android.content.Context;

import com.polidea.rxandroidble2.RxBleClient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in headset, BLE side (a Robolectric shadow, not app code): under Robolectric there is no
 * radio for RxAndroidBle to drive, so the client RxBleClient.create gives the library and the app
 * is the stand-in radio of StandInBle (com.polidea.rxandroidble2 is an instrumented package in
 * robolectric.properties for this).
 */
@Implements(value = RxBleClient.class, isInAndroidSdk = false)
public class ShadowRxBleClient {
    @Implementation
    protected static RxBleClient create(Context context) {
        return StandInBle.client();
    }
}
