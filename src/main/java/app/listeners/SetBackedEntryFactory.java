package app.listeners;

import c5.AdRequestDataBuilder;
import c5.AdRequestData;

import java.util.HashSet;

public final class SetBackedEntryFactory {
    public static AdRequestData addNameAndCreate(HashSet visitedEntries, String name, AdRequestDataBuilder entry) {
        // The name is recorded first; a duplicate name leaves the set unchanged.
        visitedEntries.add(name);
        return new AdRequestData(entry);
    }
}
