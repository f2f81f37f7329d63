// Stand-in for a library's marker that marks nothing.
package unnamed;

public final class DefaultMarker implements Marker {
    public static final DefaultMarker INSTANCE = new DefaultMarker();
}
