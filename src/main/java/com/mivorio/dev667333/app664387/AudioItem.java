/*
 * Parcelable model with no fields. writeToParcel writes nothing, and the creator returns a new
 * empty instance without reading the parcel. Instances can pass between components but carry no
 * data.
 */
package com.mivorio.dev667333.app664387;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A data model class for the individual AudioItem items.
 */
public final class AudioItem implements Parcelable {

    public static final Parcelable.Creator<AudioItem> CREATOR = new Parcelable.Creator<AudioItem>() {
        @Override
        public AudioItem createFromParcel(Parcel in) {
            return new AudioItem();
        }

        @Override
        public AudioItem[] newArray(int size) {
            return new AudioItem[size];
        }
    };

    /**
     * Private, so instances come only from CREATOR.
     */
    private AudioItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
