package unnamed;

import android.database.Cursor;

import io.requery.sql.Keyword;
import io.requery.sql.TableCreationMode;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Set;

/**
 * Adds the columns the model declares but the existing tables lack, without recreating any table.
 * Index creation and the final per-table m() step run after all columns are added.
 */
public class ColumnMigrator {

    public final cw7<String, Cursor> cursorQuery;
    public final ur7 database;
    public final TableCreationMode creationMode;

    public ColumnMigrator(ur7 database, cw7<String, Cursor> cursorQuery, TableCreationMode creationMode) {
        this.database = database;
        this.cursorQuery = cursorQuery;
        // A null mode falls back to CREATE_NOT_EXISTS.
        this.creationMode = creationMode == null ? TableCreationMode.CREATE_NOT_EXISTS : creationMode;
    }

    public final void addMissingColumns(Connection connection, ys7 builder) {
        builder.p(connection, creationMode, false);
        final cw7<String, String> columnMapper = this.database.q();
        final cw7<String, String> tableMapper = this.database.o();
        final ArrayList<xn7> missingColumns = new ArrayList<>();
        // Tables whose e() is true are skipped and never queried.
        for (io7 table : this.database.h().a()) {
            if (table.e()) {
                continue;
            }
            String tableName = table.getName();
            if (tableMapper != null) {
                tableName = tableMapper.apply(tableName);
            }
            Cursor cursor = this.cursorQuery.apply("PRAGMA table_info(" + tableName + ")");
            LinkedHashMap<String, xn7> tableAttributes = new LinkedHashMap<>();
            for (xn7 attribute : (Set<xn7>) table.C()) {
                // An attribute is a candidate only when B() is false or n() is true.
                if (!attribute.B() || attribute.n()) {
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
        // Columns with n() set go after the others, so they are added last.
        Collections.sort(missingColumns, new Comparator<xn7>() {
            @Override
            public int compare(xn7 lhs, xn7 rhs) {
                if (lhs.n() == rhs.n()) {
                    return 0;
                }
                return lhs.n() ? 1 : -1;
            }
        });
        for (xn7 column : missingColumns) {
            io7 table = column.m();
            ts7 query = builder.n();
            query.k(Keyword.ALTER, Keyword.TABLE);
            query.n(table.getName());
            // For n() columns the statement from lines 73-75 is rebuilt. When builder.u.a() is
            // true, two ALTER statements run: ADD COLUMN, then a separate ADD built by j().
            if (column.n()) {
                if (builder.u.a()) {
                    query.k(Keyword.ADD, Keyword.COLUMN);
                    builder.f(query, column, true);
                    builder.t(connection, query);
                    query = builder.n();
                    query.k(Keyword.ALTER, Keyword.TABLE);
                    query.n(table.getName());
                    query.k(Keyword.ADD);
                    builder.j(query, column, false, false);
                } else {
                    query = builder.n();
                    query.k(Keyword.ALTER, Keyword.TABLE);
                    query.n(table.getName());
                    query.k(Keyword.ADD);
                    builder.j(query, column, false, true);
                }
            } else {
                query.k(Keyword.ADD, Keyword.COLUMN);
                builder.f(query, column, false);
            }
            builder.t(connection, query);
            // The index name is the column name plus "_index", e.g. "email" gives "email_index".
            if (column.s() && !column.g()) {
                TableCreationMode mode = this.creationMode;
                ts7 indexQuery = builder.n();
                builder.l(indexQuery, column.getName() + "_index", Collections.singleton(column), column.m(), mode);
                builder.t(connection, indexQuery);
            }
        }
        TableCreationMode mode = this.creationMode;
        // Runs once per table from builder.v(), after every column statement has executed.
        for (io7 table : builder.v()) {
            builder.m(connection, mode, table);
        }
    }
}
