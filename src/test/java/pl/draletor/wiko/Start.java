package pl.draletor.wiko;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android would: the Application is created from the manifest, the launcher
 * activity and every activity it starts go through their lifecycles, and the screen (visible
 * texts and controls, and any dialog shown) is printed. -Dtap=Label,Label taps those controls in
 * turn, as the user would, printing the screen after each tap.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<? extends Activity> top;

    @Test
    public void start() throws Exception {
        launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        print();
        for (String label : System.getProperty("tap", "").split(",")) {
            if (label.trim().isEmpty()) {
                continue;
            }
            System.out.println("> tap " + label.trim());
            if (!tap(label.trim())) {
                System.out.println("(no such control)");
                break;
            }
            print();
        }
    }

    /** Brings up the activity, then any activities it starts, as the system does. */
    private void launch(Intent intent) throws Exception {
        while (intent != null) {
            if (intent.getComponent() == null) {
                // A system screen (the permission request), printed with the activity below it.
                intent = shadowOf(app).getNextStartedActivity();
                continue;
            }
            final ActivityController<? extends Activity> previous = top;
            if (previous != null) {
                previous.pause();
            }
            top = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
            top.create();
            if (!top.get().isFinishing()) {
                top.start().postCreate(null).resume().visible();
            }
            settle();
            if (previous != null) {
                previous.stop();
                if (previous.get().isFinishing()) {
                    previous.destroy();
                }
            }
            if (top.get().isFinishing()) {
                top.destroy();
            }
            intent = shadowOf(app).getNextStartedActivity();
        }
    }

    private void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Dialog shownDialog() {
        final Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private void print() {
        final Activity activity = top.get();
        System.out.println("== " + activity.getClass().getSimpleName()
                           + (activity.isFinishing() ? " (finished)" : ""));
        walk(activity.getWindow().getDecorView(), false);
        final Dialog dialog = shownDialog();
        if (dialog != null) {
            System.out.println("== dialog");
            walk(dialog.getWindow().getDecorView(), false);
        }
        if (shadowOf(activity).getLastRequestedPermission() != null) {
            System.out.println("== permission request: "
                               + TextUtils.join(", ", shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        }
    }

    /** Prints the shown texts; those inside something tappable are printed as [controls]. */
    private void walk(View view, boolean inControl) {
        if (!view.isShown()) {
            return;
        }
        final boolean control = inControl || view.isClickable() || view.getParent() instanceof AdapterView;
        final String label = label(view);
        if (view instanceof EditText) {
            System.out.println("  [edit: " + label + "]");
        } else if (view instanceof Checkable) {
            System.out.println("  [" + (((Checkable) view).isChecked() ? "x" : " ") + "] " + label);
        } else if (!label.isEmpty() && (control || view instanceof ImageView)) {
            System.out.println("  [" + label + "]" + (view.isSelected() ? " (selected)" : ""));
        } else if (!label.isEmpty()) {
            System.out.println("  " + label);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                walk(((ViewGroup) view).getChildAt(i), control);
            }
        }
    }

    private static String label(View view) {
        if (view instanceof TextView) {
            final TextView text = (TextView) view;
            final CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                return shown.toString().trim();
            }
        }
        return view.getContentDescription() != null ? view.getContentDescription().toString() : "";
    }

    private boolean tap(String label) throws Exception {
        final Dialog dialog = shownDialog();
        View target = dialog != null ? find(dialog.getWindow().getDecorView(), label) : null;
        if (target == null) {
            target = find(top.get().getWindow().getDecorView(), label);
        }
        if (target == null || !click(target)) {
            return false;
        }
        settle();
        launch(shadowOf(app).getNextStartedActivity());
        return true;
    }

    private static View find(View view, String label) {
        if (!view.isShown()) {
            return null;
        }
        if (label.equalsIgnoreCase(label(view))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                final View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view as a finger would: a list row goes to its list, anything else to the nearest tappable view. */
    private static boolean click(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getParent() instanceof AdapterView) {
                final AdapterView<?> list = (AdapterView<?>) v.getParent();
                final int position = list.getPositionForView(v);
                return list.performItemClick(v, position, list.getItemIdAtPosition(position));
            }
            if (v.isClickable()) {
                return v.performClick();
            }
        }
        return false;
    }
}
