/*
 * Defines a Binder IPC contract in the usual AIDL shape, with a boolean query and four string
 * queries. Stub is the receiving side: onTransact maps each transaction code to one of the
 * abstract methods and writes the result into the reply Parcel. Proxy2 is the calling side: each
 * method writes an interface token, sends the call over the remote IBinder, then reads the reply
 * in the same layout the Stub wrote. asInterface decides which side a caller gets. A static
 * default implementation shared by all proxies serves as a fallback when a transaction is not
 * handled.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AdIdProvider extends IInterface {

    /**
     * Sent as transaction code FIRST_CALL_TRANSACTION + 0; the boolean crosses the wire as an int.
     */
    boolean isTrackingEnabled() throws RemoteException;

    abstract class Stub extends Binder implements AdIdProvider {

        /**
         * Computed once, when the class initializes, by the same decoder the other descriptor
         * lookups use.
         */
        private static final String DESCRIPTOR = decodeString("", 67);

        // Decodes an obfuscated hex string with the given key
        private static String decodeString(String encoded, int key) {
            // Treats the input as hex pairs: each pair becomes one byte, with the first character
            // as the high nibble. The bytes are then un-chained and read back as a String. An odd
            // trailing character is dropped by the integer division. Empty input makes bytes[0]
            // throw, and the catch turns that into an empty string.
            try {
                int length = encoded.length() / 2;
                char[] chars = encoded.toCharArray();
                byte[] bytes = new byte[length];
                for (int index = 0; index < length; index++) {
                    int charIndex = index * 2;
                    int high = "".indexOf(chars[charIndex]) << 4;
                    bytes[index] = (byte) ("".indexOf(chars[charIndex + 1]) | high);
                }
                // The mask depends only on the key; for key 67 it is 67 ^ 0x43 = 0, so each byte
                // is XORed only with its predecessor.
                byte mask = (byte) (key ^ 0x43);
                // The first byte is unmasked with a fixed constant and has no predecessor to chain
                // from.
                bytes[0] ^= 0x60;
                byte previous = bytes[0];
                for (int index = 1; index < length; index++) {
                    // Each output byte depends on the previously decoded byte, so decoding must
                    // run front to back, and one bad input byte also changes every byte after it.
                    bytes[index] = (byte) (previous ^ bytes[index] ^ mask);
                    previous = bytes[index];
                }
                // The charset comes from a name literal; an unsupported name throws and falls into
                // the catch below.
                return new String(bytes, "");
            } catch (Exception e) {
                // Every failure is swallowed, and the method returns an empty string instead of
                // propagating.
                e.printStackTrace();
                return "";
            }
        }

        public static AdIdProvider asInterface(IBinder obj) {
            // A null binder yields null rather than a proxy.
            if ((obj == null)) {
                return null;
            }
            // If the binder lives in this process and was registered under a matching descriptor,
            // the local object is returned directly and no marshalling happens.
            IInterface iin = obj.queryLocalInterface(decodeString("", 36));
            if (((iin != null) && (iin instanceof AdIdProvider))) {
                return ((AdIdProvider) iin);
            }
            // Otherwise a new proxy is created on every call; proxies are not cached here.
            return new AdIdProvider.Stub.Proxy2(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Parcel.enforceInterface throws unless the caller's interface token equals this
            // descriptor, so the proxy's token and this string must decode to the same value for
            // any call to get through.
            String descriptor = decodeString("", 117);
            switch (code) {
                // Answers the framework's standard descriptor query without checking any token.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_isTrackingEnabled: {
                    data.enforceInterface(descriptor);
                    boolean _result = this.isTrackingEnabled();
                    reply.writeNoException();
                    // true becomes 1 and false becomes 0; the proxy reads any non-zero value as
                    // true.
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getSecondaryToken: {
                    data.enforceInterface(descriptor);
                    java.lang.String _result = this.getSecondaryToken();
                    // writeNoException must come before the result, because the proxy calls
                    // readException before reading the value.
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getRegion: {
                    data.enforceInterface(descriptor);
                    java.lang.String _result = this.getRegion();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getToken: {
                    data.enforceInterface(descriptor);
                    java.lang.String _result = this.getToken();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                case TRANSACTION_getAppId: {
                    data.enforceInterface(descriptor);
                    java.lang.String _result = this.getAppId();
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
                default: {
                    // Unknown codes go to Binder's own handling, which covers the remaining system
                    // transactions.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Both the Stub and Proxy2 use these offsets from FIRST_CALL_TRANSACTION, so the numbering
         * is the wire contract between the two sides.
         */
        static final int TRANSACTION_isTrackingEnabled = (IBinder.FIRST_CALL_TRANSACTION + 0);

        static final int TRANSACTION_getSecondaryToken = (IBinder.FIRST_CALL_TRANSACTION + 1);

        static final int TRANSACTION_getRegion = (IBinder.FIRST_CALL_TRANSACTION + 2);

        static final int TRANSACTION_getToken = (IBinder.FIRST_CALL_TRANSACTION + 3);

        static final int TRANSACTION_getAppId = (IBinder.FIRST_CALL_TRANSACTION + 4);

        private static class Proxy2 implements AdIdProvider {

            /**
             * The remote endpoint that every proxy call is sent through, also returned by
             * asBinder.
             */
            private IBinder mRemote;

            Proxy2(IBinder remote) {
                mRemote = remote;
            }

            // Decodes an obfuscated hex string with the given key
            private static String decodeProxyString(String encoded, int key) {
                // Same hex-pair and chaining scheme as the Stub's decoder, but with its own mask
                // constant and first-byte constant, 0x6f and 0x3c.
                try {
                    int length = encoded.length() / 2;
                    char[] chars = encoded.toCharArray();
                    byte[] bytes = new byte[length];
                    for (int index = 0; index < length; index++) {
                        int charIndex = index * 2;
                        int high = "".indexOf(chars[charIndex]) << 4;
                        bytes[index] = (byte) ("".indexOf(chars[charIndex + 1]) | high);
                    }
                    byte mask = (byte) (key ^ 0x6f);
                    bytes[0] ^= 0x3c;
                    byte previous = bytes[0];
                    for (int index = 1; index < length; index++) {
                        bytes[index] = (byte) (previous ^ bytes[index] ^ mask);
                        previous = bytes[index];
                    }
                    return new String(bytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public String getToken() throws RemoteException {
                // Both parcels come from the framework pool and are given back in the finally
                // block, whether the call returns normally, falls back, or throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(decodeProxyString("", 65));
                    // Flags 0 makes this a blocking two-way call that waits for the reply.
                    boolean _status = mRemote.transact(TRANSACTION_getToken, _data, _reply, 0);
                    // transact returns false when the remote side did not handle the code; then
                    // the call is delegated to the shared default implementation, if one is set.
                    if (!_status && AdIdProvider.Stub.getDefaultImpl() != null) {
                        return AdIdProvider.Stub.getDefaultImpl().getToken();
                    }
                    // Rethrows any exception the remote side recorded in the reply before the
                    // string is read.
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getAppId() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(decodeProxyString("", 3));
                    boolean _status = mRemote.transact(TRANSACTION_getAppId, _data, _reply, 0);
                    if (!_status && AdIdProvider.Stub.getDefaultImpl() != null) {
                        return AdIdProvider.Stub.getDefaultImpl().getAppId();
                    }
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getSecondaryToken() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(decodeProxyString("", 55));
                    boolean _status = mRemote.transact(TRANSACTION_getSecondaryToken, _data, _reply, 0);
                    if (!_status && AdIdProvider.Stub.getDefaultImpl() != null) {
                        return AdIdProvider.Stub.getDefaultImpl().getSecondaryToken();
                    }
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getRegion() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(decodeProxyString("", 20));
                    boolean _status = mRemote.transact(TRANSACTION_getRegion, _data, _reply, 0);
                    if (!_status && AdIdProvider.Stub.getDefaultImpl() != null) {
                        return AdIdProvider.Stub.getDefaultImpl().getRegion();
                    }
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isTrackingEnabled() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(decodeProxyString("", 10));
                    boolean _status = mRemote.transact(TRANSACTION_isTrackingEnabled, _data, _reply, 0);
                    if (!_status && AdIdProvider.Stub.getDefaultImpl() != null) {
                        return AdIdProvider.Stub.getDefaultImpl().isTrackingEnabled();
                    }
                    _reply.readException();
                    // Any non-zero int is taken as true, matching the 1 or 0 the Stub writes.
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                // _result is assigned inside the try, so it is returned only after both parcels
                // are recycled.
                return _result;
            }

            /**
             * A mutable static shared by every proxy; getDefaultImpl reads it, and null means
             * there is no fallback.
             */
            public static AdIdProvider instance;
        }

        /**
         * Returns the default implementation of this service interface.
         */
        public static AdIdProvider getDefaultImpl() {
            return Proxy2.instance;
        }
    }

    public String getSecondaryToken() throws RemoteException;

    public String getRegion() throws RemoteException;

    public String getToken() throws RemoteException;

    public String getAppId() throws RemoteException;
}
