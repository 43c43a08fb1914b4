/*
 * Returns the MangaActivity's ViewModelStore for the even variants 0 to 8, and its default view
 * model creation extras for every other variant, each time the Function0 is invoked.
 */
package app.ui.callbacks;

import com.calmenex.animeista.ui.activities.MangaActivity;
import kotlin.jvm.functions.Function0;

public final class MangaViewModelProvider implements Function0 {
    public final int variant;
    public final MangaActivity activity;

    public MangaViewModelProvider(MangaActivity mangaActivity, int i) {
        this.variant = i;
        this.activity = mangaActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MangaActivity mangaActivity = this.activity;
        switch (this.variant) {
            case 0:
            case 2:
            case 4:
            case 6:
            case 8:
                return mangaActivity.getViewModelStore();
            // Odd values, values above 8 and negative values all land here, so 9 returns the
            // extras.
            default:
                return mangaActivity.getDefaultViewModelCreationExtras();
        }
    }
}
