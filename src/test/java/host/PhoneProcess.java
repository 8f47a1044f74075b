package host;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Application;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.os.AsyncTask;

import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.google.firebase.FirebaseApp;
import com.peltedex.scorpius.data.database.AstroScorpiusDatabase;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

import org.koin.core.context.GlobalContext;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Host part (not app code): what a phone does when it starts the app's process, before
 * Application.onCreate, for every Robolectric test and the start (named in robolectric.properties).
 * Each test is a fresh process, so no Koin container of an earlier test is left; and the manifest's
 * FirebaseInitProvider, which Robolectric does not install, initialises FirebaseApp from the
 * google-services string values; its androidx.startup InitializationProvider (not installed
 * either) starts WorkManager. The app's raw sounds (res/raw) are known to the media framework as
 * a phone's are. A crash of any thread is logged as a phone logs it. The app's database is a fresh
 * install's, empty (see freshDatabase).
 */
@Implements(Instrumentation.class)
public class PhoneProcess extends ShadowInstrumentation {

    @Implementation
    protected void callApplicationOnCreate(Application application) {
        GlobalContext.INSTANCE.stopKoin();
        Thread.setDefaultUncaughtExceptionHandler(PhoneProcess::crashed);
        FirebaseApp.clearInstancesForTest();
        // Firebase's session service is not run here: a bind to it fails, which Firebase handles
        // (Robolectric would otherwise connect it with no binder, and its first message crashes)
        shadowOf(application).declareComponentUnbindable(
                new ComponentName(application, "com.google.firebase.sessions.SessionLifecycleService"));
        FirebaseApp.initializeApp(application);
        // WorkManager as the manifest's InitializationProvider starts it, in the app's default
        // process (named after the package on a phone; Robolectric leaves the name unset)
        WorkManagerImpl.setDelegate(null);
        WorkManager.initialize(application,
                new Configuration.Builder().setDefaultProcessName(application.getPackageName()).build());
        registerRawSounds(application);
        freshDatabase();
        reflector(InstrumentationReflector.class, realObject).callApplicationOnCreate(application);
    }

    /**
     * MediaPlayer.create(context, R.raw.x) opens android.resource://PACKAGE/ID: each sound of
     * res/raw plays there for its file's real length (the splash's gif is no sound).
     */
    private static void registerRawSounds(Application application) {
        File[] raw = new File("src/main/res/raw").listFiles();
        if (raw == null) return;
        for (File file : raw) {
            String name = file.getName().replaceFirst("\\..*", "");
            int id = application.getResources().getIdentifier(name, "raw", application.getPackageName());
            try (AudioInputStream sound = AudioSystem.getAudioInputStream(file)) {
                int duration = (int) (1000 * sound.getFrameLength() / sound.getFormat().getFrameRate());
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + application.getPackageName() + "/" + id),
                        new ShadowMediaPlayer.MediaInfo(duration, 0));
            } catch (UnsupportedAudioFileException | IOException notASound) {
                // not a sound
            }
        }
    }

    /**
     * The database object is a static of the sandbox, so here it would outlive a test; on a phone it
     * ends with the process, and a fresh install opens an empty file. The writes the previous test
     * queued on AsyncTask's serial executor end first; then the next getInstance opens the database
     * in this test's own data directory, so that a test reads only its own rows (the previous
     * test's screens, still observing the old one, hear nothing of it).
     */
    private static void freshDatabase() {
        try {
            CountDownLatch written = new CountDownLatch(1);
            AsyncTask.SERIAL_EXECUTOR.execute(written::countDown);
            written.await(30, TimeUnit.SECONDS);
            Field instance = AstroScorpiusDatabase.class.getDeclaredField("databaseInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The process's last handler, as a phone's runtime installs before the app's own: it logs the
     * crash ("FATAL EXCEPTION") where the start and the tests show it; the thread ends.
     */
    private static void crashed(Thread thread, Throwable e) {
        System.err.println("FATAL EXCEPTION: " + thread.getName());
        e.printStackTrace();
    }

    @ForType(Instrumentation.class)
    interface InstrumentationReflector {
        @Direct
        void callApplicationOnCreate(Application application);
    }
}
