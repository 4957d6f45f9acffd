/*
 * Binder interface for the calls the client makes to the service: registerPush, send and reset.
 * Stub is the receiving base class: it reads each transaction code and runs the matching method.
 * Proxy is the calling side: it writes the arguments into a Parcel and transacts. Both peers must
 * agree on the descriptor and the transaction numbers, so renumbering or reordering them breaks
 * the link.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IpcInteract extends IInterface {

    void registerPush(IpcServicePush callback) throws RemoteException;

    void send(String json) throws RemoteException;

    void reset() throws RemoteException;

    abstract class Stub extends Binder implements IpcInteract {

        /**
         * Interface token written by Proxy and checked by enforceInterface in onTransact; it must
         * equal the string the peer uses.
         */
        private static final String DESCRIPTOR = "com.rd.nettypkg.aidl.IPCInteract";

        /**
         * Codes run consecutively from FIRST_CALL_TRANSACTION. Only their numeric values travel
         * over the binder, so each one must stay matched to its method.
         */
        static final int TRANSACTION_registerPush = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_send = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_reset = IBinder.FIRST_CALL_TRANSACTION + 2;

        /**
         * attachInterface lets queryLocalInterface return this object when the caller lives in the
         * same process.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. If the Stub is in this process it returns the Stub
         * itself, so calls skip Parcels. Otherwise it returns a Proxy that transacts across
         * processes.
         */
        public static IpcInteract asInterface(IBinder binder) {
            IpcInteract interact = null;
            if (binder == null) {
                interact = null;
            } else {
                IInterface i = binder.queryLocalInterface(DESCRIPTOR);
                if (i != null && i instanceof IpcInteract) {
                    interact = (IpcInteract) i;
                } else {
                    interact = new Proxy(binder);
                }
            }

            return interact;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Each case checks the token, reads arguments in the order Proxy wrote them, runs the
         * method, and writes the no-exception header that Proxy's readException consumes.
         * INTERFACE_TRANSACTION answers descriptor queries, and other codes go to Binder.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_registerPush: {
                    data.enforceInterface(DESCRIPTOR);
                    // The incoming binder is wrapped back into IpcServicePush so the receiver can
                    // later call onPush on the client.
                    IpcServicePush push = IpcServicePush.Stub.asInterface(data.readStrongBinder());
                    registerPush(push);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_send: {
                    data.enforceInterface(DESCRIPTOR);
                    String json = data.readString();
                    send(json);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_reset: {
                    data.enforceInterface(DESCRIPTOR);
                    reset();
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

        private static class Proxy implements IpcInteract {

            private IBinder remote;

            Proxy(IBinder binder) {
                remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void registerPush(IpcServicePush callback) throws RemoteException {
                // Both Parcels come from the pool and are recycled in finally, so they are
                // returned even when transact throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null callback is sent as a null binder, which asInterface on the other
                    // side turns into null.
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // Flags 0 makes this a two-way call that blocks until the service's onTransact
                    // returns.
                    remote.transact(TRANSACTION_registerPush, data, reply, 0);
                    // Rethrows here any exception the service side wrote into the reply.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void send(String json) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(json);
                    remote.transact(TRANSACTION_send, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void reset() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_reset, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
