// Stand-in for Matisse's SelectionSpec (not served): the same one picker configuration as
// MatisseConfig, under the name the fragment reads it by.
package unnamed;

public class SelectionSpec {
    public static class Holder {
        public static final MatisseConfig instance = MatisseConfig.InstanceHolder.instance;
    }
}
