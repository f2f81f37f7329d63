// Stand-in for the media player's argument and state checks; hands on to Play services' checks.
package unnamed;

public final class Preconditions {
    public static void checkState(boolean expression) {
        com.google.android.gms.common.internal.Preconditions.checkState(expression);
    }

    public static void checkArgument(boolean expression) {
        com.google.android.gms.common.internal.Preconditions.checkArgument(expression);
    }
}
