/*
 * Opens the company details screen for a clicked company, passing its id, name and logo and
 * carrying the clicked view across as a shared element. Case 0 and the default branch run the same
 * steps, so the type code does not change what a click does.
 */
package app.ui.callbacks3;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import app.model.Company;
import app.ui.adapter.ViewActionListener;
import app.util.BundleUtils;

import com.calmenex.animeista.ui.activities.CompanyDetailsActivity;

public final class CompanyClickListener implements ViewActionListener {
    /**
     * Selects the switch branch; both branches give the same result, so any value behaves alike.
     */
    public final int type;
    public final HostFragment fragment;

    public CompanyClickListener(HostFragment hostFragment, int type) {
        this.type = type;
        this.fragment = hostFragment;
    }

    @Override // app.ui.adapter.ViewActionListener
    public final void onCompanyClick(Company company, View view) {
        switch (this.type) {
            case 0:
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when the click arrives.
                Activity activity = this.fragment.requireActivity();
                int mstaId = company.getMstaId();
                String name = company.getName();
                String logo = company.getLogo();
                Intent intent = new Intent(activity, CompanyDetailsActivity.class);
                Bundle bundle = new Bundle();
                // The extras go under the keys company_id, name and logo; these strings must match
                // what the details screen reads.
                BundleUtils.putIdAndName(mstaId, bundle, "company_id", "name", name);
                bundle.putString("logo", logo);
                intent.putExtras(bundle);
                Pair<View, String> pair = new Pair<View, String>(view, view.getTransitionName());
                ActivityOptions makeSceneTransitionAnimation = ActivityOptions.makeSceneTransitionAnimation(activity, pair);
                // Starting from the activity with the scene-transition bundle is what lets the
                // clicked view be carried into the new screen.
                activity.startActivity(intent, makeSceneTransitionAnimation.toBundle());
                return;
            default:
                Activity activity2 = this.fragment.requireActivity();
                int mstaId2 = company.getMstaId();
                String name2 = company.getName();
                String logo2 = company.getLogo();
                Intent intent2 = new Intent(activity2, CompanyDetailsActivity.class);
                Bundle bundle2 = new Bundle();
                BundleUtils.putIdAndName(mstaId2, bundle2, "company_id", "name", name2);
                bundle2.putString("logo", logo2);
                intent2.putExtras(bundle2);
                Pair<View, String> pair2 = new Pair<View, String>(view, view.getTransitionName());
                ActivityOptions makeSceneTransitionAnimation2 = ActivityOptions.makeSceneTransitionAnimation(activity2, pair2);
                activity2.startActivity(intent2, makeSceneTransitionAnimation2.toBundle());
                return;
        }
    }
}
