/*
 * Interface whose NOOP constant is DefaultMarker.INSTANCE.
 */
package unnamed;

public interface Marker
{
  Marker NOOP = DefaultMarker.INSTANCE;
}
