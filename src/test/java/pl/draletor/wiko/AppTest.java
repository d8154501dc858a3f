/*
 * Robolectric boots the app from its manifest. The first test checks the application class, the
 * component's context, that the database controller is one shared instance, that a device
 * controller exists, that BackgroundService is the first service started and that an alarm is
 * scheduled. The second test checks that the launcher resolves to DashboardActivity and that every
 * declared activity, service and receiver names a loadable class.
 */
package pl.draletor.wiko;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pl.draletor.wiko.screens.dashboard.DashboardActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void startsWithItsGraphSyncAlarmAndBackgroundService() {
        final Application app = RuntimeEnvironment.getApplication();

        assertTrue(app instanceof App);
        assertSame(app, App.applicationComponent.getContext());
        // Two calls returning the same object show the component hands out one shared instance.
        assertSame(App.applicationComponent.getDatabaseController(), App.applicationComponent.getDatabaseController());
        assertNotNull(App.applicationComponent.getDeviceManager().getDeviceController());
        // getNextStartedService takes the earliest started service not yet consumed, so
        // BackgroundService must be the first service started during startup.
        assertEquals(BackgroundService.class.getName(),
                     shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Only checks that some alarm is pending, not which one or when.
        assertNotNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm());
    }

    @Test
    public void launcherIsTheDashboardAndEveryComponentIsAClass() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        final PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES | PackageManager.GET_RECEIVERS);
        final List<ComponentInfo> components = new ArrayList<>();
        // PackageInfo leaves an array null when none of that kind is declared, and
        // Arrays.asList(null) throws here. The test therefore needs at least one activity, one
        // service and one receiver.
        components.addAll(Arrays.asList(info.activities));
        components.addAll(Arrays.asList(info.services));
        components.addAll(Arrays.asList(info.receivers));

        assertEquals(DashboardActivity.class.getName(), app.getPackageManager()
                .getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName());
        for (ComponentInfo component : components) {
            // Class.forName throws ClassNotFoundException, failing the test, for a manifest name
            // with no matching class.
            Class.forName(component.name);
        }
    }
}
