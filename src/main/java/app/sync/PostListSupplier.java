/*
 * Produces the paging source behind a post list. With $r8$classId 0 it builds a Room
 * PostPagingSource over the post table, picking the SQL by treating $databaseId as a label id and
 * binding an author id where the query needs one. With $r8$classId 1 it returns a PagedFetcher
 * built from the repository and the three ints. Each Room branch passes the table name "post"
 * along with its query and DAO.
 */
package app.sync;

import app.post.dao.IntArgAction;
import app.post.dao.IntArgBinder;
import app.post.dao.IntPairBinder;
import app.post.dao.PostDao;
import app.post.dao.PostPagingSource;
import kotlin.jvm.functions.Function0;
import androidx.room.RoomDatabase;
import androidx.room.RoomRawQuery;

public final class PostListSupplier implements Function0 {
  public final int $r8$classId;
  public final int $databaseId;
  public final LocalDataRepository this$0;
  public final int $userAnimeListId;
  public final int $userRefreshTokenId;

  /**
   * This constructor fixes $r8$classId at 0, so invoke takes the database query path.
   */
  public PostListSupplier(int i5, LocalDataRepository localDataRepository, int i6, int i7) {
    this.$r8$classId = 0;
    this.$databaseId = i5;
    this.this$0 = localDataRepository;
    this.$userAnimeListId = i6;
    this.$userRefreshTokenId = i7;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    switch (this.$r8$classId) {
      case 0: {
        int labelId = this.$databaseId;
        LocalDataRepository repository = this.this$0;
        PostPagingSource pagingSource;
        // Label 100 lists rows with that label and status 1, ordered by sorted.
        if (labelId == 100) {
          PostDao postDao = repository.database.postDao();
          RoomRawQuery query = new RoomRawQuery("SELECT * FROM post WHERE label = ? AND status = 1 ORDER BY sorted",
              new IntArgAction(labelId, 28));
          RoomDatabase database = postDao.db;
          String[] tables = {"post"};
          pagingSource = new PostPagingSource(query, postDao, database, tables, 4);
        } else if (labelId != 3) {
          if (labelId != 13) {
            // The author id for labels 9, 10 and the fallback case comes from $userRefreshTokenId.
            int authorId = this.$userRefreshTokenId;
            if (labelId != 9) {
              if (labelId != 10) {
                // A zero author id keeps plain sorted order; for example label 5 with author 0
                // uses the single-argument query.
                if (authorId == 0) {
                  PostDao postDao = repository.database.postDao();
                  RoomRawQuery query = new RoomRawQuery("SELECT * FROM post WHERE label = ? AND status = 1 ORDER BY sorted",
                      new IntArgBinder(labelId, 9));
                  RoomDatabase database = postDao.db;
                  String[] tables = {"post"};
                  pagingSource = new PostPagingSource(query, postDao, database, tables, 6);
                } else {
                  PostDao postDao = repository.database.postDao();
                  // For label 5 with author 42, rows by author 42 come first and are then ordered
                  // by sorted; the IntPairBinder value order matches the order of the ? marks.
                  RoomRawQuery query = new RoomRawQuery("SELECT * FROM post WHERE label = ? AND status = 1 ORDER BY authorId = ? DESC, sorted",
                      new IntPairBinder(labelId, authorId, 24));
                  RoomDatabase database = postDao.db;
                  String[] tables = {"post"};
                  pagingSource = new PostPagingSource(query, postDao, database, tables, 0);
                }
              } else {
                // Label 10 selects the author's rows with status 3 and has no ORDER BY, so row
                // order is left to the database.
                PostDao postDao = repository.database.postDao();
                RoomRawQuery query = new RoomRawQuery("SELECT * FROM post WHERE authorId = ? AND label = ? AND status = 3",
                    new IntPairBinder(authorId, labelId, 25));
                RoomDatabase database = postDao.db;
                String[] tables = {"post"};
                pagingSource = new PostPagingSource(query, postDao, database, tables, 1);
              }
            } else {
              // Label 9 matches label 10 except that it selects status 2; the author id is bound
              // before the label to match the SQL.
              PostDao postDao = repository.database.postDao();
              RoomRawQuery query = new RoomRawQuery("SELECT * FROM post WHERE authorId = ? AND label = ? AND status = 2",
                  new IntPairBinder(authorId, labelId, 22));
              RoomDatabase database = postDao.db;
              String[] tables = {"post"};
              pagingSource = new PostPagingSource(query, postDao, database, tables, 3);
            }
          } else {
            // Label 13 uses the same SQL as label 100 with a different binder and source flag.
            PostDao postDao = repository.database.postDao();
            RoomRawQuery query = new RoomRawQuery("SELECT * FROM post WHERE label = ? AND status = 1 ORDER BY sorted",
                new IntArgBinder(labelId, 5));
            RoomDatabase database = postDao.db;
            String[] tables = {"post"};
            pagingSource = new PostPagingSource(query, postDao, database, tables, 5);
          }
        } else {
          PostDao postDao = repository.database.postDao();
          // Label 3 binds $userAnimeListId, not $userRefreshTokenId, as the author and puts pinned
          // rows first, then higher mstaId first.
          RoomRawQuery query = new RoomRawQuery("SELECT * FROM post WHERE authorId = ? AND label = ? AND status = 1 ORDER BY pinned = 1 DESC, mstaId DESC",
              new IntPairBinder(this.$userAnimeListId, labelId, 23));
          RoomDatabase database = postDao.db;
          String[] tables = {"post"};
          pagingSource = new PostPagingSource(query, postDao, database, tables, 2);
        }
        return pagingSource;
      }
      // Any other $r8$classId yields a PagedFetcher with trailing flag 1.
      default:
        return new PagedFetcher(this.this$0, this.$databaseId, this.$userAnimeListId, this.$userRefreshTokenId, 1);
    }
  }

  /**
   * This constructor fixes $r8$classId at 1 and takes the repository first, unlike the other
   * constructor.
   */
  public PostListSupplier(LocalDataRepository localDataRepository, int i5, int i6, int i7) {
    this.$r8$classId = 1;
    this.this$0 = localDataRepository;
    this.$databaseId = i5;
    this.$userAnimeListId = i6;
    this.$userRefreshTokenId = i7;
  }
}
