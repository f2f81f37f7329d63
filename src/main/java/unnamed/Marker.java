package unnamed;

public abstract interface Marker
{
  /**
   * NOOP is the single DefaultMarker instance, shared by all users.
   */
  public static final Marker NOOP = DefaultMarker.INSTANCE;
}
