// Stand-in for the ads SDK's source of the time in milliseconds.
package unnamed;

public interface TimeSource {
    long now();
}
