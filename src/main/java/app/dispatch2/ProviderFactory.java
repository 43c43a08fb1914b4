/*
 * Kind 0 treats value as another ProviderFactory holding a Context and builds a new AppSetIdHelper
 * from it on each get. Any other kind returns value unchanged, acting as a constant provider.
 */
package app.dispatch2;

import android.content.Context;

import app.core.FileSettings;
import app.tabs.TabLayoutHelper;
import binding.Binding;
import helpers.AppSetIdHelper;

public final class ProviderFactory implements Binding {
    public final int kind;
    public final Object value;

    public ProviderFactory(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                // Reads the nested factory's field directly, so its own kind does not matter here.
                Context context = (Context) ((ProviderFactory) this.value).value;
                TabLayoutHelper tabHelper = new TabLayoutHelper();
                FileSettings settings = new FileSettings();
                AppSetIdHelper helper = new AppSetIdHelper(context, tabHelper, settings, 22);
                return helper;
            default:
                return this.value;
        }
    }
}
