package unnamed;

import com.alibaba.fastjson.serializer.JSONSerializer;

import java.util.Date;
import java.util.TimeZone;

/** fastjson's JSONSerializer writing into a JsonTextWriter, with the time zone dates are written in. */
public class JsonOutput extends JSONSerializer {
    public final JsonTextWriter writer;
    public final TimeZone timeZone;

    public JsonOutput(JsonTextWriter writer) {
        super(writer.out);
        this.writer = writer;
        this.timeZone = super.timeZone;
    }

    public void writeDate(Date date) {
        write(date);
    }
}
