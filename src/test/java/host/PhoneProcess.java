package host;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Application;
import android.app.Instrumentation;

import com.google.firebase.FirebaseApp;

import org.koin.core.context.GlobalContext;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Host part (not app code): what a phone does when it starts the app's process, before
 * Application.onCreate, for every Robolectric test and the start (named in robolectric.properties).
 * Each test is a fresh process, so no Koin container of an earlier test is left; and the manifest's
 * FirebaseInitProvider, which Robolectric does not install, initialises FirebaseApp from the
 * google-services string values.
 */
@Implements(Instrumentation.class)
public class PhoneProcess extends ShadowInstrumentation {

    @Implementation
    protected void callApplicationOnCreate(Application application) {
        GlobalContext.INSTANCE.stopKoin();
        FirebaseApp.clearInstancesForTest();
        FirebaseApp.initializeApp(application);
        reflector(InstrumentationReflector.class, realObject).callApplicationOnCreate(application);
    }

    @ForType(Instrumentation.class)
    interface InstrumentationReflector {
        @Direct
        void callApplicationOnCreate(Application application);
    }
}
