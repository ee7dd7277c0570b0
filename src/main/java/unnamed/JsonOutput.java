package unnamed;

import com.alibaba.fastjson.serializer.JSONSerializer;

import java.util.Date;
import java.util.TimeZone;

/** fastjson's JSONSerializer writing into an ErrorReporter, with the time zone dates are written in. */
public class JsonOutput extends JSONSerializer {
    public final ErrorReporter writer;
    public final TimeZone timeZone;

    public JsonOutput(ErrorReporter writer) {
        super(writer.out);
        this.writer = writer;
        this.timeZone = super.timeZone;
    }

    public void writeDate(Date date) {
        write(date);
    }
}
