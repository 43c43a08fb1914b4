/*
 * Interface that resolves a string value for a key, with a defaultValue passed alongside the key.
 */
package app.measurement;

public interface ValueLookup {
    String resolveValue(String key, String defaultValue);
}
