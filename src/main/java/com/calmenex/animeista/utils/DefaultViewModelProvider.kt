/*
 * Builds the ViewModel factories the screens use, each wrapping one data repository. A provide
 * call passes the caller's Context to a private getter, which fetches the shared ApiService and
 * the AppDatabase for that Context and hands both to the repository's getInstance. The result goes
 * into a newly constructed factory. The object keeps no fields of its own, so every call repeats
 * this lookup, and nothing has to be called in any set order.
 */
package com.calmenex.animeista.utils

import android.content.Context
import com.calmenex.animeista.data.cache.AppDatabase
import com.calmenex.animeista.data.network.ApiService
import com.calmenex.animeista.data.repositories.AnimeRepository
import com.calmenex.animeista.data.repositories.AppRepository
import com.calmenex.animeista.data.repositories.ArticlesRepository
import com.calmenex.animeista.data.repositories.CharactersRepository
import com.calmenex.animeista.data.repositories.ChatRepository
import com.calmenex.animeista.data.repositories.CommentsRepository
import com.calmenex.animeista.data.repositories.CommunityRepository
import com.calmenex.animeista.data.repositories.CompaniesRepository
import com.calmenex.animeista.data.repositories.EventsRepository
import com.calmenex.animeista.data.repositories.HomeRepository
import com.calmenex.animeista.data.repositories.MangaRepository
import com.calmenex.animeista.data.repositories.PeopleRepository
import com.calmenex.animeista.data.repositories.ReviewsRepository
import com.calmenex.animeista.data.repositories.SearchRepository
import com.calmenex.animeista.data.repositories.StickersRepository
import com.calmenex.animeista.data.repositories.SupportRepository
import com.calmenex.animeista.data.repositories.UserRepository

/**
 * The object is the single shared implementation of ViewModelFactoryProvider, and all of its
 * behaviour lives in the override methods at the bottom.
 */
internal object DefaultViewModelProvider : ViewModelFactoryProvider {

    /**
     * ApiService.instance is read again on each call instead of being stored here, so any
     * repository built later gets whatever instance is current at that moment.
     */
    private fun apiService(): ApiService {
        return ApiService.instance
    }

    /**
     * The database always comes from the Context passed to the provide method, so callers decide
     * which Context the lookup is based on.
     */
    private fun appDatabase(context: Context): AppDatabase {
        return AppDatabase.getInstance(context)
    }

    /**
     * Each private getter follows the same pattern, passing the database first and the API service
     * second to the repository's getInstance. Any new repository should be added the same way.
     */
    private fun getAppRepository(context: Context): AppRepository {
        return AppRepository.getInstance(appDatabase(context), apiService())
    }

    private fun getUserRepository(context: Context): UserRepository {
        return UserRepository.getInstance(appDatabase(context), apiService())
    }

    private fun getHomeRepository(context: Context): HomeRepository {
        return HomeRepository.getInstance(appDatabase(context), apiService())
    }

    private fun getAnimeRepository(context: Context): AnimeRepository {
        return AnimeRepository.getInstance(appDatabase(context), apiService())
    }

    private fun getMangaRepository(context: Context): MangaRepository {
        return MangaRepository.getInstance(appDatabase(context), apiService())
    }

    private fun getCommunityRepository(context: Context): CommunityRepository {
        return CommunityRepository.getInstance(appDatabase(context), apiService())
    }

    private fun getCommentsRepository(context: Context): CommentsRepository {
        return CommentsRepository.getInstance(appDatabase(context), apiService())
    }

    private fun getReviewsRepository(context: Context): ReviewsRepository {
        return ReviewsRepository.getInstance(appDatabase(context), apiService())
    }

    private fun getPeopleRepository(context: Context): PeopleRepository {
        return PeopleRepository.getInstance(appDatabase(context), apiService())
    }

    /**
     * The getter's name is singular, but it returns CompaniesRepository and is used only by
     * provideCompaniesViewModelFactory.
     */
    private fun getCompanyRepository(context: Context): CompaniesRepository {
        return CompaniesRepository.getInstance(appDatabase(context), apiService())
    }

    private fun getCharactersRepository(context: Context): CharactersRepository {
        return CharactersRepository.getInstance(appDatabase(context), apiService())
    }

    private fun getArticlesRepository(context: Context): ArticlesRepository {
        return ArticlesRepository.getInstance(appDatabase(context), apiService())
    }

