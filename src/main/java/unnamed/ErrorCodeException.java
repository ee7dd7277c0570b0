/*
 * Checked exception carrying an integer error code beside its message.
 */
package unnamed;

public class ErrorCodeException extends Exception {

    public final int errorCode;

    public ErrorCodeException(int code, String message) {
        super(message);
        this.errorCode = code;
    }
    
}
