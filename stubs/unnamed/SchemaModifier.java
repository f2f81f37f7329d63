// Stand-in for requery's SchemaModifier (tables, columns and indexes), whose members called here
// the library keeps private; the schema engine itself is not rebuilt.
package unnamed;

import io.requery.meta.Attribute;
import io.requery.meta.Type;
import io.requery.sql.QueryBuilder;
import io.requery.sql.TableCreationMode;

import java.sql.Connection;
import java.util.Set;

public abstract class SchemaModifier {
    public Platform u;

    public abstract void p(Connection connection, TableCreationMode mode, boolean createIndexes);

    /** A new statement builder. */
    public abstract QueryBuilder n();

    /** Runs the statement. */
    public abstract void t(Connection connection, QueryBuilder query);

    public abstract void f(QueryBuilder query, Attribute column, boolean forAdd);

    public abstract void j(QueryBuilder query, Attribute column, boolean forCreate, boolean forAdd);

    public abstract void l(QueryBuilder query, String indexName, Set<Attribute> columns, Type table, TableCreationMode mode);

    public abstract void m(Connection connection, TableCreationMode mode, Type table);

    /** The entity types in creation order. */
    public abstract Iterable<Type> v();

    public interface Platform {
        /** True when the platform adds a constraint apart from its column. */
        boolean a();
    }
}
