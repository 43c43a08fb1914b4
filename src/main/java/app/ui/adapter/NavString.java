/*
 * Value object for a navigation entry that holds only a title string, and equality compares
 * titles. The title must be non-null, because both equals and hashCode call methods on it.
 * hashCode mixes in a fixed drawable id and Boolean.hashCode(false), so any two NavStrings with
 * equal titles get the same hash.
 */
package app.ui.adapter;

import app.hashing.Hashes;
import app.util.BundleUtils;

import com.calmenex.animeista.R;

public final class NavString {

    public final String title;


    public NavString(String title) {
                this.title = title;
            }

    @Override
        public boolean equals(Object other) {
            return (this == other) || ((other instanceof NavString) && title.equals(((NavString)other).title));
            }

    @Override
    public int hashCode() {
    	 int result = title.hashCode();
      int result2 = Hashes.addInt(R.drawable.ic_check_primary_24, result * 31, 31);
				return Boolean.hashCode(false) + result2;
			}

            @Override
            public String toString() {
            return BundleUtils.appendStringAndSuffix(new StringBuilder("NavString(title="), title, ", icon=2131231333, selected=false)");
            }
            }
