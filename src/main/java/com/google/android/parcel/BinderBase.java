package com.google.android.parcel;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Server side of a binder interface. Every request must start with the interface token that the
 * proxy writes; the rest is handled by the subclass or by a set TransactDispatcher.
 */
public abstract class BinderBase extends Binder implements IInterface {
    private TransactDispatcher transactDispatcher;

    protected BinderBase(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public void setTransactDispatcher(TransactDispatcher transactDispatcher) {
        this.transactDispatcher = transactDispatcher;
    }

    protected abstract boolean handleTransaction(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        // Codes above the call range are the binder's own queries, such as the interface one.
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        if (transactDispatcher != null) {
            return transactDispatcher.dispatchTransact(this, code, data, reply, flags);
        }
        return handleTransaction(code, data, reply, flags);
    }
}
