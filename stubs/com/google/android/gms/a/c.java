package com.google.android.gms.a;

/** Stand-in for the Play services ObjectWrapper: the stand-in SDK reads nothing through it. */
public final class c {
    public static c a(Object object) {
        return new c();
    }
}
