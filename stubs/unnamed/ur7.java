// Stand-in for the SQL layer's internal configuration: the entity model and the name mappers.
package unnamed;

public interface ur7 {
    /** The entity model. */
    Model h();

    /** Maps table names, or null. */
    cw7<String, String> o();

    /** Maps column names, or null. */
    cw7<String, String> q();

    interface Model {
        /** The entity types. */
        Iterable<io7> a();
    }
}
