/*
 * Covers three device and storage helpers under Robolectric. StorageHelper values are written and
 * then read back through a new delegate from Storage.getDefault(), including defaults for missing
 * keys and removal. An account callback is sent through its Stub.Proxy to check that each overload
 * reaches the local stub with its arguments intact, nulls included. The last test gives the device
 * an extra-large screen qualifier and expects RomDetector to call it a tablet.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class DeviceAndStorageTest {

    @Test
    public void storedValuesAreReadBackThroughANewStore() {
        StorageHelper.putIntDefault("count", 3);
        StorageHelper.putStringSetDefault("tags", new HashSet<>(Collections.singleton("a")), true);
        StorageHelper.putBooleanPairDefault("on", true, true);
        // The values written above must survive swapping in a fresh delegate, so they are read
        // from storage, not from the object that wrote them.
        StorageHelper.setDelegate(Storage.getDefault());
        assertEquals(3, StorageHelper.getIntDefault("count"));
        assertEquals(Collections.singleton("a"), StorageHelper.getStringSetDefault("tags"));
        assertTrue(StorageHelper.getBooleanDefault("on"));
        assertEquals(7, StorageHelper.getIntDefault("missing", 7));
        StorageHelper.removeValue("count");
        assertFalse(StorageHelper.hasKeyDefault("count"));
        Set<String> fallback = Collections.singleton("none");
        // The fallback set is expected back as the very same instance.
        assertSame(fallback, StorageHelper.getStringSetDefault("missing", fallback));
        StorageHelper.putGlobalBoolean(true);
        assertTrue(StorageHelper.getAllValues().isEmpty());
        // Clears the delegate set earlier in this test.
        StorageHelper.setDelegate(null);
    }

    @Test
    public void callbackArrivesThroughStubAndProxy() throws Exception {
        Object[] received = new Object[4];
        AccountResultCallback.Stub stub = new AccountResultCallback.Stub() {
            @Override public void deliverResult(ResponseCallback p0) { received[0] = p0; }
            @Override public void deliverResult(ResultCallback p0) { received[0] = p0; }
            @Override public void deliverResult(ResultCallback p0, String p1, Account p2, Bundle p3) {
                received[0] = p0;
                received[1] = p1;
                received[2] = p2;
                received[3] = p3;
            }
        };
        ResultCallback result = new ResultCallback.Stub() { };
        Bundle extras = new Bundle();
        extras.putInt("code", 5);
        // Calls made on the proxy are routed to the stub, whose overrides record what arrives in
        // received.
        AccountResultCallback proxy = new AccountResultCallback.Stub.Proxy(stub);
        proxy.deliverResult(result, "token", new Account("ann", "mail"), extras);
        assertSame(result, received[0]);
        assertEquals("token", received[1]);
        // Account equality compares name and type, so a new Account with the same values passes.
        assertEquals(new Account("ann", "mail"), received[2]);
        assertEquals(5, ((Bundle) received[3]).getInt("code"));
        // A null string, account and bundle pass through; only the account slot is checked here.
        proxy.deliverResult(result, null, null, null);
        assertEquals(null, received[2]);
        ResponseCallback response = new ResponseCallback.Stub() { };
        proxy.deliverResult(response);
        assertSame(response, received[0]);
        IBinder binder = stub.asBinder();
        // For the stub's own binder, asInterface is expected to return the stub itself rather than
        // a new proxy.
        assertSame(stub, AccountResultCallback.Stub.asInterface(binder));
    }

    @Test
    @Config(qualifiers = "xlarge")
    public void largeScreenIsATablet() {
        assertTrue(RomDetector.isTablet(RuntimeEnvironment.getApplication()));
    }
}
