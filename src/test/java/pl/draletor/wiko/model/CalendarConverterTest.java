package pl.draletor.wiko.model;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CalendarConverterTest {

    @Test
    public void storesEpochMillisAndNullAsZero() {
        CalendarConverter converter = new CalendarConverter();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(1500000000000L);

        assertEquals(Long.valueOf(1500000000000L), converter.convertToPersisted(calendar));
        assertEquals(1500000000000L, converter.convertToMapped(Calendar.class, 1500000000000L).getTimeInMillis());
        assertEquals(Long.valueOf(0L), converter.convertToPersisted(null));
    }
}
