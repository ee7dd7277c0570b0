/*
 * Tests a parser that builds enums through a static factory method, and a calendar adapter that
 * writes and reads Calendar values. Level is a small fixture enum whose factory maps 0 to LOW and
 * any positive code to HIGH, and rejects negatives. That lets one test cover both a normal result
 * and an error raised inside the factory.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import org.junit.Test;

import com.alibaba.fastjson.JSONException;

import java.util.Calendar;

public class FastjsonPiecesTest {
    enum Level {
        LOW, HIGH;

        public static Level of(int code) {
            if (code < 0) {
                throw new IllegalArgumentException("negative");
            }
            return code == 0 ? LOW : HIGH;
        }
    }

    @Test
    public void enumIsMadeByItsStaticFactoryAndFactoryErrorsAreWrapped() throws Exception {
        StaticMethodEnumParser parser = new StaticMethodEnumParser(Level.class.getMethod("of", int.class));
        // "2" reaches of(2), and 2 is not 0, so the result is HIGH.
        assertSame(Level.HIGH, parser.convert(new ValueReader("2"), Level.class, null));
        try {
            parser.convert(new ValueReader("-1"), Level.class, null);
            fail();
        } catch (JSONException e) {
            // The factory's message sits two causes below the JSONException, with one wrapper in
            // between.
            assertEquals("negative", e.getCause().getCause().getMessage());
        }
    }

    @Test
    public void calendarIsWrittenInTheFieldsPatternAndReadBack() throws Exception {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(2024, Calendar.MARCH, 5, 10, 30);
        JsonTextWriter writer = new JsonTextWriter();
        CalendarTypeAdapter.INSTANCE.writeValue(new JsonOutput(writer), c, new SerializationContext("yyyy-MM-dd HH:mm"));
        assertEquals("\"2024-03-05 10:30\"", writer.toString());

        JsonTextWriter seconds = new JsonTextWriter();
        c.setTimeInMillis(4102444800000L);
        CalendarTypeAdapter.INSTANCE.writeValue(new JsonOutput(seconds), c, new SerializationContext(""));
        // The second context makes the adapter write whole seconds: 4102444800000 ms / 1000 =
        // 4102444800.
        assertEquals("4102444800", seconds.toString());

        // Reading the millisecond string back must give the same instant.
        Calendar read = CalendarTypeAdapter.INSTANCE.deserialize(new ValueReader(String.valueOf(c.getTimeInMillis())), Calendar.class, null);
        assertEquals(c.getTimeInMillis(), read.getTimeInMillis());
    }

    @Test
    public void calendarWithoutIsoFeatureIsWrittenAsItsDate() throws Exception {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(1709632800000L);
        JsonTextWriter writer = new JsonTextWriter();
        CalendarTypeAdapter.INSTANCE.serializeCalendar(new JsonOutput(writer), c, null, Calendar.class, 0);
        // With 0 as the last argument, the value is written as its plain millisecond number.
        assertEquals("1709632800000", writer.toString());

        JsonTextWriter nulls = new JsonTextWriter();
        CalendarTypeAdapter.INSTANCE.serializeCalendar(new JsonOutput(nulls), null, null, Calendar.class, 0);
        // A null calendar is written as the JSON literal null.
        assertEquals("null", nulls.toString());
    }
}
