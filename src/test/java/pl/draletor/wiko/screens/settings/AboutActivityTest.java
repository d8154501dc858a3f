/*
 * Checks that AboutActivity loads the bundled HTML page picked by the default locale: a French
 * locale gets a_propos.html and UK English gets about.html. It also opens both assets to check
 * that they exist and are not empty. The locale is saved when the test instance is built and
 * restored after each test, so other tests keep the default.
 */
package pl.draletor.wiko.screens.settings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    @Test
    public void showsTheBundledPageOfThePhoneLanguage() throws Exception {
        // A French locale with a Belgian country still gets the French page.
        Locale.setDefault(new Locale("fr", "BE"));
        assertEquals("file:///android_asset/a_propos.html", shownPage());

        Locale.setDefault(Locale.UK);
        assertEquals("file:///android_asset/about.html", shownPage());

        for (String page : new String[] {"about.html", "a_propos.html"}) {
            try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(page)) {
                // read() returns -1 at end of stream, so a result above zero means the file has a
                // first byte and it is not zero.
                assertTrue(in.read() > 0);
            }
        }
    }

    private String shownPage() {
        final AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The shadow WebView reports the last URL loaded into the activity's binding.
        return shadowOf(activity.binding.webView).getLastLoadedUrl();
    }
}
