/*
 * Binder interface for a remote OpenID query. OpenIdStub.asInterface turns an IBinder into an
 * OpenIdService, and OpenIdProxy packs queryOpenId into a transaction and reads the string result
 * back.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OpenIdService extends IInterface {

    abstract class OpenIdStub extends Binder implements OpenIdService {
        public static OpenIdService asInterface(IBinder obj) {
            // A null binder gives a null result, so callers must check it.
            if (obj == null) {
                return null;
            }

            // 同进程时直接使用本地接口，否则通过代理跨进程调用
            IInterface iin = obj.queryLocalInterface("com.heytap.openid.IOpenID");
            if (iin != null && iin instanceof OpenIdService) {
                return ((OpenIdService) iin);
            }

            return new OpenIdProxy(obj);
        }


        static class OpenIdProxy implements OpenIdService {
            public IBinder remote;

            public OpenIdProxy(IBinder remote) {
                this.remote = remote;
            }


            @Override
            public IBinder asBinder() {
                return remote;
            }


            /**
             * After the interface token, the three strings are written in the order mode, key,
             * authcode, and the receiving side must read them in that same order for transaction
             * code 1. readException rethrows any exception the remote side reported before the
             * result string is read. Both parcels are recycled even when transact throws.
             */
            public String queryOpenId(String mode, String key, String authcode) throws RemoteException {
                String result = null;

                // parcel: 用于系统跨进程通信和数据传递
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.heytap.openid.IOpenID");// 标识

                    data.writeString(mode);
                    data.writeString(key);
                    data.writeString(authcode);

                    // 传递parcel数据
                    remote.transact(1, data, reply, 0);
                    reply.readException();

                    result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }
        }
    }
}
