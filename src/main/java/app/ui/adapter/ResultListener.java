/*
 * Single-method callback that hands one Related response to its receiver.
 */
package app.ui.adapter;

import app.model.Related;

public interface ResultListener {
    void onResult(final Related response);
}
