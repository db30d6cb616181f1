// Stand-in for JcPlayer's Origin (short name): where a playlist item's path points.
package e.f.a.a.e;

public enum b_2 {
    URL, FILE_PATH
}
