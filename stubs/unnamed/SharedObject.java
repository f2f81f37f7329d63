// Stand-in for the ads SDK's shared object (a plain stand-in).
package unnamed;

public class SharedObject {
}
