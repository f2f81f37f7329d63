// Stand-in for the ads SDK's internal ad configuration (a plain stand-in).
package unnamed;

public abstract class AdConfiguration {
    public Parts parts;

    public static class Parts {
        public Object value;
    }
}
