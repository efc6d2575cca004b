/*
 * Holds the Compose state behind bookmark screens: the bookmark list, bookmarked POIs, bookmarked
 * POIs of one guide, login status and whether a given POI is bookmarked. Creating it starts
 * collecting the bookmark list, and each emission replaces the list and reloads the POI states.
 * Adding or removing a bookmark collects the use case's flow and then recomputes the bookmarked
 * flag from the cached list.
 */
package com.jalvetro.parks.free.ui.activities.Bookmarks

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bookmarks.BookmarkState
import app.bookmarks.BookmarkListState
import app.bookmarks.BookmarkedPoisState
import app.bookmarks.LoggedInState
import app.teldedor.usecase.IsUserLoggedInUseCase
import app.teldedor.usecase.GetAllBookmarksPOISUseCase
import app.teldedor.usecase.GetAllBookmarksGuidePOIsUseCase
import app.teldedor.usecase.GetAllBookmarksUseCase
import app.teldedor.usecase.RemoveBookmarkUseCase
import com.jalvetro.parks.free.domain.entities.Bookmark
import com.jalvetro.parks.free.domain.entities.POI
import kotlinx.coroutines.launch
import bookmarking.AddBookmarkUseCase

class BookmarkViewModel(
    private val addBookmarkUseCase: AddBookmarkUseCase,
    private val getAllBookmarksUseCase: GetAllBookmarksUseCase,
    private val getAllBookmarksPOISUseCase: GetAllBookmarksPOISUseCase,
    private val removeBookmarkUseCase: RemoveBookmarkUseCase,
    private val isUserLoggedInUseCase: IsUserLoggedInUseCase,
    private val getAllBookmarksGuidePOIsUseCase: GetAllBookmarksGuidePOIsUseCase
) : ViewModel() {
    private val _isBookmarkedState = mutableStateOf(BookmarkState())
    val isBookmarked: State<BookmarkState> = _isBookmarkedState

    private val _bookmarksState = mutableStateOf(BookmarkListState())
    private val bookmarks: State<BookmarkListState> = _bookmarksState

    private val _poisState = mutableStateOf(BookmarkedPoisState())
    val pois: State<BookmarkedPoisState> = _poisState

    private val _guidePoisState = mutableStateOf(BookmarkedPoisState())
    val guidePois: State<BookmarkedPoisState> = _guidePoisState
    // The guide whose POIs loadGuidePois last read; each bookmarks emission reads them again.
    private var guideFiles: Pair<String, String>? = null

    private val _isUserLoggedInState = mutableStateOf(LoggedInState())
    val isUserLoggedIn: State<LoggedInState> = _isUserLoggedInState

    /**
     * Both loads run in their own coroutines, so login status and bookmarks arrive independently
     * and in no fixed order.
     */
    init {
        loadBookmarks()
        loadLoggedInState()
    }

    fun loadLoggedInState() {
        viewModelScope.launch {
            _isUserLoggedInState.value = LoggedInState(isUserLoggedInUseCase.isLoggedIn())
        }
    }

    fun removeBookmark(poi: POI) {
        viewModelScope.launch {
            removeBookmarkUseCase.remove(poi).collect {
                updateBookmarkedState(poi)
            }
        }
    }

    fun updateBookmarkedState(poi: POI?) {
        // A POI counts as bookmarked when any cached bookmark has its id as itemId; for bookmarks
        // with itemIds "a" and "b" and a POI with id "b", one bookmark matches and the flag
        // becomes true.
        val match: List<Bookmark>? = _bookmarksState.value.array?.filter { it.itemId == poi?.id }
        // A null list gives a null match and so false; copy keeps any other fields of the state.
        _isBookmarkedState.value = _isBookmarkedState.value.copy(isBookmarked = !match.isNullOrEmpty())
    }

    fun addBookmark(poi: POI) {
        viewModelScope.launch {
            try {
                addBookmarkUseCase.add(poi).collect {
                    updateBookmarkedState(poi)
                }
            } catch (ex: Exception) {
                // Failures while adding a bookmark are ignored
            }
        }
    }

    fun loadBookmarks() {
        viewModelScope.launch {
            getAllBookmarksUseCase.load().collect {
                _bookmarksState.value = BookmarkListState(it)
                loadPois()
                // guideFiles is set only by loadGuidePois, so until a guide has been loaded an
                // emission refreshes just the plain POIs.
                guideFiles?.let { (folder, jsonName) -> loadGuidePois(folder, jsonName) }
            }
        }
    }

    fun loadGuidePois(folder: String, jsonName: String) {
        // Recorded before the coroutine starts, so a bookmark emission arriving during this load
        // still refreshes this guide.
        guideFiles = folder to jsonName
        viewModelScope.launch {
            _guidePoisState.value = BookmarkedPoisState(getAllBookmarksGuidePOIsUseCase.load(folder, jsonName))

        }
    }

    fun loadPois() {
        viewModelScope.launch {
            _poisState.value = BookmarkedPoisState(getAllBookmarksPOISUseCase.load())
        }
    }
}
