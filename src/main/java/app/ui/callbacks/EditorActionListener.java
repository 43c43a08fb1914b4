/*
 * Routes a text field's keyboard action to one screen, chosen by kind. Kinds 0 and 1 sign in on
 * the two sign-in activities, 2 searches quotes, 3 starts collecting chat groups, and any other
 * kind signs up. The target is stored as Object and cast for each kind, so the kind and the target
 * type must match or a ClassCastException follows. The return value tells the text view whether
 * the action was consumed.
 */
package app.ui.callbacks;

import android.view.KeyEvent;
import android.widget.TextView;

import com.calmenex.animeista.ui.activities.SignIn2Activity;
import com.calmenex.animeista.ui.activities.SignInActivity;
import com.calmenex.animeista.ui.fragments.CharactersQuotesFragment;
import com.calmenex.animeista.ui.fragments.SignUpFragment;

import app.ui.callbacks3.ChatGroupsFragment;

// Action 2 is "go" and action 3 is "search" on the soft keyboard.
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final Object target;

    public EditorActionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        int kind = this.kind;
        // Stays false for any other action id, which lets the text view apply its default
        // handling.
        boolean handled = false;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    SignIn2Activity activity = (SignIn2Activity) target;
                    int flag = SignIn2Activity.DEFAULT_FLAG;
                    if (actionId == 2) {
                        activity.signIn();
                        handled = true;
                    }
                    return handled;
                }
            case 1:
                {
                    SignInActivity activity = (SignInActivity) target;
                    int flag = SignInActivity.DEFAULT_FLAG;
                    if (actionId == 2) {
                        activity.signIn();
                        handled = true;
                    }
                    return handled;
                }
            case 2:
                {
                    CharactersQuotesFragment fragment = (CharactersQuotesFragment) target;
                    if (actionId == 3) {
                        // An empty field is not searched, but the action is still reported as
                        // handled, so the keyboard's default does not run.
                        if (view.getText().toString().length() > 0) {
                            fragment.search();
                        }
                        handled = true;
                    }
                    return handled;
                }
            case 3:
                {
                    ChatGroupsFragment fragment = (ChatGroupsFragment) target;
                    // Same rule as for quotes: text of length zero skips startCollecting but still
                    // returns true.
                    if (actionId == 3) {
                        if (view.getText().toString().length() > 0) {
                            fragment.startCollecting();
                        }
                        handled = true;
                    }
                    return handled;
                }
            // Any kind other than 0 to 3 expects a SignUpFragment target.
            default:
                {
                    SignUpFragment fragment = (SignUpFragment) target;
                    if (actionId == 2) {
                        fragment.signUp();
                        handled = true;
                    }
                    return handled;
                }
        }
    }
}
