package app.listeners;

import c5.bn;
import c5.cn;

import java.util.HashSet;

public final class SetBackedEntryFactory {
    public static cn addNameAndCreate(HashSet visitedEntries, String name, bn entry) {
        // The name is recorded first; a duplicate name leaves the set unchanged.
        visitedEntries.add(name);
        return new cn(entry);
    }
}
