/*
 * Binder IPC interface with five calls, split into a Stub that receives transactions and a Proxy
 * that sends them. asInterface returns the local object when the binder belongs to the same
 * process, and otherwise wraps it in a Proxy. Each Proxy call writes an interface token, then any
 * string argument, sends a fixed code, and reads back an exception marker and the result.
 * Stub.onTransact reads the same fields in the same order for each code, so both sides must agree
 * on codes 1 to 5 and on the order of arguments. Descriptors come from decodeString, with
 * different keys at each call site.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface VersionService extends IInterface
{
    /**
     * Sent as transaction code 3, with no argument.
     */
    String getName() throws RemoteException;
    
    /**
     * Sent as transaction code 5, with one string argument.
     */
    String getNameFor(final String input) throws RemoteException;
    
    /**
     * Sent as transaction code 4, with no argument.
     */
    String getVersion() throws RemoteException;
    
    /**
     * Sent as transaction code 1; the boolean crosses the binder as an int, 1 or 0.
     */
    boolean      isEnabled() throws RemoteException;

    /**
     * Sent as transaction code 2, with one string argument.
     */
    String resolve(final String input) throws RemoteException;
    
    abstract class Stub extends Binder implements VersionService
    {
        private static final String DESCRIPTOR = decodeString("", 79);
        
        /**
         * Returns the fallback stored in Proxy.sDefaultImpl, which is null until some code assigns
         * it.
         */
        public static VersionService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
        
        /**
         * Each pair of input characters becomes one byte: the first gives the high four bits and
         * the second the low four, taken from their positions in a lookup string. A trailing odd
         * character is ignored. The first byte is XORed with 0x56; each later byte is XORed with
         * the previous decoded byte and with key ^ 0x67. For key 79 that mask is 0x4F ^ 0x67 =
         * 0x28. Any exception is printed and an empty string is returned.
         */
        private static String decodeString(final String data, final int key) {
            try {
                final int len_input = data.length();
                final int len_output = len_input / 2;
                final char[] data_arr = data.toCharArray();
                final byte[] data_byte_arr = new byte[len_output];
                for (int i = 0; i < len_output; ++i) {
                    final int idx = i * 2;
                    final int val = "".indexOf(data_arr[idx]);
                    // Shift binds tighter than OR, so this is low | (high << 4); a low character
                    // missing from the lookup gives -1 and so a byte of 0xFF.
                    data_byte_arr[i] = (byte)("".indexOf(data_arr[idx + 1]) | val << 4);
                }
                byte key2 = (byte)(key ^ 0x67);
                data_byte_arr[0] = (byte)(data_byte_arr[0] ^ 0x56);
                byte cont = data_byte_arr[0];
                for (int j = 1; j < len_output; ++j) {
                    // A chained XOR: each byte depends on the byte before it once decoded, so the
                    // loop must run in order from index 1.
                    data_byte_arr[j] = (byte)(cont ^ data_byte_arr[j] ^ key2);
                    cont = data_byte_arr[j];
                }
                return new String(data_byte_arr, "");
            }
            catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
        
        public static VersionService asInterface(final IBinder binder) {
            if (binder == null) {
                return null;
            }
            // queryLocalInterface gives a non-null result only when this binder has a local object
            // attached under that descriptor, which is what lets same-process callers skip
            // parceling.
            final IInterface queryLocalInterface = binder.queryLocalInterface(decodeString("", 125));
            if (queryLocalInterface != null && queryLocalInterface instanceof VersionService) {
                return (VersionService)queryLocalInterface;
            }
            return new Proxy(binder);
        }
    
        @Override
        public boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
            // enforceInterface checks this descriptor against the token the caller wrote, and
            // throws SecurityException if they differ.
            final String descriptor = decodeString("", 24);
            String result;
            int enabled;
            switch (code) {
                default: {
                    // 1598968902 is IBinder.INTERFACE_TRANSACTION; the reply to it is the
                    // descriptor alone, with no exception marker.
                    if (code == 1598968902) {
                        reply.writeString(descriptor);
                        return true;
                    }
                    return super.onTransact(code, data, reply, flags);
                }
                // Cases 1 and 2 write their reply and return inside the case; cases 3 to 5 break
                // out to the shared string reply below.
                case 1: {
                    data.enforceInterface(descriptor);
                    enabled = (this.isEnabled() ? 1 : 0);
                    reply.writeNoException();
                    reply.writeInt(enabled);
                    return true;
                }
                case 2: {
                    data.enforceInterface(descriptor);
                    final String resolve = this.resolve(data.readString());
                    reply.writeNoException();
                    reply.writeString(resolve);
                    return true;
                }
                case 3: {
                    data.enforceInterface(descriptor);
                    result = this.getName();
                    break;
                }
                case 4: {
                    data.enforceInterface(descriptor);
                    result = this.getVersion();
                    break;
                }
                case 5: {
                    data.enforceInterface(descriptor);
                    result = this.getNameFor(data.readString());
                    break;
                }
            }
            // Reached only from cases 3 to 5, each of which assigns result first.
            reply.writeNoException();
            reply.writeString(result);
            return true;
        }
    
        /**
         * Client side of the interface. Each call obtains two parcels and recycles them in
         * finally, so they go back to the pool even when transact or readException throws.
         */
        private static class Proxy implements VersionService
        {
            /**
             * Static, so one fallback is shared by every proxy; it is used only when a transact
             * call returns false.
             */
            public static VersionService sDefaultImpl;
            private IBinder remote;
            
            Proxy(final IBinder mRemote) {
                this.remote = mRemote;
            }
            
            /**
             * Same scheme as Stub.decodeString, except the key is mixed with 0x46 and the first
             * byte is XORed with 0x6b.
             */
            private static String decodeString(final String data, final int key) {
                try {
                    final int len_input = data.length();
                    final int len_output = len_input / 2;
                    final char[] data_arr = data.toCharArray();
                    final byte[] data_byte_arr = new byte[len_output];
                    for (int i = 0; i < len_output; ++i) {
                        final int idx = i * 2;
                        final int val = "".indexOf(data_arr[idx]);
                        data_byte_arr[i] = (byte)("".indexOf(data_arr[idx + 1]) | val << 4);
                    }
                    byte key2 = (byte)(key ^ 0x46);
                    data_byte_arr[0] = (byte)(data_byte_arr[0] ^ 0x6b);
                    byte cont = data_byte_arr[0];
                    for (int j = 1; j < len_output; ++j) {
                        data_byte_arr[j] = (byte)(cont ^ data_byte_arr[j] ^ key2);
                        cont = data_byte_arr[j];
                    }
                    return new String(data_byte_arr, "");
                }
                catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }
        
            
            /**
             * Returns the wrapped remote binder.
             */
            public IBinder asBinder() {
                return this.remote;
            }
            
            public String getName() throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeString("", 116));
                    // The default implementation is used only when transact returns false and a
                    // default is set. Otherwise readException rethrows any exception the remote
                    // side wrote, before the string is read.
                    if (!this.remote.transact(3, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getName();
                    }
                    reply.readException();
                    return reply.readString();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            public String getNameFor(final String s) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeString("", 52));
                    // Written after the token, matching the order in which the Stub calls
                    // enforceInterface and then readString for code 5.
                    data.writeString(s);
                    if (!this.remote.transact(5, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getNameFor(s);
                    }
                    reply.readException();
                    return reply.readString();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            public String getVersion() throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeString("", 19));
                    if (!this.remote.transact(4, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getVersion();
                    }
                    reply.readException();
                    return reply.readString();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            public boolean isEnabled() throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeString("", 29));
                    if (!this.remote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isEnabled();
                    }
                    reply.readException();
                    // Any non-zero int reads as true, matching the Stub's 1 or 0.
                    return reply.readInt() != 0;
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
            
            public String resolve(final String s) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(decodeString("", 15));
                    data.writeString(s);
                    if (!this.remote.transact(2, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().resolve(s);
                    }
                    reply.readException();
                    return reply.readString();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
