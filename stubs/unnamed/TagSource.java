// Stand-in for the ads SDK's source of tags (a plain stand-in).
package unnamed;

public class TagSource {
}
