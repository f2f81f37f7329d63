package unnamed;

public final class DefaultFlags
{
  /**
   * Always 0. Loading this class also loads FlagRegistry.
   */
  public static final int DEFAULT_FLAGS;
  
  static
  {
    DEFAULT_FLAGS = 0;
    // Reading the instance makes sure FlagRegistry is initialized.
    FlagRegistry instance = FlagRegistry.INSTANCE;
  }
}
