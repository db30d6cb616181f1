/*
 * Reads the word list screen's two arguments, lessonName and position, from a navigation bundle
 * into a raw map. The getters cast and unbox entries of that map, so they rely on fromBundle
 * having put both keys. equals, hashCode and toString all go through the getters and share that
 * reliance.
 */
package app.details.words;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

/**
 * Navigation arguments for the word list screen. After fromBundle, both lessonName and position
 * are always present in values.
 */
public class ListWordsFragmentArgs {
    /**
     * Raw map keyed by argument name. lessonName holds a String and position holds a boxed
     * Integer. The map is public and mutable, and the getters cast whatever it holds without
     * checking.
     */
    public final HashMap values;

    public ListWordsFragmentArgs() {
        this.values = new HashMap();
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static ListWordsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ListWordsFragmentArgs __result = new ListWordsFragmentArgs();
        // The class loader is set before any read, so the bundle unparcels with the app's classes.
        bundle.setClassLoader(ListWordsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("lessonName")) {
            String lessonName;
            lessonName = bundle.getString("lessonName");
            // A key that is present with a null value is rejected. A missing key instead falls
            // back to the four-character string "null", not to a null reference.
            if (lessonName == null) {
                throw new IllegalArgumentException("Argument \"lessonName\" is marked as non-null but was passed a null value.");
            }
            __result.values.put("lessonName", lessonName);
        } else {
            __result.values.put("lessonName", "null");
        }
        if (bundle.containsKey("position")) {
            int position;
            // Bundle.getInt returns 0 for a value that is not an int, so a position stored under
            // another type also reads as 0.
            position = bundle.getInt("position");
            __result.values.put("position", position);
        } else {
            // A missing position defaults to 0, the first item.
            __result.values.put("position", 0);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLessonName() {
        // Returns null when the map lacks the key. After fromBundle the value is never null,
        // because a null string is rejected and a missing one becomes "null".
        return (String) values.get("lessonName");
    }

    @SuppressWarnings("unchecked")
    public int getPosition() {
        // Unboxing requires the key. An instance built with the no-arg constructor has an empty
        // map, and this call throws on it.
        return (int) values.get("position");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ListWordsFragmentArgs that = (ListWordsFragmentArgs) object;
        // Key presence is compared before the values, so an instance that lacks a key differs from
        // one that has it, even when the getters would return equal values.
        if (values.containsKey("lessonName") != that.values.containsKey("lessonName")) {
            return false;
        }
        if (getLessonName() != null ? !getLessonName().equals(that.getLessonName()) : that.getLessonName() != null) {
            return false;
        }
        if (values.containsKey("position") != that.values.containsKey("position")) {
            return false;
        }
        if (getPosition() != that.getPosition()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For example, a null lessonName with position 3 gives 31 * (31 * 1 + 0) + 3 = 964.
        result = 31 * result + (getLessonName() != null ? getLessonName().hashCode() : 0);
        result = 31 * result + getPosition();
        return result;
    }

    @Override
    public String toString() {
        return "ListWordsFragmentArgs{"
                + "lessonName=" + getLessonName()
                + ", position=" + getPosition()
                + "}";
    }
}
