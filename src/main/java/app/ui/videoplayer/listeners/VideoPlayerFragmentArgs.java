/*
 * Builds and holds the video screen's arguments, videoName, lessonName and position, in a raw map.
 * fromBundle is the entry point. It copies each key present in the Bundle, rejects null strings,
 * and fills defaults for absent keys so every getter finds a value. equals, hashCode and toString
 * all read through the getters, so they treat stored defaults exactly like supplied values.
 */
package app.ui.videoplayer.listeners;

import android.os.Bundle;

import java.util.HashMap;

public class VideoPlayerFragmentArgs {
    public final HashMap values;

    public VideoPlayerFragmentArgs() {
        this.values = new HashMap<>();
    }

    public static VideoPlayerFragmentArgs fromBundle(Bundle bundle) {
        VideoPlayerFragmentArgs __outArgs = new VideoPlayerFragmentArgs();
        // The class loader is set before any key is read so the Bundle can unparcel its contents
        // with the app's classes.
        bundle.setClassLoader(VideoPlayerFragmentArgs.class.getClassLoader());
        String lessonName;
        int position;
        if (bundle.containsKey("videoName")) {
            String videoName = bundle.getString("videoName");
            // A key that is present but holds null throws IllegalArgumentException, while an
            // absent key falls back to a default, so the two cases behave differently.
            if (videoName == null) {
                throw new IllegalArgumentException("Argument \"videoName\" is marked as non-null but was passed a null value.");
            }
            __outArgs.values.put("videoName", videoName);
        } else {
            // The default is the four-character string "null", not a Java null, so getVideoName
            // never returns null for args built by fromBundle.
            __outArgs.values.put("videoName", "null");
        }
        if (bundle.containsKey("lessonName")) {
            lessonName = bundle.getString("lessonName");
            if (lessonName == null) {
                throw new IllegalArgumentException("Argument \"lessonName\" is marked as non-null but was passed a null value.");
            }
            __outArgs.values.put("lessonName", lessonName);
        } else {
            __outArgs.values.put("lessonName", "null");
        }
        if (bundle.containsKey("position")) {
            // getInt also returns 0 when the value under "position" is not an int, which is the
            // same as the absent-key default.
            position = bundle.getInt("position");
            __outArgs.values.put("position", position);
        } else {
            __outArgs.values.put("position", 0);
        }
        return __outArgs;
    }

    public String getLessonName() {
        return (String) this.values.get("lessonName");
    }

    public int getPosition() {
        // fromBundle always stores a position, so this unboxing cannot see null for its args. A
        // map filled by hand without "position" throws NullPointerException here.
        return (Integer) this.values.get("position");
    }

    public String getVideoName() {
        return (String) this.values.get("videoName");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null) {
            Class otherClass = object.getClass();
            if (VideoPlayerFragmentArgs.class == otherClass) {
                VideoPlayerFragmentArgs other = (VideoPlayerFragmentArgs) object;
                // Each field is compared by key presence first and then by value, with null equal
                // to null. The order is videoName, lessonName, position, and the first difference
                // returns false.
                if (this.values.containsKey("videoName") != other.values.containsKey("videoName")) {
                    return false;
                }
                if (getVideoName() != null) {
                    if (!getVideoName().equals(other.getVideoName())) {
                        return false;
                    }
                } else if (other.getVideoName() != null) {
                    return false;
                }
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
        // Example: a null videoName and lessonName with position 3 gives ((0 + 31) * 31 + 0) * 31
        // + 3 = 29794.
        return (((((getVideoName() != null ? getVideoName().hashCode() : 0) + 31) * 31) + (getLessonName() != null ? getLessonName().hashCode() : 0)) * 31) + getPosition();
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("VideoPlayerFragmentArgs{");
        stringBuilder.append("videoName=");
        // A "null" default prints exactly like a real null, so toString output cannot tell the two
        // apart.
        stringBuilder.append(getVideoName());
        stringBuilder.append(", lessonName=");
        stringBuilder.append(getLessonName());
        stringBuilder.append(", position=");
        stringBuilder.append(getPosition());
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
