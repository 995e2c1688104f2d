/*
 * Defines a Binder interface with five calls: a signature string and a tag string, each with and
 * without a string argument, and a readiness flag. On the service side, Stub.onTransact checks
 * each incoming call's interface token and dispatches by transaction code to the implementing
 * subclass. On the client side, Proxy2 writes the arguments into a Parcel, sends the matching code
 * over the remote binder and reads the reply. Interface descriptors are built at run time by
 * decodeString, and codes 1 to 5 must mean the same call on both sides.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IRemoteService extends IInterface {
    public static abstract class Stub extends Binder implements IRemoteService {
        private static final String DESCRIPTOR = decodeString("", 101);

        /**
         * Fallback used when a transaction is not handled: whatever Proxy2.INSTANCE holds, which
         * is null until something assigns it.
         */
        public static IRemoteService getDefaultImpl() {
            return Proxy2.INSTANCE;
        }


        /**
         * Turns a string of character pairs into text. Each character's position in a lookup
         * string supplies four bits, so two characters make one byte, and a trailing odd character
         * is ignored. The first byte is XORed with a fixed constant. Every later byte is XORed
         * with the previous decoded byte and with a key derived from trum, so each byte depends on
         * all before it. The bytes are then read with a named charset; any exception prints its
         * stack trace and the empty initial result is returned.
         */
        private static String decodeString(String encodedString, int trum) {
            String result = "";

            try {
                int n = encodedString.length() / 2;
                char[] chars = encodedString.toCharArray();
                byte[] bytes = new byte[n];

                for(int i = 0; i < n; ++i) {
                    int pos = i * 2;
                    bytes[i] = (byte)(("".indexOf(chars[pos]) << 4) | "".indexOf(chars[pos + 1]));
                }

                byte key = (byte)(21 ^ trum);
                bytes[0] = (byte)(bytes[0] ^ 30);
                byte prev = bytes[0];

                for(int i = 1; i < n; ++i) {
                    bytes[i] = (byte)(bytes[i] ^ prev ^ key);
                    prev = bytes[i];
                }

                result = new String(bytes, "");
            } catch (Exception e) {
                e.printStackTrace();
            }

            return result;
        }

        /**
         * Cast an IBinder object into an IRemoteService interface,
         * generating a proxy if needed.
         */
        public static IRemoteService asInterface(IBinder binder) {
            // A null binder yields null rather than a proxy.
            if (binder == null) {
                return null;
            }
            // queryLocalInterface returns the service object itself when caller and service share
            // a process, which skips Parcel round trips; otherwise a Proxy2 wraps the binder.
            IInterface iInterface = binder.queryLocalInterface(decodeString("", 69));
            if (iInterface == null || !(iInterface instanceof IRemoteService)) {
                return new Proxy2(binder);
            }
            return (IRemoteService) iInterface;

        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Decoded on every transaction; it is written back for INTERFACE_TRANSACTION and
            // checked against the caller's token for each other handled code.
            String descriptor = decodeString("", 32);

            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case 1:  {
                    // enforceInterface throws if the caller wrote a different token, so each token
                    // Proxy2 decodes must equal this descriptor.
                    data.enforceInterface(descriptor);
                    String result = this.getSignature();
                    // The no-exception header goes first because the client's readException reads
                    // it before the result.
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case 2: {
                    data.enforceInterface(descriptor);
                    String result = this.getTag();
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case 3: {
                    data.enforceInterface(descriptor);
                    boolean isRemoteReady = this.isRemoteReady();
                    reply.writeNoException();
                    // The boolean crosses as 1 or 0; Proxy2.isRemoteReady reads any nonzero int
                    // back as true.
                    reply.writeInt(isRemoteReady ? 1 : 0);
                    return true;
                }
                case 4:  {
                    data.enforceInterface(descriptor);
                    // Codes 4 and 5 read one string argument, which Proxy2 writes right after the
                    // token.
                    String result = this.getSignature(data.readString());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case 5: {
                    data.enforceInterface(descriptor);
                    String result = this.getTag(data.readString());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                default: return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy2 implements IRemoteService {
            public static IRemoteService INSTANCE;
            private IBinder remote;

            Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            private static String decodeString(String encodedString,int trum) {
                String result = "";

                try {
                    int n = encodedString.length()/2;
                    char[] chars = encodedString.toCharArray();
                    byte[] bytes = new byte[n];

                    for(int i = 0; i < n; i++)
                    {
                        int pos =i*2;
                        bytes[i]=(byte)(("".indexOf(chars[pos])<<4) | "".indexOf(chars[pos+1]));
                    }

                    byte key = (byte)(110 ^ trum);
                    bytes[0] = (byte)(bytes[0] ^ 90);
                    byte prev = bytes[0];

                    for(int i=1;i<n;++i)
                    {
                        bytes[i]=(byte)(bytes[i] ^ prev ^ key);
                        prev = bytes[i];
                    }

                    result = new String(bytes, "");
                }catch(Exception e)
                {
                    e.printStackTrace();
                }

                return result;
            }

            @Override
            public String getSignature() throws RemoteException {
                // Both parcels come from the shared pool and are recycled in finally, even when
                // transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String result;

                try {
                    data.writeInterfaceToken(decodeString("", 10));

                    // A false return means the transaction was not handled; the default
                    // implementation then answers if one is set, and otherwise the reply is read
                    // as is.
                    boolean isBoolean = this.remote.transact(1, data, reply, 0);
                    if (!isBoolean && IRemoteService.Stub.getDefaultImpl() != null) {
                        result = IRemoteService.Stub.getDefaultImpl().getSignature();
                    } else {
                        // Rethrows any exception the service recorded in the reply before the
                        // result is read.
                        reply.readException();
                        result = reply.readString();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public String getSignature(String sign) throws RemoteException  {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String result;

                try {
                    data.writeInterfaceToken(decodeString("", 110));
                    data.writeString(sign);

                    // Code 4 matches the single-argument getSignature case in onTransact.
                    boolean isBoolean = this.remote.transact(4, data, reply, 0);
                    if (!isBoolean && IRemoteService.Stub.getDefaultImpl() != null) {
                        result = IRemoteService.Stub.getDefaultImpl().getSignature(sign);
                    } else {
                        reply.readException();
                        result = reply.readString();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public String getTag() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String result;

                try {
                    data.writeInterfaceToken(decodeString("", 89));

                    boolean isBoolean = this.remote.transact(2, data, reply, 0);
                    if (!isBoolean && IRemoteService.Stub.getDefaultImpl() != null) {
                        result = IRemoteService.Stub.getDefaultImpl().getTag();
                    } else {
                        reply.readException();
                        result = reply.readString();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public String getTag(String sign) throws RemoteException  {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String result;

                try {
                    data.writeInterfaceToken(decodeString("", 55));
                    data.writeString(sign);

                    boolean isBoolean = this.remote.transact(5, data, reply, 0);
                    if (!isBoolean && IRemoteService.Stub.getDefaultImpl() != null) {
                        result = IRemoteService.Stub.getDefaultImpl().getTag(sign);
                    } else {
                        reply.readException();
                        result = reply.readString();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public boolean isRemoteReady() throws RemoteException  {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                boolean result;

                try {
                    data.writeInterfaceToken(decodeString("", 111));

                    // Code 3; the int reply counts as true for any nonzero value.
                    boolean isBoolean = this.remote.transact(3, data, reply, 0);
                    if (!isBoolean && IRemoteService.Stub.getDefaultImpl() != null) {
                        result = IRemoteService.Stub.getDefaultImpl().isRemoteReady();
                    } else {
                        reply.readException();
                        result = reply.readInt() != 0;
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }
        }
    }

    /**
     * Each method is served by the Stub case with the matching code and can throw RemoteException
     * when the call crosses processes.
     */
    boolean isRemoteReady()
            throws RemoteException;

    String getSignature()
            throws RemoteException;

    String getSignature(String sign)
            throws RemoteException;

    String getTag()
            throws RemoteException;

    String getTag(String sign)
            throws RemoteException;
}
