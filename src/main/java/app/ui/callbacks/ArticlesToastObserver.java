/*
 * LiveData observer that shows each received value as a long Toast on the articles activity; all
 * three kind branches perform the same cast and the same Toast call.
 */
package app.ui.callbacks;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.calmenex.animeista.ui.activities.ArticlesActivity;

public final class ArticlesToastObserver implements Observer<Object> {
    public final int kind;
    public final ArticlesActivity activity;
    public ArticlesToastObserver(ArticlesActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                ArticlesActivity host = this.activity;
                // The value must be a String: any other type fails the cast with
                // ClassCastException before a Toast is made.
                String message = (String)value;
                Toast.makeText(host, message, Toast.LENGTH_LONG).show();
                break;
            case 1:
                message = (String) value;
                Toast.makeText(this.activity, message, Toast.LENGTH_LONG).show();
                break;
            default:
                host = this.activity;
                message = (String)value;
                Toast.makeText(host, message, Toast.LENGTH_LONG).show();
                break;
        }
    }
}
