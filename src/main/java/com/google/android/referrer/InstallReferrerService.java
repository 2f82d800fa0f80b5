/*
 * Declares a binder interface with one call that sends a Bundle and returns a Bundle, with a stub
 * for the serving side and a proxy for the calling side. asInterface returns the local object when
 * the binder lives in this process and otherwise wraps it in the proxy. The proxy writes the
 * interface token and a flagged Bundle, then transacts with TRANSACTION_GET_REFERRER. The stub
 * reads that layout, calls getInstallReferrer, and writes an exception header and then the flagged
 * result, so both sides must agree on descriptor, code and order.
 */
package com.google.android.referrer;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.parcel.BinderBase;
import com.google.android.parcel.ParcelUtils;
import com.google.android.parcel.RemoteProxy;

/**
 * An interface to retrieve application referrer information. See comments in the nested class
 * InstallReferrerStub.
 */
public interface InstallReferrerService extends IInterface {
    /**
     * Get information about the referrer of the application.
     * @param params  - a bundle containing input parameters.
     * @return a bundle of referrer information.
     */
    public Bundle getInstallReferrer(Bundle params) throws RemoteException;

    /**
     * Stub implementation for the InstallReferrerService, mirroring the AIDL interface
     * com.google.android.finsky.externalreferrer.IGetInstallReferrerService with a single
     * method taking and returning a Bundle.
     */
    abstract static class InstallReferrerStub extends BinderBase implements InstallReferrerService {
        /**
         * The stub's switch and the proxy's transact call both use this value, so they must stay
         * equal.
         */
        static final int TRANSACTION_GET_REFERRER = IBinder.FIRST_CALL_TRANSACTION;

        private static final String DESCRIPTOR =
                "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";

        public InstallReferrerStub() {
            super(DESCRIPTOR);
        }

        public static InstallReferrerService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            final IInterface iface = obj.queryLocalInterface(DESCRIPTOR);
            // queryLocalInterface gives back a local object only for a same-process binder; any
            // other binder, or a local object of another type, is wrapped in a new proxy.
            return ((iface instanceof InstallReferrerService)
                    ? (InstallReferrerService) iface : new InstallReferrerProxy(obj));
        }

        @Override
        protected boolean handleTransaction(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                case TRANSACTION_GET_REFERRER: {
                    final Bundle params = ParcelUtils.readParcelable(data, Bundle.CREATOR);
                    final Bundle result = getInstallReferrer(params);
                    // The exception header comes first because the proxy's transactForReply calls
                    // readException before the result is read.
                    reply.writeNoException();
                    ParcelUtils.writeParcelableWithReturn(reply, result);
                    return true;
                }
            }
            // Any other code returns false, leaving it unhandled here.
            return false;
        }

        public static class InstallReferrerProxy extends RemoteProxy
                implements InstallReferrerService {
            InstallReferrerProxy(IBinder remote) {
                super(remote, DESCRIPTOR);
            }

            @Override
            public Bundle getInstallReferrer(Bundle params) throws RemoteException {
                Parcel request = newRequestParcel();
                ParcelUtils.writeParcelable(request, params);
                final Parcel response =
                        transactForReply(InstallReferrerStub.TRANSACTION_GET_REFERRER, request);
                final Bundle result = ParcelUtils.readParcelable(response, Bundle.CREATOR);
                // transactForReply hands back the response without recycling it, so it is recycled
                // here after reading; the request was already recycled there.
                response.recycle();
                return result;
            }
        }
    }
}
