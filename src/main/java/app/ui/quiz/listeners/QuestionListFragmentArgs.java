/*
 * Holds quiz-screen arguments in a raw map keyed "Position" and "lessonName", with getters that
 * cast on read. hashCode and toString read Position through getPosition, so the map must hold an
 * Integer under "Position" before either is called.
 */
package app.ui.quiz.listeners;

import java.util.HashMap;

public class QuestionListFragmentArgs {
    public final HashMap values;

    public QuestionListFragmentArgs() {
        this.values = new HashMap<>();
    }

    public String getLessonName() {

        return (String) this.values.get("lessonName");
    }

    public int getPosition() {

        // Unboxing throws NullPointerException when "Position" is absent, and a non-Integer value
        // fails the cast.
        return (Integer) this.values.get("Position");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null) {
            Class otherClass = object.getClass();
            if (QuestionListFragmentArgs.class == otherClass) {
                QuestionListFragmentArgs other = (QuestionListFragmentArgs) object;
                // Position values are compared only when both maps agree on having the key. If
                // both lack it, getPosition throws here.
                if (this.values.containsKey("Position") == other.values.containsKey("Position")) {
                    if (getPosition() != other.getPosition()) {
                        return false;
                    }
                    // Through the getter null checks below, a missing lessonName and a stored null
                    // compare equal, so only this key-presence test tells them apart.
                    if (this.values.containsKey("lessonName") != other.values.containsKey("lessonName")) {
                        return false;
                    }
                    if (getLessonName() != null) {
                        if (getLessonName().equals(other.getLessonName())) {
                            return true;
                        }
                        return false;
                    }
                    if (other.getLessonName() == null) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    public int hashCode() {
        // Example: Position 2 with a null lessonName gives (2 + 31) * 31 = 1023.
        return ((getPosition() + 31) * 31) + (getLessonName() != null ? getLessonName().hashCode() : 0);
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("QuestionListFragmentArgs{");
        stringBuilder.append("Position=");
        stringBuilder.append(getPosition());
        stringBuilder.append(", lessonName=");
        // A null lessonName appends the text "null".
        stringBuilder.append(getLessonName());
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
