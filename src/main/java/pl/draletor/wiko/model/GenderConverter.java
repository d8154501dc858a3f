/*
 * Stores a Gender as its constant name in a requery text column and reads it back through
 * Gender.fromString.
 */
package pl.draletor.wiko.model;

import android.support.annotation.Nullable;

import io.requery.Converter;

/**
 * Stores {@link Gender} by constant name.
 */
public class GenderConverter implements Converter<Gender, String> {

    @Override
    public Class<Gender> getMappedType() {
        return Gender.class;
    }

    @Override
    public Class<String> getPersistedType() {
        return String.class;
    }

    @Nullable
    @Override
    public Integer getPersistedSize() {
        return null;
    }

    @Override
    public String convertToPersisted(Gender value) {
        // Null is written as UNKNOWN's name, so the column gets no null from this converter.
        return value == null ? Gender.UNKNOWN.name() : value.name();
    }

    @Override
    public Gender convertToMapped(Class<? extends Gender> type, String value) {
        // Null or unknown text is handled however Gender.fromString handles it.
        return Gender.fromString(value);
    }
}
