// Stand-in for the ads SDK's handler of page text extraction (a plain stand-in).
package unnamed;

public interface TextExtractionHandler {
}
