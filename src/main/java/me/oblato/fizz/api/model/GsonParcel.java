package me.oblato.fizz.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * Parcels a model as its Gson JSON, so the models that travel in intents and IM messages need no
 * hand-written field lists.
 */
final class GsonParcel<T> implements Parcelable.Creator<T> {
    private static final Gson GSON = new Gson();
    private final Class<T> type;

    GsonParcel(Class<T> type) {
        this.type = type;
    }

    static void write(Object model, Parcel dest) {
        dest.writeString(GSON.toJson(model));
    }

    @Override
    public T createFromParcel(Parcel source) {
        return GSON.fromJson(source.readString(), type);
    }

    @SuppressWarnings("unchecked")
    @Override
    public T[] newArray(int size) {
        return (T[]) java.lang.reflect.Array.newInstance(type, size);
    }
}
