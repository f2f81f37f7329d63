/*
 * Base class for query expressions. Its methods wrap the expression in other nodes: comparisons,
 * ordering, alias, distinct and limit, and each new node keeps a reference back to it. Subclasses
 * supply getName and getClassType. Equality and hashing use only name, class type and alias, so
 * two instances that agree on those three compare equal whatever their subclass. Each comparison
 * is a ComparisonExpression holding a left operand, an operator and a right operand. Its and/or
 * calls nest the current node as the left side of a new node.
 */
package unnamed;

import io.requery.query.Expression;
import io.requery.query.ExpressionType;
import io.requery.query.Operator;
import io.requery.query.Order;
import io.requery.query.OrderingExpression;

import java.util.Arrays;
import java.util.Collection;

public abstract class AbstractExpression<V>
  implements ComparableExpression
{
  @Override
  public Object alias(String alias)
  {
    return createAlias(alias);
  }
  
  @Override
  public OrderingExpression<V> asc()
  {
    return new OrderExpression<>(this, Order.ASC);
  }
  
  public AbstractExpression<V> createAlias(String alias)
  {
    return new ExpressionAlias<>(this, alias);
  }
  
  public ConditionExpression<? extends Expression<V>, ? extends Expression<V>> createEqual(Expression<V> expression)
  {
    return new ComparisonExpression<>(this, Operator.EQUAL, expression);
  }
  
  /**
   * A null value becomes an IS NULL comparison instead of an EQUAL node with a null right operand.
   */
  public ConditionExpression<? extends Expression<V>, V> createEqual(V value)
  {
    if (value == null) {
      return isNull();
    }
    return new ComparisonExpression<>(this, Operator.EQUAL, value);
  }
  
  @Override
  public OrderingExpression<V> desc()
  {
    return new OrderExpression<>(this, Order.DESC);
  }
  
  @Override
  public DistinctExpression<V> distinct()
  {
    return new DistinctExpression<>(this);
  }
  
  @Override
  public Object equalTo(Object value)
  {
    // The cast to V is unchecked under erasure, so a value of the wrong type is not rejected here.
    return createEqual((V) value);
  }
  
  @Override
  public Object equalTo(Expression expression)
  {
    return createEqual(expression);
  }
  
  @Override
  public boolean equals(Object obj)
  {
    if (obj == this) {
      return true;
    }
    if (obj instanceof AbstractExpression)
    {
      AbstractExpression other = (AbstractExpression) obj;
      // Fields that subclasses add play no part in equality, which is why hashCode below hashes
      // exactly these three values.
      return CommonUtils.objectsEqual(getName(), other.getName())
        && CommonUtils.objectsEqual(getClassType(), other.getClassType())
        && CommonUtils.objectsEqual(getAlias(), other.getAlias());
    }
    return false;
  }
  
  /**
   * Null means this expression does not wrap another one.
   */
  @Override
  public Expression<V> getInnerExpression()
  {
    return null;
  }
  
  @Override
  public String getAlias()
  {
    return null;
  }
  
  @Override
  public abstract String getName();
  
  @Override
  public abstract Class<V> getClassType();
  
  @Override
  public int hashCode()
  {
    return Arrays.hashCode(new Object[] { getName(), getClassType(), getAlias() });
  }
  
  @Override
  public Object in(Collection values)
  {
    if (values == null) {
      // Throwing null raises a NullPointerException, so a null collection fails at once instead of
      // producing an IN node.
      throw null;
    }
    // The collection itself becomes the right operand and is not copied.
    return new ComparisonExpression<>(this, Operator.IN, values);
  }
  
  @Override
  public Object isNotNull()
  {
    // NOT_NULL and IS_NULL take no operand, so the right side stays null.
    return new ComparisonExpression<>(this, Operator.NOT_NULL, null);
  }
  
  @Override
  public ConditionExpression<? extends Expression<V>, V> isNull()
  {
    return new ComparisonExpression<>(this, Operator.IS_NULL, null);
  }
  
  @Override
  public Object lessThan(Object value)
  {
    if (value == null) {
      // Unlike createEqual, a null here raises NullPointerException rather than falling back to a
      // null check; notEqual does the same.
      throw null;
    }
    return new ComparisonExpression<>(this, Operator.LESS_THAN, value);
  }
  
  @Override
  public LimitExpression<V> limit(int limit, int offset)
  {
    return new LimitExpression<>(this, limit, offset);
  }
  
  @Override
  public Object notEqual(Object value)
  {
    if (value == null) {
      throw null;
    }
    return new ComparisonExpression<>(this, Operator.NOT_EQUAL, value);
  }
  
  /**
   * Immutable node whose left side may itself be a ComparisonExpression once and/or have been
   * applied.
   */
  public static class ComparisonExpression<L, R>
    implements ConditionExpression<L, R>
  {
    public final L left;
    public final Operator operator;
    public final R right;
    
    public ComparisonExpression(L left, Operator operator, R right)
    {
      this.left = left;
      this.operator = operator;
      this.right = right;
    }
    
    @Override
    public Object and(LogicalOperand operand)
    {
      // The existing node becomes the left operand, so a.and(b).or(c) builds ((a AND b) OR c) with
      // the nesting on the left.
      return new ComparisonExpression<>(this, Operator.AND, operand);
    }
    
    @Override
    public boolean equals(Object obj)
    {
      if (obj instanceof ComparisonExpression)
      {
        ComparisonExpression other = (ComparisonExpression) obj;
        if ((CommonUtils.objectsEqual(left, other.left)) && (CommonUtils.objectsEqual(operator, other.operator)) && (CommonUtils.objectsEqual(right, other.right))) {
          return true;
        }
      }
      return false;
    }
    
    @Override
    public L getLeft()
    {
      return left;
    }
    
    @Override
    public Operator getOperator()
    {
      return operator;
    }
    
    @Override
    public R getRight()
    {
      return right;
    }
    
    @Override
    public int hashCode()
    {
      // The element order differs from the order used in equals, which does no harm because equal
      // nodes still hash to the same value.
      return Arrays.hashCode(new Object[] { left, right, operator });
    }
    
    @Override
    public Object or(LogicalOperand operand)
    {
      return new ComparisonExpression<>(this, Operator.OR, operand);
    }
  }
  
  /**
   * Pairs an expression with a direction. Name and class type are read through from the wrapped
   * expression.
   */
  public static class OrderExpression<X>
    implements OrderingExpression<X>
  {
    public final Expression<X> expression;
    public final Order order;
    
    public OrderExpression(Expression<X> expression, Order order)
    {
      this.expression = expression;
      this.order = order;
    }
    
    @Override
    public Expression<X> getInnerExpression()
    {
      return expression;
    }
    
    @Override
    public ExpressionType getExpressionType()
    {
      return ExpressionType.ORDERING;
    }
    
    @Override
    public String getName()
    {
      return expression.getName();
    }
    
    @Override
    public OrderingExpression.NullOrder getNullOrder()
    {
      // Always null, so this node never carries a null-placement choice.
      return null;
    }
    
    @Override
    public Order getOrder()
    {
      return order;
    }
    
    @Override
    public Class<X> getClassType()
    {
      return expression.getClassType();
    }
  }
}
