package unnamed;

public final class AppDataProvider
  implements ValueFactory
{
  public final ValueProvider<AppDataSource> sourceProvider;
  
  public AppDataProvider(ValueProvider<AppDataSource> provider)
  {
    sourceProvider = provider;
  }
  
  @Override
  public final Object get()
  {
    // Each call builds a new Registration on the default executor.
    return new Registration<>(sourceProvider.get(), AdExecutors.DEFAULT);
  }
}
