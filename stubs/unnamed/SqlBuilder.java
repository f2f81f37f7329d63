// Stand-in for the SQL query layer's statement text builder.
package unnamed;

import io.requery.sql.Keyword;

import java.util.Iterator;

public class SqlBuilder {
    public final StringBuilder text = new StringBuilder();

    public SqlBuilder keyword(Keyword... keywords) {
        for (Keyword keyword : keywords) {
            append(keyword.name(), true);
        }
        return this;
    }

    /** Appends the value, then a space when space is true. */
    public SqlBuilder append(Object value, boolean space) {
        text.append(value);
        if (space) {
            space();
        }
        return this;
    }

    public SqlBuilder openParenthesis() {
        return append("(", false);
    }

    public SqlBuilder closeParenthesis() {
        return append(")", false);
    }

    public SqlBuilder comma() {
        return append(",", true);
    }

    public SqlBuilder space() {
        return append(" ", false);
    }

    /** Appends each item through the appender, with commas between them. */
    public <T> SqlBuilder commaSeparated(Iterator<? extends T> items, Appender<T> appender) {
        while (items.hasNext()) {
            appender.append(this, items.next());
            if (items.hasNext()) {
                comma();
            }
        }
        return this;
    }

    @Override
    public String toString() {
        return text.toString();
    }

    public interface Appender<T> {
        void append(SqlBuilder builder, T item);
    }
}
