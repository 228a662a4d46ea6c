// Stand-in for the Android data-binding runtime's DynamicUtil (not served).
package android.databinding;

public class DynamicUtil {
    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }
}
