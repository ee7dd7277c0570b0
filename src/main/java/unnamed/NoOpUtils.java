/*
 * Utility class whose single method does nothing.
 */
package unnamed;

public final class NoOpUtils {

    public static void noOp() {
    }

}
