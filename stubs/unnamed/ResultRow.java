// Stand-in for the SQL query layer's row of a result: its values by column index.
package unnamed;

public class ResultRow {
    public final Object[] values;

    public ResultRow(Object[] values) {
        this.values = values;
    }

    public Object get(int index) {
        return values[index];
    }
}
