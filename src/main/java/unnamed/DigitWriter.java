package unnamed;

import com.alibaba.fastjson.util.IOUtils;

/** Writes a number's digits into a buffer, ending before the given index (fastjson's IOUtils.getChars). */
public final class DigitWriter {
    private DigitWriter() {
    }

    public static void writeDigits(int value, int endIndex, char[] buf) {
        IOUtils.getChars(value, endIndex, buf);
    }
}
