/*
 * Reads the held context's display metrics for the screen width and for dp-to-pixel conversion.
 */
package me.oblato.device;

public class ScreenUtils {

    public static int getScreenWidth() {
        return ContextHolder.getContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int dpToPx(int dp) {
        float density = ContextHolder.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 28.
        return (int) (dp * density + 0.5f);
    }

}
