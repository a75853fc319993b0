/*
 * Enum with exactly two constants, Min and Max.
 */
package unnamed;

public enum MinMaxMode { Min, Max }
