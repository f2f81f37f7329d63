// Stand-in for the SQL query layer's writer of LIMIT and OFFSET.
package unnamed;

import io.requery.query.element.LimitedElement;
import io.requery.sql.Keyword;
import io.requery.sql.QueryBuilder;

public class LimitWriter implements StatementWriter<LimitedElement> {
    @Override
    public void write(QueryOutput output, LimitedElement query) {
        writeLimit(((DefaultQueryOutput) output).builder, query.getLimit(), query.getOffset());
    }

    public void writeLimit(QueryBuilder sb, Integer limit, Integer offset) {
        if (limit != null) {
            sb.keyword(Keyword.LIMIT).append(limit, true);
            if (offset != null) {
                sb.keyword(Keyword.OFFSET).append(offset, true);
            }
        }
    }
}
