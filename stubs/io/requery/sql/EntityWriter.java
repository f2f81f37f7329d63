// Stand-in for requery's EntityWriter, which the library keeps package-private: writes entities of
// type E whose base type is S.
package io.requery.sql;

public interface EntityWriter<E extends S, S> {
}
