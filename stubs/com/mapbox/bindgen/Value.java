// Stand-in for the Mapbox Maps SDK v10 value type (com.mapbox.bindgen.Value): wraps one plain value
// (text, number, or a list for expressions) handed to options, metadata and settings.
package com.mapbox.bindgen;

public class Value {
    private final Object contents;

    protected Value(Object contents) {
        this.contents = contents;
    }

    public Value(String value) {
        this((Object) value);
    }

    public Value(long value) {
        this((Object) value);
    }

    public Value(double value) {
        this((Object) value);
    }

    public Object getContents() {
        return contents;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || other.getClass() != getClass()) return false;
        Object theirs = ((Value) other).contents;
        return contents == null ? theirs == null : contents.equals(theirs);
    }

    @Override
    public int hashCode() {
        return contents == null ? 0 : contents.hashCode();
    }

    @Override
    public String toString() {
        return String.valueOf(contents);
    }
}
