/*
 * Sets up SQL Server rules in the requery query layer. It supplies writers for LIMIT, ORDER BY and
 * map inserts, an identity-column generator, and type and function mappings that registerTypes
 * installs.
 */
package unnamed;

import io.requery.query.Expression;
import io.requery.query.element.LimitedElement;
import io.requery.query.function.Function;
import io.requery.query.function.Now;
import io.requery.sql.Keyword;
import io.requery.sql.QueryBuilder;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Map;

/**
 * SQL Server dialect: no upsert, IDENTITY key columns, booleans stored as BIT, and getutcdate for
 * Now.
 */
public class MsSqlDialect extends BaseDialect {

    /**
     * One shared instance is created per dialect object and returned by every getIdentityGenerator
     * call.
     */
    public final IdentityDefinition identityGenerator = new IdentityGenerator();

    @Override
    public boolean supportsUpsert() {
        return false;
    }

    @Override
    public IdentityDefinition getIdentityGenerator() {
        return identityGenerator;
    }

    @Override
    public StatementWriter<LimitedElement> getLimitWriter() {
        return new IntegerLimitWriter();
    }

    @Override
    public StatementWriter<Expression> getOrderByWriter() {
        return new OrderByKeyWriter();
    }

    @Override
    public StatementWriter<Map<ColumnExpression<?>, Object>> getMapInsertWriter() {
        return new MapStatementWriter();
    }

    @Override
    public void registerTypes(TypeMapper types) {
        // Assumes the mapper passed in is a GenericTypeMapper.
        GenericTypeMapper mapper = (GenericTypeMapper) types;
        // type mapping
        mapper.replaceType(Types.BOOLEAN, new BitBooleanType());
        // function mapping
        mapper.functions.put(Now.class, new Function.Name("getutcdate"));
    }

    public class OrderByKeyWriter extends QueryWriter {

        @Override
        public void write(QueryOutput output, Expression writable) {
                if (writable instanceof QueryModel) {
                    QueryModel query = (QueryModel) writable;
                    // Only applies when a limit is set, no ordering is given and at least one
                    // entity type is known. The ordering is then added from the first entity
                    // type's first key attribute.
                    if (query.limit != null && (query.orderByExpressions == null || query.orderByExpressions.isEmpty()) && query.entityTypes != null && !query.entityTypes.isEmpty()) {
                        for (Object element : query.entityTypes.iterator().next().getAttributes()) {
                            ColumnAttribute column = (ColumnAttribute) element;
                            if (column.isKey()) {
                                // Changes the passed query model itself before it is written. If
                                // no key attribute exists, no ordering is added.
                                query.orderBy((ColumnExpression) column);
                                break;
                            }
                        }
                        super.write(output, writable);
                        return;
                    }
                }
            super.write(output, writable);
        }
    }

    public static class IntegerLimitWriter extends LimitWriter {
        @Override
        public void writeLimit(QueryBuilder sb, Integer limit, Integer offset) {
            // A missing offset becomes 0, so the base writer always receives a non-null offset.
            // For example, limit 10 with no offset is written as limit 10, offset 0.
            if (offset == null) {
                offset = 0;
            }
            super.writeLimit(sb, limit, offset);
        }
    }

    public static class BitBooleanType extends BaseBasicType implements BooleanColumnType {
        public BitBooleanType() {
            super(Boolean.class, Types.BIT);
        }

        @Override
        public Object getDatabaseTypeName() {
            return "bit";
        }

        @Override
        public Object readValue(ResultSet resultSet, int column)
                throws SQLException {
            Boolean value = resultSet.getBoolean(column);
            // getBoolean returns false for SQL NULL, so wasNull is what tells a stored false apart
            // from NULL.
            return resultSet.wasNull() ? null : value;
        }

        @Override
        public void setValue(PreparedStatement statement, int index,
                             boolean value) throws SQLException {
            statement.setBoolean(index, value);
        }

        @Override
        public boolean readBoolean(ResultSet resultSet, int column) throws SQLException {
            // Unlike readValue, a NULL column comes back as false here.
            return resultSet.getBoolean(column);
        }
    }

    public static class IdentityGenerator implements IdentityDefinition {

        @Override
        public void writeIdentity(QueryBuilder sb, ColumnAttribute key) {
            // Writes IDENTITY followed by a parenthesized seed and increment pair, both 1.
            sb.keyword(Keyword.IDENTITY);
            sb.openParenthesis();
            sb.append(1, true);
            sb.comma();
            sb.append(1, true);
            sb.closeParenthesis();
        }

        @Override
        public boolean isDefaultValueSupported() {
            return false;
        }

        @Override
        public boolean isInsertValueSupported() {
            return false;
        }
    }

    public static class MapStatementWriter extends ValuesWriter {

        @Override
        public void write(QueryOutput output, Map<ColumnExpression<?>, Object> map) {
            // Adds a semicolon after the base VALUES output.
            super.write(output, map);
            ((DefaultQueryOutput) output).builder.append(";", false);
        }
    }
}
