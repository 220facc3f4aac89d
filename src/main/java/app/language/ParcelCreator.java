/*
 * Turns a Parcel back into a Language object and makes Language arrays of a given size, so Android
 * can unparcel Language values.
 */
package app.language;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // A null parcel throws here before any Language is built.
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        return new Language(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Language[i];
    }
}
