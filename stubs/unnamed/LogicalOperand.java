// Stand-in for the SQL query layer's operand of AND and OR.
package unnamed;

public interface LogicalOperand {
}
