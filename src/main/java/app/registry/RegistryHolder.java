/*
 * Keeps shared registry state. Each instance has its own AtomicReference and CompactMap, while the
 * static TypePath below is one object used by every instance.
 */
package app.registry;

import buffers.ArrayBufferTransformer;

import collection.CompactMap;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import pipeline.PathStep;
import pipeline.TypePath;

/**
 * Holds a shared empty path entry, a map cache and a pending reference.
 */
public final class RegistryHolder {

    /**
     * Starts holding null; callers replace its value atomically through the AtomicReference API.
     */
    public final AtomicReference pendingRef = new AtomicReference();

    public final CompactMap cache = new CompactMap(0);
    /**
     * Built once at class load, with Object.class in every class slot, one PathStep with an empty
     * list, and null final arguments.
     */
    public static final TypePath EMPTY_ENTRY = new TypePath(
            Object.class,
            Object.class,
            Object.class,
            Collections.singletonList(new PathStep(
                    Object.class,
                    Object.class,
                    Object.class,
                    Collections.emptyList(),
                    new ArrayBufferTransformer(0),
                    null)),
            null
    );
}
