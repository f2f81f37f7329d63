// Stand-in for the ads SDK's source of app data (a plain stand-in).
package unnamed;

public class AppDataSource {
}
