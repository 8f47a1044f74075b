package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsSeekBar;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.shape.MaterialShapeDrawable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import standin.StandIns;

/**
 * The start (host part, not app code): runs the app under Robolectric as a phone would, with the
 * stand-ins of stubs/ running. Robolectric builds the Application from the merged manifest (see
 * PhoneProcess); this then starts the launcher activity through its intent, launches the
 * activities the app starts, prints the texts of the screen and writes a PNG of it
 * (target/start/), then applies the steps of -Dsteps, separated by ';':
 * tap:TEXT_OR_ID[#N] (the N-th match; a view in a ListView's row: the row's item click),
 * type:ID_OR_HINT=TEXT, done:ID (the keyboard's Done key), slide:ID=VALUE (a finger on a SeekBar; on
 * another slider VALUE is the percent of its width it ends at), drag:ID=X1,Y1,X2,Y2 (a finger
 * drawn across the view, in percent of its width and height), back (the phone's back key),
 * wait[:SECONDS], allow / deny (each answers one of the system's dialogs, in the order the
 * app showed them: its permission request, its request to turn Bluetooth on), bluetooth:on / off
 * (the user turns the phone's Bluetooth on or off in its settings), away / return (the
 * app sent to the background / shown again), headset:FAMILY (which stand-in headset is in range;
 * also -Dheadset=FAMILY), headset:audiomode=N / headset:pair (the user switches the headset's audio
 * mode / presses its pairing button), printing and saving the screen after each. Shown popup windows count as
 * part of the screen, over the topmost dialog still shown; the phone's speaker tells what it plays.
 * Run: mvn -o test -Dtest=Start -Dsteps="wait:5;tap:Next"
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final File out = new File("target/start");
    private int screen;
    private ShadowActivity.PermissionsRequest answered;
    private Intent enableAsked;
    private Activity enableAsker;
    private final Deque<String> dialogs = new ArrayDeque<>(); // the system's dialogs shown, in order
    private boolean away;
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    private static StandIns standIns;

    /** The stand-ins of stubs/ run on this machine before the app's process starts. */
    @BeforeClass
    public static void startStandIns() throws IOException {
        standIns = StandIns.start();
        System.out.println("Stand-ins: sign-in " + standIns.lids.baseUrl() + ", server " + standIns.astro.baseUrl());
    }

    @AfterClass
    public static void stopStandIns() {
        standIns.close();
    }

    @Test
    public void start() throws Exception {
        String headset = System.getProperty("headset", "");
        if (!headset.isEmpty()) chooseHeadset(headset);
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        java.util.regex.Matcher declared = java.util.regex.Pattern.compile("<application[^>]*android:name=\"([^\"]+)\"")
                .matcher(new String(java.nio.file.Files.readAllBytes(new File("src/main/AndroidManifest.xml").toPath()), "UTF-8"));
        if (declared.find() && !declared.group(1).equals(app.getClass().getName())) {
            System.out.println("  (the manifest's " + declared.group(1) + " is not in the build yet: no Application of the app ran)");
        }
        out.mkdirs();
        // display frames come as the phone's clock moves, and move it no further themselves
        ShadowChoreographer.setPaused(true);
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        try {
            launch(launcherIntent());
            settle(Duration.ofMillis(500));
            show("start");
            String steps = System.getProperty("steps", "");
            for (String step : steps.split(";")) {
                step = step.trim();
                if (step.isEmpty()) continue;
                System.out.println("> " + step);
                apply(step);
                show(step);
            }
        } catch (Throwable t) {
            System.out.println("The app stopped: " + t);
            if (!stack.isEmpty()) show("crash");
            throw t;
        }
    }

    /** The launcher's intent, as a phone's home screen sends it. */
    static Intent launcherIntent() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        if (found.isEmpty()) throw new AssertionError("the manifest names no launcher activity");
        return launcher.setComponent(new ComponentName(app.getPackageName(), found.get(0).activityInfo.name))
                .setPackage(null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    void apply(String step) throws Exception {
        String verb = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        switch (verb) {
            case "tap": {
                View v = find(arg, false);
                while (v != null && !v.isClickable() && !(v.getParent() instanceof AdapterView) && v.getParent() instanceof View) v = (View) v.getParent();
                if (v == null) throw new AssertionError("nothing to tap: " + arg);
                if (outsidePopups(v)) {
                    settle(Duration.ofMillis(500));
                    break;
                }
                if (!v.isClickable() && v.getParent() instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) v.getParent();
                    int row = list.getPositionForView(v);
                    list.performItemClick(v, row, list.getItemIdAtPosition(row));
                } else {
                    v.performClick();
                }
                settle(Duration.ofMillis(500));
                break;
            }
            case "touch": {
                // a finger on the view where the screen shows it (scrolled to first, as a user scrolls)
                View v = find(arg, false);
                if (v == null) throw new AssertionError("nothing to touch: " + arg);
                v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
                settle(Duration.ofMillis(200));
                String fault = fault(v, true);
                if (fault != null) throw new AssertionError(arg + ": " + fault);
                Rect seen = new Rect();
                v.getGlobalVisibleRect(seen);
                long down = SystemClock.uptimeMillis();
                touch(v.getRootView(), down, MotionEvent.ACTION_DOWN, seen.exactCenterX(), seen.exactCenterY());
                touch(v.getRootView(), down, MotionEvent.ACTION_UP, seen.exactCenterX(), seen.exactCenterY());
                settle(Duration.ofMillis(500));
                break;
            }
            case "slide": {
                int eq = arg.indexOf('=');
                View v = find(arg.substring(0, eq), false);
                int value = Integer.parseInt(arg.substring(eq + 1).trim());
                if (v instanceof AbsSeekBar) slide((AbsSeekBar) v, value);
                else {
                    float x = v.getPaddingLeft() + (v.getWidth() - v.getPaddingLeft() - v.getPaddingRight()) * value / 100f;
                    drag(v, x, x); // the finger lands there
                }
                settle(Duration.ofMillis(500));
                break;
            }
            case "drag": {
                int eq = arg.indexOf('=');
                View v = find(arg.substring(0, eq), false);
                if (v == null) throw new AssertionError("nothing to drag on: " + arg.substring(0, eq));
                String[] at = arg.substring(eq + 1).split(",");
                if (!outsidePopups(v)) drag(v, Float.parseFloat(at[0]), Float.parseFloat(at[1]), Float.parseFloat(at[2]), Float.parseFloat(at[3]));
                settle(Duration.ofMillis(500));
                break;
            }
            case "done": {
                View v = find(arg, true);
                if (!(v instanceof EditText)) throw new AssertionError("no field: " + arg);
                // the keyboard's Done key (or the action the field declares), through the field's input connection
                int action = ((EditText) v).getImeOptions() & EditorInfo.IME_MASK_ACTION;
                v.onCreateInputConnection(new EditorInfo()).performEditorAction(action == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : action);
                settle(Duration.ofMillis(500));
                break;
            }
            case "away":
                goAway();
                settle(Duration.ofMillis(500));
                break;
            case "return":
                if (!away) throw new AssertionError("the app is not in the background");
                away = false;
                stack.peek().restart().resume();
                settle(Duration.ofMillis(500));
                break;
            case "type": {
                int eq = arg.indexOf('=');
                View v = find(arg.substring(0, eq), true);
                if (!(v instanceof EditText)) throw new AssertionError("no field: " + arg.substring(0, eq));
                v.requestFocus();
                ((EditText) v).setText(arg.substring(eq + 1));
                settle(Duration.ofMillis(200));
                break;
            }
            case "back": {
                // the phone's back key, pressed and let go: the topmost window that takes keys gets it
                View window = null;
                for (View root : roots()) {
                    if ((((WindowManager.LayoutParams) root.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) != 0) continue;
                    window = root;
                    break;
                }
                if (window == null) throw new AssertionError("no window takes the back key");
                long down = SystemClock.uptimeMillis();
                window.dispatchKeyEvent(new KeyEvent(down, down, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
                window.dispatchKeyEvent(new KeyEvent(down, SystemClock.uptimeMillis(), KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
                settle(Duration.ofMillis(500));
                break;
            }
            case "wait": {
                long before = SystemClock.uptimeMillis();
                settle(Duration.ofMillis((long) (1000 * (arg.isEmpty() ? 1 : Double.parseDouble(arg)))));
                System.out.println("(the phone's clock moved " + (SystemClock.uptimeMillis() - before) / 1000.0 + " s)");
                break;
            }
            case "headset":
                if (arg.startsWith("audiomode=")) standin.headset.StandInHeadset.inRange().switchAudioMode(Integer.parseInt(arg.substring(10)));
                else if (arg.equals("pair")) standin.headset.StandInHeadset.inRange().pressPairingButton(); // the user's press on the headset
                else chooseHeadset(arg);
                break;
            case "allow":
            case "deny": {
                // the system's dialog the app showed first: its permission request or its request to turn Bluetooth on
                boolean allow = verb.equals("allow");
                String shown = dialogs.isEmpty() && permissionsAsked() != null ? "permissions" : dialogs.poll();
                if (shown == null) throw new AssertionError("the system shows no dialog to answer");
                if (shown.equals("permissions")) answerPermissions(allow);
                else answerBluetoothEnable(allow);
                break;
            }
            case "bluetooth":
                if (!arg.equals("on") && !arg.equals("off")) throw new AssertionError("bluetooth:on or bluetooth:off");
                turnBluetooth(arg.equals("on"));
                settle(Duration.ofMillis(500));
                break;
            default:
                throw new AssertionError("unknown step: " + step);
        }
    }

    /** The permission request the system dialog shows, or null when it was answered. */
    private ShadowActivity.PermissionsRequest permissionsAsked() {
        if (stack.isEmpty()) return null;
        ShadowActivity.PermissionsRequest asked = shadowOf(top()).getLastRequestedPermission();
        return asked == null || asked == answered ? null : asked;
    }

    /**
     * A finger outside the shown popup windows (above v's window): a focusable one takes the touch
     * itself and closes (the tap goes no further: true); one that watches outside touches hears of it.
     */
    private boolean outsidePopups(View v) {
        for (View popup : popups()) {
            if (popup == v.getRootView()) return false;
            int flags = ((WindowManager.LayoutParams) popup.getLayoutParams()).flags;
            long down = SystemClock.uptimeMillis();
            if ((flags & (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)) == 0) {
                touch(popup, down, MotionEvent.ACTION_DOWN, -1, -1);
                touch(popup, down, MotionEvent.ACTION_UP, -1, -1);
                System.out.println("(the tap fell outside the popup window, which took it)");
                return true;
            }
            if ((flags & WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH) != 0) touch(popup, down, MotionEvent.ACTION_OUTSIDE, 0, 0);
        }
        return false;
    }

    /** A finger on the slider: down on its thumb, moved along to VALUE, let go there. */
    private void slide(AbsSeekBar bar, int value) {
        float left = bar.getPaddingLeft();
        float width = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        float from = left + width * (bar.getProgress() - bar.getMin()) / (bar.getMax() - bar.getMin());
        drag(bar, from, left + width * (value - bar.getMin()) / (bar.getMax() - bar.getMin()));
    }

    /** A finger on the view at x from, moved to x to and lifted. */
    private static void drag(View v, float from, float to) {
        float y = v.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        touch(v, down, MotionEvent.ACTION_DOWN, from, y);
        for (int i = 1; i <= 5; i++) touch(v, down, MotionEvent.ACTION_MOVE, from + (to - from) * i / 5, y);
        touch(v, down, MotionEvent.ACTION_UP, to, y);
    }

    /**
     * A finger on the screen at (x1, y1) percent of the view's width and height, drawn to (x2, y2)
     * over half a second, held still there (no fling) and lifted: the view's window gets it at the
     * view's place, its parents first, as from the screen.
     */
    private void drag(View v, float x1, float y1, float x2, float y2) throws Exception {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        View window = v.getRootView();
        float fromX = at[0] + v.getWidth() * x1 / 100, fromY = at[1] + v.getHeight() * y1 / 100;
        float toX = at[0] + v.getWidth() * x2 / 100, toY = at[1] + v.getHeight() * y2 / 100;
        long down = SystemClock.uptimeMillis();
        touch(window, down, MotionEvent.ACTION_DOWN, fromX, fromY);
        for (int i = 1; i <= 5; i++) {
            settle(Duration.ofMillis(100));
            touch(window, down, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 5, fromY + (toY - fromY) * i / 5);
        }
        settle(Duration.ofMillis(200));
        touch(window, down, MotionEvent.ACTION_UP, toX, toY);
    }

    private static void touch(View v, long down, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        v.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The app leaves the screen (home pressed, or another app shown over it): paused, stopped, its state saved. */
    private void goAway() {
        if (away || stack.isEmpty()) return;
        away = true;
        stack.peek().pause().stop().saveInstanceState(new Bundle());
    }

    /** The permission dialog: the activity pauses under it and resumes with the answer. */
    private void answerPermissions(boolean allow) throws Exception {
        ShadowActivity.PermissionsRequest asked = permissionsAsked();
        answered = asked;
        int[] results = new int[asked.requestedPermissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        stack.peek().pause();
        top().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        stack.peek().resume();
        settle(Duration.ofMillis(500));
    }

    /**
     * The system's "turn Bluetooth on?" dialog (BluetoothAdapter.ACTION_REQUEST_ENABLE): on allow
     * the adapter turns on and the phone broadcasts its state change; the asking activity gets
     * RESULT_OK (RESULT_CANCELED on deny) and resumes.
     */
    private void answerBluetoothEnable(boolean allow) throws Exception {
        Intent asked = enableAsked;
        Activity asker = enableAsker;
        enableAsked = null;
        enableAsker = null;
        if (allow) turnBluetooth(true);
        boolean shown = !stack.isEmpty() && top() == asker;
        if (shown) stack.peek().pause();
        shadowOf(asker).receiveResult(asked, allow ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
        if (shown) stack.peek().resume();
        settle(Duration.ofMillis(500));
    }

    /** The phone's adapter turned on (off), and the phone broadcasts its state change. */
    private static void turnBluetooth(boolean on) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        int before = adapter.getState();
        shadowOf(adapter).setEnabled(on);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, before)
                .putExtra(BluetoothAdapter.EXTRA_STATE, on ? BluetoothAdapter.STATE_ON : BluetoothAdapter.STATE_OFF));
    }

    /** The stand-in headset in range: read by the stand-in of stubs/ when it is asked for devices. */
    private static void chooseHeadset(String family) {
        standin.headset.StandInHeadset.Family.valueOf(family); // stubs/src/test/java/standin/headset: carbonite, rogueone, brycecanyon, voss, luma, quake3, yellowstone
        System.setProperty("stub.headset", family);
        System.out.println("Stand-in headset in range: " + family);
    }

    /** Lets time pass on the main looper, starting the activities the app asks for and ending finished ones. */
    void settle(Duration time) throws Exception {
        long slices = Math.max(1, time.toMillis() / 100);
        for (long i = 0; i < slices; i++) {
            Thread.sleep(50); // background threads (RxJava, coroutines, the stand-ins) get real time to answer: the phone runs at half speed
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (BluetoothAdapter.ACTION_REQUEST_ENABLE.equals(next.getAction()) && !stack.isEmpty()) {
                    // a system dialog over the app, answered by an allow / deny step
                    enableAsked = next;
                    enableAsker = top();
                    if (!dialogs.contains("bluetooth")) dialogs.add("bluetooth"); // one dialog however often it is asked for
                    System.out.println("(the system asks: turn Bluetooth on? allow / deny)");
                    continue;
                }
                if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                    if (!dialogs.contains("permissions")) dialogs.add("permissions");
                    System.out.println("(the system asks for permissions: allow / deny)");
                    continue;
                }
                launch(next);
            }
            while (!stack.isEmpty() && top().isFinishing()) {
                stack.pop().pause().stop().destroy();
                if (!stack.isEmpty()) stack.peek().restart().resume();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    void launch(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo r = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            if (r == null) {
                outside(intent);
                return;
            }
            component = new ComponentName(r.activityInfo.packageName, r.activityInfo.name);
        }
        if (!component.getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
            outside(intent);
            return;
        }
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(component.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(component.getClassName() + " is not in the build yet");
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) stack.pop().pause().stop().destroy();
        } else if (!stack.isEmpty()) {
            stack.peek().pause().stop();
        }
        System.out.println("Starting " + component.getClassName());
        stack.push(Robolectric.buildActivity(cls, intent).setup());
    }

    /** Another app's screen (e.g. the system's Bluetooth settings) over the app, until a return step. */
    private void outside(Intent intent) {
        System.out.println("(the app asked for " + intent + ": outside the app, shown over it; return comes back)");
        goAway();
    }

    Activity top() {
        return stack.peek().get();
    }

    /**
     * The topmost dialog still shown (one closed over it leaves it on the screen), or null; a
     * dialog of an activity under the top one is behind that activity's screen.
     */
    private Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Context owner = shown.get(i).getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) owner = ((ContextWrapper) owner).getBaseContext();
            if (shown.get(i).isShowing() && (!(owner instanceof Activity) || !stack.isEmpty() && owner == top())) return shown.get(i);
        }
        return null;
    }

    /** The popup windows shown over the top activity or its dialog, the latest first. */
    private List<View> popups() {
        List<View> popups = new ArrayList<>();
        if (stack.isEmpty()) return popups;
        List<Object> over = new ArrayList<>(Arrays.asList(top().getWindow().getDecorView().getWindowToken()));
        if (dialog() != null) over.add(dialog().getWindow().getDecorView().getWindowToken());
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            if (name.startsWith("PopupWindow") && root != null && root.isShown()
                    && over.contains(((WindowManager.LayoutParams) root.getLayoutParams()).token)) popups.add(0, root);
        }
        return popups;
    }

    private List<View> roots() {
        List<View> roots = popups();
        Dialog d = dialog();
        if (d != null) roots.add(d.getWindow().getDecorView());
        if (!stack.isEmpty()) roots.add(top().getWindow().getDecorView());
        return roots;
    }

    /** The N-th (key#N, else the first) shown view whose id name is key, or (fields: whose hint, else) whose text is key. */
    private View find(String key, boolean field) {
        int n = 1;
        java.util.regex.Matcher nth = java.util.regex.Pattern.compile("(.*)#(\\d+)").matcher(key);
        if (nth.matches()) {
            key = nth.group(1);
            n = Integer.parseInt(nth.group(2));
        }
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(key, "id", RuntimeEnvironment.getApplication().getPackageName());
        List<View> found = new ArrayList<>();
        for (View root : roots()) {
            if (id != 0) findId(root, id, found);
            findText(root, key, field, found);
        }
        return found.size() >= n ? found.get(n - 1) : null;
    }

    private static void findId(View v, int id, List<View> found) {
        if (!v.isShown()) return;
        if (v.getId() == id) found.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) findId(g.getChildAt(i), id, found);
        }
    }

    private static void findText(View v, String key, boolean field, List<View> found) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            CharSequence s = field ? t.getHint() : t.getText();
            if (s != null && s.toString().trim().equalsIgnoreCase(key.trim())) found.add(v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) findText(g.getChildAt(i), key, field, found);
        }
    }

    /**
     * Why the view, as the screen shows it, is no use to a finger or an eye, or null: 0 px, off the
     * screen (scrolled out of a list or scroll view counts only when reach is asked for), under
     * another window or view at its centre, a control with no word or picture, text in the colour of
     * what lies behind it.
     */
    String fault(View v, boolean reach) {
        if (v.getWidth() == 0 || v.getHeight() == 0) return "0 px (" + v.getWidth() + " x " + v.getHeight() + ")";
        Rect seen = new Rect();
        View root = v.getRootView();
        if (!v.getGlobalVisibleRect(seen) || seen.width() * 2 < Math.min(v.getWidth(), root.getWidth())
                || seen.height() * 2 < Math.min(v.getHeight(), root.getHeight())) {
            return reach || !scrolled(v) ? "off the screen (" + place(v) + ")" : null;
        }
        for (View above : roots()) {
            if (above == root) break;
            WindowManager.LayoutParams at = (WindowManager.LayoutParams) above.getLayoutParams();
            if (modal(above) || new Rect(at.x, at.y, at.x + above.getWidth(), at.y + above.getHeight()).contains(seen.centerX(), seen.centerY())) {
                return "under another window";
            }
        }
        int x = seen.centerX(), y = seen.centerY();
        View taker = v;
        while (taker != null && !takes(taker)) taker = taker.getParent() instanceof View ? (View) taker.getParent() : null;
        View touched = hit(root, x, y, true), drawn = hit(root, x, y, false);
        if (taker != null && touched != taker && !within(touched, v)) return "under " + name(touched) + " (a touch goes there)";
        if (drawn != null && !within(drawn, v) && !within(v, drawn)) return "drawn over by " + name(drawn);
        if (takes(v) && v instanceof TextView && ((TextView) v).getText().toString().trim().isEmpty()
                && !(v instanceof EditText) && !(v instanceof CompoundButton) && !hasPicture(v)) return "a control with no word";
        if (v.isClickable() && v instanceof ImageView && ((ImageView) v).getDrawable() == null && !hasPicture(v)) return "a control with no picture";
        if (v instanceof TextView && ((TextView) v).getText().toString().trim().length() > 0) {
            int behind = behind(v);
            if (behind != 0 && ColorUtils.calculateContrast(((TextView) v).getCurrentTextColor() | 0xFF000000, behind | 0xFF000000) < 1.5) {
                return "text in the colour of its background";
            }
        }
        return null;
    }

    /** The faults of the shown controls, texts and lists of the screen's windows above the first dialog that takes every touch. */
    List<String> faults() {
        List<String> found = new ArrayList<>();
        for (View root : roots()) {
            faults(root, found);
            if (modal(root)) break;
        }
        return found;
    }

    private static boolean modal(View root) {
        return (((WindowManager.LayoutParams) root.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL) == 0
                && !root.getClass().getName().contains("Popup");
    }

    private void faults(View v, List<String> found) {
        if (!v.isShown()) return;
        boolean content = takes(v) && !(v instanceof ViewGroup) || v instanceof EditText
                || v instanceof TextView && ((TextView) v).getText().toString().trim().length() > 0
                || v instanceof ImageView && ((ImageView) v).getDrawable() != null
                || (v instanceof RecyclerView || v instanceof AdapterView) && ((ViewGroup) v).getChildCount() > 0;
        String fault = content ? fault(v, false) : null;
        if (fault != null) found.add(name(v) + ": " + fault);
        if (v instanceof ViewGroup && (fault == null || !fault.startsWith("0 px") && !fault.startsWith("off"))) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) faults(g.getChildAt(i), found);
        }
    }

    private static boolean takes(View v) {
        return v.isClickable() || v.isLongClickable() || v instanceof AdapterView || v instanceof AbsSeekBar;
    }

    /** Whether v lies in a list or scroll view, where a finger scrolls it into sight. */
    private static boolean scrolled(View v) {
        for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p instanceof RecyclerView || p instanceof AdapterView || p instanceof ScrollView
                    || p instanceof androidx.core.widget.NestedScrollView || p instanceof android.widget.HorizontalScrollView) return true;
        }
        return false;
    }

    private static boolean within(View v, View ancestor) {
        for (Object p = v; p instanceof View; p = ((View) p).getParent()) if (p == ancestor) return true;
        return false;
    }

    /** A picture or plain shape of its own: a drawable beside its text, or a background image or shape. */
    private static boolean hasPicture(View v) {
        if (v instanceof TextView) for (Drawable d : ((TextView) v).getCompoundDrawablesRelative()) if (d != null) return true;
        Drawable d = v.getBackground();
        while (d instanceof android.graphics.drawable.DrawableContainer) d = d.getCurrent();
        return d instanceof android.graphics.drawable.BitmapDrawable || d instanceof android.graphics.drawable.VectorDrawable
                || d instanceof GradientDrawable;
    }

    /**
     * The topmost view at (x, y) of the window, children in the order they are drawn (by elevation):
     * with touch, the one that takes a touch there; else the one that draws something there.
     */
    private static View hit(View v, int x, int y, boolean touch) {
        if (v.getVisibility() != View.VISIBLE || v.getAlpha() == 0) return null;
        int[] at = new int[2];
        v.getLocationInWindow(at);
        if (x < at[0] || y < at[1] || x >= at[0] + v.getWidth() || y >= at[1] + v.getHeight()) return null;
        if (v instanceof ViewGroup) {
            List<View> children = new ArrayList<>();
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) children.add(((ViewGroup) v).getChildAt(i));
            children.sort((a, b) -> Float.compare(a.getZ(), b.getZ()));
            for (int i = children.size() - 1; i >= 0; i--) {
                View found = hit(children.get(i), x, y, touch);
                if (found != null) return found;
            }
        }
        if (touch) return takes(v) ? v : null;
        boolean draws = v.getBackground() != null && Color.alpha(colour(v.getBackground())) != 0
                || v instanceof ImageView && ((ImageView) v).getDrawable() != null
                || v instanceof TextView && ((TextView) v).getText().length() > 0;
        return draws ? v : null;
    }

    /** The solid colour of a plain background (opaque black for a picture), 0 when it has none. */
    private static int colour(Drawable d) {
        if (d instanceof ColorDrawable) return ((ColorDrawable) d).getColor();
        if (d instanceof GradientDrawable && ((GradientDrawable) d).getColor() != null) return ((GradientDrawable) d).getColor().getDefaultColor();
        if (d instanceof MaterialShapeDrawable && ((MaterialShapeDrawable) d).getFillColor() != null) return ((MaterialShapeDrawable) d).getFillColor().getDefaultColor();
        return 0;
    }

    /** The colour behind the view: the nearest plain opaque background of it, its parents or its window. */
    private static int behind(View v) {
        for (Object p = v; p instanceof View; p = ((View) p).getParent()) {
            Drawable d = ((View) p).getBackground();
            if (d == null) continue;
            int c = colour(d);
            if (Color.alpha(c) == 255) return c;
            if (!(d instanceof ColorDrawable) && c == 0) return 0; // a picture: not one colour
        }
        return 0;
    }

    private static String name(View v) {
        String id = v.getClass().getSimpleName() + id(v);
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) id += " \"" + ((TextView) v).getText().toString().trim().replace('\n', ' ') + "\"";
        return id;
    }

    /** " #" and the view's id name, or "" when it has none (an id made at run time has no name). */
    private static String id(View v) {
        if (v.getId() == View.NO_ID) return "";
        try {
            return " #" + v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException ignored) {
            return "";
        }
    }

    /** With -Dplaces=true, the view's size and place for the printed line. */
    private static String places(View v) {
        return Boolean.getBoolean("places") ? ", " + place(v) : "";
    }

    /** Size and place on the screen, in px: width x height at (left, top). */
    private static String place(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        return v.getWidth() + " x " + v.getHeight() + " at " + at[0] + "," + at[1];
    }

    /** Prints the texts of the screen and writes its PNG. */
    private void show(String step) throws IOException {
        String name = String.format("%02d-%s", screen++, step.replaceAll("[^A-Za-z0-9]+", "_"));
        System.out.println("== screen " + name + ": " + (stack.isEmpty() ? "(no activity)" : top().getClass().getName()));
        for (View root : popups()) {
            System.out.println("  [popup]");
            print(root);
        }
        Dialog shown = dialog();
        if (shown != null) print(shown.getWindow().getDecorView());
        if (!stack.isEmpty()) print(top().getWindow().getDecorView());
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) System.out.println("  toast: " + toast);
        for (ShadowMediaPlayer player : new ArrayList<>(players)) {
            if (player.getState() == ShadowMediaPlayer.State.PLAYBACK_COMPLETED) players.remove(player); // told once
            if (player.getState() == ShadowMediaPlayer.State.STARTED || player.getState() == ShadowMediaPlayer.State.PLAYBACK_COMPLETED) {
                System.out.println("  (the phone's speaker: " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(player.getSourceResId())
                        + (player.getState() == ShadowMediaPlayer.State.STARTED ? " playing, " : " played to its end, ")
                        + player.getCurrentPositionRaw() + " of " + player.getDurationRaw() + " ms)");
            }
        }
        if (away) System.out.println("  (the app is in the background)");
        if (stack.isEmpty()) return;
        for (String fault : faults()) System.out.println("  ! " + fault);
        View decor = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        Dialog d = dialog();
        if (d != null) {
            View dv = d.getWindow().getDecorView();
            canvas.drawColor(Color.argb(128, 0, 0, 0));
            canvas.save();
            canvas.translate((decor.getWidth() - dv.getWidth()) / 2f, (decor.getHeight() - dv.getHeight()) / 2f);
            dv.draw(canvas);
            canvas.restore();
        }
        for (View popup : popups()) {
            WindowManager.LayoutParams at = (WindowManager.LayoutParams) popup.getLayoutParams();
            canvas.save();
            canvas.translate(at.x, at.y);
            popup.draw(canvas);
            canvas.restore();
        }
        File png = new File(out, name + ".png");
        try (FileOutputStream o = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        System.out.println("  (picture: " + png.getPath() + ")");
    }

    private static void print(View v) {
        if (!v.isShown()) return;
        String id = id(v);
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            String text = t.getText().toString().trim();
            if (text.isEmpty() && t.getHint() != null) text = "[" + t.getHint() + "]";
            if (!text.isEmpty() || v instanceof EditText || v.hasOnClickListeners()) {
                System.out.println("  " + text.replace('\n', ' ') + "   (" + v.getClass().getSimpleName() + id
                        + (v instanceof CompoundButton && ((CompoundButton) v).isChecked() ? ", checked" : "") + places(v) + ")");
            }
        } else if (v instanceof AbsSeekBar) {
            AbsSeekBar bar = (AbsSeekBar) v;
            System.out.println("  [" + bar.getProgress() + " of " + bar.getMin() + ".." + bar.getMax() + "]   (" + v.getClass().getSimpleName() + id + places(v) + ")");
        } else if (v instanceof ImageView && v.getContentDescription() != null) {
            System.out.println("  <" + v.getContentDescription() + ">   (" + v.getClass().getSimpleName() + id + places(v) + ")");
        } else if (Boolean.getBoolean("places") && v.getId() != View.NO_ID) {
            System.out.println("  (" + v.getClass().getSimpleName() + id + places(v) + ")");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i));
        }
    }
}
