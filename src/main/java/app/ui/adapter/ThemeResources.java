/*
 * Static tables of resource ids, filled once when the class initializes: colors holds 13 color ids
 * and backgrounds holds 10 drawable ids. Because the lengths differ, an index that is valid for
 * colors, such as 12, is out of range for backgrounds.
 */
package app.ui.adapter;

import com.calmenex.animeista.R;

import app.collections.CollectionUtils;

import java.util.List;

public abstract class ThemeResources {
    public static final List colors;
    public static final List backgrounds;

    static {
        // These are generated R resource ids, not ARGB color values, so they have to be resolved
        // through Resources or ContextCompat before use.
        Integer[] colorList = new Integer[]{
                R.color.cloud_blue_500,
                R.color.cloud_blue_500,
                R.color.pacific_blue,
                R.color.midnight_blue,
                R.color.milano_red,
                R.color.orange,
                R.color.baby_blue,
                R.color.mai_tai,
                R.color.corn_flower,
                R.color.desaturated_cyan,
                R.color.atomic_tangerine,
                R.color.summer_sky,
                R.color.tyrian_purple
        };
        colors = CollectionUtils.listOf(colorList);

        // These are drawable resource ids as well, which have to be resolved through a Context
        // before they can be set as a background.
        Integer[] drawableList = new Integer[]{
                R.drawable.rectangle_small_radius_solid_blue,
                R.drawable.rectangle_small_radius_solid_pacific_blue,
                R.drawable.rectangle_small_radius_solid_midnight_blue,
                R.drawable.rectangle_small_radius_solid_milano_red,
                R.drawable.rectangle_small_radius_solid_orange,
                R.drawable.rectangle_small_radius_solid_baby_blue,
                R.drawable.rectangle_small_radius_solid_mai_tai,
                R.drawable.rectangle_small_radius_solid_corn_flower,
                R.drawable.rectangle_small_radius_solid_corn_flower,
                R.drawable.rectangle_small_radius_solid_corn_flower
        };
        backgrounds = CollectionUtils.listOf(drawableList);
    }

}
