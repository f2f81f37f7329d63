// Stand-in for a library's store of view models (a plain stand-in).
package unnamed;

public class ViewModelStore {
}
