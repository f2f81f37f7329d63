// Stand-in for the ads SDK's internal ad wrapper (a plain stand-in).
package unnamed;

public abstract class AdWrapper {
    public abstract Target getTarget();

    public interface Target {
        void accept(Object value);
    }
}
