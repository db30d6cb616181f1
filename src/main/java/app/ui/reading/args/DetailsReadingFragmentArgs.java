/*
 * Holds the reading screen's arguments in a raw map keyed "lessonName" and lower-case "position".
 * equals compares lessonName first and position second, and hashCode and toString read position
 * through an unboxing getter.
 */
package app.ui.reading.args;

import java.util.HashMap;

public class DetailsReadingFragmentArgs {
    public final HashMap values;

    public DetailsReadingFragmentArgs() {
        this.values = new HashMap<>();
    }

    public String getLessonName() {
        return (String) this.values.get("lessonName");
    }

    public int getPosition() {
        // Unboxing throws NullPointerException when "position" is absent.
        return (Integer) this.values.get("position");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null) {
            Class otherClass = object.getClass();
            if (DetailsReadingFragmentArgs.class == otherClass) {
                DetailsReadingFragmentArgs other = (DetailsReadingFragmentArgs) object;
                // Key presence is checked separately because the getter returns null both for a
                // missing key and for a stored null.
                if (this.values.containsKey("lessonName") != other.values.containsKey("lessonName")) {
                    return false;
                }
                if (getLessonName() != null) {
                    if (!getLessonName().equals(other.getLessonName())) {
                        return false;
                    }
                } else if (other.getLessonName() != null) {
                    return false;
                }
                if (this.values.containsKey("position") != other.values.containsKey("position")) {
                    return false;
                }
                // When neither map has "position", getPosition throws NullPointerException here
                // instead of returning a result.
                if (getPosition() == other.getPosition()) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    public int hashCode() {
        // Example: a null lessonName with position 4 gives (0 + 31) * 31 + 4 = 965.
        return (((getLessonName() != null ? getLessonName().hashCode() : 0) + 31) * 31) + getPosition();
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("DetailsReadingFragmentArgs{");
        stringBuilder.append("lessonName=");
        stringBuilder.append(getLessonName());
        stringBuilder.append(", position=");
        stringBuilder.append(getPosition());
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
