/*
 * Gathers, for one track format, the facts a default track selector ranks by. These are renderer
 * support, matches against preferred languages, preferred MIME types and system languages, the
 * default flag, channel count, sample rate and bitrate. The constructor computes every field once,
 * and compareTo chains them through CompareChain in a fixed order of priority. Each match index is
 * the position of the first list entry that matches, or Integer.MAX_VALUE when none does.
 */
package unnamed;

/** A score for a track for default track selection. */
public final class TrackScore implements Comparable<TrackScore> {

  public final SelectionParameters parameters;
  public final String language;
  public final boolean isWithinRendererCapabilities;
  public final int preferredLanguageIndex;
  public final int preferredLanguageScore;
  public final int bitCountScore;
  public final boolean isDefault;
  public final int channelCount;
  public final int sampleRate;
  public final int bitrate;
  public final boolean selectable;
  public final int localeLanguageIndex;
  public final int localeLanguageScore;
  public final int preferredMimeTypeIndex;

  public TrackScore(TrackFormat format, SelectionParameters selectionParameters, int formatSupport) {
    parameters = selectionParameters;
    language = TrackSelectorUtil.normalizeLanguageCode(format.language);
    isWithinRendererCapabilities = TrackSelectorUtil.isSupported(formatSupport, false);
    int preferredLanguageIndex = Integer.MAX_VALUE;
    int preferredLanguageScore = 0;
    // Stops at the first language with a positive score, so list order sets priority; for example,
    // preferences fr then en for an English track give index 1.
    for (int i = 0; i < selectionParameters.preferredLanguages.size(); i++) {
      int score = TrackSelectorUtil.getLanguageMatchScore(format, selectionParameters.preferredLanguages.get(i), false);
      if (score > 0) {
        preferredLanguageIndex = i;
        preferredLanguageScore = score;
        break;
      }
    }
    this.preferredLanguageIndex = preferredLanguageIndex;
    this.preferredLanguageScore = preferredLanguageScore;
    bitCountScore = Integer.bitCount(0);
    // The lowest bit of selectionFlags alone decides isDefault.
    isDefault = (format.selectionFlags & 1) == 1;
    channelCount = format.channelCount;
    sampleRate = format.sampleRate;
    bitrate = format.bitrate;
    selectable = true;

    // The same first-match search as for preferred languages, run against the codes from
    // PlatformUtil.getSystemLanguageCodes.
    String[] systemLanguageCodes = PlatformUtil.getSystemLanguageCodes();
    int localeLanguageIndex = Integer.MAX_VALUE;
    int localeLanguageScore = 0;
    for (int i = 0; i < systemLanguageCodes.length; i++) {
      int score = TrackSelectorUtil.getLanguageMatchScore(format, systemLanguageCodes[i], false);
      if (score > 0) {
        localeLanguageIndex = i;
        localeLanguageScore = score;
        break;
      }
    }
    this.localeLanguageIndex = localeLanguageIndex;
    this.localeLanguageScore = localeLanguageScore;

    int preferredMimeTypeIndex = Integer.MAX_VALUE;
    for (int i = 0; i < selectionParameters.preferredMimeTypes.size(); i++) {
      // Needs an exact string match, and a null mimeType never matches, which leaves the index at
      // MAX_VALUE.
      if (format.mimeType != null && format.mimeType.equals(selectionParameters.preferredMimeTypes.get(i))) {
        preferredMimeTypeIndex = i;
        break;
      }
    }
    this.preferredMimeTypeIndex = preferredMimeTypeIndex;
  }

  @Override
  public int compareTo(TrackScore other) {
    ValueOrdering ordering;
    // With isWithinRendererCapabilities, channel count, sample rate and the final bitrate use FORMAT_ORDERING.
    // Otherwise they use its reverse.
    if (isWithinRendererCapabilities) {
      ordering = TrackSelectorUtil.FORMAT_ORDERING;
    } else {
      ordering = TrackSelectorUtil.FORMAT_ORDERING.reverse();
    }
    // Renderer support is compared first, so the later steps only separate tracks that are equal
    // on every earlier step.
    CompareChain chain =
        CompareChain.START.compareFalseFirst(isWithinRendererCapabilities, other.isWithinRendererCapabilities)
            .compare(
                preferredLanguageIndex,
                other.preferredLanguageIndex,
                ValueOrdering.natural().reverse())
            .compareInt(preferredLanguageScore, other.preferredLanguageScore)
            .compareInt(bitCountScore, other.bitCountScore)
            .compareFalseFirst(true, true)
            .compare(preferredMimeTypeIndex, other.preferredMimeTypeIndex, ValueOrdering.natural().reverse());

    // Continues the same chain. The last bitrate step uses the support-based ordering only when
    // both tracks share a normalized language, and NO_ORDERING otherwise.
    return chain.compare(
            this.bitrate,
            other.bitrate,
            TrackSelectorUtil.NO_ORDERING)
        .compareFalseFirst(isDefault, other.isDefault)
        .compare(localeLanguageIndex, other.localeLanguageIndex, ValueOrdering.natural().reverse())
        .compareInt(localeLanguageScore, other.localeLanguageScore)
        .compare(channelCount, other.channelCount, ordering)
        .compare(sampleRate, other.sampleRate, ordering)
        .compare(
            this.bitrate,
            other.bitrate,
            !PlatformUtil.areEqual(language, other.language) ? TrackSelectorUtil.NO_ORDERING : ordering)
        .result();
  }
}
