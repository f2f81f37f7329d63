/*
 * Factory whose get builds a new Registration on each call, pairing a fresh value from the
 * provider with AdExecutors.DEFAULT.
 */
package unnamed;

public final class AppDataProvider
  implements Factory
{
  public final Provider<AppDataSource> sourceProvider;
  
  public AppDataProvider(Provider<AppDataSource> provider)
  {
    sourceProvider = provider;
  }
  
  @Override
  public final Object get()
  {
    return new Registration<>(sourceProvider.get(), AdExecutors.DEFAULT);
  }
}
