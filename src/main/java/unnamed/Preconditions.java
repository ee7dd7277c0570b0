/*
 * Null checks and throws, plus an equality test, a char comparison and a warning logger. Several
 * methods only forward their arguments to another one, so the message texts live in
 * checkNotNullParameter, checkNotNullExpressionValue and
 * throwUninitializedPropertyAccessException.
 */
package unnamed;

import android.util.Log;

/** The null checks and throws that Kotlin-compiled code calls (Kotlin's Intrinsics under another name). */
public final class Preconditions {
    private Preconditions() {
    }

    /**
     * The exception thrown here carries no message.
     */
    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * A null for name "id" throws with "Parameter specified as non-null is null: id".
     */
    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkParameterNotNull(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullValue(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void checkValueNotNull(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void checkResultNotNull(Object value, String method) {
        if (value == null) {
            throw new NullPointerException("Method specified as non-null returned null: " + method);
        }
    }

    /**
     * Never returns normally; callers that need a value after it must still add their own return
     * or throw.
     */
    public static void throwUninitializedPropertyAccessException(String property) {
        throw new IllegalStateException("lateinit property " + property + " has not been initialized");
    }

    public static void throwUninitializedProperty(String property) {
        throwUninitializedPropertyAccessException(property);
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void logWarning(String message) {
        Log.w("Preconditions", message);
    }

    /**
     * Two nulls count as equal. Otherwise the result is first.equals(second), so a one-sided
     * equals in first's class decides it.
     */
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /**
     * Subtracts UTF-16 code units, so the result lies between -65535 and 65535 and cannot overflow
     * an int; 'a' against 'b' gives -1.
     */
    public static int compare(char first, char second) {
        return first - second;
    }
}