    private fun getChatRepository(context: Context): ChatRepository {
        return ChatRepository.getInstance(appDatabase(context), apiService())
    }

    private fun getEventsRepository(context: Context): EventsRepository {
        // Only this getInstance is followed by !!. If it yields null, the call throws
        // NullPointerException here rather than passing null into EventsViewModelFactory.
        return EventsRepository.getInstance(appDatabase(context), apiService())!!
    }

    private fun getStickersRepository(context: Context): StickersRepository {
        return StickersRepository.getInstance(appDatabase(context), apiService())
    }

    private fun getSearchRepository(context: Context): SearchRepository {
        return SearchRepository.getInstance(appDatabase(context), apiService())
    }

    private fun getSupportRepository(context: Context): SupportRepository {
        return SupportRepository.getInstance(appDatabase(context), apiService())
    }

    /**
     * Each provide method constructs a fresh factory object on every call, so two calls never
     * return the same factory.
     */
    override fun provideAppViewModelFactory(context: Context): AppViewModelFactory {
        return AppViewModelFactory(getAppRepository(context))
    }

    override fun provideUserViewModelFactory(context: Context): UserViewModelFactory {
        return UserViewModelFactory(getUserRepository(context))
    }

    override fun provideHomeViewModelFactory(context: Context): HomeViewModelFactory {
        return HomeViewModelFactory(getHomeRepository(context))
    }

    override fun provideAnimeViewModelFactory(context: Context): AnimeViewModelFactory {
        return AnimeViewModelFactory(getAnimeRepository(context))
    }

    override fun provideMangaViewModelFactory(context: Context): MangaViewModelFactory {
        return MangaViewModelFactory(getMangaRepository(context))
    }

    override fun provideCommunityViewModelFactory(context: Context): CommunityViewModelFactory {
        return CommunityViewModelFactory(getCommunityRepository(context))
    }

    override fun provideCommentsViewModelFactory(context: Context): CommentsViewModelFactory {
        return CommentsViewModelFactory(getCommentsRepository(context))
    }

    override fun provideReviewsViewModelFactory(context: Context): ReviewsViewModelFactory {
        return ReviewsViewModelFactory(getReviewsRepository(context))
    }

    override fun providePeopleViewModelFactory(context: Context): PeopleViewModelFactory {
        return PeopleViewModelFactory(getPeopleRepository(context))
    }

    override fun provideCompaniesViewModelFactory(context: Context): CompaniesViewModelFactory {
        return CompaniesViewModelFactory(getCompanyRepository(context))
    }

    override fun provideCharactersViewModelFactory(context: Context): CharactersViewModelFactory {
        return CharactersViewModelFactory(getCharactersRepository(context))
    }

    override fun provideArticlesViewModelFactory(context: Context): ArticlesViewModelFactory {
        return ArticlesViewModelFactory(getArticlesRepository(context))
    }

    override fun provideNewsViewModelFactory(context: Context): NewsViewModelFactory {
        // The News repository is fetched inline with its fully qualified name instead of through a
        // private getter. It still gets the same database and API service as the others.
        return NewsViewModelFactory(com.calmenex.animeista.data.repositories.NewsRepository.getInstance(appDatabase(context), apiService()))
    }

    override fun provideChatViewModelFactory(context: Context): ChatViewModelFactory {
        return ChatViewModelFactory(getChatRepository(context))
    }

    override fun provideEventsViewModelFactory(context: Context): EventsViewModelFactory {
        // This relies on getEventsRepository, which throws if the repository lookup yields null.
        return EventsViewModelFactory(getEventsRepository(context))
    }

    override fun provideStickersViewModelFactory(context: Context): StickersViewModelFactory {
        return StickersViewModelFactory(getStickersRepository(context))
    }

    override fun provideSearchViewModelFactory(context: Context): SearchViewModelFactory {
        return SearchViewModelFactory(getSearchRepository(context))
    }

    override fun provideSupportViewModelFactory(context: Context): SupportViewModelFactory {
        return SupportViewModelFactory(getSupportRepository(context))
    }

    /**
     * This factory takes no repository, so the Context is ignored and neither the database nor the
     * API service is touched.
     */
    override fun providePhotoEditingViewModelFactory(context: Context): PhotoEditingViewModelFactory {
        return PhotoEditingViewModelFactory()
    }
}
