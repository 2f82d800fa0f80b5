package com.google.android.parcel;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of a binder interface. Every request built here starts with the interface token.
 */
public abstract class RemoteProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected RemoteProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /**
     * Executes a call on the remote object to a void method (one with no return value) and
     * checks whether or not any remote exception occurred. Use this method if you don't
     * care about the result of the call to {@link IBinder#transact(int, Parcel, Parcel, int)}.
     */
    protected void transactAndCheck(int code, Parcel request) throws RemoteException {
        // Both parcels are recycled before this returns, so callers must not touch the request
        // after the call.
        final Parcel response = Parcel.obtain();
        try {
            remote.transact(code, request, response, 0);
            response.readException();
        } finally {
            request.recycle();
            response.recycle();
        }
    }

    /**
     * Executes a call on the remote object to a oneway void method (one with no return value).
     * Use this method if you don't care about the response from the call.
     */
    protected void transactOneway(int code, Parcel request) throws RemoteException {
        try {
            // Oneway calls return without waiting, so no reply parcel is passed and no remote
            // exception can be read back.
            remote.transact(code, request, null, IBinder.FLAG_ONEWAY);
        } finally {
            request.recycle();
        }
    }

    /**
     * Returns a newly created {@link Parcel} object to be used for invoking the
     * remote method. Use this method and {@link #transactForReply} for methods with return values.
     */
    protected Parcel newRequestParcel() {
        final Parcel request = Parcel.obtain();
        // The token must be written before any argument, since the receiving side reads it first.
        request.writeInterfaceToken(descriptor);
        return request;
    }

    /**
     * Executes a call on the remote object. You can use this method for methods with return
     * values. If a remote exception occurs, a {@link RuntimeException} is thrown. Otherwise, it
     * returns a {@link Parcel} object that contains data from the response.
     */
    protected Parcel transactForReply(int code, Parcel request) throws RemoteException {
        final Parcel response = Parcel.obtain();
        try {
            remote.transact(code, request, response, 0);
            // readException rethrows an exception that the remote side wrote into the reply.
            response.readException();
        } catch (RuntimeException e) {
            // On an exception the response is freed here. Otherwise the caller owns it and must
            // recycle it.
            response.recycle();
            throw e;
        } finally {
            // The request is recycled whether the call succeeds or throws.
            request.recycle();
        }
        return response;
    }
}
