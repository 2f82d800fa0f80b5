package com.google.android.parcel;

import android.os.Parcel;

/**
 * Passes a transaction received by a BinderBase to a separate object for handling.
 */
public interface TransactDispatcher {
    /**
     * Handles a transaction received by a {@link BinderBase}.
     *
     * @param binder   binder stub that received the transaction
     * @param code     transaction code
     * @param data     incoming parcel data
     * @param reply    parcel for the reply
     * @param flags    transaction flags
     */
    public boolean dispatchTransact(BinderBase binder, int code, Parcel data, Parcel reply, int flags);
}
