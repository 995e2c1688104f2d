/*
 * Defines a binder callback that carries one download-status snapshot between processes. The
 * nested stub is the receiving side: its transaction handler unpacks an incoming parcel and hands
 * the snapshot to the implementer's onSnapshot. asInterface picks the local object or a proxy, and
 * the proxy is the sending side, writing the descriptor token, a presence flag and the snapshot in
 * the exact order the stub reads them back.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.liulishuo.filedownloader.message.MessageSnapshot;

public interface DownloadCallback extends IInterface {
    void onSnapshot(MessageSnapshot snapshot) throws RemoteException;

    abstract class DownloadCallbackStub extends Binder implements DownloadCallback {
        private static final String DESCRIPTOR = "com.liulishuo.filedownloader.i.IFileDownloadIPCCallback";
        static final int TRANSACTION_callback = 1;

        public DownloadCallbackStub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the implementation itself when the binder lives in this
         * process under the same descriptor, and otherwise a proxy that marshals calls through the
         * binder.
         */
        public static DownloadCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface localInterface = obj.queryLocalInterface(DESCRIPTOR);
            if (localInterface == null || !(localInterface instanceof DownloadCallback)) {
                return new Proxy2(obj);
            }
            return (DownloadCallback) localInterface;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case IBinder.INTERFACE_TRANSACTION /*1598968902*/:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_callback /*1*/:
                    MessageSnapshot messageSnapshot;
                    // Rejects parcels whose interface token does not match the descriptor the
                    // proxy writes first.
                    data.enforceInterface(DESCRIPTOR);
                    // A leading int of 0 means the sender passed null; any other value means a
                    // snapshot follows.
                    if (data.readInt() != 0) {
                        messageSnapshot = MessageSnapshot.CREATOR.createFromParcel(data);
                    } else {
                        messageSnapshot = null;
                    }
                    onSnapshot(messageSnapshot);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy2 implements DownloadCallback {
            private IBinder remote;

            Proxy2(IBinder remote2) {
                this.remote = remote2;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onSnapshot(MessageSnapshot snapshot) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(DESCRIPTOR);
                    if (snapshot != null) {
                        obtain.writeInt(1);
                        snapshot.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    // Flag 1 makes the call one-way, so it returns without waiting for the
                    // receiver and needs no reply parcel.
                    this.remote.transact(DownloadCallbackStub.TRANSACTION_callback, obtain, null, 1);
                } finally {
                    // Recycled in finally so the pooled parcel is returned even when transact
                    // throws.
                    obtain.recycle();
                }
            }
        }
    }
}
