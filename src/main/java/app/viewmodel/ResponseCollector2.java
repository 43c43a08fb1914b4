/*
 * Applies a network response to HomeViewModel, with the id choosing which response type is
 * expected and which LiveData it updates. create stores the response in a new instance with the
 * same id. invoke casts its argument to that id's type and runs the body at once. invokeSuspend
 * checks the status code: exactly 200 publishes the payload, while anything else, including a null
 * status, either leaves the LiveData alone or reports the failure, depending on the id. Ids 0 to 4
 * all publish into charactersLiveData, so whichever of them finishes last decides its value.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import app.api.LoadState;
import app.model.AnimeResponse;
import app.model.CharacterList;
import app.model.HashtagsResponse;
import app.model.MangaResponse;
import app.model.SearchFilterResponse;
import app.model.UsersResponse;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ResponseCollector2 extends SuspendLambda implements Function2 {
    public final HomeViewModel owner;
    // selects which response type this instance handles
    public final int $$flowId;
    /**
     * Holds the response for one run; set only on the copies made by create.
     */
    public Object responseData;

    public ResponseCollector2(HomeViewModel homeViewModel, Continuation continuation, int i) {
        super(2, continuation);
        this.$$flowId = i;
        this.owner = homeViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i = this.$$flowId;
        // Ids above 4 reach default and are rebuilt with id 5, so they are handled as
        // SearchFilterResponse.
        switch (i) {
            case 0:
                ResponseCollector2 responseCollector2 = new ResponseCollector2(this.owner, continuation, 0);
                responseCollector2.responseData = obj;
                return responseCollector2;
            case 1:
                ResponseCollector2 responseCollector22 = new ResponseCollector2(this.owner, continuation, 1);
                responseCollector22.responseData = obj;
                return responseCollector22;
            case 2:
                ResponseCollector2 responseCollector23 = new ResponseCollector2(this.owner, continuation, 2);
                responseCollector23.responseData = obj;
                return responseCollector23;
            case 3:
                ResponseCollector2 responseCollector24 = new ResponseCollector2(this.owner, continuation, 3);
                responseCollector24.responseData = obj;
                return responseCollector24;
            case 4:
                ResponseCollector2 responseCollector25 = new ResponseCollector2(this.owner, continuation, 4);
                responseCollector25.responseData = obj;
                return responseCollector25;
            default:
                ResponseCollector2 responseCollector26 = new ResponseCollector2(this.owner, continuation, 5);
                responseCollector26.responseData = obj;
                return responseCollector26;
        }
    }

    @Override
    public final Object invoke(Object responseData, Object continuation) {
        int i = this.$$flowId;
        switch (i) {
            case 0:
                // The cast fixes the expected type for each id: a MangaResponse given to id 0
                // throws ClassCastException here.
                ResponseCollector2 responseCollector2 = (ResponseCollector2) create((AnimeResponse) responseData, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                responseCollector2.invokeSuspend(unit);
                return unit;
            case 1:
                ResponseCollector2 responseCollector22 = (ResponseCollector2) create((CharacterList) responseData, (Continuation) continuation);
                Unit unit2 = Unit.INSTANCE;
                responseCollector22.invokeSuspend(unit2);
                return unit2;
            case 2:
                ResponseCollector2 responseCollector23 = (ResponseCollector2) create((HashtagsResponse) responseData, (Continuation) continuation);
                Unit unit3 = Unit.INSTANCE;
                responseCollector23.invokeSuspend(unit3);
                return unit3;
            case 3:
                ResponseCollector2 responseCollector24 = (ResponseCollector2) create((MangaResponse) responseData, (Continuation) continuation);
                Unit unit4 = Unit.INSTANCE;
                responseCollector24.invokeSuspend(unit4);
                return unit4;
            case 4:
                ResponseCollector2 responseCollector25 = (ResponseCollector2) create((UsersResponse) responseData, (Continuation) continuation);
                Unit unit5 = Unit.INSTANCE;
                responseCollector25.invokeSuspend(unit5);
                return unit5;
            default:
                ResponseCollector2 responseCollector26 = (ResponseCollector2) create((SearchFilterResponse) responseData, (Continuation) continuation);
                Unit unit6 = Unit.INSTANCE;
                responseCollector26.invokeSuspend(unit6);
                return unit6;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int i = this.$$flowId;
        HomeViewModel homeViewModel = this.owner;
        switch (i) {
            case 0:
                AnimeResponse animeResponse = (AnimeResponse) this.responseData;
                ResultKt.throwOnFailure(result);
                Integer status = animeResponse.getStatus();
                // A null status counts as failure; with status 500 nothing is published and
                // charactersLiveData keeps its earlier value.
                if (status != null && status.intValue() == 200) {
                    homeViewModel.charactersLiveData.setValue(animeResponse.getData());
                }
                return Unit.INSTANCE;
            case 1:
                CharacterList characterList = (CharacterList) this.responseData;
                ResultKt.throwOnFailure(result);
                Integer status2 = characterList.getStatus();
                if (status2 == null || status2.intValue() != 200) {
                    // On failure the status code itself is published as text: 404 becomes "404",
                    // and a null status becomes "null".
                    homeViewModel.trendingLiveData.setValue(String.valueOf(characterList.getStatus()));
                } else {
                    homeViewModel.charactersLiveData.setValue(characterList.getData());
                }
                return Unit.INSTANCE;
            case 2:
                HashtagsResponse hashtagsResponse = (HashtagsResponse) this.responseData;
                ResultKt.throwOnFailure(result);
                Integer status3 = hashtagsResponse.getStatus();
                if (status3 != null && status3.intValue() == 200) {
                    homeViewModel.charactersLiveData.setValue(hashtagsResponse.getData());
                }
                return Unit.INSTANCE;
            case 3:
                MangaResponse mangaResponse = (MangaResponse) this.responseData;
                ResultKt.throwOnFailure(result);
                Integer status4 = mangaResponse.getStatus();
                // Same rule as id 0: only a status of exactly 200 replaces charactersLiveData.
                if (status4 != null && status4.intValue() == 200) {
                    homeViewModel.charactersLiveData.setValue(mangaResponse.getData());
                }
                return Unit.INSTANCE;
            case 4:
                UsersResponse usersResponse = (UsersResponse) this.responseData;
                ResultKt.throwOnFailure(result);
                Integer status5 = usersResponse.getStatus();
                if (status5 != null && status5.intValue() == 200) {
                    homeViewModel.charactersLiveData.setValue(usersResponse.getData());
                }
                return Unit.INSTANCE;
            default:
                // studiosLiveData carries only the outcome; the payload goes to seasonalLiveData.
                MutableLiveData studiosState = homeViewModel.studiosLiveData;
                SearchFilterResponse searchFilterResponse = (SearchFilterResponse) this.responseData;
                ResultKt.throwOnFailure(result);
                Integer status6 = searchFilterResponse.getStatus();
                // A null or non-200 status sets only the Error state, and seasonalLiveData keeps
                // its previous value.
                if (status6 == null || status6.intValue() != 200) {
                    studiosState.setValue(LoadState.Error);
                } else {
                    studiosState.setValue(LoadState.Success);
                    homeViewModel.seasonalLiveData.setValue(searchFilterResponse.getData());
                }
                return Unit.INSTANCE;
        }
    }
}
