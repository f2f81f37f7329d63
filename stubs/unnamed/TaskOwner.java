// Stand-in for the ads SDK's internal owner of a no-op task (a plain stand-in).
package unnamed;

public class TaskOwner {
}
