// Stand-in for the media player's AC-3 header helpers.
package unnamed;

public final class Ac3Util {
    private static final int[] SAMPLE_RATES = {48000, 44100, 32000};
    private static final int[] BITRATES_KBPS = {32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384, 448, 512, 576, 640};

    /**
     * The size in bytes of a sync frame (1536 samples of 16-bit words) for the sample rate code
     * and frame size code; -1 for codes out of range. At 44.1 kHz an odd frame size code adds one
     * word.
     */
    public static int getFrameSize(int sampleRateCode, int frameSizeCode) {
        if (sampleRateCode < 0 || sampleRateCode >= SAMPLE_RATES.length || frameSizeCode < 0 || frameSizeCode / 2 >= BITRATES_KBPS.length) {
            return -1;
        }
        int sampleRate = SAMPLE_RATES[sampleRateCode];
        int words = BITRATES_KBPS[frameSizeCode / 2] * 1000 * 1536 / (sampleRate * 16);
        if (sampleRate == 44100) {
            words += frameSizeCode % 2;
        }
        return words * 2;
    }
}
