// Stand-in for the SQL query layer's condition: left operand, operator, right operand.
package unnamed;

import io.requery.query.Operator;

public interface ConditionExpression<L, R> extends LogicalOperand {
    Object and(LogicalOperand operand);

    Object or(LogicalOperand operand);

    L getLeft();

    Operator getOperator();

    R getRight();
}
