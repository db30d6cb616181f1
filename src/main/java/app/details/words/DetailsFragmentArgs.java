/*
 * Turns a navigation Bundle into a map holding a position and a lesson name, and reads them back
 * through typed getters. fromBundle always stores both keys, so the getters never find a key
 * missing. equals, hashCode and toString are built from the same two values.
 */
package app.details.words;

import android.os.Bundle;

import java.util.HashMap;

public class DetailsFragmentArgs {
    public final HashMap arguments = new HashMap();

    public static DetailsFragmentArgs fromBundle(Bundle bundle) {
        DetailsFragmentArgs detailsFragmentArgs = new DetailsFragmentArgs();
        // The class loader is set before any read so the Bundle unparcels its values with this
        // class's loader.
        bundle.setClassLoader(DetailsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("position")) {
            detailsFragmentArgs.arguments.put("position", Integer.valueOf(bundle.getInt("position")));
        } else {
            // An absent position becomes 0, so getPosition can unbox the stored Integer without a
            // null check.
            detailsFragmentArgs.arguments.put("position", 0);
        }
        if (bundle.containsKey("lessonName")) {
            String lessonName = bundle.getString("lessonName");
            if (lessonName != null) {
                detailsFragmentArgs.arguments.put("lessonName", lessonName);
            } else {
                // A key that is present but holds null is rejected. An absent key is accepted and
                // gets the four-letter string "null" below.
                throw new IllegalArgumentException("Argument \"lessonName\" is marked as non-null but was passed a null value.");
            }
        } else {
            detailsFragmentArgs.arguments.put("lessonName", "null");
        }
        return detailsFragmentArgs;
    }

    public String getLessonName() {
        return (String) this.arguments.get("lessonName");
    }

    public int getPosition() {
        return ((Integer) this.arguments.get("position")).intValue();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || DetailsFragmentArgs.class != obj.getClass()) {
            return false;
        }
        DetailsFragmentArgs detailsFragmentArgs = (DetailsFragmentArgs) obj;
        if (this.arguments.containsKey("position") != detailsFragmentArgs.arguments.containsKey("position") || getPosition() != detailsFragmentArgs.getPosition() || this.arguments.containsKey("lessonName") != detailsFragmentArgs.arguments.containsKey("lessonName")) {
            return false;
        }
        if (getLessonName() == null ? detailsFragmentArgs.getLessonName() == null : getLessonName().equals(detailsFragmentArgs.getLessonName())) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int lessonNameHash;
        // Example: position 2 with lessonName "a" gives ((2 + 31) * 31) + "a".hashCode() = 1023 +
        // 97 = 1120.
        int position = getPosition() + 31;
        if (getLessonName() != null) {
            lessonNameHash = getLessonName().hashCode();
        } else {
            lessonNameHash = 0;
        }
        return (position * 31) + lessonNameHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("DetailsWordsFragmentArgs{position=");
        builder.append(getPosition());
        builder.append(", lessonName=");
        builder.append(getLessonName());
        builder.append("}");
        return builder.toString();
    }
}
