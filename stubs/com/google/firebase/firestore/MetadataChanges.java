// Stand-in for Firebase MetadataChanges: the values of e.i.c.v.w under their long name.
package com.google.firebase.firestore;

import e.i.c.v.w;

public final class MetadataChanges {
    public static final w EXCLUDE = w.EXCLUDE;

    private MetadataChanges() {
    }
}
