// Stand-in for the ads SDK's handler of strings.
package unnamed;

public interface StringHandler {
    void handle(String value);
}
