/*
 * Implements AlphabetSelectionListener and only stores the View given at construction.
 */
package app.imageloader;

import android.view.View;

public class ViewTargetBase implements AlphabetSelectionListener {
    public final View view;

    public ViewTargetBase(View view) {
        this.view = view;
    }
}
