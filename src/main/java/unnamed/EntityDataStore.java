/*
 * Entity configuration that also creates select queries, per-entity results, and persist and
 * general writers for an entity subtype.
 */
package unnamed;

import io.requery.sql.EntityWriter;

public interface EntityDataStore<T> extends EntityConfiguration {

    SelectQuery<T> createSelect();

    <E> EntityResult<E> createResult(E entity, boolean forUpdate);

    <E extends T> PersistWriter<E, T> getPersistWriter(Class<? extends E> type);

    <E extends T> EntityWriter<E, T> getWriter(Class<? extends E> type);
}
