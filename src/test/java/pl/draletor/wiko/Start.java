package pl.draletor.wiko;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import ce.com.wimatesdk.standin.StandInBand;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android would on a phone-sized screen (location services on, as Robolectric
 * has them): the Application is created from the manifest, the launcher activity and every
 * activity it starts go through their lifecycles, and the screen (visible texts and controls, an
 * opened menu, any dialog, and a system request with its [Allow] and [Deny]) is printed.
 * -Dtap=Label,Label taps those controls in turn, as the user would, scrolling lists or letting time
 * pass (up to a minute) until each shows and printing each screen on the way; after the last tap
 * time passes while the app's timers change the screen. -Dband=NAME names the stand-in band the
 * user holds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class Start {

    private final Application app = RuntimeEnvironment.getApplication();
    /** The wizard's timers run on this clock, which passes as the user waits. */
    private final TestScheduler time = new TestScheduler();
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private ActivityController<? extends Activity> top;
    /** The Bluetooth enable request shown over the top activity, until answered. */
    private Intent systemRequest;
    private final Set<PermissionsRequest> answered = new HashSet<>();
    private String shown;

    @Test
    public void start() throws Exception {
        StandInBand.get().setName(System.getProperty("band", StandInBand.get().getName()));
        // Rx computation timers (interval, timer, delay) now wait on this TestScheduler and fire
        // only when the test advances it; tearDown restores the real scheduler.
        RxJavaHooks.setOnComputationScheduler(scheduler -> time);
        launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        print();
        for (String label : System.getProperty("tap", "").split(",")) {
            if (label.trim().isEmpty()) {
                continue;
            }
            if (!tap(label.trim())) {
                return;
            }
            print();
        }
        // What comes on the app's timers after the last tap (a search, a page switch) shows as time
        // passes, until no timer is left or a screen stays longer than the 10 s band search.
        for (int second = 0, still = 0; second < 60 && still < 15 && !ReflectionHelpers.<Queue<?>>getField(time, "queue").isEmpty(); second++) {
            final String before = shown;
            waitASecond();
            // Only a changed screen is printed in waitASecond, so "shown" moves only when
            // something new appears.
            still = shown.equals(before) ? still + 1 : 0;
        }
    }

    @After
    public void tearDown() {
        // The scheduler hook is global, so other tests in the same JVM would otherwise keep the
        // frozen clock.
        RxJavaHooks.reset();
    }

    /**
     * Brings up the activity, then any activities it starts, as the system does; when the shown
     * activity finishes and starts nothing, the one below it comes back.
     */
    private void launch(Intent intent) throws Exception {
        // Each started intent is taken from Robolectric's queue once; the loop ends when none is
        // queued and no finished activity still covers another.
        while (intent != null || uncovered()) {
            if (intent == null) {
                // remove() is false when the top was already dropped (it finished in onCreate or
                // was stacked over), and then it has nothing left to stop or destroy.
                final ActivityController<? extends Activity> finished = stack.remove(top) ? top.pause() : null;
                top = stack.peek();
                // As on a device, the activity below resumes before the finished one is stopped
                // and destroyed.
                top.restart().resume();
                settle();
                if (finished != null) {
                    finished.stop().destroy();
                }
            } else if (intent.getComponent() == null) {
                // A system screen: the Bluetooth request is answered by the user, others are left.
                if (BluetoothAdapter.ACTION_REQUEST_ENABLE.equals(intent.getAction())) {
                    systemRequest = intent;
                }
            } else {
                show(intent);
            }
            intent = shadowOf(app).getNextStartedActivity();
        }
    }

    /** The shown activity finished over another one. */
    private boolean uncovered() {
        // With the top still stacked, another must lie below it; with it already dropped, any
        // stacked activity is enough.
        return top != null && top.get().isFinishing() && stack.size() > (stack.contains(top) ? 1 : 0);
    }

    private void show(Intent intent) throws Exception {
        final ActivityController<? extends Activity> previous = top;
        final boolean wasShown = previous != null && stack.contains(previous);
        // Only an activity still on the stack is paused; one already dropped has gone past pause.
        if (wasShown) {
            previous.pause();
        }
        final int newTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        if ((intent.getFlags() & newTask) == newTask) {
            // A new task: the activities below go first.
            for (ActivityController<? extends Activity> below : stack) {
                below.get().finish();
                // The previous activity is only paused at this point. It is stopped and destroyed
                // after the new one shows, below.
                if (below != previous) {
                    below.destroy();
                }
            }
            stack.clear();
        }
        top = broughtBack(intent);
        if (top != null) {
            // onNewIntent is delivered before the reused activity restarts and resumes.
            top.newIntent(intent).restart().resume();
        } else {
            top = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
            stack.push(top);
            top.create();
            // An activity that finishes in onCreate never starts or resumes, and is destroyed at
            // once.
            if (top.get().isFinishing()) {
                stack.remove(top);
                top.destroy();
            } else {
                top.start().postCreate(null).resume().visible();
            }
        }
        settle();
        // The old activity stops only after the new one is resumed and settled, as on a device. It
        // is destroyed only if it finished.
        if (wasShown && previous != top) {
            previous.stop();
            if (previous.get().isFinishing()) {
                stack.remove(previous);
                previous.destroy();
            }
        }
    }

    /** With CLEAR_TOP|SINGLE_TOP, the activity of that class already running, those above it finished. */
    private ActivityController<? extends Activity> broughtBack(Intent intent) {
        final int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        // The deque is iterated from the top, so the topmost instance of the class is the one
        // reused.
        for (ActivityController<? extends Activity> running : stack) {
            if ((intent.getFlags() & flags) == flags && running.get().getClass().getName().equals(intent.getComponent().getClassName())) {
                while (stack.peek() != running) {
                    final ActivityController<? extends Activity> above = stack.pop();
                    above.get().finish();
                    // The activity on screen is left for show() to stop and destroy once the
                    // reused one is resumed.
                    if (above != top) {
                        above.destroy();
                    }
                }
                // Returning straight after the pops means the iterator is never advanced over the
                // changed deque.
                return running;
            }
        }
        return null;
    }

    private void settle() throws InterruptedException {
        // Ten rounds of about 50 ms: each runs the main looper and the Rx actions due at the
        // current time. The sleep lets background threads post their results. No round advances
        // the test clock.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            time.triggerActions();
            Thread.sleep(50);
        }
        // A final idle runs whatever the last round posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Dialog shownDialog() {
        final Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private PermissionsRequest permissionRequest() {
        final PermissionsRequest request = shadowOf(top.get()).getLastRequestedPermission();
        // A request stays pending until answered. After that the same request object is ignored,
        // and only a new request shows again.
        return !answered.contains(request) ? request : null;
    }

    private void print() {
        shown = screen();
        System.out.print(shown);
    }

    private String screen() {
        final Activity activity = top.get();
        final StringBuilder out = new StringBuilder("== " + activity.getClass().getSimpleName()
                                                    + (activity.isFinishing() ? " (finished)" : "") + "\n");
        walk(out, activity.getWindow().getDecorView(), false);
        for (View popup : popups()) {
            out.append("== menu\n");
            walk(out, popup, false);
        }
        final Dialog dialog = shownDialog();
        if (dialog != null) {
            out.append("== dialog\n");
            walk(out, dialog.getWindow().getDecorView(), false);
        }
        if (permissionRequest() != null) {
            out.append("== permission request: ")
               .append(TextUtils.join(", ", permissionRequest().requestedPermissions)).append("\n  [Allow]\n  [Deny]\n");
        }
        if (systemRequest != null) {
            out.append("== request: ").append(systemRequest.getAction()).append("\n  [Allow]\n  [Deny]\n");
        }
        return out.toString();
    }

    /** Prints the shown texts; those inside something tappable are printed as [controls]. */
    private void walk(StringBuilder out, View view, boolean inControl) {
        if (!view.isShown()) {
            return;
        }
        // Being a control passes down to children, so a text inside a clickable view or a list row
        // prints as [text]. List rows take taps through item clicks and need not be clickable.
        final boolean control = inControl || view.isClickable() || view.getParent() instanceof AdapterView;
        final String label = label(view);
        final String disabled = view.isEnabled() ? "" : " (disabled)";
        // Edit fields and checkables are printed even without a label, so empty fields still show.
        if (view instanceof EditText) {
            out.append("  [edit: ").append(label).append("]\n");
        } else if (view instanceof Checkable) {
            out.append("  [").append(((Checkable) view).isChecked() ? "x" : " ").append("] ").append(label).append(disabled).append("\n");
        } else if (!label.isEmpty() && (control || view instanceof ImageView)) {
            out.append("  [").append(label).append("]").append(view.isSelected() ? " (selected)" : "").append(disabled).append("\n");
        } else if (!label.isEmpty()) {
            out.append("  ").append(label).append("\n");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                walk(out, ((ViewGroup) view).getChildAt(i), control);
            }
        }
    }

    /** A view's text or description; a picture without either shows the word of its art (a string named as its drawable). */
    private static String label(View view) {
        if (view instanceof TextView) {
            final TextView text = (TextView) view;
            // The hint stands in for an empty text, as the user sees it.
            final CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                return shown.toString().trim();
            }
        }
        if (view.getContentDescription() != null) {
            return view.getContentDescription().toString();
        }
        final int art = view instanceof ImageView && ((ImageView) view).getDrawable() != null
                        ? shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId() : 0;
        final Resources res = view.getResources();
        final int word = art > 0 ? res.getIdentifier(res.getResourceEntryName(art), "string", res.getResourcePackageName(art)) : 0;
        return word != 0 ? res.getString(word) : "";
    }

    /** Taps the labelled control (or answers the system request), letting time pass until it shows. */
    private boolean tap(String label) throws Exception {
        // Allow and Deny answer a request only while one is pending. Otherwise they are looked up
        // as ordinary labels.
        if ((label.equalsIgnoreCase("Allow") || label.equalsIgnoreCase("Deny"))
            && (systemRequest != null || permissionRequest() != null)) {
            System.out.println("> tap " + label);
            answer(label.equalsIgnoreCase("Allow"));
            return true;
        }
        View target = locate(label);
        // Up to 60 seconds pass, one at a time, for the control to appear.
        for (int second = 0; target == null && second < 60; second++) {
            waitASecond();
            target = locate(label);
        }
        final View control = target != null ? control(target) : null;
        System.out.println("> tap " + label);
        if (control == null || !control.isEnabled()) {
            System.out.println(control == null ? "(no such control)" : "(disabled, not tapped)");
            // Returning false ends the run in start().
            return false;
        }
        if (control.isClickable()) {
            control.performClick();
        } else {
            // A control that is not clickable is a list row, and it is tapped as the list's item
            // click with its own position and id.
            final AdapterView<?> list = (AdapterView<?>) control.getParent();
            final int position = list.getPositionForView(control);
            list.performItemClick(control, position, list.getItemIdAtPosition(position));
        }
        settle();
        launch(shadowOf(app).getNextStartedActivity());
        return true;
    }

    /** A second passes as the user waits; what it brings up is shown and a changed screen printed. */
    private void waitASecond() throws Exception {
        // The looper clock and the Rx clock move together, so Handler delays and Rx timers stay in
        // step.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        time.advanceTimeBy(1, TimeUnit.SECONDS);
        settle();
        launch(shadowOf(app).getNextStartedActivity());
        if (!screen().equals(shown)) {
            print();
        }
    }

    /** Answers the system request as Android does: the permission granted or not, Bluetooth turned on or not. */
    private void answer(boolean allow) throws Exception {
        final Activity activity = top.get();
        if (systemRequest != null) {
            // The adapter is enabled before the result arrives, so the activity's result handler
            // finds Bluetooth on.
            shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(allow);
            shadowOf(activity).receiveResult(systemRequest, allow ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
            systemRequest = null;
        } else {
            final PermissionsRequest request = permissionRequest();
            // The request is marked answered before the callback, so a new request made in the
            // callback still shows.
            answered.add(request);
            final int[] results = new int[request.requestedPermissions.length];
            Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
            if (allow) {
                // Granting on the application makes later permission checks agree with the granted
                // result.
                shadowOf(app).grantPermissions(request.requestedPermissions);
            }
            // As the system's answer does, this lets the activity ask again.
            ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }
        settle();
        launch(shadowOf(app).getNextStartedActivity());
    }

    /** Windows shown over the activity's own, as its options menu is when opened. */
    private List<View> popups() {
        final List<View> popups = new ArrayList<>();
        final IBinder token = top.get().getWindow().getDecorView().getWindowToken();
        for (View window : Shadow.<ShadowWindowManagerImpl>extract(top.get().getWindowManager()).getViews()) {
            final WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            // Only sub-windows attached to this activity's window token count. Before the decor
            // view is attached the token is null and no popup is listed.
            if (token != null && params.token == token && params.type >= WindowManager.LayoutParams.FIRST_SUB_WINDOW
                && params.type <= WindowManager.LayoutParams.LAST_SUB_WINDOW) {
                popups.add(window);
            }
        }
        return popups;
    }

    private View find(String label) {
        // Windows are searched from the topmost down, so a label on a menu or dialog is found
        // before the same label beneath it.
        final List<View> windows = popups();
        final Dialog dialog = shownDialog();
        if (dialog != null) {
            windows.add(dialog.getWindow().getDecorView());
        }
        windows.add(top.get().getWindow().getDecorView());
        for (View window : windows) {
            final View found = find(window, v -> label.equalsIgnoreCase(label(v)));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The labelled view, the screen's lists scrolled as a finger would until it shows. */
    private View locate(String label) {
        View found = find(label);
        if (found != null) {
            return found;
        }
        // The walk's match collects every scrollable view and stops at none.
        final List<View> lists = new ArrayList<>();
        find(top.get().getWindow().getDecorView(), v -> (v.canScrollVertically(1) || v.canScrollVertically(-1)) && !lists.add(v));
        for (View list : lists) {
            // Each list is scrolled down first, then up (direction 1, then -1), half its height
            // per step.
            for (int direction = 1; found == null && direction >= -1; direction -= 2) {
                while (found == null && list.canScrollVertically(direction)) {
                    list.scrollBy(0, direction * list.getHeight() / 2);
                    // Idling after each scroll lets the list lay out and bind the rows it brought
                    // in.
                    shadowOf(Looper.getMainLooper()).idle();
                    found = find(label);
                }
            }
        }
        return found;
    }

    private static View find(View view, Predicate<View> match) {
        // Hidden subtrees are skipped, so only what is shown can match. The search is depth-first
        // and the first match wins.
        if (!view.isShown()) {
            return null;
        }
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                final View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The control a finger on the view reaches: the nearest tappable view; in a list, the row's own control, else the row. */
    private static View control(View view) {
        // The walk stops at the root, whose parent is not a View.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable()) {
                return v;
            }
            if (v.getParent() instanceof AdapterView) {
                // In a row, the row's first clickable descendant takes the tap, and the row itself
                // when it has none.
                final View own = find(v, View::isClickable);
                return own != null ? own : v;
            }
        }
        return null;
    }
}
