/*
 * Holds the navigation arguments for the writing details screen in a map and reads its
 * "lessonName" entry. Equality, hash code and toString depend only on that entry. Two instances
 * are equal when both have or both lack the key and their lesson names match.
 */
package app.quiz.writing;

import java.util.HashMap;

public class WritingDetailsFragmentArgs
{
  public final HashMap arguments = new HashMap();
  
  public String getLessonName()
  {
    // Returns null when the key is absent, and the cast throws if the stored value is not a
    // String.
    return (String)arguments.get("lessonName");
  }
  
  @Override
  public boolean equals(Object object)
  {
    if (this == object) {
      return true;
    }
    if (object != null)
    {
      Class objectClass = object.getClass();
      if (WritingDetailsFragmentArgs.class == objectClass)
      {
        WritingDetailsFragmentArgs other = (WritingDetailsFragmentArgs)object;
        // A key that is present with a null value counts as different from an absent key here,
        // even though getLessonName returns null for both.
        if (arguments.containsKey("lessonName") != other.arguments.containsKey("lessonName")) {
          return false;
        }
        if (getLessonName() != null ? !getLessonName().equals(other.getLessonName()) : other.getLessonName() != null) {
          return false;
        }
        return true;
      }
    }
    return false;
  }
  
  @Override
  public int hashCode()
  {
    return 1 * 31 + (getLessonName() != null ? getLessonName().hashCode() : 0);
  }
  
  @Override
  public String toString()
  {
    StringBuilder builder = new StringBuilder("WritingDetailsFragmentArgs{lessonName=");
    builder.append(getLessonName());
    builder.append("}");
    return builder.toString();
  }
}
