// Stand-in for the ads SDK's settings of a content source (a plain stand-in).
package unnamed;

public class SourceSettings {
    public Object primaryValue;
    public Object secondaryValue;
}
