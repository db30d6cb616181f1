// Stand-in for Firestore's EventManager: only its ListenOptions, the flags a caller sets.
package com.google.firebase.firestore.core;

public final class EventManager {
    public static final class ListenOptions {
        public boolean includeDocumentMetadataChanges;
        public boolean includeQueryMetadataChanges;
        public boolean waitForSyncWhenOnline;
    }
}
