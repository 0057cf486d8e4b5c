package app.listeners;

import c5.AdapterCreator;
import c5.ClientApi;

import java.util.Objects;

public final class ObjectFactory {
    public static AdapterCreator create(ClientApi recycler) {
        var obj = new AdapterCreator();
        // Throws NullPointerException for a null recycler, after the object is created.
        Objects.requireNonNull(recycler);
        return obj;
    }
}
