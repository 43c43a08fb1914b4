/*
 * Builds each screen's view model around the repository it needs, which the provider's default
 * factory cannot pass in. Every factory keeps its repository from construction and, when asked for
 * a class, returns a new view model holding that same repository. The provider stores the result
 * and calls create again only when its store has no instance for that key. A factory that outlives
 * one screen therefore hands the same repository to every view model it builds, so state kept in
 * the repository outlives any one view model.
 */
package com.calmenex.animeista.utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.calmenex.animeista.data.repositories.AnimeRepository
import com.calmenex.animeista.data.repositories.MangaRepository
import com.calmenex.animeista.data.repositories.ArticlesRepository
import com.calmenex.animeista.data.repositories.EventsRepository
import com.calmenex.animeista.data.repositories.CharactersRepository
import com.calmenex.animeista.data.repositories.PeopleRepository
import com.calmenex.animeista.data.repositories.CompaniesRepository
import com.calmenex.animeista.data.repositories.CommunityRepository
import com.calmenex.animeista.data.repositories.CommentsRepository
import com.calmenex.animeista.data.repositories.HomeRepository
import com.calmenex.animeista.data.repositories.UserRepository
import com.calmenex.animeista.data.repositories.SearchRepository
import com.calmenex.animeista.data.repositories.AppRepository
import com.calmenex.animeista.data.repositories.ChatRepository
import com.calmenex.animeista.data.repositories.ReviewsRepository
import com.calmenex.animeista.data.repositories.SupportRepository
import com.calmenex.animeista.data.repositories.StickersRepository
import com.calmenex.animeista.ui.viewmodels.AnimeViewModel
import com.calmenex.animeista.ui.viewmodels.MangaViewModel
import com.calmenex.animeista.ui.viewmodels.ArticlesViewModel
import com.calmenex.animeista.ui.viewmodels.EventsViewModel
import com.calmenex.animeista.ui.viewmodels.CharactersViewModel
import com.calmenex.animeista.ui.viewmodels.PeopleViewModel
import com.calmenex.animeista.ui.viewmodels.CompaniesViewModel
import com.calmenex.animeista.ui.viewmodels.CommunityViewModel
import com.calmenex.animeista.ui.viewmodels.CommentsViewModel
import com.calmenex.animeista.ui.viewmodels.HomeViewModel
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.ui.viewmodels.SearchViewModel
import com.calmenex.animeista.ui.viewmodels.AppViewModel
import com.calmenex.animeista.ui.viewmodels.ChatViewModel
import com.calmenex.animeista.ui.viewmodels.ReviewsViewModel
import com.calmenex.animeista.ui.viewmodels.SupportViewModel
import com.calmenex.animeista.ui.viewmodels.StickersViewModel
import com.calmenex.animeista.ui.viewmodels.PhotoEditingViewModel

/*
 * One factory per screen family, handed out by ViewModelFactoryProvider: each builds its view model
 * from the one repository it was given and refuses any other view model class.
 */

class AnimeViewModelFactory(private val repository: AnimeRepository) : ViewModelProvider.Factory {
    /**
     * The cast to T is unchecked, but the check below has already shown that T is AnimeViewModel
     * or one of its supertypes, so the object fits what the caller asked for.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is true when modelClass is AnimeViewModel itself or a supertype of it,
        // so asking for ViewModel::class.java also gets an AnimeViewModel, while a subclass of
        // AnimeViewModel does not match.
        if (modelClass.isAssignableFrom(AnimeViewModel::class.java)) return AnimeViewModel(repository) as T
        // Any other class fails here, so giving this factory to the wrong screen's provider shows
        // up as an IllegalArgumentException the first time the view model is requested.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}

/**
 * Same check and cast as the anime factory, building MangaViewModel from the manga repository.
 */
class MangaViewModelFactory(private val repository: MangaRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(MangaViewModel::class.java)) return MangaViewModel(repository) as T
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}

