/*
 * Interface with no members, so it can serve only as a type marker.
 */
package app.ui.adapter;

public interface ViewTag {
}
