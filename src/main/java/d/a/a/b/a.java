/*
 * Declares a Binder-based result-receiver interface. Its stub a_2 answers the interface-descriptor
 * query and unpacks a result code plus an optional Bundle from the first call transaction, then
 * hands them to the enclosing receiver of its b_3 subclass. The proxy a_3 only wraps a remote
 * IBinder and returns it from asBinder. The nested b_2 helper builds an OnBackPressedCallback that
 * runs a Kotlin function, and registers it on a dispatcher either tied to a lifecycle owner or
 * unbound.
 */
package d.a.a.b;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;

public interface a extends IInterface {

    class b_2 {
        /**
         * Registers a back-press callback on the dispatcher, bound to the owner when one is given.
         * Bit 0 of {@code defaults} drops the owner, bit 1 forces the callback to start enabled.
         */
        public static OnBackPressedCallback a(OnBackPressedDispatcher dispatcher, LifecycleOwner owner, boolean enabled, Function1 onBackPressed, int defaults) {
            // Example: defaults 3 clears the owner and enables the callback whatever enabled says,
            // while defaults 0 keeps both arguments as passed.
            if ((defaults & 1) != 0) {
                owner = null;
            }
            boolean isEnabled = (defaults & 2) != 0 ? true : enabled;
            // The anonymous subclass passes itself to onBackPressed, so the function can disable
            // or remove the very callback that fired.
            OnBackPressedCallback callback = new OnBackPressedCallback(isEnabled) {
                @Override
                public void handleOnBackPressed() {
                    onBackPressed.invoke(this);
                }
            };
            // With an owner, the dispatcher ties the callback to that lifecycle and drops it when
            // the owner is destroyed; without one it stays registered until removed by hand.
            if (owner != null) {
                dispatcher.addCallback(owner, callback);
            } else {
                dispatcher.addCallback(callback);
            }
            // Returned so the caller can later toggle isEnabled or call remove.
            return callback;
        }
    }

    /**
     * attachInterface in the constructor lets queryLocalInterface return this same object within
     * the process, which b_2's parcel constructor relies on to skip the proxy.
     */
    public abstract class a_2 extends Binder implements a {

        /**
         * Proxy for a binder from another process; it only keeps the binder in field a.
         */
        public static class a_3 implements a {
            public IBinder a;

            public a_3(IBinder binder) {
                a = binder;
            }

            @Override
            public IBinder asBinder() {
                return a;
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static final int a;

        static {
            a = 0;
        }

        /** Constructs the stub and attaches it to the interface. */
        public a_2() {
            this.attachInterface(this, "android.support.v4.os.IResultReceiver");
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only user call codes are checked against the descriptor, and enforceInterface throws
            // SecurityException when the caller wrote a different token.
            if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) data.enforceInterface("android.support.v4.os.IResultReceiver");
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString("android.support.v4.os.IResultReceiver");
                    return true;
                // The writer sends an int flag before the Bundle: nonzero means a Bundle follows,
                // zero means null. The cast needs this stub to be a b_3, whose enclosing b_2
                // receives the code and Bundle.
                case FIRST_CALL_TRANSACTION:
                    int resultCode = data.readInt();
                    Bundle resultData = data.readInt() != 0 ? (Bundle) Bundle.CREATOR.createFromParcel(data) : null;
                    ((d.a.a.b.b_2.b_3) this).outer.a(resultCode, resultData);
                    return true;
                default:
                    // Codes outside the ones above fall through to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
