package unnamed;

public final class AppDataProvider
  implements ValueFactory
{
  public final ValueProvider<AppDataSource> sourceProvider;
  
  public AppDataProvider(ValueProvider<AppDataSource> paramProvider)
  {
    sourceProvider = paramProvider;
  }
  
  @Override
  public final Object get()
  {
    // Each call builds a new Registration on the default executor.
    return new Registration<>(sourceProvider.get(), AdExecutors.DEFAULT);
  }
}
