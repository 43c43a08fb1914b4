/*
 * Declares one factory getter per feature screen, each built from a Context, so code that needs a
 * ViewModel factory asks this provider instead of constructing the factory itself.
 */
package com.calmenex.animeista.utils

import android.content.Context

/**
 * The active implementation is held in ViewModelsFactory and reached through getViewModelsFactory
 * or viewModelsFactory. Adding a feature means adding a method here and implementing it in each
 * implementation.
 */
interface ViewModelFactoryProvider {
    fun provideAnimeViewModelFactory(context: Context): AnimeViewModelFactory
    fun provideMangaViewModelFactory(context: Context): MangaViewModelFactory
    fun provideArticlesViewModelFactory(context: Context): ArticlesViewModelFactory
    fun provideNewsViewModelFactory(context: Context): NewsViewModelFactory
    fun provideEventsViewModelFactory(context: Context): EventsViewModelFactory
    fun provideCharactersViewModelFactory(context: Context): CharactersViewModelFactory
    fun providePeopleViewModelFactory(context: Context): PeopleViewModelFactory
    fun provideCompaniesViewModelFactory(context: Context): CompaniesViewModelFactory
    fun provideCommunityViewModelFactory(context: Context): CommunityViewModelFactory
    fun provideCommentsViewModelFactory(context: Context): CommentsViewModelFactory
    fun provideHomeViewModelFactory(context: Context): HomeViewModelFactory
    fun provideUserViewModelFactory(context: Context): UserViewModelFactory
    fun provideSearchViewModelFactory(context: Context): SearchViewModelFactory
    fun provideAppViewModelFactory(context: Context): AppViewModelFactory
    fun provideChatViewModelFactory(context: Context): ChatViewModelFactory
    fun provideReviewsViewModelFactory(context: Context): ReviewsViewModelFactory
    fun provideSupportViewModelFactory(context: Context): SupportViewModelFactory
    fun providePhotoEditingViewModelFactory(context: Context): PhotoEditingViewModelFactory
    fun provideStickersViewModelFactory(context: Context): StickersViewModelFactory
}
