// Stand-in for the ads SDK's internal ad wrapper (a plain stand-in).
package unnamed;

public abstract class AdWrapper {
    public abstract Target zzs();

    public interface Target {
        void b5(Object value);
    }
}
