package bookmarks;

/**
 * The key under which BookmarkViewModel is listed among the view models the app's component builds.
 */
public final class BookmarkViewModelKey {
   /**
    * Holds the view model's qualified class name, so moving or renaming the class must update it.
    */
   public static String provide() {
      return "com.jalvetro.parks.free.ui.activities.Bookmarks.BookmarkViewModel";
   }
}
