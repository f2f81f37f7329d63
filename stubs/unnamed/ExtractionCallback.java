// Stand-in for the ads SDK's callback of page text extraction (a plain stand-in).
package unnamed;

public interface ExtractionCallback {
}
