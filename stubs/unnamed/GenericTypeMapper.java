// Stand-in for the SQL query layer's type mapping: column types by SQL type code, and SQL
// function names by function class.
package unnamed;

import io.requery.query.function.Function;

import java.util.HashMap;
import java.util.Map;

public class GenericTypeMapper implements TypeMapper {
    public final Map<Integer, BaseBasicType> types = new HashMap<>();
    public final Map<Class<?>, Function.Name> functions = new HashMap<>();

    public void replaceType(int sqlType, BaseBasicType type) {
        types.put(sqlType, type);
    }
}
