package app.lyrics.scroll;

import android.graphics.drawable.ColorDrawable;

import java.util.ArrayList;

/**
 * Placeholder colours shown in the video grid while thumbnails load. VideoAdapter builds the
 * drawables from the colours on first use.
 */
public class ScrollColors {
    public static String[] colors = {"#EF9A9A", "#CE93D8", "#90CAF9", "#80CBC4", "#C5E1A5", "#FFE082", "#FFAB91"};
    public static ArrayList<ColorDrawable> drawables;
}
