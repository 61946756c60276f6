package com.dalveren.sc.lightlyipc_api;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** A result callback that can cross processes: the stub is the binder that receives the result. */
public interface IPCCallback extends IInterface {

    void onResult(Bundle data) throws RemoteException;

    abstract class IPCCallbackStub extends Binder implements IPCCallback {
        private static final String DESCRIPTOR = "com.dalveren.sc.lightlyipc_api.IPCCallback";

        public IPCCallbackStub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == FIRST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
                onResult(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                if (reply != null) {
                    reply.writeNoException();
                }
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }
    }
}
