package unnamed;

import com.alibaba.fastjson.parser.DefaultJSONParser;

/** fastjson's parser over a JSON text, with its time zone and locale as a config. */
public class ValueReader extends DefaultJSONParser {
    public final ReaderConfig config;

    public ValueReader(String input) {
        super(input);
        this.config = new ReaderConfig(lexer.getTimeZone(), lexer.getLocale());
    }

    public <T> T readValue(Class<T> clazz) {
        return parseObject(clazz);
    }
}
