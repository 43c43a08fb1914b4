/*
 * Shows its argument as a long toast on the activity and returns Unit.INSTANCE as the function
 * result. Each kind, including any outside 0 to 3, behaves the same way.
 */
package app.reports;

import android.widget.Toast;

import com.calmenex.animeista.ui.activities.support.reports.ReportedContentActivity;

import functions.Function1;

import lang.Unit;

public final class ReportToastAction implements Function1 {
    public final ReportedContentActivity activity;
    public final int kind;

    public ReportToastAction(ReportedContentActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0: {
                // A non-String argument fails with ClassCastException before any toast is made.
                String message = (String) value;
                // The activity serves as the toast's context. On Android, making a toast requires
                // a thread with a Looper, so this is normally invoked on the main thread.
                Toast successToast = Toast.makeText(this.activity, message, Toast.LENGTH_LONG);
                successToast.show();

                return Unit.INSTANCE;
            }
            case 1: {
                String message = (String) value;
                Toast successToast1 = Toast.makeText(this.activity, message, Toast.LENGTH_LONG);
                successToast1.show();

                return Unit.INSTANCE;
            }
            case 2: {
                String message = (String) value;
                Toast successToast2 = Toast.makeText(this.activity, message, Toast.LENGTH_LONG);
                successToast2.show();

                return Unit.INSTANCE;
            }
            case 3: {
                String message = (String) value;
                Toast successToast3 = Toast.makeText(this.activity, message, Toast.LENGTH_LONG);
                successToast3.show();

                return Unit.INSTANCE;
            }
            default: {
                // The default branch repeats the numbered ones, so unknown kinds still show the
                // message instead of being ignored.
                String message = (String) value;
                Toast successToast4 = Toast.makeText(this.activity, message, Toast.LENGTH_LONG);
                successToast4.show();

                return Unit.INSTANCE;
            }
        }
    }
}
