// Stand-in for the ads SDK's internal callback of a rewarded ad load (a plain stand-in).
package unnamed;

public interface go2 {
    void d();

    void F(int errorCode);

    void r(c12 error);
}
