package app.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps identifiers to registered entries and keeps the identifiers in an ordered list.
 */
public final class TypeRegistry {
    public final ArrayList keys ;
    public final HashMap entries ;

    /**
     * Both branches create the same two empty collections, so the argument only changes the order
     * they are built in.
     */
    public TypeRegistry(int i) {
        switch (i) {
            case 1:
                this.entries = new HashMap();
                this.keys = new ArrayList();
                return;
            default:
                this.keys = new ArrayList();
                this.entries = new HashMap();
                return;
        }
    }

    /**
     * Stores the item under the given identifier and removes the identifier from the ordered list.
     *
     * @param t The item to register
     * @param id The identifier for the item
     * @throws NullPointerException If t is null
     */
    public void register(Object t, String id) {
        // Throws NullPointerException for a null item before the map is touched.
        t.getClass();
        entries.put(id, t); // Store/replace item in registry
        // After this call the id is in entries but not in keys, so findCompatible no longer visits
        // it until entriesFor adds it back.
        keys.remove(id); // Remove from ordered list if exists
    }

    /**
     * Retrieves or creates a list of objects associated with the given identifier.
     * If the identifier is not present, adds it to the ordered list and creates
     * a new ArrayList entry.
     *
     * @param id The identifier used to lookup or create the entry
     * @return The list of objects associated with the given identifier
     */
    public synchronized List entriesFor(String id) {
        // The contains check keeps keys free of duplicates; it is a linear scan.
        if (!keys.contains(id)) {
            keys.add(id); // Track ordered list of identifiers
        }
        // Assumes any value stored under id is a List; a non-list item put there by register
        // causes a ClassCastException.
        List list = (List) entries.get(id); // Attempt to retrieve existing list
        if (list == null) {
            list = new ArrayList(); // Create new list if none exists
            entries.put(id, list); // Store newly created entry
        }
        return list;
    }

    /**
     * Collects the distinct output classes of all registered entries whose input class accepts
     * the requested class and whose output class is assignable to the derived class.
     *
     * @param requestedClassId Class that must be assignable to an entry's input class
     * @param derivedClassId Class that an entry's output class must be assignable to
     * @return List of matching class objects
     */
    public synchronized ArrayList findCompatible(Class requestedClassId, Class derivedClassId) {
        ArrayList matches = new ArrayList();
        for (Object key : keys) {
            List<FactoryEntry> list = (List<FactoryEntry>) entries.get(key);
            // Skips keys whose entry has been removed or was never created.
            if (list == null) continue;
            for (FactoryEntry factoryEntry : list) {
                boolean matchesCriteria = factoryEntry.inputClass.isAssignableFrom(requestedClassId)
                        && derivedClassId.isAssignableFrom(factoryEntry.outputClass);

                // The contains check keeps each output class once, in the order it is first found
                // in keys.
                if (matchesCriteria && !matches.contains(factoryEntry.outputClass)) {
                    matches.add(factoryEntry.outputClass);
                }
            }
        }
        return matches;
    }
}
