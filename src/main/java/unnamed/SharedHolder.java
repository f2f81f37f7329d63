/*
 * Holds one SharedValue, created when the class initializes, in a static field.
 */
package unnamed;

public final class SharedHolder
{
  public static final SharedValue sharedInstance = new SharedValue();
}
