// Stand-in for the ads SDK's internal wrapper of a native ad manager (a plain stand-in).
package unnamed;

public class aa1 implements z91 {
    public final yk3 manager;

    public aa1(yk3 manager) {
        this.manager = manager;
    }
}
