/*
 * Lists why a validated value was rejected: empty or out of range.
 */
package unnamed;

public enum ValidationReason { EMPTY, OUT_OF_RANGE }
