/*
 * Gives validation types a common abstract parent with no members.
 */
package unnamed;

public abstract class ValidationBase {
}
