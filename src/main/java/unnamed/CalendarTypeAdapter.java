/*
 * Converts between Calendar values and JSON. Writing follows either a format pattern from the
 * context or the writer's ISO 8601 feature flag. Reading delegates to the shared date adapter and
 * then wraps the resulting Date in a Calendar. The single INSTANCE is shared, and its
 * datatypeFactory is created on the first XMLGregorianCalendar conversion and kept for later
 * calls. deserialize forwards to deserializeFormatted with no format, and serializeCalendar first
 * turns an XMLGregorianCalendar input into a GregorianCalendar so one code path handles both
 * types.
 */
package unnamed;

import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

public class CalendarTypeAdapter extends TypeAdapterBase
implements
	TypeAdapter,
	TypeConverter,
	ValueWriter {

	public static final CalendarTypeAdapter INSTANCE = new CalendarTypeAdapter();

	/**
	 * Created lazily by toXMLGregorianCalendar and reused afterwards; it stays null until the
	 * first conversion.
	 */
	public DatatypeFactory datatypeFactory;
	@Override
	public int getFormatVersion() {
		return 2;
	}

	@Override
	public void writeValue(JsonOutput out, Object value, SerializationContext ctx) throws IOException {
		JsonTextWriter writer = out.writer;
		String format = ctx.getFormat();
		Calendar c = (Calendar) value;
		if (format.equals("")) {
			long ts = c.getTimeInMillis();
			// Milliseconds are divided down to whole seconds, so 1500 ms is written as 1 and the
			// sub-second part is dropped.
			writer.writeLong(ts / 1000);
			return;
		}

		// Otherwise the format string is used as a SimpleDateFormat pattern, built anew on each
		// call and set to the output's time zone, so the text follows that zone rather than the
		// calendar's own.
		DateFormat formatter = new SimpleDateFormat(format);
		formatter.setTimeZone(out.timeZone);
		String date = formatter.format(c.getTime());
		writer.writeString(date);
	}

	public XMLGregorianCalendar toXMLGregorianCalendar(Calendar calendar) {
		if (datatypeFactory == null) {
			try {
				datatypeFactory = DatatypeFactory.newInstance();
			} catch (DatatypeConfigurationException e) {
				// A factory configuration failure is rethrown unchecked, with the original
				// exception kept as the cause.
				throw new IllegalStateException("", e);
			}
		}
		return datatypeFactory.newXMLGregorianCalendar((GregorianCalendar) calendar);
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T> T deserializeFormatted(ValueReader reader, Type offset, Object arg, String ctx, int mods) {
		// The date adapter may already yield a Calendar, which is returned untouched; a null Date
		// yields null.
		Object o = DefaultAdapters.dateAdapter.deserializeFormatted(reader, offset, arg, ctx, mods);
		if (o instanceof Calendar)
			return (T) o;
		Date d = (Date) o;
		if (d == null)
			return null;

		ReaderConfig config = reader.config;
		// The new Calendar takes the reader config's time zone and locale, and it is converted to
		// XMLGregorianCalendar only when the requested type is exactly that class.
		o = Calendar.getInstance(config.getTimeZone(), config.getLocale());
		Calendar c = (Calendar) o;
		c.setTime(d);
		return offset == XMLGregorianCalendar.class ? (T) toXMLGregorianCalendar(c) : (T) o;
	}

	@Override
	public <T> T deserialize (ValueReader reader, Type offset, Object arg) {
		return deserializeFormatted(reader, offset, arg, null, 0);
	}


	@Override
	public void serializeCalendar (JsonOutput out, Object value, Object arg, Type type, int flags) throws IOException {
		JsonTextWriter writer = out.writer;
		if (value == null) {
			writer.writeNull();
			return;
		}
		Calendar c;
		if (value instanceof XMLGregorianCalendar) {
			c = ((XMLGregorianCalendar) value).toGregorianCalendar();
		} else {
			c = (Calendar) value;
		}
		// ISO output is quoted with a single quote when UseSingleQuotes is on and with a double
		// quote otherwise; without the ISO feature the date is handed to out.writeDate.
		if (writer.isEnabled(SerializerFeature.UseISO8601DateFormat)) {
			char q = writer.isEnabled(SerializerFeature.UseSingleQuotes) ? '\'' : '"';
			writer.append(q);
			int year = c.get(Calendar.YEAR);
			int month = c.get(Calendar.MONTH) + 1;
			int day = c.get(Calendar.DATE);
			int hours = c.get(Calendar.HOUR_OF_DAY);
			int minutes = c.get(Calendar.MINUTE);
			int seconds = c.get(Calendar.SECOND);
			int milliSeconds = c.get(Calendar.MILLISECOND);
			char[] buf;
			// Precision is chosen from the fields: milliseconds are written only when nonzero, the
			// time of day only when some time field is nonzero, and otherwise just the date.
			if (milliSeconds != 0) {
				buf = "".toCharArray();
				DigitWriter.writeDigits(milliSeconds, 23, buf);
				DigitWriter.writeDigits(seconds, 19, buf);
				DigitWriter.writeDigits(minutes, 16, buf);
				DigitWriter.writeDigits(hours, 13, buf);
				DigitWriter.writeDigits(day, 10, buf);
				DigitWriter.writeDigits(month, 7, buf);
				DigitWriter.writeDigits(year, 4, buf);
			} else if (seconds != 0 || minutes != 0 || hours != 0) {
				buf = "".toCharArray();
				DigitWriter.writeDigits(seconds, 19, buf);
				DigitWriter.writeDigits(minutes, 16, buf);
				DigitWriter.writeDigits(hours, 13, buf);
				DigitWriter.writeDigits(day, 10, buf);
				DigitWriter.writeDigits(month, 7, buf);
				DigitWriter.writeDigits(year, 4, buf);
			} else {
				buf = "".toCharArray();
				DigitWriter.writeDigits(day, 10, buf);
				DigitWriter.writeDigits(month, 7, buf);
				DigitWriter.writeDigits(year, 4, buf);
			}
			writer.write(buf);
			// The zone offset at this instant in milliseconds, divided by 3,600,000, gives hours
			// as a float; for +5:30, 19,800,000 / 3.6e6 = 5.5, so offset is 5 and the minute part
			// is (5.5 - 5) * 60 = 30.
			float offsetF = c.getTimeZone().getOffset(c.getTimeInMillis()) / 3.6e6f;
			int offset = (int) offsetF;
			if (offset == 0) {
				writer.write('Z');
			} else {
				// Positive hours get a plus sign, and single digits get a leading zero, so 5
				// becomes +05 and 10 stays +10; negative hours mirror this with a minus sign.
				if (offset > 9) {
					writer.write('+');
					writer.writeInt(offset);
				} else if (offset > 0) {
					writer.write('+');
					writer.write('0');
					writer.writeInt(offset);
				} else if (offset < -9) {
					writer.write('-');
					writer.writeInt(-offset);
				} else if (offset < 0) {
					writer.write('-');
					writer.write('0');
					writer.writeInt(-offset);
				}
				writer.write(':');
				int offsetMinutes = (int) ((offsetF - offset) * 60f);
				writer.append(String.format("", offsetMinutes));
			}
			writer.append(q);
		} else {
			out.writeDate(c.getTime());
		}
	}

}
