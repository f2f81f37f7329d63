// Stand-in for the ads SDK's component of an ad request (a plain stand-in).
package unnamed;

public class RequestComponent {
}
