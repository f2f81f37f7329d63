package unnamed;

import android.database.Cursor;

import io.requery.meta.Attribute;
import io.requery.meta.Type;
import io.requery.sql.Configuration;
import io.requery.sql.Keyword;
import io.requery.sql.QueryBuilder;
import io.requery.sql.TableCreationMode;
import io.requery.util.function.Function;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Set;

/**
 * Adds the columns the model declares but the existing tables lack, without recreating any table.
 * Index creation and the final per-table createIndexes() step run after all columns are added.
 */
public class ColumnMigrator {

    public final Function<String, Cursor> cursorQuery;
    public final Configuration configuration;
    public final TableCreationMode creationMode;

    public ColumnMigrator(Configuration configuration, Function<String, Cursor> cursorQuery, TableCreationMode creationMode) {
        this.configuration = configuration;
        this.cursorQuery = cursorQuery;
        // A null mode falls back to CREATE_NOT_EXISTS.
        this.creationMode = creationMode == null ? TableCreationMode.CREATE_NOT_EXISTS : creationMode;
    }

    public final void addMissingColumns(Connection connection, SchemaModifier schema) {
        schema.createTables(connection, creationMode, false);
        final Function<String, String> columnMapper = this.configuration.getColumnTransformer();
        final Function<String, String> tableMapper = this.configuration.getTableTransformer();
        final ArrayList<Attribute> missingColumns = new ArrayList<>();
        // Views are skipped and never queried.
        for (Type table : this.configuration.getModel().getTypes()) {
            if (table.isView()) {
                continue;
            }
            String tableName = table.getName();
            if (tableMapper != null) {
                tableName = tableMapper.apply(tableName);
            }
            Cursor cursor = this.cursorQuery.apply("PRAGMA table_info(" + tableName + ")");
            LinkedHashMap<String, Attribute> tableAttributes = new LinkedHashMap<>();
            for (Attribute attribute : (Set<Attribute>) table.getAttributes()) {
                // An attribute is a candidate only when it is no association or is a foreign key.
                if (!attribute.isAssociation() || attribute.isForeignKey()) {
                    if (columnMapper == null) {
                        tableAttributes.put(attribute.getName(), attribute);
                    } else {
                        tableAttributes.put(columnMapper.apply(attribute.getName()), attribute);
                    }
                }
            }
            // Drop every attribute that already exists as a column in the table
            if (cursor.getCount() > 0) {
                int nameIndex = cursor.getColumnIndex("name");
                while (cursor.moveToNext()) {
                    tableAttributes.remove(cursor.getString(nameIndex));
                }
            }
            // The cursor is closed before the next table is queried.
            cursor.close();
            missingColumns.addAll(tableAttributes.values());
        }
        // Foreign key columns go after the others, so they are added last.
        Collections.sort(missingColumns, new Comparator<Attribute>() {
            @Override
            public int compare(Attribute lhs, Attribute rhs) {
                if (lhs.isForeignKey() == rhs.isForeignKey()) {
                    return 0;
                }
                return lhs.isForeignKey() ? 1 : -1;
            }
        });
        for (Attribute column : missingColumns) {
            Type table = column.getDeclaringType();
            QueryBuilder query = schema.createQueryBuilder();
            query.keyword(Keyword.ALTER, Keyword.TABLE);
            query.tableName(table.getName());
            // For foreign key columns the statement begun above is rebuilt. When the platform supports
            // adding a constraint, two ALTER statements run: ADD COLUMN, then a separate ADD built by
            // createForeignKeyColumn().
            if (column.isForeignKey()) {
                if (schema.platform.supportsAddingConstraint()) {
                    query.keyword(Keyword.ADD, Keyword.COLUMN);
                    schema.createColumn(query, column, true);
                    schema.executeSql(connection, query);
                    query = schema.createQueryBuilder();
                    query.keyword(Keyword.ALTER, Keyword.TABLE);
                    query.tableName(table.getName());
                    query.keyword(Keyword.ADD);
                    schema.createForeignKeyColumn(query, column, false, false);
                } else {
                    query = schema.createQueryBuilder();
                    query.keyword(Keyword.ALTER, Keyword.TABLE);
                    query.tableName(table.getName());
                    query.keyword(Keyword.ADD);
                    schema.createForeignKeyColumn(query, column, false, true);
                }
            } else {
                query.keyword(Keyword.ADD, Keyword.COLUMN);
                schema.createColumn(query, column, false);
            }
            schema.executeSql(connection, query);
            // The index name is the column name plus "_index", e.g. "email" gives "email_index".
            if (column.isUnique() && !column.isIndexed()) {
                QueryBuilder indexQuery = schema.createQueryBuilder();
                schema.createIndex(indexQuery, column.getName() + "_index", Collections.singleton(column), column.getDeclaringType(), this.creationMode);
                schema.executeSql(connection, indexQuery);
            }
        }
        // Runs once per table from schema.sortTypes(), after every column statement has executed.
        for (Type table : schema.sortTypes()) {
            schema.createIndexes(connection, this.creationMode, table);
        }
    }
}
