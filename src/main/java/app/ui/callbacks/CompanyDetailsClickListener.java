/*
 * Serves several buttons of a company details screen, chosen by the variant passed at
 * construction. Variant 0 closes the activity, 1 opens the company website, 2 shares a link to the
 * company, and any other value reloads the details. It reads aboutState, companyName and companyId
 * straight from the activity, so their values at tap time decide what happens.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.calmenex.animeista.R;
import com.calmenex.animeista.ui.activities.CompanyDetailsActivity;
import app.model.Company;
import app.model.CompanyDetails;

public final class CompanyDetailsClickListener implements View.OnClickListener {
    public final int variant;
    public final CompanyDetailsActivity activity;

    public CompanyDetailsClickListener(CompanyDetailsActivity companyDetailsActivity, int variant) {
        this.variant = variant;
        this.activity = companyDetailsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Company company;
        String websiteUrl;
        Uri uri;
        switch (this.variant) {
            case 0:
                this.activity.finish();
                return;
            // The website is read from the loaded details, so a tap before loading finishes does
            // nothing.
            case 1:
                CompanyDetails companyDetails = this.activity.aboutState;
                // Any null along aboutState, company or website URL leaves no link to open, so no
                // VIEW intent is started.
                if (companyDetails != null && (company = companyDetails.getCompany()) != null && (websiteUrl = company.getWebsiteUrl()) != null) {
                    uri = Uri.parse(websiteUrl);
                } else {
                    return;
                }
                // A VIEW intent lets the system pick an app for the link; if no app handles it,
                // startActivity throws ActivityNotFoundException.
                this.activity.startActivity(new Intent("android.intent.action.VIEW", uri));
                return;
            case 2:
                CompanyDetailsActivity companyDetailsActivity = this.activity;
                String companyName = companyDetailsActivity.companyName;
                // Sharing is skipped when the name is null or empty, because the name fills the
                // subject line.
                if (companyName != null && companyName.length() != 0) {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", companyDetailsActivity.companyName);
                    // The shared text is a fixed base URL with companyId appended.
                    intent.putExtra("android.intent.extra.TEXT", "https://app.example/company/" + companyDetailsActivity.companyId);
                    // createChooser always shows the app picker, titled with the share_via string.
                    companyDetailsActivity.startActivity(Intent.createChooser(intent, companyDetailsActivity.getString(R.string.share_via)));
                    return;
                }
                return;
            // Variant 3, any value above it and any negative value call loadCompanyDetails().
            default:
                this.activity.loadCompanyDetails();
                return;
        }
    }
}
