/*
 * Immutable value that holds five int settings for a reaction entry, with equality over all five.
 * equals, hashCode and toString each read every field, so a new field has to be added to all
 * three.
 */
package app.ui.adapter;

import app.util2.ObjectUtils;

public final class PostReactions {
    public final int icon;
    public final int iconBackground;
    public final int title;
    public final int titleColor;
    public final int padding;

    public PostReactions(int icon, int iconBackground, int title, int titleColor, int padding) {
        this.icon = icon;
        this.iconBackground = iconBackground;
        this.title = title;
        this.titleColor = titleColor;
        this.padding = padding;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PostReactions) {
                PostReactions other = (PostReactions) obj;
                // Fields are compared as plain ints, so PostReactions(1, 2, 3, 4, 5) equals
                // another (1, 2, 3, 4, 5) but not (1, 2, 3, 4, 6).
                return this.icon == other.icon &&
                        this.iconBackground == other.iconBackground &&
                        this.title == other.title &&
                        this.titleColor == other.titleColor &&
                        this.padding == other.padding;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from icon times 31, folds in iconBackground, title and titleColor in that order
        // through ObjectUtils.combine, then adds padding. Equal objects therefore feed identical
        // inputs at every step.
        return Integer.hashCode(this.padding) + ObjectUtils.combine(this.titleColor,
                ObjectUtils.combine(this.title,
                        ObjectUtils.combine(this.iconBackground, Integer.hashCode(this.icon) * 31, 31),
                        31), 31);
    }

    @Override
    public final String toString() {
        // For fields (1, 2, 3, 4, 5) this builds "PostReactions(icon=1, iconBackground=2, title=3,
        // titleColor=4, padding=5)".
        StringBuilder sb = new StringBuilder("PostReactions(icon=");
        sb.append(this.icon);
        sb.append(", iconBackground=");
        sb.append(this.iconBackground);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", titleColor=");
        sb.append(this.titleColor);
        sb.append(", padding=");
        sb.append(this.padding);
        sb.append(')');
        return sb.toString();
    }
}
