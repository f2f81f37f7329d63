// Stand-in for the ads SDK's component of ad data (a plain stand-in).
package unnamed;

public class DataComponent {
}
