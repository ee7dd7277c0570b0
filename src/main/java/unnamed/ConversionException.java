package unnamed;

import com.alibaba.fastjson.JSONException;

/** A value that could not be converted (fastjson's JSONException). */
public class ConversionException extends JSONException {
    public ConversionException(String message, Throwable cause) {
        super(message, cause);
    }
}
