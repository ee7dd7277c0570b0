/*
 * Empty final class: it declares no members, and being final it cannot be extended.
 */
package unnamed;

public final class UnusedMarker {
}
