/*
 * Supplies a set of query expressions through getExpressions.
 */
package unnamed;

import io.requery.query.Expression;

import java.util.Set;

public interface ExpressionSource
{
  Set<Expression<?>> getExpressions();
}
