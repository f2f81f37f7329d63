// Stand-in for the SQL query layer's entity type: a table name and its attributes.
package unnamed;

import java.util.Set;

public interface EntityModel {
    String getName();

    Set<?> getAttributes();
}
