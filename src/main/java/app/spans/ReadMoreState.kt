/*
 * The two display states that a read-more text view switches between.
 */
package app.spans

/** Whether a read-more text view shows its collapsed or its full text. */
enum class ReadMoreState {
    COLLAPSED,
    EXPANDED
}
