/*
 * Static helpers that write and read values in an Android Parcel so both sides of a binder call
 * see the same layout. Nullable parcelables and char sequences are preceded by an int flag, 0 for
 * null and 1 for present, which the readers check before calling a Creator. The WithReturn writers
 * pass PARCELABLE_WRITE_RETURN_VALUE for reply parcels. Lists and maps are read with this class's
 * own class loader, and booleans travel as ints, so each read must match the write made at the
 * same position.
 */
package com.google.android.parcel;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParcelUtils {

    /**
     * Private, so the class is used only through its static methods.
     */
    private ParcelUtils() {
    }

    // NULL is represented by 0 and 1 precedes the writeToParcel-ed contents.
    private static final int FLAG_NULL = 0;

    /**
     * Used to resolve the classes of Parcelable elements when reading untyped lists and maps.
     */
    private static final ClassLoader classLoader = ParcelUtils.class.getClassLoader();

    public static CharSequence readCharSequence(Parcel parcel) {
        // Any nonzero flag counts as present, so this reads the output of writeCharSequence and
        // writeCharSequenceWithReturn alike.
        final int flag = parcel.readInt();
        if (FLAG_NULL == flag) {
            return null;
        }
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    }

    public static void writeParcelableWithReturn(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(FLAG_NULL);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        }
    }

    public static void writeCharSequenceWithReturn(Parcel parcel, CharSequence value) {
        if (value != null) {
            parcel.writeInt(1);
            TextUtils.writeToParcel(value, parcel, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
        } else {
            parcel.writeInt(FLAG_NULL);
        }
    }

    public static ArrayList readArrayList(Parcel parcel) {
        return parcel.readArrayList(classLoader);
    }

    public static HashMap readHashMap(Parcel parcel) {
        return parcel.readHashMap(classLoader);
    }

    /**
     * No class name is written, so the caller must supply the Creator for the type that was
     * written; a 0 flag returns null without touching the creator.
     */
    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        if (parcel.readInt() == FLAG_NULL) {
            return null;
        } else {
            return creator.createFromParcel(parcel);
        }
    }

    public static void writeStrongInterface(Parcel out, IInterface value) {
        // A null interface writes a null binder rather than throwing.
        out.writeStrongBinder(value == null ? null : value.asBinder());
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(FLAG_NULL);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static void writeCharSequence(Parcel parcel, CharSequence value) {
        if (value != null) {
            parcel.writeInt(1);
            TextUtils.writeToParcel(value, parcel, 0);
        } else {
            parcel.writeInt(FLAG_NULL);
        }
    }

    public static void readListInto(Parcel parcel, List<?> list) {
        parcel.readList(list, classLoader);
    }

    public static void readMapInto(Parcel parcel, Map<?, ?> map) {
        parcel.readMap(map, classLoader);
    }

    public static void writeBoolean(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    public static boolean readBoolean(Parcel parcel) {
        // Any nonzero int reads as true, for example the 1 written by writeBoolean.
        return parcel.readInt() != 0;
    }
}
