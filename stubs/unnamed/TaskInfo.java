// Stand-in for the ads SDK's task with its name (a plain stand-in).
package unnamed;

public class TaskInfo {
    public Object task;
    public String name;
}
