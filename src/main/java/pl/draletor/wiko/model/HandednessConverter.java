/*
 * Lets requery store Handedness as its ordinal in an Integer column, treating null as UNKNOWN in
 * both directions.
 */
package pl.draletor.wiko.model;

import android.support.annotation.Nullable;

import io.requery.Converter;

/**
 * Maps {@link pl.draletor.wiko.model.Handedness} to and from {@link java.lang.Integer}.
 */
public class HandednessConverter implements Converter<Handedness, Integer> {

    @Override
    public Class<Handedness> getMappedType() {
        return Handedness.class;
    }

    @Override
    public Class<Integer> getPersistedType() {
        return Integer.class;
    }

    @Nullable
    @Override
    public Integer getPersistedSize() {
        // Null gives no size for the column.
        return null;
    }

    @Override
    public Integer convertToPersisted(Handedness value) {
        return value == null ? Handedness.UNKNOWN.ordinal() : value.ordinal();
    }

    @Override
    public Handedness convertToMapped(Class<? extends Handedness> type, Integer value) {
        // Indexes values() directly: stored 0 reads as LEFT, 1 as RIGHT, 2 as UNKNOWN, and any
        // number outside 0 to 2 throws ArrayIndexOutOfBoundsException.
        return value == null ? Handedness.UNKNOWN : Handedness.values()[value];
    }

}
