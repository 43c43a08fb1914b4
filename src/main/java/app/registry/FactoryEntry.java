/*
 * Immutable record that joins an input class, an output class and a ConversionFactory.
 * TypeRegistry.findCompatible matches entries on the two classes.
 */
package app.registry;

import loading.ConversionFactory;

public final class FactoryEntry {
    public final Class inputClass;
    public final Class outputClass;
    public final ConversionFactory factory;

    public FactoryEntry(Class inputClass, Class outputClass, ConversionFactory factory) {
        this.inputClass = inputClass;
        this.outputClass = outputClass;
        this.factory = factory;
    }
}
