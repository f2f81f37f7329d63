// Stand-in for the ads SDK's internal task (a plain stand-in).
package com.google.android.gms.internal.ads;

public class zzfhy {
}
