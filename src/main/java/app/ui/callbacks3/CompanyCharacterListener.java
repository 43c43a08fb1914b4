/*
 * Opens detail screens from items shown in the host fragment. A company click starts the company
 * details screen with a shared-element transition from the clicked view, while a character open
 * starts the character details screen with no transition. Each extra is placed under a fixed key
 * string, so these keys must stay in step with whatever reads the extras.
 */
package app.ui.callbacks3;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import app.model.CharacterProfile;
import app.model.Company;
import app.ui.adapter.ItemEventListener;
import app.ui.adapter.ViewActionListener;
import app.util.BundleUtils;

import com.calmenex.animeista.ui.activities.CharacterDetailsActivity;
import com.calmenex.animeista.ui.activities.CompanyDetailsActivity;

public final class CompanyCharacterListener implements ViewActionListener, ItemEventListener {
    public final HostFragment fragment;

    public CompanyCharacterListener(HostFragment hostFragment) {
        this.fragment = hostFragment;
    }

    @Override // app.ui.adapter.ViewActionListener
    public final void onCompanyClick(Company company, View view) {
        Activity activity = this.fragment.requireActivity();
        int mstaId = company.getMstaId();
        String name = company.getName();
        String logo = company.getLogo();
        Intent intent = new Intent(activity, CompanyDetailsActivity.class);
        Bundle bundle = new Bundle();
        BundleUtils.putIdAndName(mstaId, bundle, "company_id", "name", name);
        bundle.putString("logo", logo);
        intent.putExtras(bundle);
        // Pairs the clicked view with its own transition name so the new screen can animate it in
        // from this position.
        Pair<View, String> pair = new Pair<View, String>(view, view.getTransitionName());
        ActivityOptions makeSceneTransitionAnimation = ActivityOptions.makeSceneTransitionAnimation(activity, pair);
        activity.startActivity(intent, makeSceneTransitionAnimation.toBundle());
    }

    @Override // app.ui.adapter.ItemEventListener
    public final void onCharacterOpen(CharacterProfile characterProfile) {
        Context context = this.fragment.requireContext();
        this.fragment.requireActivity();
        Integer mstaId = characterProfile.getMstaId();
        String name = characterProfile.getName();
        String photo = characterProfile.getPhoto();
        Intent intent = new Intent(context, CharacterDetailsActivity.class);
        Bundle bundle = new Bundle();
        // The id is passed as text; String.valueOf turns a null id into the string "null" rather
        // than failing.
        bundle.putString("character_id", String.valueOf(mstaId));
        bundle.putString("name", name);
        bundle.putString("photo", photo);
        intent.putExtras(bundle);
        // Started through the context with no options, so no shared-element transition runs here.
        context.startActivity(intent);
    }
}
