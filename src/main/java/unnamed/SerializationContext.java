package unnamed;

/** The format a field asks its value to be written in (fastjson's BeanContext). */
public class SerializationContext {
    private final String format;

    public SerializationContext(String format) {
        this.format = format;
    }

    public String getFormat() {
        return format;
    }
}
