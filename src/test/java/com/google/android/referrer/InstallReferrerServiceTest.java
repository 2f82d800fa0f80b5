/*
 * Checks the install-referrer binder from both ends: the stub returned by the service's onBind,
 * and a proxy that reaches it through transact, so each call is written to and read back from
 * parcels. The stub and proxy are rebuilt before each test.
 */
package com.google.android.referrer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.parcel.BinderBase;
import com.google.android.parcel.ParcelUtils;
import com.google.android.parcel.TransactDispatcher;
import com.google.android.referrer.InstallReferrerService.InstallReferrerStub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InstallReferrerServiceTest {
    private InstallReferrerStub stub;
    private InstallReferrerService proxy;

    private static Bundle bundle(String key, String value) {
        Bundle b = new Bundle();
        b.putString(key, value);
        return b;
    }

    @Before
    public void setUp() {
        stub = (InstallReferrerStub) Robolectric.setupService(StoreReferrerService.class)
                .onBind(new Intent());
        // Wrapping the local stub directly forces the parcel path; asInterface would hand back the
        // stub itself, as the second test shows.
        proxy = new InstallReferrerStub.InstallReferrerProxy(stub);
    }

    @Test
    public void proxyGetsTheStoresReferrerThroughParcels() throws Exception {
        Bundle recorded = bundle("install_referrer", "utm_source=robot");
        StoreReferrerService.record("bat.black.panther.theme.robot", recorded);

        Bundle answer = proxy.getInstallReferrer(
                bundle(StoreReferrerService.PACKAGE_NAME_KEY, "bat.black.panther.theme.robot"));
        // A different Bundle instance with the same contents shows the answer was rebuilt from a
        // parcel, not passed by reference.
        assertNotSame(recorded, answer);
        assertEquals("utm_source=robot", answer.getString("install_referrer"));
        // An unrecorded package and a null request both answer null.
        assertNull(proxy.getInstallReferrer(
                bundle(StoreReferrerService.PACKAGE_NAME_KEY, "other.app")));
        assertNull(proxy.getInstallReferrer(null));
    }

    @Test
    public void asInterfaceKeepsLocalStubAndWrapsOtherBinders() {
        assertSame(stub, InstallReferrerStub.asInterface(stub));
        assertTrue(InstallReferrerStub.asInterface(new Binder())
                instanceof InstallReferrerStub.InstallReferrerProxy);
        assertNull(InstallReferrerStub.asInterface(null));
    }

    @Test
    public void unknownCodeIsNotHandled() throws Exception {
        Parcel data = Parcel.obtain();
        // The token is written as a real call writes it, so only the unhandled code differs.
        data.writeInterfaceToken(stub.getInterfaceDescriptor());
        // FIRST_CALL_TRANSACTION + 7 has no handler, and transact reports that by returning false.
        assertFalse(stub.transact(IBinder.FIRST_CALL_TRANSACTION + 7, data, Parcel.obtain(), 0));
    }

    @Test
    public void setDispatcherReceivesTheCall() throws Exception {
        // A one-element array lets the anonymous dispatcher hand the code back, since it can
        // capture only effectively final locals.
        final int[] codes = new int[1];
        stub.setTransactDispatcher(new TransactDispatcher() {
            @Override
            public boolean dispatchTransact(BinderBase binder, int code, Parcel data, Parcel reply,
                    int flags) {
                codes[0] = code;
                // The reply follows the layout the proxy reads, the no-exception header and then
                // the Bundle; the passing assertions show the proxy returns this Bundle and that
                // the call arrived with TRANSACTION_GET_REFERRER.
                reply.writeNoException();
                ParcelUtils.writeParcelable(reply, bundle("from", "dispatcher"));
                return true;
            }
        });
        assertEquals("dispatcher", proxy.getInstallReferrer(null).getString("from"));
        assertEquals(InstallReferrerStub.TRANSACTION_GET_REFERRER, codes[0]);
    }
}
