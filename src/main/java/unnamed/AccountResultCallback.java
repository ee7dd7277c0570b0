/*
 * Declares a Binder interface with three one-way deliverResult calls, plus its Stub and Proxy. A
 * caller gets an instance through Stub.asInterface. In the same process it receives the local Stub
 * subclass itself. Otherwise it gets a Proxy that writes each call into a Parcel and sends it to
 * the remote binder with transaction code 1, 3 or 2. Stub.onTransact reads those parcels back in
 * the same field order and calls the matching overload. When transact returns false, the Proxy
 * forwards the call to a process-wide fallback if one was set through setDefaultImpl.
 */
package unnamed;

import android.accounts.Account;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.nio.charset.StandardCharsets;

public interface AccountResultCallback extends IInterface {

    /**
     * Sent as transaction code 1, with the callback travelling as a strong binder that may be
     * null.
     */
    void deliverResult(final ResponseCallback p0) throws RemoteException;

    /**
     * Sent as transaction code 3, carrying only the callback binder.
     */
    void deliverResult(final ResultCallback p0) throws RemoteException;

    /**
     * Sent as transaction code 2; account and bundle may each be null, and each is preceded in the
     * parcel by a 1 or 0 presence flag.
     */
    void deliverResult(final ResultCallback p0, final String p1, final Account p2, final Bundle p3) throws RemoteException;

    abstract class Stub extends Binder implements AccountResultCallback {

        /**
         * These values must stay equal to the literal case labels in onTransact and to the codes
         * the Proxy passes to transact, because neither side reads these constants.
         */
        static final int TRANSACTION_deliverResultWithAccount = 2;

        static final int TRANSACTION_deliverResult = 3;

        static final int TRANSACTION_deliverResponse = 1;

        /**
         * Interface descriptor, decoded once when the class loads.
         */
        private static final String DESCRIPTOR = decodeString(new byte[]{}, new byte[]{});

        /**
         * Returns the fallback shared by all proxies, or null if none has been set.
         */
        public static AccountResultCallback getDefaultImpl() {
            return Proxy.defaultImpl;
        }

        public static AccountResultCallback asInterface(final IBinder binder) {
            // A null binder yields null rather than a proxy.
            if (binder == null) {
                return null;
            }
            // queryLocalInterface returns the object attached under this descriptor in the Stub
            // constructor, so a caller in the same process calls the implementation directly
            // without any parceling.
            final IInterface queryLocalInterface = binder.queryLocalInterface(decodeString(new byte[]{}, new byte[]{}));
            if (queryLocalInterface != null && queryLocalInterface instanceof AccountResultCallback) {
                return (AccountResultCallback) queryLocalInterface;
            }
            // Any other binder is treated as remote; the interface token is checked on the
            // receiving side by enforceInterface in onTransact.
            return new Stub.Proxy(binder);
        }

        /**
         * XORs data in place with key, repeating the key cyclically, and returns the same array.
         * The two getName().length() terms cancel, so the loop runs exactly data.length times; for
         * example, 5 data bytes with a 2-byte key use key indexes 0, 1, 0, 1, 0.
         */
        private static byte[] xorBytes(final byte[] data, final byte[] key) {
            for (int i = data.length, j = key.length, k = 0, l = 0; k < i + AccountResultCallback.Stub.class.getName().length() - AccountResultCallback.Stub.class.getName().length(); ++k, ++l) {
                if (l >= j) {
                    l = 0;
                }
                data[k] ^= key[l];
            }
            return data;
        }

        /**
         * XORs the first array with the second and reads the result as UTF-8; the first array is
         * modified in place.
         */
        public static String decodeString(byte[] passwordByteArray, byte[] IVByteArray) {
            passwordByteArray = AccountResultCallback.Stub.xorBytes(passwordByteArray, IVByteArray);
            return new String(passwordByteArray, StandardCharsets.UTF_8);
        }

        /**
         * Can succeed only once: a call while a fallback is already set throws
         * IllegalStateException, and a null argument returns false and leaves the fallback unset.
         */
        public static boolean setDefaultImpl(final AccountResultCallback accountResultCallback) {
            if (Proxy.defaultImpl != null) {
                throw new IllegalStateException(decodeString(new byte[]{}, new byte[]{}));
            }
            if (accountResultCallback != null) {
                Proxy.defaultImpl = accountResultCallback;
                return true;
            }
            return false;
        }

        public Stub() {
            // Attaching this object under the descriptor is what lets asInterface in the same
            // process return it unwrapped.
            this.attachInterface(this, decodeString(new byte[]{}, new byte[]{}));
        }

        @Override
        public IBinder asBinder() {
            // The stub is itself the binder object that gets passed to other processes.
            return this;
        }

        @Override
        public boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
            // The descriptor is decoded again on every incoming transaction.
            final String descriptor = decodeString(new byte[0], new byte[0]);
            switch (code) {
                default: {
                    // Codes not handled here go to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
                }
                // Standard Binder interface query code: the reply carries the descriptor so the
                // caller can learn which interface this binder implements.
                case 1598968902: {
                    reply.writeString(descriptor);
                    return true;
                }
                case 3: {
                    // enforceInterface checks the token the Proxy wrote first and throws if it
                    // differs, before any argument is read.
                    data.enforceInterface(descriptor);
                    this.deliverResult(ResultCallback.Stub.asInterface(data.readStrongBinder()));
                    return true;
                }
                case 2: {
                    data.enforceInterface(descriptor);
                    // Arguments are read in the order the Proxy writes them: binder, string, then
                    // a presence int before Account and another before Bundle; a nonzero int means
                    // the object follows.
                    this.deliverResult(ResultCallback.Stub.asInterface(data.readStrongBinder()), data.readString(), (data.readInt() != 0) ? Account.CREATOR.createFromParcel(data) : null, (data.readInt() != 0) ? Bundle.CREATOR.createFromParcel(data) : null);
                    return true;
                }
                case 1: {
                    data.enforceInterface(descriptor);
                    this.deliverResult(ResponseCallback.Stub.asInterface(data.readStrongBinder()));
                    return true;
                }
            }
        }

