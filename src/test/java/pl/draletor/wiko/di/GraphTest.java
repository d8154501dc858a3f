package pl.draletor.wiko.di;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.draletor.wiko.App;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class GraphTest {

    @Test
    public void appGraphHandsOutItsSingletonsThroughTheInjector() {
        ApplicationComponent graph = Injector.get();

        assertSame(App.applicationComponent, graph);
        assertSame(graph.getDatabase(), graph.getDatabase());
        assertSame(graph.getDatabaseController(), graph.getDatabaseController());
        assertSame(graph.getExceptionController(), graph.getExceptionController());
        assertSame(graph.getSettingsController(), graph.getSettingsController());
        assertSame(graph.getProfileController(), graph.getProfileController());
        assertSame(graph.getAlarmsController(), graph.getAlarmsController());
        assertSame(graph.getSmartCoachingController(), graph.getSmartCoachingController());
        assertSame(graph.getGaController(), graph.getGaController());
        assertSame(graph.getSleepController(), graph.getSleepController());
        assertSame(graph.getGson(), graph.getGson());
        assertNotNull(graph.getLocationManager());
        // The database answers: the settings row defaults when nothing is stored.
        assertNotNull(graph.getDatabaseController().getSettingsFromDatabaseOnce().toBlocking().single());
    }
}
