/*
 * On invoke, returns either a PagedFetcher or a live query over the supportticket table, depending
 * on id. Id 0 builds a PagedFetcher from a FavoriteRepository with trailing 0. Id 1 builds the
 * query. Any other id builds a PagedFetcher from a RemoteConfigStore with trailing 2. In the query
 * branch, topicId acts as the label that chooses the filter, last is the user id and type is the
 * status. The four-argument constructor always sets id 1; the five-argument one takes id and an
 * entity that must match the type its branch casts to.
 */
package app.sync;

import androidx.room.RoomDatabase;
import androidx.room.RoomRawQuery;
import app.post.dao.PostUpdateStatement;
import app.post.dao.RecentMessageQuery;
import app.post.dao.SupportTicketDao;
import app.post.dao.SupportTicketLiveData;
import kotlin.jvm.functions.Function0;

public final class SupportTicketQueryFactory implements Function0 {
    public final /* synthetic */ int id;
    public final /* synthetic */ Object entity;
    public final /* synthetic */ int last;
    public final /* synthetic */ int topicId;
    public final /* synthetic */ int type;

    /**
     * Fixes id to 1, so instances built here always take the supportticket query branch.
     */
    public SupportTicketQueryFactory(int topicId, int last, int type, FavoriteRepository favoriteRepository) {
        this.id = 1;
        this.topicId = topicId;
        this.entity = favoriteRepository;
        this.last = last;
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0: {
                FavoriteRepository repository = (FavoriteRepository) this.entity;
                return new PagedFetcher(repository, this.topicId, this.last, this.type, 0);
            }

            case 1: {
                FavoriteRepository repository2 = (FavoriteRepository) this.entity;
                final int label = this.topicId;
                int userId = this.last;
                int status = this.type;
                // Label 2 ignores status and lists one user's tickets with that label, highest
                // latestReplyId first and then by sorted.
                if (label == 2) {
                    SupportTicketDao dao = repository2.database.supportTicketDao();
                    RoomRawQuery query = new RoomRawQuery("SELECT * FROM supportticket WHERE userId = ? AND label = ? ORDER BY latestReplyId DESC, sorted", new app.post.dao.PostUpdateStatement(userId, label, 9));
                    RoomDatabase tracker = dao.tracker;
                    String[] tableNames = {"supportticket"};
                    final app.post.dao.SupportTicketLiveData liveData = new app.post.dao.SupportTicketLiveData(query, dao, tracker, tableNames, 5);
                    return liveData;
                }
                // The nested negative tests dispatch by label: 3 goes to the final block, 4 to the
                // moderatorId > 0 block, 5 to the moderatorId = 0 block, 6 to the moderator-match
                // block, and anything else to the block just below.
                if (label != 3) {
                    if (label != 4) {
                        if (label != 5) {
                            if (label != 6) {
                                SupportTicketDao dao = repository2.database.supportTicketDao();
                                // The fallback filter keeps every ticket with the given status and
                                // label, with no test on moderatorId.
                                RoomRawQuery query = new RoomRawQuery("SELECT * FROM supportticket WHERE status = ? AND label = ? ORDER BY sorted", new app.post.dao.PostUpdateStatement(status, label, 8));
                                RoomDatabase tracker = dao.tracker;
                                String[] tableNames = {"supportticket"};
                                final app.post.dao.SupportTicketLiveData liveData2 = new app.post.dao.SupportTicketLiveData(query, dao, tracker, tableNames, 4);
                                return liveData2;
                            }
                            SupportTicketDao dao = repository2.database.supportTicketDao();
                            // Label 6 keeps only tickets whose moderatorId equals the user id from
                            // last.
                            RoomRawQuery query = new RoomRawQuery("SELECT * FROM supportticket WHERE moderatorId = ? AND status = ? AND label = ? ORDER BY sorted", new app.post.dao.RecentMessageQuery(userId, status, label, 6));
                            RoomDatabase tracker = dao.tracker;
                            String[] tableNames = {"supportticket"};
                            final app.post.dao.SupportTicketLiveData liveData3 = new app.post.dao.SupportTicketLiveData(query, dao, tracker, tableNames, 2);
                            return liveData3;
                        }
                        SupportTicketDao dao = repository2.database.supportTicketDao();
                        // Label 5 matches moderatorId 0 exactly. In SQL that never matches a NULL
                        // moderatorId, and those rows go to label 3 instead.
                        RoomRawQuery query = new RoomRawQuery("SELECT * FROM supportticket WHERE moderatorId = 0 AND status = ? AND label = ? ORDER BY sorted", new app.post.dao.PostUpdateStatement(status, label, 7));
                        RoomDatabase tracker = dao.tracker;
                        String[] tableNames = {"supportticket"};
                        final app.post.dao.SupportTicketLiveData liveData4 = new app.post.dao.SupportTicketLiveData(query, dao, tracker, tableNames, 1);
                        return liveData4;
                    }
                    SupportTicketDao dao = repository2.database.supportTicketDao();
                    // Label 4 takes any ticket with a positive moderatorId. moderatorId = ? DESC
                    // lists the user's own tickets first, so user 8 sees moderatorId 8 rows before
                    // those with 3 or 12.
                    RoomRawQuery query = new RoomRawQuery("SELECT * FROM supportticket WHERE moderatorId > 0 AND status = ? AND label = ? ORDER BY moderatorId = ? DESC, sorted", new app.post.dao.RecentMessageQuery(status, label, userId, 5));
                    RoomDatabase tracker = dao.tracker;
                    String[] tableNames = {"supportticket"};
                    final app.post.dao.SupportTicketLiveData liveData5 = new app.post.dao.SupportTicketLiveData(query, dao, tracker, tableNames, 0);
                    return liveData5;
                }
                SupportTicketDao dao = repository2.database.supportTicketDao();
                // IS NULL is required here because moderatorId = NULL is never true in SQL.
                RoomRawQuery query = new RoomRawQuery("SELECT * FROM supportticket WHERE moderatorId IS NULL AND status = ? AND label = ? ORDER BY sorted", new app.post.dao.PostUpdateStatement(status, label, 6));
                RoomDatabase tracker = dao.tracker;
                String[] tableNames = {"supportticket"};
                final app.post.dao.SupportTicketLiveData liveData6 = new app.post.dao.SupportTicketLiveData(query, dao, tracker, tableNames, 3);
                return liveData6;
            }

            default: {
                RemoteConfigStore repository = (RemoteConfigStore) this.entity;
                // Calls the same PagedFetcher constructor as id 0, but with a RemoteConfigStore
                // and trailing 2.
                return new PagedFetcher(repository, this.topicId, this.last, this.type, 2);
            }
        }
    }

    public SupportTicketQueryFactory(Object entity, int topicId, int last, int type, int id) {
        this.id = id;
        this.entity = entity;
        this.topicId = topicId;
        this.last = last;
        this.type = type;
    }
}
