package unnamed;

/** Told when an ad requested through {@link AdManager} has shown or is over (closed or failed). */
public interface AdCloseCallback {
    void onClose();

    void onShow();
}
