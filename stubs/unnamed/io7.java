// Stand-in for the SQL layer's internal entity type: a table and its attributes.
package unnamed;

import java.util.Set;

public interface io7 {
    String getName();

    /** The attributes. */
    Set C();

    /** True for a type that has no table of its own. */
    boolean e();
}