/**
 * Builds ArticlesViewModel, a new instance each time the provider has none stored.
 */
class ArticlesViewModelFactory(private val repository: ArticlesRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ArticlesViewModel::class.java)) return ArticlesViewModel(repository) as T
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}

/**
 * Names NewsRepository and NewsViewModel by their full package paths because neither is imported
 * here; otherwise it works like the others.
 */
class NewsViewModelFactory(private val repository: com.calmenex.animeista.data.repositories.NewsRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(com.calmenex.animeista.ui.viewmodels.NewsViewModel::class.java)) return com.calmenex.animeista.ui.viewmodels.NewsViewModel(repository) as T
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}

/**
 * Builds EventsViewModel around the given events repository; any other class throws.
 */
class EventsViewModelFactory(private val repository: EventsRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(EventsViewModel::class.java)) return EventsViewModel(repository) as T
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}

/**
 * Builds CharactersViewModel; every instance it creates shares this one repository.
 */
class CharactersViewModelFactory(private val repository: CharactersRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(CharactersViewModel::class.java)) return CharactersViewModel(repository) as T
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}

/**
 * Builds PeopleViewModel from the people repository, with the same class check.
 */
class PeopleViewModelFactory(private val repository: PeopleRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(PeopleViewModel::class.java)) return PeopleViewModel(repository) as T
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}

/**
 * Builds CompaniesViewModel from the companies repository.
 */
class CompaniesViewModelFactory(private val repository: CompaniesRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(CompaniesViewModel::class.java)) return CompaniesViewModel(repository) as T
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}

/**
 * Builds CommunityViewModel; a request for any unrelated class throws.
 */
class CommunityViewModelFactory(private val repository: CommunityRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(CommunityViewModel::class.java)) return CommunityViewModel(repository) as T
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}

/**
 * Builds CommentsViewModel around the comments repository.
 */
class CommentsViewModelFactory(private val repository: CommentsRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(CommentsViewModel::class.java)) return CommentsViewModel(repository) as T
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}

/**
 * Builds HomeViewModel from the home repository.
 */
class HomeViewModelFactory(private val repository: HomeRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(HomeViewModel::class.java)) return HomeViewModel(repository) as T
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}

/**
 * Builds UserViewModel; every view model from this factory shares the same user repository
 * instance.
 */
class UserViewModelFactory(private val repository: UserRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(UserViewModel::class.java)) return UserViewModel(repository) as T
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}

/**
 * Builds SearchViewModel from the search repository.
 */
class SearchViewModelFactory(private val repository: SearchRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(SearchViewModel::class.java)) return SearchViewModel(repository) as T
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}

/**
 * Builds AppViewModel around the app repository.
 */
class AppViewModelFactory(private val repository: AppRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(AppViewModel::class.java)) return AppViewModel(repository) as T
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}

/**
 * Builds ChatViewModel from the chat repository.
 */
class ChatViewModelFactory(private val repository: ChatRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ChatViewModel::class.java)) return ChatViewModel(repository) as T
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}

/**
 * Builds ReviewsViewModel from the reviews repository.
 */
class ReviewsViewModelFactory(private val repository: ReviewsRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ReviewsViewModel::class.java)) return ReviewsViewModel(repository) as T
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}

/**
 * Builds SupportViewModel from the support repository.
 */
class SupportViewModelFactory(private val repository: SupportRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(SupportViewModel::class.java)) return SupportViewModel(repository) as T
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}

/**
 * Builds StickersViewModel from the stickers repository.
 */
class StickersViewModelFactory(private val repository: StickersRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(StickersViewModel::class.java)) return StickersViewModel(repository) as T
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}

/**
 * Takes no repository, since PhotoEditingViewModel is built with no arguments, yet it still
 * answers only for its own class.
 */
class PhotoEditingViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(PhotoEditingViewModel::class.java)) return PhotoEditingViewModel() as T
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
