/*
 * Models a named SQL function as a requery expression whose value type is V. The name sits in an
 * Identifier, and an optional alias is set after construction. notEqual, lessThan and in put the
 * function itself on the left of a ComparisonExpression, while isNull, equalTo and createEqual
 * pass on to the parent class. Equality and hashing combine the name, value class, alias and the
 * subclass's key parts.
 */
package unnamed;

import io.requery.query.Expression;
import io.requery.query.ExpressionType;
import io.requery.query.Operator;

import java.util.Arrays;
import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractFunction<V> extends AbstractExpression {

    public final Identifier identifier;
    public final Class<V> valueType;
    /**
     * Stays null until setAlias or setAliasTyped runs. Both setters write this field and return
     * this for chaining, and the value takes part in equals and hashCode.
     */
    public String alias;

    public AbstractFunction(String name, Class<V> valueType) {
        identifier = new Identifier(name);
        this.valueType = valueType;
    }

    /**
     * Subclasses supply the values that tell one call of the function from another. equals
     * compares these arrays with Arrays.deepEquals, so nested arrays are compared by content.
     */
    public abstract Object[] getKeyParts();

    @Override
    public String getName() {
        return identifier.name;
    }

    @Override
    public Class<V> getClassType() {
        return valueType;
    }

    @Override
    public AbstractExpression setAliasTyped(String alias) {
        this.alias = alias;
        return this;
    }

    @Override
    public Object setAlias(String alias) {
        this.alias = alias;
        return this;
    }

    @Override
    public String getAlias() {
        return alias;
    }

    @Override
    public ExpressionType getExpressionType() {
        return ExpressionType.FUNCTION;
    }

    @Override
    public ConditionExpression isNull() {
        return super.isNull();
    }

    @Override
    public Object isNotNull() {
        return new ComparisonExpression<>(this, Operator.NOT_NULL, null);
    }

    @Override
    public Object equalToObject(Object obj) {
        return equalTo(obj);
    }

    @Override
    public Object equalToExpression(Expression right) {
        return createEqual(right);
    }

    @Override
    public Object notEqual(Object right) {
        if (right == null) {
            throw null;
        }
        return new ComparisonExpression<>(this, Operator.NOT_EQUAL, right);
    }

    @Override
    public Object lessThan(Object right) {
        if (right == null) {
            throw null;
        }
        return new ComparisonExpression<>(this, Operator.LESS_THAN, right);
    }

    @Override
    public Object in(Collection values) {
        if (values == null) {
            throw null;
        }
        return new ComparisonExpression<>(this, Operator.IN, values);
    }

    @Override
    public ConditionExpression createEqual(Expression expression) {
        return super.createEqual(expression);
    }

    @Override
    public Object equalTo(Object right) {
        return super.equalTo(right);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Any AbstractFunction subclass can pass this check, because the runtime class is not
        // compared, only the four values below.
        if (!(other instanceof AbstractFunction)) {
            return false;
        }
        AbstractFunction<?> function = (AbstractFunction<?>) other;
        return Intrinsics.areEqual(this.identifier.name, function.identifier.name) &&
                Intrinsics.areEqual(this.valueType, function.valueType) &&
                Intrinsics.areEqual(alias, function.alias) &&
                Arrays.deepEquals(getKeyParts(), function.getKeyParts());
    }

    @Override
    public int hashCode() {
        // Hashes the same four values that equals compares, which keeps the two consistent.
        // deepHashCode recurses into the key-parts array nested as the last element.
        return Arrays.deepHashCode(new Object[]{identifier.name,
                valueType, alias, getKeyParts()});
    }

    /**
     * The one-argument constructor leaves quoted false, and toString returns the bare name.
     */
    public static class Identifier {
        public final String name;
        public final boolean quoted;

        public Identifier(String name, boolean quoted) {
            this.name = name;
            this.quoted = quoted;
        }

        public Identifier(String name) {
            this.name = name;
            quoted = false;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    public static class NullFunction<X> implements Expression<X> {

        public final Class<X> valueClass;

        public NullFunction(Class<X> valueClass) {
            this.valueClass = valueClass;
        }

        @Override
        public String getName() {
            // With an empty name and no inner expression, only the value class and the FUNCTION
            // type describe this expression.
            return "";
        }

        @Override
        public Class<X> getClassType() {
            return valueClass;
        }

        @Override
        public ExpressionType getExpressionType() {
            return ExpressionType.FUNCTION;
        }

        @Override
        public Expression<X> getInnerExpression() {
            return null;
        }
    }
}
