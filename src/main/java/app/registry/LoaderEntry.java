package app.registry;

import loading.DataLoader;

/**
 * Immutable pair of a data class and a DataLoader, both set once in the constructor.
 */
public final class LoaderEntry {
    public final Class dataClass;
    public final DataLoader loader;

    public LoaderEntry(Class dataClassId, DataLoader loader) {
        this.dataClass = dataClassId;
        this.loader = loader;
    }
}
