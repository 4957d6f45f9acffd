/*
 * Binder interface with a single call, onPush, through which the service pushes a JSON string back
 * to the client. IpcClient subclasses Stub to receive pushes. The service wraps the client's
 * binder with asInterface and calls it through Proxy. The descriptor and the transaction code must
 * match on both sides.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IpcServicePush extends IInterface {

    void onPush(String json) throws RemoteException;

    abstract class Stub extends Binder implements IpcServicePush {

        private static final String DESCRIPTOR = "com.rd.nettypkg.aidl.IPCServicePush";

        /**
         * This is the only call code; any other code falls through to Binder's handling.
         */
        static final int TRANSACTION_onPush = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Same three outcomes as IpcInteract.Stub.asInterface: null for a null binder, the local
         * object in the same process, or else a Proxy.
         */
        public static IpcServicePush asInterface(IBinder binder) {
            IpcServicePush push = null;
            if (binder == null) {
                push = null;
            } else {
                IInterface i = binder.queryLocalInterface(DESCRIPTOR);
                if (i != null && i instanceof IpcServicePush) {
                    push = (IpcServicePush) i;
                } else {
                    push = new Proxy(binder);
                }
            }

            return push;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Checks the token, reads the one string, calls onPush, then writes the no-exception reply
         * that the Proxy's readException expects.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_onPush: {
                    data.enforceInterface(DESCRIPTOR);
                    String json = data.readString();
                    onPush(json);
                    reply.writeNoException();
                    return true;
                }
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IpcServicePush {

            private IBinder remote;

            Proxy(IBinder binder) {
                remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onPush(String json) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(json);
                    // Flags 0 makes the push synchronous: the caller waits until the client's
                    // onPush returns, and in IpcClient that only posts a Message.
                    remote.transact(Stub.TRANSACTION_onPush, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }
        }
    }
}
