package unnamed;

import java.util.Set;

public abstract interface ExpressionSource
{
  /**
   * A set holds each expression at most once, as judged by its equals.
   */
  public abstract Set<QueryExpression<?>> getExpressions();
}
