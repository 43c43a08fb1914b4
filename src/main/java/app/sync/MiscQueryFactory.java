/*
 * Runs one of five actions on invoke, chosen by id. Ids 0 to 2 build a live query over the
 * company, person or supportticketreply table keyed by last. Id 3 starts a schedule save or
 * statistics load for a MyListFragment. The default branch removes an entry from an n_2 object
 * while holding its lock. entity and last are set once in a constructor and read on each call. The
 * constructor taking an n_2 fixes id to 4, so it reaches the default branch. Query branches return
 * the live-data object; the others return Unit.
 */
package app.sync;

import androidx.room.RoomDatabase;
import androidx.room.RoomRawQuery;
import app.model.User;
import app.post.dao.CompanyDao;
import app.post.dao.DatabaseAction;
import app.post.dao.DatabaseAction2;
import app.post.dao.PersonDao;
import app.post.dao.QueryLiveData;
import app.post.dao.SupportTicketReplyDao;
import app.ui.callbacks3.MyListFragment;
import app.viewmodel.ScheduleViewModel;
import app.viewmodel.StatisticsViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import rm.b_2;
import rm.n_2;

public final class MiscQueryFactory implements Function0 {
    public final /* synthetic */ int id;
    public final /* synthetic */ Object entity;
    public final /* synthetic */ int last;

    public MiscQueryFactory(Object entity, int last, int id) {
        this.id = id;
        this.entity = entity;
        this.last = last;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                FavoriteRepository repository = (FavoriteRepository) this.entity;
                int libraryOwnerId = this.last;
                CompanyDao dao = repository.database.companyDao();
                // The only placeholder is the owner id taken from last; rows come highest
                // libraryId first.
                RoomRawQuery query = new RoomRawQuery("SELECT * FROM company WHERE libraryOwnerId = ? ORDER BY libraryId DESC", new DatabaseAction2(libraryOwnerId, 14));
                RoomDatabase tracker = dao.tracker;
                String[] tableNames = {"company"};
                final QueryLiveData liveData = new QueryLiveData(query, dao, tracker, tableNames, 3);
                return liveData;

            case 1:
                FavoriteRepository repository2 = (FavoriteRepository) this.entity;
                int libraryOwnerId2 = this.last;
                PersonDao dao2 = repository2.database.personDao();
                // Same shape as the company case, applied to the person table.
                RoomRawQuery query2 = new RoomRawQuery("SELECT * FROM person WHERE libraryOwnerId = ? ORDER BY libraryId DESC", new DatabaseAction2(libraryOwnerId2, 22));
                RoomDatabase tracker2 = dao2.tracker;
                String[] tableNames2 = {"person"};
                final QueryLiveData liveData2 = new QueryLiveData(query2, dao2, tracker2, tableNames2, 4);
                return liveData2;

            case 2:
                FavoriteRepository repository3 = (FavoriteRepository) this.entity;
                int ticketId = this.last;
                SupportTicketReplyDao dao3 = repository3.database.supportTicketReplyDao();
                // last is read as the ticket id here; replies are ordered by id, then by sorted.
                RoomRawQuery query3 = new RoomRawQuery("SELECT * FROM supportticketreply WHERE ticketId = ? ORDER BY id, sorted", new DatabaseAction(ticketId, 24));
                RoomDatabase tracker3 = dao3.tracker;
                String[] tableNames3 = {"supportticketreply"};
                final QueryLiveData liveData3 = new QueryLiveData(query3, dao3, tracker3, tableNames3, 5);
                return liveData3;

            case 3:
                MyListFragment fragment = (MyListFragment) this.entity;
                int groupId = this.last;
                // A null loadType, or any value other than 1 or 2, skips both calls and just
                // returns Unit.
                Integer loadType = fragment.loadType;
                String password;
                if (loadType != null && loadType.intValue() == 1) {
                    ScheduleViewModel scheduleViewModel = fragment.getListViewModel();
                    User user = fragment.currentUser;
                    // Without a current user, the id sent is 0.
                    int userId = user != null ? user.getMstaId() : 0;
                    User user2 = fragment.currentUser;
                    // The credential falls back from password to the Google user id to an empty
                    // string, so the value passed on is never null. For example, a user with no
                    // password but a Google id sends that id.
                    password = user2 != null ? user2.getPassword() : null;
                    if (password == null) {
                        User user3 = fragment.currentUser;
                        if (user3 != null) {
                            password = user3.getGoogleUserId();
                        } else {
                            password = null;
                        }
                        if (password == null) {
                            password = "";
                        }
                    }
                    // last goes in as the group id; the zeros and empty strings are passed as
                    // fixed values.
                    scheduleViewModel.saveSchedule(userId, groupId, 0, 0, "", "", password);
                } else if (loadType != null && loadType.intValue() == 2) {
                    // Uses the same user id and credential fallback as the schedule path, but
                    // sends them to loadStatistics.
                    StatisticsViewModel statisticsViewModel = fragment.getRelatedViewModel();
                    User user4 = fragment.currentUser;
                    int userId2 = user4 != null ? user4.getMstaId() : 0;
                    User user5 = fragment.currentUser;
                    password = user5 != null ? user5.getPassword() : null;
                    if (password == null) {
                        User user6 = fragment.currentUser;
                        if (user6 != null) {
                            password = user6.getGoogleUserId();
                        } else {
                            password = null;
                        }
                        if (password == null) {
                            password = "";
                        }
                    }
                    statisticsViewModel.loadStatistics(userId2, groupId, 0, 0, 0, "", "", password);
                }
                return Unit.INSTANCE;

            default:
                n_2 registry = (n_2) this.entity;
                int viewerId = this.last;
                // Holding the object's monitor serializes this removal with any other code
                // synchronized on the same object.
                synchronized (registry) {
                    registry.a0.remove(viewerId);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets id to 4, the default branch, which casts entity back to n_2.
     */
    public MiscQueryFactory(n_2 registry, int last, b_2 errorCode) {
        this.id = 4;
        this.entity = registry;
        this.last = last;
    }
}
