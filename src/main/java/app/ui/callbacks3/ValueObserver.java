/*
 * Lifecycle observer for MyListFragment. Kind 0 receives a list type and any other kind receives a
 * User. A new list type always resets the list and launches MyListCoroutine. A user triggers the
 * same reset and launch only when the fragment held no user before.
 */
package app.ui.callbacks3;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.model.User;

public final class ValueObserver implements Observer {
    public final int kind;
    public final MyListFragment fragment;

    public ValueObserver(MyListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                {
                    // The value is cast to Integer for kind 0 and to User otherwise, so each
                    // instance must observe a source of the matching type.
                    Integer listType = (Integer) value;
                    MyListFragment listFragment = fragment;
                    listFragment.listType = listType;
                    listFragment.resetList();
                    // Launched in the fragment's lifecycle scope, so the coroutine is cancelled
                    // when that lifecycle is destroyed.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(listFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MyListCoroutine(listFragment, null, 1));
                    return;
                }
            default:
                {
                    User user = (User) value;
                    MyListFragment listFragment = fragment;
                    // The list is only reloaded the first time a user arrives.
                    int isFirstUser = listFragment.user == null ? 1 : 0;
                    // The user is stored before the check is acted on. A null value clears it, so
                    // the next non-null user reloads again, while a second user arriving after a
                    // first only replaces it.
                    listFragment.user = user;
                    if (isFirstUser != 0) {
                        listFragment.resetList();
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(listFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MyListCoroutine(listFragment, null, 1));
                    }
                    return;
                }
        }
    }
}
