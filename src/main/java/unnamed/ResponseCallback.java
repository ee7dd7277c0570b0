/*
 * Binder glue for a callback with no methods of its own. Stub registers itself under a descriptor,
 * and asInterface turns an IBinder back into a ResponseCallback. A binder from this process hands
 * back its local Stub, and any other binder is wrapped in a Proxy that only stores it.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** A Binder interface handed over by {@link AccountResultCallback}. */
public interface ResponseCallback extends IInterface {

    abstract class Stub extends Binder implements ResponseCallback {

        /**
         * The descriptor is the interface's fully qualified class name, so both ends must agree on
         * that name for the local lookup to match.
         */
        private static final String DESCRIPTOR = ResponseCallback.class.getName();

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static ResponseCallback asInterface(final IBinder binder) {
            // A null binder maps to a null callback instead of a Proxy around nothing.
            if (binder == null) {
                return null;
            }
            final IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ResponseCallback) {
                return (ResponseCallback) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements ResponseCallback {

            private final IBinder remote;

            Proxy(final IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
