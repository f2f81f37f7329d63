// Stand-in for the ads SDK's task that reports information (a plain stand-in).
package unnamed;

public interface InfoTask {
    void execute();
}
