// Stand-in for the SQL layer's internal statement builder: keywords and table names.
package unnamed;

import io.requery.sql.Keyword;

public class ts7 extends SqlBuilder {
    public ts7 k(Keyword... keywords) {
        keyword(keywords);
        return this;
    }

    /** Appends a table name. */
    public ts7 n(String table) {
        append(table, true);
        return this;
    }
}
