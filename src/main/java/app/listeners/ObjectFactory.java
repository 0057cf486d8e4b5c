package app.listeners;

import c5.AdapterCreator;
import c5.ClientApi;

import java.util.Objects;

public final class ObjectFactory {
    public static AdapterCreator create(ClientApi clientApi) {
        var adapterCreator = new AdapterCreator();
        // Throws NullPointerException for a null clientApi, after the adapter creator is created.
        Objects.requireNonNull(clientApi);
        return adapterCreator;
    }
}
