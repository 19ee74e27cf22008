/*
 * Base of outline kinds; PathHelpers.addOutline handles its rectangle, rounded and generic
 * subclasses.
 */
package unnamed;

public abstract class Outline {
}
