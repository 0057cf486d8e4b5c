package app.listeners;

import c5.aw;
import c5.rk;

import java.util.Objects;

public final class ObjectFactory {
    public static aw create(rk recycler) {
        var obj = new aw();
        // Throws NullPointerException for a null recycler, after the object is created.
        Objects.requireNonNull(recycler);
        return obj;
    }
}