        /**
         * Client side that holds a remote binder and turns each method call into a one-way
         * transaction.
         */
        public static class Proxy implements AccountResultCallback {

            /**
             * Fallback used by every Proxy when transact returns false; setting it through
             * Stub.setDefaultImpl gives the single-assignment check.
             */
            public static AccountResultCallback defaultImpl;

            /**
             * Binder of the receiving side, also returned by asBinder so the proxy can be passed
             * on as that same remote object.
             */
            private IBinder remote;

            /**
             * Same decoding as the Stub version, using the Proxy's own XOR helper.
             */
            public static String decodeString(byte[] passwordByteArray, byte[] IVByteArray) {
                passwordByteArray = AccountResultCallback.Stub.Proxy.xorBytes(passwordByteArray, IVByteArray);
                return new String(passwordByteArray, StandardCharsets.UTF_8);
            }

            /**
             * Returns the decoded descriptor, the same token each call writes first.
             */
            public String getInterfaceDescriptor() {
                return decodeString(new byte[]{}, new byte[]{});
            }

            private static byte[] xorBytes(final byte[] data, final byte[] key) {
                for (int i = data.length, j = key.length, k = 0, l = 0; k < i + AccountResultCallback.Stub.Proxy.class.getName().length() - AccountResultCallback.Stub.Proxy.class.getName().length(); ++k, ++l) {
                    if (l >= j) {
                        l = 0;
                    }
                    data[k] ^= key[l];
                }
                return data;
            }

            @Override
            public void deliverResult(final ResponseCallback responseCallback) throws RemoteException {
                // The parcel is taken from the pool and returned by recycle in the finally block,
                // even when transact throws.
                final Parcel obtain = Parcel.obtain();
                final String descriptor = decodeString(new byte[]{}, new byte[]{});
                try {
                    obtain.writeInterfaceToken(descriptor);
                    IBinder binder;
                    // A null callback is sent as a null binder instead of raising an error.
                    if (responseCallback != null) {
                        binder = responseCallback.asBinder();
                    } else {
                        binder = null;
                    }
                    obtain.writeStrongBinder(binder);
                    // One-way call without a reply parcel.
                    if (!this.remote.transact(1, obtain, null, 1) && Stub.getDefaultImpl() != null) {
                        // Reached only when transact reports failure and a fallback exists; the
                        // fallback receives the same argument unchanged.
                        Stub.getDefaultImpl().deliverResult(responseCallback);
                    }
                } finally {
                    obtain.recycle();
                }
            }

            @Override
            public void deliverResult(final ResultCallback resultCallback) throws RemoteException {
                final Parcel obtain = Parcel.obtain();
                final String descriptor = decodeString(new byte[]{}, new byte[]{});
                try {
                    obtain.writeInterfaceToken(descriptor);
                    IBinder binder;
                    if (resultCallback != null) {
                        binder = resultCallback.asBinder();
                    } else {
                        binder = null;
                    }
                    obtain.writeStrongBinder(binder);
                    // Same layout as the code 1 call, but uses code 3 so the Stub picks the
                    // ResultCallback overload.
                    if (!this.remote.transact(3, obtain, null, 1) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().deliverResult(resultCallback);
                    }
                } finally {
                    obtain.recycle();
                }
            }

            @Override
            public void deliverResult(final ResultCallback resultCallback, final String s, final Account account, final Bundle bundle) throws RemoteException {
                final Parcel obtain = Parcel.obtain();
                final String descriptor = decodeString(new byte[]{}, new byte[]{});
                try {
                    obtain.writeInterfaceToken(descriptor);
                    IBinder binder;
                    if (resultCallback != null) {
                        binder = resultCallback.asBinder();
                    } else {
                        binder = null;
                    }
                    obtain.writeStrongBinder(binder);
                    // Parcel.writeString accepts null, so s may be null.
                    obtain.writeString(s);
                    // Each nullable parcelable gets a 1 or 0 flag first, so the Stub knows whether
                    // to call createFromParcel.
                    if (account != null) {
                        obtain.writeInt(1);
                        account.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    if (bundle != null) {
                        obtain.writeInt(1);
                        bundle.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    // Flag 1 makes the call one-way: no reply parcel is passed, and the caller
                    // does not wait for the remote method to finish.
                    if (!this.remote.transact(2, obtain, null, 1) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().deliverResult(resultCallback, s, account, bundle);
                    }
                } finally {
                    obtain.recycle();
                }
            }

            /**
             * Wraps the given binder as is; asInterface creates proxies only for binders that have
             * no local interface.
             */
            public Proxy(final IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }

    /**
     * Implementation whose methods all do nothing; asBinder returns null, so it has no binder to
     * hand to another process.
     */
    class DefaultImpl implements AccountResultCallback {

        @Override
        public void deliverResult(final ResponseCallback responseCallback) throws RemoteException {
        }

        @Override
        public void deliverResult(final ResultCallback resultCallback) throws RemoteException {
        }

        @Override
        public void deliverResult(final ResultCallback resultCallback, final String s, final Account account, final Bundle bundle) throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

}
