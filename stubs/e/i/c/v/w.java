// Stand-in for Firestore's MetadataChanges under its short name (the in-memory store has no metadata-only changes).
package e.i.c.v;

public enum w { EXCLUDE, INCLUDE }
