/*
 * Handles every click on the article screen through one listener whose kind, set at construction,
 * picks the action: close, share a link, open comments, toggle follow, open the author's profile,
 * or reload the article. Each branch reads the held activity's profile article and articleId at
 * click time. If the article has not loaded yet, the share subject and the author fields fall back
 * to null or 0.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.model.Article;
import app.util.BundleUtils;
import kotlin.text.StringsKt;
import com.calmenex.animeista.R;
import com.calmenex.animeista.ui.activities.ArticleContentActivity;
import com.calmenex.animeista.ui.activities.UserProfileActivity;
import com.calmenex.animeista.ui.sheets.CommentsBottomSheet;

public final class ArticleContentClickListener implements View.OnClickListener {
    public final int kind;

    public final ArticleContentActivity activity;

    @Override
    public final void onClick(View view) {
        Integer parsed;
        Integer authorId;
        switch (this.kind) {
            case 0: {
                this.activity.finish();
                return;
            }
            case 1: {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                Article article = this.activity.profile;
                // The subject is null while profile is null, but the link is still built from
                // articleId.
                intent.putExtra("android.intent.extra.SUBJECT", article != null ? article.getHeading() : null);
                intent.putExtra("android.intent.extra.TEXT", "https://share.example/article/" + this.activity.articleId);
                ArticleContentActivity articleContentActivity = this.activity;
                articleContentActivity.startActivity(Intent.createChooser(intent, articleContentActivity.getString(R.string.share_via)));
                return;
            }
            case 2: {
                String articleId = this.activity.articleId;
                // A null or non-numeric articleId becomes 0 before it is passed as the comment
                // topic, e.g. "42" gives 42 and "abc" gives 0.
                int intValue = (articleId == null || (parsed = StringsKt.toIntOrNull(articleId)) == null) ? 0 : parsed.intValue();
                CommentsBottomSheet commentsBottomSheet = new CommentsBottomSheet();
                // The sheet is told load_type 1 and typing_activated false on top of what
                // createBundle puts in the bundle.
                Bundle args = BundleUtils.createBundle(3, intValue, "topic", "topic_id");
                args.putInt("load_type", 1);
                args.putBoolean("typing_activated", false);
                commentsBottomSheet.setArguments(args);
                commentsBottomSheet.show(this.activity.getSupportFragmentManager(), "CommentsModalBottomSheet");
                return;
            }
            case 3: {
                // Kinds 3 and 4 run the same toggle, so two separate views can share the follow
                // action.
                this.activity.toggleFollow();
                return;
            }
            case 4: {
                this.activity.toggleFollow();
                return;
            }
            case 5: {
                Article article2 = this.activity.profile;
                // A missing article or author id gives user id 0, and the username may be null.
                int userId = (article2 == null || (authorId = article2.getAuthorId()) == null) ? 0 : authorId.intValue();
                Article article3 = this.activity.profile;
                String authorUsername = article3 != null ? article3.getAuthorUsername() : null;
                Intent intent = new Intent(this.activity, (Class<?>) UserProfileActivity.class);
                Bundle bundle = new Bundle();
                BundleUtils.putIdAndName(userId, bundle, "user_id", "username", authorUsername);
                intent.putExtras(bundle);
                // The same bundle fills the intent extras and is also passed as the start options.
                this.activity.startActivity(intent, bundle);
                return;
            }
            case 6: {
                Article article4 = this.activity.profile;
                int userId = (article4 == null || (authorId = article4.getAuthorId()) == null) ? 0 : authorId.intValue();
                Article article5 = this.activity.profile;
                String authorUsername = article5 != null ? article5.getAuthorUsername() : null;
                Intent intent = new Intent(this.activity, (Class<?>) UserProfileActivity.class);
                Bundle bundle = new Bundle();
                BundleUtils.putIdAndName(userId, bundle, "user_id", "username", authorUsername);
                intent.putExtras(bundle);
                this.activity.startActivity(intent, bundle);
                return;
            }
            case 7: {
                // Kind 7 and every kind the earlier cases do not name, including negatives, reload
                // the article.
                this.activity.loadArticle();
                return;
            }
            default: {
                this.activity.loadArticle();
            }
        }
    }

    public ArticleContentClickListener(ArticleContentActivity articleContentActivity, int kind) {
        this.kind = kind;
        this.activity = articleContentActivity;
    }
}
