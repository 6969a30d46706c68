/*
 * Parcelable result receiver whose identity across processes is a binder. writeToParcel creates a
 * local b_3 stub on first use and writes it. The parcel constructor reads the binder back and uses
 * the local object when it lives in this process, or wraps it in an a_3 proxy otherwise.
 * First-call transactions on the stub are forwarded to a(int, Bundle) of the b_2 that created it.
 */
package d.a.a.b;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint("BanParcelableUsage")
public class b_2 implements Parcelable {

    /**
     * Null until the first write or when the parcel held a null binder; once writeToParcel sets
     * it, the same stub is reused for each later write.
     */
    public a o;

    public b_2(Parcel in) {
        IBinder binder = in.readStrongBinder();
        // triggers initialisation of the stub class
        int stubField = a.a_2.a;
        if (binder == null) {
            o = null;
        } else {
            IInterface iInterface = binder.queryLocalInterface("android.support.v4.os.IResultReceiver");
            // queryLocalInterface is non-null only for a binder in this process, and the
            // instanceof check keeps a local object of another type out.
            if (iInterface == null || !(iInterface instanceof a))
                o = new a.a_2.a_3(binder);
            else o = (a)iInterface;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The lock stops two concurrent writes from each creating a stub, so every parcel carries
        // the same binder.
        synchronized (this) {
            if (o == null) o = new b_3();
            dest.writeStrongBinder(o.asBinder());
        }
    }

    /**
     * The stub's outer field is what a_2.onTransact casts to reach this receiver.
     */
    public class b_3 extends a.a_2 {
        // the enclosing receiver that incoming results are delivered to
        final d.a.a.b.b_2 outer = d.a.a.b.b_2.this;
    }

    public void a(int dummyNotUsed, Bundle resultData) {

    }

    /**
     * Parcel uses this to rebuild instances; each call builds a new b_2 around the binder read
     * from the parcel.
     */
    public static final Creator<b_2> CREATOR = new Creator<b_2>() {
        @Override
        public b_2 createFromParcel(Parcel source) {
            return new b_2(source);
        }

        @Override
        public b_2[] newArray(int size) {
            return new b_2[size];
        }
    };
}
