/*
 * Plain holder of seven public mutable long fields, with no logic; each starts at zero.
 */
package app.measurement;

public final class Metrics {
    public long averageValue;
    public long countValue;
    public long firstValue;
    public long lastValue;
    public long maxValue;
    public long minValue;
    public long sumValue;
}
