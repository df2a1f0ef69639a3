package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the shrinker's merged Parcelable.Creator; kind 22 reads a ParcelableLongState. */
public final class ParcelCreator implements Parcelable.Creator {
    public final byte kind;

    public ParcelCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        // kind is ignored, so every instance reads one long.
        return new ParcelableLongState(source.readLong());
    }

    @Override
    public Object[] newArray(int size) {
        return new ParcelableLongState[size];
    }
}
