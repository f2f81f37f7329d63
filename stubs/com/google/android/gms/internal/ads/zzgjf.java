// Stand-in for the ads SDK's internal byte string (a plain stand-in).
package com.google.android.gms.internal.ads;

public class zzgjf {
    public static zzgjf zzb;
}
