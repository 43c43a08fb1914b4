/*
 * Value object for a navigation entry made of three int ids: title, icon and icon background.
 * Equality compares all three fields. hashCode folds the icon and the background in through
 * Hashes.addInt with 31, then adds Boolean.hashCode(false), which is the fixed constant 1237.
 * toString likewise ends with a fixed selected=false.
 */
package app.ui.adapter;

import app.hashing.Hashes;
import app.util.BundleUtils;

public final class NavIconBackground {

    public final int title;

    public final int icon;

    public final int iconBackground;

    public NavIconBackground(int title, int icon, int iconBackground) {
                this.title = title;
                this.icon = icon;
                this.iconBackground = iconBackground;
            }

    @Override
        public boolean equals(Object other) {
            return (this == other) || ((other instanceof NavIconBackground) && (title == ((NavIconBackground)other).title) && (icon == ((NavIconBackground)other).icon) && (iconBackground == ((NavIconBackground)other).iconBackground));
            }

            @Override
            public int hashCode() {
            // Integer.hashCode returns the value itself, so the hash starts at title * 31.
            int result = Integer.hashCode(this.title) * 31;
            result = Hashes.addInt(this.icon, result, 31);
            result = Hashes.addInt(this.iconBackground, result, 31);
            return Boolean.hashCode(false) + result;
            }

            @Override
            public String toString() {
            StringBuilder builder = new StringBuilder("NavIconBackground(title=").append(title).append(", icon=").append(icon)
                    .append(", iconBackground=");
            return BundleUtils.appendIntAndSuffix(", selected=false)", iconBackground, builder);
            }
            }
