package unnamed;

import io.requery.query.ExpressionType;
import io.requery.query.Operator;
import io.requery.query.Order;
import io.requery.query.OrderingExpression;

import java.util.Arrays;
import java.util.Collection;

/**
 * Equality and hashing use only name, value type and alias. So instances of different subclasses
 * with the same three values compare equal.
 */
public abstract class AbstractExpression<V>
  implements ComparableExpression
{
  @Override
  public Object alias(String paramString)
  {
    return createAlias(paramString);
  }
  
  @Override
  public OrderingExpression<V> asc()
  {
    return new OrderExpression<>(this, Order.ASC);
  }
  
  public AbstractExpression<V> createAlias(String paramString)
  {
    return new ExpressionAlias<>(this, paramString);
  }
  
  public ConditionExpression<? extends QueryExpression<V>, ? extends QueryExpression<V>> createEqual(QueryExpression<V> paramExpression)
  {
    return new ComparisonExpression<>(this, Operator.EQUAL, paramExpression);
  }
  
  public ConditionExpression<? extends QueryExpression<V>, V> createEqual(V paramObject)
  {
    // A null value becomes IS NULL rather than EQUAL with null, because = NULL matches no row in
    // SQL.
    if (paramObject == null) {
      return isNull();
    }
    return new ComparisonExpression<>(this, Operator.EQUAL, paramObject);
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
  public Object equalTo(Object paramObject)
  {
    // The cast is unchecked, so a value of the wrong type is not caught here. Null still leads to
    // IS NULL.
    return createEqual((V) paramObject);
  }
  
  @Override
  public Object equalTo(QueryExpression paramExpression)
  {
    return createEqual(paramExpression);
  }
  
  @Override
  public boolean equals(Object paramObject)
  {
    if (paramObject == this) {
      return true;
    }
    if (paramObject instanceof AbstractExpression)
    {
      AbstractExpression other = (AbstractExpression) paramObject;
      return CommonUtils.objectsEqual(getName(), other.getName())
        && CommonUtils.objectsEqual(getValueType(), other.getValueType())
        && CommonUtils.objectsEqual(getAlias(), other.getAlias());
    }
    return false;
  }
  
  @Override
  public QueryExpression<V> getDelegate()
  {
    return null;
  }
  
  @Override
  public String getAlias()
  {
    // Null by default. The alias still counts in equals and hashCode.
    return null;
  }
  
  @Override
  public abstract String getName();
  
  @Override
  public abstract Class<V> getValueType();
  
  @Override
  public int hashCode()
  {
    // Hashes the same three fields that equals compares, so the two stay consistent.
    return Arrays.hashCode(new Object[] { getName(), getValueType(), getAlias() });
  }
  
  @Override
  public Object in(Collection paramCollection)
  {
    // throw null raises NullPointerException, so a null collection fails when the condition is
    // built.
    if (paramCollection == null) {
      throw null;
    }
    return new ComparisonExpression<>(this, Operator.IN, paramCollection);
  }
  
  @Override
  public Object isNotNull()
  {
    // NOT_NULL and IS_NULL have no right operand.
    return new ComparisonExpression<>(this, Operator.NOT_NULL, null);
  }
  
  @Override
  public ConditionExpression<? extends QueryExpression<V>, V> isNull()
  {
    return new ComparisonExpression<>(this, Operator.IS_NULL, null);
  }
  
  @Override
  public Object lessThan(Object paramObject)
  {
    // Null is rejected. Null checks go through isNull or isNotNull.
    if (paramObject == null) {
      throw null;
    }
    return new ComparisonExpression<>(this, Operator.LESS_THAN, paramObject);
  }
  
  @Override
  public LimitExpression<V> limit(int paramInt1, int paramInt2)
  {
    return new LimitExpression<>(this, paramInt1, paramInt2);
  }
  
  @Override
  public Object notEqual(Object paramObject)
  {
    if (paramObject == null) {
      throw null;
    }
    return new ComparisonExpression<>(this, Operator.NOT_EQUAL, paramObject);
  }
  
  /**
   * A binary condition node. and and or put this node on the left, so a.and(b).or(c) nests as ((a
   * AND b) OR c).
   */
  public static class ComparisonExpression<L, R>
    implements ConditionExpression<L, R>
  {
    public final L left;
    public final Operator operator;
    public final R right;
    
    public ComparisonExpression(L paramLeft, Operator paramOperator, R paramRight)
    {
      left = paramLeft;
      operator = paramOperator;
      right = paramRight;
    }
    
    @Override
    public Object and(LogicalOperand paramOperand)
    {
      return new ComparisonExpression<>(this, Operator.AND, paramOperand);
    }
    
    @Override
    public boolean equals(Object paramObject)
    {
      if (paramObject instanceof ComparisonExpression)
      {
        ComparisonExpression other = (ComparisonExpression) paramObject;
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
      // The hash lists the fields in a different order than equals, but it covers the same three,
      // so the two stay consistent.
      return Arrays.hashCode(new Object[] { left, right, operator });
    }
    
    @Override
    public Object or(LogicalOperand paramOperand)
    {
      return new ComparisonExpression<>(this, Operator.OR, paramOperand);
    }
  }
  
  /**
   * Pairs an expression with a sort direction. Name and value type come from the wrapped
   * expression, and no null order is set.
   */
  public static class OrderExpression<X>
    implements OrderingExpression<X>
  {
    public final QueryExpression<X> expression;
    public final Order order;
    
    public OrderExpression(QueryExpression<X> paramExpression, Order paramOrder)
    {
      expression = paramExpression;
      order = paramOrder;
    }
    
    @Override
    public QueryExpression<X> getDelegate()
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
      return null;
    }
    
    @Override
    public Order getOrder()
    {
      return order;
    }
    
    @Override
    public Class<X> getValueType()
    {
      return expression.getValueType();
    }
  }
}
