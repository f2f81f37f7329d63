// Stand-in for the Play services flags of one kind (a plain stand-in).
package unnamed;

public abstract class ConfigFlags {
    public static ConfigFlags instance;
    public Supplier<Flags.Value> supplier;
}
