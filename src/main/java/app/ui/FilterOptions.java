/*
 * Holds the fixed option lists for anime and manga filters as shared static fields, built once
 * when the class is first loaded. Each entry in the six FilterItem lists pairs a numeric filter
 * code with a string resource for its label, and code 0 in each of them is the all option. The two
 * genre lists start empty and are mutable ArrayLists shared across the process.
 */
package app.ui;

import com.calmenex.animeista.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public abstract class FilterOptions {
    public static final List animeStatuses;
    public static final List mangaStatuses;
    public static final List animeTypes;
    public static final List mangaTypes;
    public static final List seasons;
    public static final List ratings;
    public static final ll.d_2 years;
    public static final ArrayList animeGenres;
    public static final ArrayList mangaGenres;

    static {
        FilterItem[] filterItemArr3 = {new FilterItem(0, R.string.all), new FilterItem(1, R.string.airing), new FilterItem(2, R.string.finished), new FilterItem(3, R.string.upcoming)};
        animeStatuses = en.b_2.q(filterItemArr3);
        // Manga status codes skip 3 and run 0, 1, 2, 4, 5, so a code cannot be used as a list
        // index; look items up by filterValue.
        FilterItem[] filterItemArr4 = {new FilterItem(0, R.string.all), new FilterItem(1, R.string.publishing), new FilterItem(2, R.string.finished), new FilterItem(4, R.string.stopped), new FilterItem(5, R.string.dropped)};
        mangaStatuses = en.b_2.q(filterItemArr4);
        FilterItem[] filterItemArr = {new FilterItem(0, R.string.all), new FilterItem(1, R.string.tv), new FilterItem(2, R.string.movie), new FilterItem(3, R.string.ova), new FilterItem(4, R.string.ona), new FilterItem(5, R.string.special)};
        animeTypes = en.b_2.q(filterItemArr);
        FilterItem[] filterItemArr2 = {new FilterItem(0, R.string.all), new FilterItem(1, R.string.type_manga), new FilterItem(2, R.string.one_shot), new FilterItem(3, R.string.doujinshi), new FilterItem(4, R.string.light_novel), new FilterItem(5, R.string.novel), new FilterItem(6, R.string.manhwa), new FilterItem(7, R.string.manhua)};
        mangaTypes = en.b_2.q(filterItemArr2);
        FilterItem[] filterItemArr5 = {new FilterItem(0, R.string.all), new FilterItem(1, R.string.winter), new FilterItem(2, R.string.spring), new FilterItem(3, R.string.summer), new FilterItem(4, R.string.fall)};
        seasons = en.b_2.q(filterItemArr5);
        FilterItem[] filterItemArr6 = {new FilterItem(0, R.string.all), new FilterItem(1, R.string.rating_g), new FilterItem(2, R.string.rating_pg), new FilterItem(3, R.string.rating_pg13), new FilterItem(4, R.string.rating_r)};
        ratings = en.b_2.q(filterItemArr6);
        // From next year down to 1980
        years = androidx.datastore.preferences.protobuf.j1_2.e(Calendar.getInstance().get(1) + 1, 1980);
        // Both genre lists are created empty here, so anything shown from them has to be added at
        // run time, and as shared static state every reader sees the same contents.
        animeGenres = new ArrayList();
        mangaGenres = new ArrayList();
    }
}
