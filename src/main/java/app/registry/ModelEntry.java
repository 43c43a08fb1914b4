package app.registry;

import loading.Decoder;

/**
 * Immutable pair of a data class and a Decoder, both set once in the constructor.
 */
public final class ModelEntry {
    public final Class dataClass;
    public final Decoder decoder;

    public ModelEntry(Class dataClassId, Decoder decoder) {
        this.dataClass = dataClassId;
        this.decoder = decoder;
    }
}
