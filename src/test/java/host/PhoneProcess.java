package host;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Application;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.os.Handler;
import android.os.Looper;
import android.os.Messenger;

import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.google.firebase.FirebaseApp;

import org.koin.core.context.GlobalContext;
import org.robolectric.Shadows;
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
 * google-services string values; its androidx.startup InitializationProvider (not installed
 * either) starts WorkManager; the Firebase Sessions service takes its messages (see below).
 */
@Implements(Instrumentation.class)
public class PhoneProcess extends ShadowInstrumentation {

    @Implementation
    protected void callApplicationOnCreate(Application application) {
        GlobalContext.INSTANCE.stopKoin();
        // Firebase Sessions binds its lifecycle service in the app's process; Robolectric would hand
        // it a null binder, on which its first message fails and Crashlytics ends the process. The
        // service here takes the messages and does nothing with them.
        Shadows.shadowOf(application).setComponentNameAndServiceForBindService(
                new ComponentName(application, "com.google.firebase.sessions.SessionLifecycleService"),
                new Messenger(new Handler(Looper.getMainLooper())).getBinder());
        FirebaseApp.clearInstancesForTest();
        FirebaseApp.initializeApp(application);
        // WorkManager as the manifest's InitializationProvider starts it, in the app's default
        // process (named after the package on a phone; Robolectric leaves the name unset)
        WorkManagerImpl.setDelegate(null);
        WorkManager.initialize(application,
                new Configuration.Builder().setDefaultProcessName(application.getPackageName()).build());
        reflector(InstrumentationReflector.class, realObject).callApplicationOnCreate(application);
    }

    @ForType(Instrumentation.class)
    interface InstrumentationReflector {
        @Direct
        void callApplicationOnCreate(Application application);
    }
}
