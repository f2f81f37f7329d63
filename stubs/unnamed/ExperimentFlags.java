// Stand-in for the Play services flags of one kind (a plain stand-in).
package unnamed;

public abstract class ExperimentFlags {
    public static ExperimentFlags instance;
    public Supplier<Flags.Value> supplier;
}
