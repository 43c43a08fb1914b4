/*
 * Turns clicks in the app menu fragment into actions chosen by a type code fixed at construction.
 * Code 0 and any code outside 0 to 12 close the menu, 1 and 2 ask the fragment to open a page, and
 * 3 to 6 start one of four in-app screens. Every branch goes back through the fragment. The
 * screen-launching branches call requireContext, which throws if the fragment is not attached when
 * the click arrives.
 */
package app.ui.callbacks3;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.model.RemoteConfig;

import com.calmenex.animeista.ui.activities.MyStarsActivity;
import com.calmenex.animeista.ui.activities.SearchActivity;
import com.calmenex.animeista.ui.activities.SignInActivity;
import com.calmenex.animeista.ui.activities.membership.MembershipVerificationActivity;
import com.calmenex.animeista.ui.fragments.AppMenuFragment;

public final class AppMenuClickListener implements View.OnClickListener {
    /**
     * Chosen once per instance and switched on at every click, so a given listener always performs
     * the same action.
     */
    public final int type;
    public final AppMenuFragment fragment;

    public AppMenuClickListener(AppMenuFragment appMenuFragment, int type) {
        this.type = type;
        this.fragment = appMenuFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.fragment.closeMenu();
                return;
            case 1:
                // Codes 1 and 2 pass their own value straight to openPage, so the page numbers
                // match these codes.
                this.fragment.openPage(1);
                return;
            case 2:
                this.fragment.openPage(2);
                return;
            case 3:
                AppMenuFragment appMenuFragment = this.fragment;
                // requireContext throws IllegalStateException if the fragment is detached; the
                // null options bundle starts the screen with no launch options or transition.
                appMenuFragment.startActivity(new Intent(appMenuFragment.requireContext(), MyStarsActivity.class), null);
                return;
            case 4:
                AppMenuFragment appMenuFragment2 = this.fragment;
                appMenuFragment2.startActivity(new Intent(appMenuFragment2.requireContext(), SearchActivity.class), null);
                return;
            case 5:
                AppMenuFragment appMenuFragment3 = this.fragment;
                appMenuFragment3.startActivity(new Intent(appMenuFragment3.requireContext(), MembershipVerificationActivity.class), null);
                return;
            case 6:
                AppMenuFragment appMenuFragment4 = this.fragment;
                appMenuFragment4.startActivity(new Intent(appMenuFragment4.requireContext(), SignInActivity.class), null);
                return;
            case 7: {
                // Cases 7 to 12 open a link from remote config. When the config or URL is missing,
                // nothing is opened.
                RemoteConfig remoteConfig = this.fragment.remoteConfig;
                // The config is read from the fragment at click time, not captured at
                // construction, so a config that arrives after the menu is built is still used.
                String urlWebsite = remoteConfig != null ? remoteConfig.getUrlWebsite() : null;
                // Uri.parse does not validate the text, and the implicit VIEW intent lets the
                // system pick an app; when no app can handle it, startActivity throws
                // ActivityNotFoundException.
                if (urlWebsite != null) this.fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(urlWebsite)), null);
                return;
            }
            case 8: {
                RemoteConfig remoteConfig = this.fragment.remoteConfig;
                String urlPlayStore = remoteConfig != null ? remoteConfig.getUrlPlayStore() : null;
                if (urlPlayStore != null) this.fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(urlPlayStore)), null);
                return;
            }
            case 9: {
                RemoteConfig remoteConfig = this.fragment.remoteConfig;
                String urlFacebook = remoteConfig != null ? remoteConfig.getUrlFacebook() : null;
                if (urlFacebook != null) this.fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(urlFacebook)), null);
                return;
            }
            case 10: {
                RemoteConfig remoteConfig = this.fragment.remoteConfig;
                String urlInstagram = remoteConfig != null ? remoteConfig.getUrlInstagram() : null;
                if (urlInstagram != null) this.fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(urlInstagram)), null);
                return;
            }
            case 11: {
                RemoteConfig remoteConfig = this.fragment.remoteConfig;
                String urlYoutube = remoteConfig != null ? remoteConfig.getUrlYoutube() : null;
                if (urlYoutube != null) this.fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(urlYoutube)), null);
                return;
            }
            case 12: {
                RemoteConfig remoteConfig = this.fragment.remoteConfig;
                String urlTwitter = remoteConfig != null ? remoteConfig.getUrlTwitter() : null;
                if (urlTwitter != null) this.fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(urlTwitter)), null);
                return;
            }
            // Unknown codes fall back to closing the menu, the same as code 0, rather than doing
            // nothing.
            default:
                this.fragment.closeMenu();
                return;
        }
    }
}
