// Stand-in for the SQL layer's internal configuration: the entity model and the name mappers.
package unnamed;

import io.requery.meta.Type;
import io.requery.util.function.Function;

public interface ur7 {
    /** The entity model. */
    Model h();

    /** Maps table names, or null. */
    Function<String, String> o();

    /** Maps column names, or null. */
    Function<String, String> q();

    interface Model {
        /** The entity types. */
        Iterable<Type> a();
    }
}
