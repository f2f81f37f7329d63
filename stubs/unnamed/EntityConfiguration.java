// Stand-in for the SQL query layer's configuration of an entity store.
package unnamed;

public interface EntityConfiguration {
}
