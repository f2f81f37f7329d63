// Stand-in for the ads SDK's ad request (a plain stand-in).
package unnamed;

public class AdRequest2 {
    public Object requestInfo;
}
