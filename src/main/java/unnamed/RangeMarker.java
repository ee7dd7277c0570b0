package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

/** Marks a Java class that Kotlin sees as a read-only collection type (Kotlin's KMappedMarker). */
public interface RangeMarker extends KMappedMarker {
}
