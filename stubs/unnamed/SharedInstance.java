// Stand-in for the ads SDK's internal shared value (a plain stand-in).
package unnamed;

public class SharedInstance {
    public static SharedInstance instance;
}
