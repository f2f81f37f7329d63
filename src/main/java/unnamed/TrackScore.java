package unnamed;

/** A score for a track for default track selection. */
public final class TrackScore implements Comparable<TrackScore> {

  public final SelectionParameters group;
  public final String label;
  public final boolean roleMatch;
  public final int firstSelectionIndex;
  public final int firstSelectionScore;
  public final int bitCountScore;
  public final boolean allowedByDefault;
  public final int channelCount;
  public final int sampleRate;
  public final int bitrate;
  public final boolean selectable;
  public final int languageIndex;
  public final int languageScore;
  public final int preferredRoleIndex;

  /**
   * Each first-match scan keeps the earliest matching index, or Integer.MAX_VALUE with a score of
   * 0 when nothing matches.
   */
  public TrackScore(TrackFormat format, SelectionParameters trackGroup, int trackScore) {
    group = trackGroup;
    label = TrackSelectorUtil.normalizeLanguageCode(format.language);
    roleMatch = TrackSelectorUtil.isSupported(trackScore, false);
    int firstSelectionIndex = 2147483647;
    int firstSelectionScore = 0;
    for (int i = 0; i < trackGroup.preferredLanguages.size(); i++) {
      int trackScore1 = TrackSelectorUtil.getLanguageMatchScore(format, trackGroup.preferredLanguages.get(i), false);
      if (trackScore1 > 0) {
        firstSelectionIndex = i;
        firstSelectionScore = trackScore1;
        break;
      }
    }
    this.firstSelectionIndex = firstSelectionIndex;
    this.firstSelectionScore = firstSelectionScore;
    // Always 0, so it never decides a comparison.
    bitCountScore = Integer.bitCount(0);
    // The lowest bit of selectionFlags alone decides allowedByDefault.
    allowedByDefault = (format.selectionFlags & 1) == 1;
    channelCount = format.channelCount;
    sampleRate = format.sampleRate;
    bitrate = format.bitrate;
    selectable = true;

    String[] languageScore1 = PlatformUtil.getSystemLanguageCodes();
    int languageIndex = 2147483647;
    int languageScore = 0;
    for (int i = 0; i < languageScore1.length; i++) {
      int trackScore1 = TrackSelectorUtil.getLanguageMatchScore(format, languageScore1[i], false);
      if (trackScore1 > 0) {
        languageIndex = i;
        languageScore = trackScore1;
        break;
      }
    }
    this.languageIndex = languageIndex;
    this.languageScore = languageScore;

    // A null mime type never matches, so the index stays Integer.MAX_VALUE.
    int preferredRoleIndex = 2147483647;
    for (int i = 0; i < trackGroup.preferredMimeTypes.size(); i++) {
      if (format.mimeType != null && format.mimeType.equals(trackGroup.preferredMimeTypes.get(i))) {
        preferredRoleIndex = i;
        break;
      }
    }
    this.preferredRoleIndex = preferredRoleIndex;
  }

  @Override
  public int compareTo(TrackScore other) {
    ValueOrdering ordering;
    // With roleMatch, channel count, sample rate and the final bitrate use FORMAT_ORDERING.
    // Otherwise they use its reverse.
    if (roleMatch) {
      ordering = TrackSelectorUtil.FORMAT_ORDERING;
    } else {
      ordering = TrackSelectorUtil.FORMAT_ORDERING.reverse();
    }
    // Reversed natural order ranks a smaller index higher. compareFalseFirst(true, true) always
    // ties.
    CompareChain chain =
        CompareChain.START.compareFalseFirst(roleMatch, other.roleMatch)
            .compare(
                firstSelectionIndex,
                other.firstSelectionIndex,
                ValueOrdering.natural().reverse())
            .compareInt(firstSelectionScore, other.firstSelectionScore)
            .compareInt(bitCountScore, other.bitCountScore)
            .compareFalseFirst(true, true)
            .compare(preferredRoleIndex, other.preferredRoleIndex, ValueOrdering.natural().reverse());

    Integer bitrate = this.bitrate;
    Integer bitrate2 = other.bitrate;

    boolean forceHighestBitrate = group.forceHighestBitrate;

    // The first bitrate step uses NO_ORDERING. The last one applies the ordering only when both
    // normalized languages are equal.
    return chain.compare(
            bitrate,
            bitrate2,
            TrackSelectorUtil.NO_ORDERING)
        .compareFalseFirst(allowedByDefault, other.allowedByDefault)
        .compare(languageIndex, other.languageIndex, ValueOrdering.natural().reverse())
        .compareInt(languageScore, other.languageScore)
        .compare(channelCount, other.channelCount, ordering)
        .compare(sampleRate, other.sampleRate, ordering)
        .compare(
            bitrate,
            other.bitrate,
            !PlatformUtil.areEqual(label, other.label) ? TrackSelectorUtil.NO_ORDERING : ordering)
        .result();
  }
}
