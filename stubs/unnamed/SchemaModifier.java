// Stand-in for requery's SchemaModifier (tables, columns and indexes), most of whose members called
// here the library keeps private; the schema engine itself is not rebuilt.
package unnamed;

import io.requery.meta.Attribute;
import io.requery.meta.Type;
import io.requery.sql.Platform;
import io.requery.sql.QueryBuilder;
import io.requery.sql.TableCreationMode;

import java.sql.Connection;
import java.util.Set;

public abstract class SchemaModifier {
    public Platform platform;

    public abstract void createTables(Connection connection, TableCreationMode mode, boolean createIndexes);

    /** A new statement builder. */
    public abstract QueryBuilder createQueryBuilder();

    /** Runs the statement. */
    public abstract void executeSql(Connection connection, QueryBuilder query);

    public abstract void createColumn(QueryBuilder query, Attribute column, boolean forAdd);

    public abstract void createForeignKeyColumn(QueryBuilder query, Attribute column, boolean forCreate, boolean forAdd);

    public abstract void createIndex(QueryBuilder query, String indexName, Set<Attribute> columns, Type table, TableCreationMode mode);

    public abstract void createIndexes(Connection connection, TableCreationMode mode, Type table);

    /** The entity types in creation order. */
    public abstract Iterable<Type> sortTypes();
}
