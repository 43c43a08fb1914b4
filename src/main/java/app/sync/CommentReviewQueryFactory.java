/*
 * Builds a live Room query over the comment or review table of the FavoriteRepository database
 * each time invoke runs. The SQL text and bound values come from the int fields fixed at
 * construction. id selects the table: 0 for comment, any other value for review. Inside each table
 * branch, topicId acts as the label and picks the WHERE and ORDER BY shape, while last, type and
 * extraId fill the remaining placeholders. Each result object receives the query, the DAO, the
 * DAO's tracker database and a one-element table-name array.
 */
package app.sync;

import androidx.room.RoomDatabase;
import androidx.room.RoomRawQuery;
import app.post.dao.CacheB;
import app.post.dao.CommentLiveData;
import app.post.dao.DatabaseAction;
import app.post.dao.MessageSeenUpdater;
import app.post.dao.PostUpdateStatement;
import app.post.dao.RecentMessageQuery;
import app.post.dao.ReviewDao;
import app.post.dao.ReviewLiveData;
import app.post.dao.StatementTask;
import kotlin.jvm.functions.Function0;

public final class CommentReviewQueryFactory implements Function0 {
    public final /* synthetic */ int id;
    public final /* synthetic */ Object entity;
    public final /* synthetic */ int last;
    public final /* synthetic */ int topicId;
    public final /* synthetic */ int type;
    public final /* synthetic */ int extraId;

    /**
     * Parameter order differs from field order: topicId comes first and the selector id comes
     * last. A caller that swaps them gets a different query shape.
     */
    public CommentReviewQueryFactory(int topicId, Object entity, int last, int type, int extraId, int id) {
        this.id = id;
        this.topicId = topicId;
        this.entity = entity;
        this.last = last;
        this.type = type;
        this.extraId = extraId;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0: {
                FavoriteRepository repository = (FavoriteRepository) this.entity;
                int label = this.topicId;
                // Label 100 ignores last, type and extraId. It returns every comment with that
                // label and status 1, ordered by sorted.
                if (label == 100) {
                    CacheB dao = repository.database.commentDao();
                    RoomRawQuery query = new RoomRawQuery("SELECT * FROM comment WHERE label = ? AND status = 1 ORDER BY sorted", new StatementTask(label, 23));
                    RoomDatabase tracker = dao.tracker;
                    String[] tableNames = {"comment"};
                    final CommentLiveData liveData = new CommentLiveData(query, dao, tracker, tableNames, 2);
                    return liveData;
                }
                int type = this.last;
                // Only when last is exactly 10 does the query also match topic and topicId. For
                // example, topicId 5, last 10 and type 42 bind label 5, topic 10 and topicId 42,
                // in that order.
                if (type == 10) {
                    CacheB dao = repository.database.commentDao();
                    RoomRawQuery query = new RoomRawQuery("SELECT * FROM comment WHERE label = ? AND topic = ? AND topicId = ? AND status = 1 ORDER BY sorted", new RecentMessageQuery(label, type, (int) this.type, 1));
                    RoomDatabase tracker = dao.tracker;
                    String[] tableNames = {"comment"};
                    final CommentLiveData liveData1 = new CommentLiveData(query, dao, tracker, tableNames, 1);
                    return liveData1;
                }
                // Any other last value lands here. The term authorId = ? evaluates to 1 on a
                // match, so DESC puts rows whose authorId equals extraId first, and sorted orders
                // each group.
                CacheB dao = repository.database.commentDao();
                RoomRawQuery query = new RoomRawQuery("SELECT * FROM comment WHERE label = ? AND topic = ? AND topicId = ? AND status = 1 ORDER BY authorId = ? DESC, sorted", new MessageSeenUpdater(label, type, this.type, this.extraId, 1));
                RoomDatabase tracker = dao.tracker;
                String[] tableNames = {"comment"};
                final CommentLiveData liveData2 = new CommentLiveData(query, dao, tracker, tableNames, 0);
                return liveData2;
            }

            default: {
                FavoriteRepository repository2 = (FavoriteRepository) this.entity;
                final int label2 = this.topicId;
                int type2 = this.last;
                // The review branch reads type as the topic and last as the author value, which is
                // a different mapping from the comment branch above.
                int topic = (int) this.type;
                if (label2 == 2) {
                    ReviewDao dao = repository2.database.reviewDao();
                    // Binds label, then topic, then extraId as topicId, then last as the authorId
                    // to list first. Within each group, rows follow descending mstaId.
                    RoomRawQuery query = new RoomRawQuery("SELECT * FROM review WHERE label = ? AND topic = ? AND topicId = ? ORDER BY authorId = ? DESC, mstaId DESC", new MessageSeenUpdater(label2, topic, this.extraId, type2, 2));
                    RoomDatabase tracker = dao.tracker;
                    String[] tableNames = {"review"};
                    final ReviewLiveData liveData = new ReviewLiveData(query, dao, tracker, tableNames, 3);
                    return liveData;
                }
                // The nested negative tests dispatch by label: 3 goes to the final block, 4 to the
                // author-only block, 100 to the label-only block, and every other label to the
                // label-and-topic block just below.
                if (label2 != 3) {
                    if (label2 != 4) {
                        if (label2 != 100) {
                            ReviewDao dao = repository2.database.reviewDao();
                            // For example, label 7, topic 3 and last 9 return the label-7, topic-3
                            // reviews with authorId 9 first, each group by descending mstaId.
                            RoomRawQuery query = new RoomRawQuery("SELECT * FROM review WHERE label = ? AND topic = ? ORDER BY authorId = ? DESC, mstaId DESC", new RecentMessageQuery(label2, topic, type2, 4));
                            RoomDatabase tracker = dao.tracker;
                            String[] tableNames = {"review"};
                            final ReviewLiveData liveData2 = new ReviewLiveData(query, dao, tracker, tableNames, 4);
                            return liveData2;
                        }
                        ReviewDao dao = repository2.database.reviewDao();
                        // Label 100 binds only the label and keeps the stored sorted order.
                        RoomRawQuery query = new RoomRawQuery("SELECT * FROM review WHERE label = ? ORDER BY sorted", new DatabaseAction(label2, 20));
                        RoomDatabase tracker = dao.tracker;
                        String[] tableNames = {"review"};
                        final ReviewLiveData liveData3 = new ReviewLiveData(query, dao, tracker, tableNames, 2);
                        return liveData3;
                    }
                    ReviewDao dao = repository2.database.reviewDao();
                    // Label 4 filters by label and author (last) with no topic test.
                    RoomRawQuery query = new RoomRawQuery("SELECT * FROM review WHERE label = ? AND authorId = ? ORDER BY mstaId DESC", new PostUpdateStatement(label2, type2, 2));
                    RoomDatabase tracker = dao.tracker;
                    String[] tableNames = {"review"};
                    final ReviewLiveData liveData4 = new ReviewLiveData(query, dao, tracker, tableNames, 0);
                    return liveData4;
                }
                ReviewDao dao = repository2.database.reviewDao();
                // Label 3 filters by topic and author together, newest mstaId first.
                RoomRawQuery query = new RoomRawQuery("SELECT * FROM review WHERE label = ? AND topic = ? AND authorId = ? ORDER BY mstaId DESC", new RecentMessageQuery(label2, topic, type2, 3));
                RoomDatabase tracker = dao.tracker;
                String[] tableNames = {"review"};
                final ReviewLiveData liveData5 = new ReviewLiveData(query, dao, tracker, tableNames, 1);
                return liveData5;
            }
        }
    }
}
