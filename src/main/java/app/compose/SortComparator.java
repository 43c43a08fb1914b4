/*
 * Orders objects by one of two rules chosen by kind. Kinds 0 and 1 treat both items as TopicImage
 * and rank them by the Boolean that ol.n_2.c0 returns for the ContactsListener's search query and
 * each image. Any other kind asks a g1_2 source for an integer per object and breaks ties by class
 * name. source must be a ContactsListener for kinds 0 and 1 and a g1_2 otherwise, or the cast
 * throws ClassCastException.
 */
package app.compose;

import java.util.Comparator;

import app.model.TopicImage;

import com.google.android.gms.internal.measurement.j4_2;

import lj.g1_2;

/**
 * Comparator mit mehreren Varianten:
 *  • kind 0/1: TopicImages, Treffer der Suchanfrage zuerst
 *  • sonst: nach Priorität aus g1_2, bei Gleichstand nach Klassenname
 */
public final class SortComparator implements Comparator {

    public final int kind;
    public final Object source;

    public SortComparator(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public int compare(Object o1, Object o2) {
        switch (kind) {
            case 0: {
                TopicImage i1 = (TopicImage) o1;
                TopicImage i2 = (TopicImage) o2;
                ContactsListener fragment = (ContactsListener) source;

                // With no search query both values stay null, so j4_2.g receives two nulls.
                Boolean q1 = null;
                if (fragment.searchQuery != null) {
                    q1 = ol.n_2.c0(fragment.searchQuery, i1.getImage());
                }
                Boolean q2 = null;
                if (fragment.searchQuery != null) {
                    q2 = ol.n_2.c0(fragment.searchQuery, i2.getImage());
                }
                // The arguments are swapped, so the second item's value is passed first.
                return j4_2.g(q2, q1);
            }
            case 1: {
                TopicImage i1 = (TopicImage) o1;
                TopicImage i2 = (TopicImage) o2;
                ContactsListener fragment = (ContactsListener) source;

                Boolean q1 = null;
                if (fragment.searchQuery != null) {
                    q1 = ol.n_2.c0(fragment.searchQuery, i1.getImage());
                }
                Boolean q2 = null;
                if (fragment.searchQuery != null) {
                    q2 = ol.n_2.c0(fragment.searchQuery, i2.getImage());
                }
                return j4_2.g(q2, q1);
            }

            default: {
                g1_2 g1 = (g1_2) source;
                int valueComparatorValueComparator = g1.d(o1);
                int valueComparatorValueComparator2 = g1.d(o2);
                // A negative difference puts o1 first. Example: values 2 and 5 give -3, so o1
                // sorts before o2. Equal values give 0 and fall through to the name comparison.
                int valueComparatorValueComparator3 = valueComparatorValueComparator - valueComparatorValueComparator2;
                if (valueComparatorValueComparator3 == 0) {
                    // The objects have the same priority. We break the tie by
                    // comparing the class names.
                    valueComparatorValueComparator3 =
                            o1.getClass().getName().compareTo(o2.getClass().getName());

                }
                return valueComparatorValueComparator3;
            }

        }
    }


}
