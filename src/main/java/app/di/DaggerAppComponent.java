/*
 * Wires the app's object graph for Hilt as a tree of nested components. At the root, a singleton
 * component holds six cached providers: context, application and four repositories. Below it sit
 * an activity-retained component, an activity component and a view model component. Control runs
 * down the tree through builders: newBuilder() and build() make the singleton, whose
 * retainedComponentBuilder() leads to ActivityRetainedComponentImpl, then to ActivityCImpl, then
 * through ViewModelComponentBuilder to ViewModelCImpl. Each child keeps references to its parents,
 * and view models reach the shared repositories through the singleton providers. View models are
 * created by integer-keyed switching providers and exposed through a map keyed by class name,
 * while ActivityCImpl lists the matching key set.
 */
package app.di;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;


import advertisment.AdvertismentViewModelKey;

import bookmarks.BookmarkViewModelKey;

import browseby.BrowseByViewModelKey;

import campaign.CampaignViewModelKey;

import com.jalvetro.parks.free.JalvetroApplication;
import com.jalvetro.parks.free.ui.activities.Bookmarks.BookmarkViewModel;
import com.jalvetro.parks.free.ui.activities.Guides.Campaign.CampaignViewModel;
import com.jalvetro.parks.free.ui.activities.Guides.FeaturedColumn.FeaturedGuideListViewModel;
import com.jalvetro.parks.free.ui.activities.Guides.FeaturedColumn.TorraNorScreen.GuideMainHomeScreen.TorraNorRegionList.TorraNorRegionListViewModel;
import com.jalvetro.parks.free.ui.activities.Guides.FeaturedColumn.TorraNorScreen.GuideMainHomeScreen.GuidePOIDetailScreen.GuidePOIDetailScreenViewModel;
import com.jalvetro.parks.free.ui.activities.Guides.FeaturedColumn.TorraNorViewModel;
import com.jalvetro.parks.free.ui.activities.Guides.FeaturedRow.GuidesFeaturedRowViewModel;
import com.jalvetro.parks.free.ui.activities.Helpers.Advertisment.AdvertismentViewModel;
import com.jalvetro.parks.free.ui.activities.Helpers.SplashScreenViewModel;
import com.jalvetro.parks.free.ui.activities.Helpers.TripPlaningTags.POIDetailViewTagsViewModel;
import com.jalvetro.parks.free.ui.activities.Helpers.TripPlaningTags.Park.ParkDetailViewTagsViewModel;
import com.jalvetro.parks.free.ui.activities.Parks.FabButton.FabViewModel;
import com.jalvetro.parks.free.ui.activities.Parks.FeaturedColumn.FeatureListParksViewModel;
import com.jalvetro.parks.free.ui.activities.Parks.FeaturedColumn.NearbyListParksViewModel;
import com.jalvetro.parks.free.ui.activities.Parks.FeaturedRow.DetailListScreen.DetailListViewModel;
import com.jalvetro.parks.free.ui.activities.Parks.FeaturedRow.FeaturedRowViewModel;
import com.jalvetro.parks.free.ui.activities.Parks.HomeActivity;
import com.jalvetro.parks.free.ui.activities.Parks.ParkPOIDetailScreen.ParkPOIDetailScreenViewModel;
import com.jalvetro.parks.free.ui.activities.Parks.ParksViewModel;
import com.jalvetro.parks.free.ui.activities.Search.BrowseBy.BrowseByViewModel;
import com.jalvetro.parks.free.ui.activities.Search.SearchScreen.SearchScreenViewModel;
import com.jalvetro.parks.free.ui.activities.Subscription.SubscriptionViewModel;
import com.jalvetro.parks.free.ui.activities.Teldedor.Profile.TeldedorMainProfileViewModel;
import com.jalvetro.parks.free.ui.activities.Teldedor.TeldedorSignInViewModel;
import com.jalvetro.parks.free.ui.activities.onboard.OnboardScreenViewModel;
import com.test.parks.test.ui.activities.Guides.FeaturedColumn.FeaturedGuideListCardViewModel;

import detaillist.DetailListViewModelKey;

import fabbutton.FabViewModelKey;

import factories.ApplicationFactory;
import factories.ContextFactory;
import factories.GuideRepositoryFactory;
import factories.LocalDataRepositoryFactory;
import factories.ParkRepositoryFactory;
import factories.UserRepositoryFactory;

import featuredrow.FeaturedRowViewModelKey;

import guidecard.FeaturedGuideListCardViewModelKey;

import guidecolumn.FeaturedGuideListViewModelKey;
import guidecolumn.TorraNorViewModelKey;

import guidepoidetail.GuidePOIDetailScreenViewModelKey;


import guidesrow.GuidesFeaturedRowViewModelKey;

import helpers.SplashScreenViewModelKey;

import app.guide.IsCampaignHiddenUseCase;
import app.guide.GetNationalParksUseCase;
import app.guide.GetPoisForTagUseCase;
import app.guide.GetParkForGuideUseCase;
import app.guide.GetImageForContentAreaUseCase;
import app.guide.GetHeaderImageForPOIUseCase;
import app.guide.GetPoisForContentAreaUseCase;
import app.guide.GetGuideForSearchNameUseCase;
import app.guide.GetGuidesForFeaturedItemsUseCase;
import app.guide.HideCampaignUseCase;
import app.guide.GetInternationalParksUseCase;
import app.guide.GetFeaturedGuidesUseCase;
import app.guide.GetPoiForRegionUseCase;
import app.guide.GetPoisForGuideUseCase;
import app.guide.StateGuidesFetcher;
import app.guide.TopPopularGuidesFetcher;
import app.parks.usecase.GetNearbyRadiusUnitUseCase;
import app.parks.usecase.GetNearbyRadiusUseCase;
import app.parks.usecase.GetPoisForParkTagUseCase;
import app.parks.usecase.GetVisitedPlacesSetUseCase;
import app.parks.usecase.SetNearbyRadiusUnitUseCase;
import app.parks.usecase.SetNearbyRadiusUseCase;
import app.teldedor.usecase.ClearFavorites;
import app.teldedor.usecase.IsUserLoggedInUseCase;
import app.teldedor.usecase.SetCampaignReminderUseCase;
import app.teldedor.usecase.CreateAccomplishmentUseCase;
import app.teldedor.usecase.IsMapOnboardHiddenUseCase;
import app.teldedor.usecase.GetIsOptedInForCampaignsUseCase;
import app.teldedor.usecase.GetProgressCircleDataUseCase;
import app.teldedor.usecase.GetRecentBadgeUseCase;
import app.teldedor.usecase.GetAccomplishmentCountListenerUseCase;
import app.teldedor.usecase.GetAllBookmarksPOISUseCase;
import app.teldedor.usecase.GetAllBookmarksGuidePOIsUseCase;
import app.teldedor.usecase.GetAllBookmarksUseCase;
import app.teldedor.usecase.GetAccomplishmentsByIdUseCase;
import app.teldedor.usecase.IsCampaignScreenHiddenUseCase;
import app.teldedor.usecase.DeleteAccomplishmentUseCase;
import app.teldedor.usecase.GetCampaignWelcomeStateUseCase;
import app.teldedor.usecase.IsCampaignRegistrationDoneUseCase;
import app.teldedor.usecase.LoadTeldedorProgress;
import app.teldedor.usecase.GetCampaignPointsUseCase;
import app.teldedor.usecase.GetBadgeSummaryUseCase;
import app.teldedor.usecase.RemoveBookmarkUseCase;
import app.teldedor.usecase.NumberOfClicksUseCase;
import app.teldedor.usecase.PurchasePackage;
import app.teldedor.usecase.IsCampaignReminderHiddenUseCase;
import app.teldedor.usecase.IsAgeVerificationHiddenUseCase;
import app.teldedor.usecase.DeleteUserUseCase;
import app.teldedor.usecase.RegisterCampaignUserUseCase;
import app.teldedor.usecase.SetOnboardingCompleteUseCase;
import app.teldedor.usecase.SetMapOnboardHiddenUseCase;
import app.teldedor.usecase.SetIsOptedInForCampaignsUseCase;
import app.teldedor.usecase.SetHasUserSeenOverlayUseCase;
import app.teldedor.usecase.SignInWithEmailUseCase;
import app.teldedor.usecase.SignInWithFacebookUseCase;
import app.teldedor.usecase.SignInWithGoogleUseCase;
import app.teldedor.usecase.SignOutUserUseCase;
import app.teldedor.usecase.SignUpWithEmailUseCase;
import app.teldedor.usecase.SubmitCampaign;
import app.teldedor.usecase.ResetPasswordUseCase;
import app.teldedor.usecase.GetUserEarnedPointsUseCase;
import app.teldedor.usecase.SetCampaignScreenStateUseCase;
import app.teldedor.usecase.SetAgeVerificationUseCase;
import app.teldedor.usecase.GetAccomplishmentsForPoisUseCase;
import app.teldedor.usecase.SetCampaignWelcomeScreenStateUseCase;
import app.travel.TeldedorAdsLoader;
import app.usecase.GetBrowseByUseCase;
import app.usecase.GetListForRegionUseCase;
import app.usecase.GetParkFromAllParksUseCase;
import bookmarking.AddBookmarkUseCase;
import nearby.NearbyListParksUseCase;
import places.GetFeaturedParksUseCase;
import places.GetFeaturedParksByIdUseCase;
import poi.GetAllPoisUseCase;
import poiusecases.GetAllPOISLocationInfoUseCase;
import poiusecases.GetAllPOISMinimalLocationInfoUseCase;
import poiusecases.GetHeaderImageForPoiUseCase;
import poiusecases.GetPOISforSearchedNameUseCase;
import poiusecases.GetPoiFromIdUseCase;
import poiusecases.GetPoiFromParkRelatedRegionUseCase;
import repository.OnboardDataSource;
import repository.UserRepository;
import usecase.GetLoggedInUserMailUseCase;
import usecase.GetSubscriptionOfferingsUseCase;
import usecase.HasUserSeenOverlayUseCase;
import usecase.RemoteConfigAppInfoUseCase;
import usecases.GetImageForParkUseCase;
import usecases.GetNearbyParksUseCase;
import user.GetCurrentUserUseCase;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import onboard.OnboardScreenViewModelKey;

import parkcolumn.FeatureListParksViewModelKey;
import parkcolumn.NearbyListParksViewModelKey;

import parkpoidetail.ParkPOIDetailScreenViewModelKey;


import parksscreen.ParksViewModelKey;

import parktags.ParkDetailViewTagsViewModelKey;

import profile.TeldedorMainProfileViewModelKey;

import regionlist.TorraNorRegionListViewModelKey;

import app.repository.GuideRepository;
import app.repository.ParkRepository;

import searchscreen.SearchScreenViewModelKey;


import subscription.SubscriptionViewModelKey;

import teldedor.TeldedorSignInViewModelKey;

import triptags.POIDetailViewTagsViewModelKey;


/**
 * Holds no state of its own and, being abstract, is never instantiated. The nested static classes
 * carry all behavior, and newBuilder() starts the chain that builds every component below.
 */
public abstract class DaggerAppComponent {
   /**
    * Returns a fresh Builder on each call with nothing cached, so two separate builds give two
    * independent singleton graphs, each with its own repository instances.
    */
   public static Builder newBuilder() {
      return new Builder();
   }

   /**
    * Collects the one required input, the ApplicationContextModule, then creates
    * SingletonComponentImpl. The builder is not reset by build(), so calling build() twice returns
    * two components that share the module but not the cached repositories.
    */
   public static final class Builder {
      /**
       * Public and mutable, so code that assigns it directly skips the null check that
       * setAppModule performs.
       */
      public ApplicationContextModule applicationContextModule;

      /**
       * Preconditions.checkNotNull throws a NullPointerException for null, so a null module fails
       * here rather than at build(). Returns this for chaining, and a second call replaces the
       * earlier module.
       */
      public Builder setAppModule(ApplicationContextModule applicationContextModule) {
         this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
         return this;
      }

      /**
       * build() checks the module against ApplicationContextModule.class before constructing, so it depends on
       * setAppModule having been called first.
       */
      public SingletonComponent build() {
         Preconditions.checkBuilderRequirement(this.applicationContextModule, ApplicationContextModule.class);
         // The module is stored on the new component because singleton ids 1 and 5 read it when
         // the context and the application are first resolved.
         return new SingletonComponentImpl(this.applicationContextModule);
      }
   }

   /**
    * Root component. It owns the six DoubleCheck-wrapped providers, so the context, the
    * application object and each repository are created at most once per component. They are then
    * shared by every activity-retained, activity and view model component built from it.
    */
   public static final class SingletonComponentImpl extends SingletonComponent {
      /**
       * Singleton id 1. Repository ids 0, 2, 3 and 4 call this provider's get() for their Context,
       * so all four repositories receive the same cached context instance.
       */
      public Provider contextProvider;
      /**
       * Singleton id 0. The provider fields use the raw Provider type, so every read must cast,
       * and a wrong cast shows up as ClassCastException only when the consuming use case or view
       * model is built.
       */
      public Provider userRepositoryProvider;
      /**
       * Singleton id 2. Its value is cast to OnboardDataSource where it is read, so the object
       * from LocalDataRepositoryFactory.provide has to be of that type or the cast fails at run
       * time.
       */
      public Provider localDataRepositoryProvider;
      /**
       * Singleton id 3. Cast to ParkRepository by the park use cases, and also passed straight
       * into ParksViewModel (view model id 19) without a use case around it.
       */
      public Provider parkRepositoryProvider;
      /**
       * Singleton id 4. Read by the guide use cases and by GetAllBookmarksGuidePOIsUseCase, which
       * pairs it with the user repository.
       */
      public Provider guideRepositoryProvider;
      /**
       * Singleton id 5. Unlike ids 0, 2, 3 and 4, resolving it never touches contextProvider.
       */
      public Provider applicationProvider;
      /**
       * Self-reference handed to nested providers and builders so they can reach the fields above.
       * Field initializers run before the constructor body, so it is set by the time initialize()
       * passes it on.
       */
      public final SingletonComponentImpl singletonComponentImpl = this;
      /**
       * Kept for singleton ids 1 and 5, which derive the context and the application object from
       * it.
       */
      public final ApplicationContextModule applicationContextModule;

      public SingletonComponentImpl(ApplicationContextModule applicationContextModule) {
         this.applicationContextModule = applicationContextModule;
         // Must run before any provider field is read. Until then all six fields are null, and any
         // get() through them would throw NullPointerException.
         this.initialize(applicationContextModule);
      }

      @Override
      public void injectApplication(JalvetroApplication application) {
      }

      /**
       * Each call returns a new builder bound to this component. Every retained component it
       * builds shares this component's cached singletons.
       */
      @Override
      public ActivityRetainedComponentBuilder retainedComponentBuilder() {
         return new ActivityRetainedComponentBuilder(this.singletonComponentImpl);
      }

      /**
       * Each SwitchingProvider is wrapped by DoubleCheck.provider, which caches the first get()
       * result and returns it on later calls. Providers read each other's fields only inside
       * get(), so the assignment order here matters only in that every field must be set before
       * the first get().
       */
      public final void initialize(ApplicationContextModule applicationContextModule) {
         // Example: a later parkRepositoryProvider.get() runs SwitchingProvider id 3, which calls
         // contextProvider.get(). The first such call builds the context through id 1 and caches
         // it, and the user, local data and guide repositories then reuse that same context.
         this.contextProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonComponentImpl, 1));
         this.userRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonComponentImpl, 0));
         this.localDataRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonComponentImpl, 2));
         this.parkRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonComponentImpl, 3));
         this.guideRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonComponentImpl, 4));
         this.applicationProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonComponentImpl, 5));
      }

      /**
       * One class serves all six singleton bindings, with the id selecting the binding. It does no
       * caching of its own; caching comes only from the DoubleCheck wrapper applied in
       * initialize().
       */
      public static final class SwitchingProvider implements Provider {
         public final SingletonComponentImpl singletonComponentImpl;
         /**
          * Valid values are 0 to 5. Any other id makes get() throw an AssertionError carrying that
          * id.
          */
         public final int id;

         public SwitchingProvider(SingletonComponentImpl singletonComponentImpl, int id) {
            this.singletonComponentImpl = singletonComponentImpl;
            this.id = id;
         }

         // Creates the singleton binding selected by id.
         @Override
         public Object get() {
            // The nested checks compare the id against 0, 1, 2, 3, 4 and 5 in turn. For id 3, the
            // checks against 0, 1 and 2 pass inward, the check against 3 fails, and the park
            // repository branch returns. For id 7, all six pass and the AssertionError is thrown.
            int selected = this.id;
            if (selected != 0) {
               if (selected != 1) {
                  if (selected != 2) {
                     if (selected != 3) {
                        if (selected != 4) {
                           if (selected != 5) {
                              // Reached only for an id outside 0 to 5. AssertionError is an Error,
                              // so a catch block for Exception does not intercept it.
                              throw new AssertionError(this.id);
                           } else {
                              // The application binding is built from the module, not from the
                              // context provider. It is the value that NearbyListParksViewModel
                              // and ParksViewModel later cast to JalvetroApplication.
                              return ApplicationFactory.provide(ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.singletonComponentImpl.applicationContextModule));
                           }
                        } else {
                           // Guide repository, id 4. Its context comes through the cached context
                           // provider rather than straight from the module.
                           return GuideRepositoryFactory.provide((Context)this.singletonComponentImpl.contextProvider.get());
                        }
                     } else {
                        // Park repository, id 3. It gets the same context object as the other
                        // repositories because contextProvider is DoubleCheck-wrapped.
                        return ParkRepositoryFactory.provide((Context)this.singletonComponentImpl.contextProvider.get());
                     }
                  } else {
                     // Local data repository, id 2, built like the other repositories from the
                     // shared context.
                     return LocalDataRepositoryFactory.provide((Context)this.singletonComponentImpl.contextProvider.get());
                  }
               } else {
                  // Id 1 is the only branch that reads the module for the context; the repository
                  // branches depend on it indirectly through contextProvider.
                  return ContextFactory.provide(ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonComponentImpl.applicationContextModule));
               }
            } else {
               // User repository, id 0. It is assigned second in initialize(), after the context
               // provider, but resolution would work in either order because the context is
               // fetched lazily here.
               return UserRepositoryFactory.provide((Context)this.singletonComponentImpl.contextProvider.get());
            }
         }
      }
   }

   /**
    * Middle component between the singleton and the activity level. It holds one cached binding,
    * the retained lifecycle, and passes its singleton parent plus itself to every activity
    * component builder it creates.
    */
   public static final class ActivityRetainedComponentImpl extends ActivityRetainedComponent {
      /**
       * Wrapped in DoubleCheck, so every call to getActivityRetainedLifecycle() on the same
       * component returns one shared object.
       */
      public Provider retainedLifecycleProvider;
      public final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;
      public final SingletonComponentImpl singletonComponentImpl;

      /**
       * The SavedStateHandleHolder arrives already checked for null by
       * ActivityRetainedComponentBuilder.build().
       */
      public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponentImpl, SavedStateHandleHolder retainedComponentInput) {
         this.singletonComponentImpl = singletonComponentImpl;
         this.initialize(retainedComponentInput);
      }

      @Override
      public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
         // Casts the retained lifecycle provider's result to ActivityRetainedLifecycle. Id 0 of this component's
         // SwitchingProvider produces that value.
         return (ActivityRetainedLifecycle)this.retainedLifecycleProvider.get();
      }

      @Override
      public ActivityComponentBuilder activityComponentBuilder() {
         // Every activity component built this way shares this retained component, and so the same
         // retained lifecycle.
         return new ActivityComponentBuilder(this.singletonComponentImpl, this.activityRetainedComponentImpl);
      }

      public final void initialize(SavedStateHandleHolder retainedComponentInput) {
         // Only id 0 is valid for the nested SwitchingProvider, and DoubleCheck makes the
         // lifecycle a single instance per retained component.
         this.retainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider(this.singletonComponentImpl, this.activityRetainedComponentImpl, 0));
      }

      /**
       * Same id-switch pattern as the singleton provider, but with a single valid id.
       */
      public static final class SwitchingProvider implements Provider {
         public final SingletonComponentImpl singletonComponentImpl;
         public final ActivityRetainedComponentImpl activityRetainedComponentImpl;
         public final int id;

         public SwitchingProvider(SingletonComponentImpl singletonComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
            this.singletonComponentImpl = singletonComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.id = id;
         }

         @Override
         public Object get() {
            // Id 0 asks the lifecycle module's factory for the retained lifecycle, passing nothing
            // from this component.
            if (this.id == 0) {
               return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
            } else {
               // Any id other than 0 fails here with the id in the error.
               throw new AssertionError(this.id);
            }
         }
      }
   }

   /**
    * Builds the 25 view models. Unlike the singleton providers, these providers are not passed
    * through DoubleCheck.provider, so every get() constructs a new view model. Every use case factory method
    * below also returns a new instance on each call, while the repositories behind them come from
    * the shared singleton providers.
    */
   public static final class ViewModelCImpl extends ViewModelComponent {
      /**
       * The 25 provider fields are assigned in initialize() in a different order from their
       * declaration here. The profile and sign-in fields declared first receive ids 23 and 24.
       */
      public Provider teldedorMainProfileViewModelProvider;
      public Provider teldedorSignInViewModelProvider;
      public Provider advertismentViewModelProvider;
      public Provider bookmarkViewModelProvider;
      public Provider browseByViewModelProvider;
      public Provider campaignViewModelProvider;
      public Provider detailListViewModelProvider;
      public Provider fabViewModelProvider;
      public Provider featureListParksViewModelProvider;
      public Provider featuredGuideListCardViewModelProvider;
      public Provider featuredGuideListViewModelProvider;
      public Provider featuredRowViewModelProvider;
      public Provider torraNorRegionListViewModelProvider;
      public Provider torraNorViewModelProvider;
      public Provider guidePOIDetailScreenViewModelProvider;
      public Provider guidesFeaturedRowViewModelProvider;
      public Provider nearbyListParksViewModelProvider;
      public Provider onboardScreenViewModelProvider;
      public Provider poiDetailViewTagsViewModelProvider;
      public Provider parkDetailViewTagsViewModelProvider;
      public Provider parkPOIDetailScreenViewModelProvider;
      public Provider parksViewModelProvider;
      public Provider searchScreenViewModelProvider;
      public Provider splashScreenViewModelProvider;
      public Provider subscriptionViewModelProvider;
      /**
       * Self-reference passed to each view model SwitchingProvider, so its get() can call the use
       * case factory methods of this component.
       */
      public final ViewModelCImpl viewModelCImpl = this;
      /**
       * Source of every repository used below. All view model components created from the same
       * singleton component share those repositories.
       */
      public final SingletonComponentImpl singletonComponentImpl;
      /**
       * Stored and forwarded to each SwitchingProvider with the other two parent references.
       */
      public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      public ViewModelCImpl(SingletonComponentImpl singletonComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle) {
         this.singletonComponentImpl = singletonComponentImpl;
         this.activityRetainedComponentImpl = activityRetainedComponentImpl;
         // Both inputs reach this point already checked for null by
         // ViewModelComponentBuilder.build().
         this.initialize(savedStateHandle, viewModelLifecycle);
      }

      /**
       * Builds an IsOnboardingCompleteUseCase over the user repository. It is used by
       * OnboardScreenViewModel (id 15) and SplashScreenViewModel (id 21), so both read from the
       * same UserRepository instance.
       */
      public final app.teldedor.usecase.IsOnboardingCompleteUseCase isOnboardingCompleteUseCase() {
         return new app.teldedor.usecase.IsOnboardingCompleteUseCase((UserRepository)this.singletonComponentImpl.userRepositoryProvider.get());
      }

      /**
       * Park repository; used only by ParkPOIDetailScreenViewModel (id 18).
       */
      public final GetPoiFromParkRelatedRegionUseCase getPoiFromParkRelatedRegionUseCase() {
         return new GetPoiFromParkRelatedRegionUseCase((ParkRepository)this.singletonComponentImpl.parkRepositoryProvider.get());
      }

      /**
       * Guide repository; used only by GuidePOIDetailScreenViewModel (id 12).
       */
      public final GetPoiForRegionUseCase getPoiForRegionUseCase() {
         return new GetPoiForRegionUseCase((GuideRepository)this.singletonComponentImpl.guideRepositoryProvider.get());
      }

      /**
       * Used only by FeaturedRowViewModel (id 9), next to getFeaturedRowParksUseCase(); both are
       * built over the park repository.
       */
      public final GetFeaturedParksByIdUseCase getFeaturedParksByIdUseCase() {
         return new GetFeaturedParksByIdUseCase((ParkRepository)this.singletonComponentImpl.parkRepositoryProvider.get());
      }

      /**
       * Used only by ParkDetailViewTagsViewModel (id 17).
       */
      public final GetPoisForParkTagUseCase getPoisForParkTagUseCase() {
         return new GetPoisForParkTagUseCase((ParkRepository)this.singletonComponentImpl.parkRepositoryProvider.get());
      }

      /**
       * Used only by SearchScreenViewModel (id 20), as its first argument.
       */
      public final GetPOISforSearchedNameUseCase getPOISforSearchedNameUseCase() {
         return new GetPOISforSearchedNameUseCase((ParkRepository)this.singletonComponentImpl.parkRepositoryProvider.get());
      }

      /**
       * Although GetPoisForTagUseCase is imported from the guide package, it is built over the
       * park repository. Used only by POIDetailViewTagsViewModel (id 16).
       */
      public final GetPoisForTagUseCase getPoisForTagUseCase() {
         return new GetPoisForTagUseCase((ParkRepository)this.singletonComponentImpl.parkRepositoryProvider.get());
      }

      /**
       * Used only by ParkPOIDetailScreenViewModel (id 18), as its first argument.
       */
      public final GetPoiFromIdUseCase getPoiFromIdUseCase() {
         return new GetPoiFromIdUseCase((ParkRepository)this.singletonComponentImpl.parkRepositoryProvider.get());
      }

      /**
       * Used by TorraNorRegionListViewModel (id 10) and TorraNorViewModel (id 11), each getting
       * its own instance, as the first argument in both.
       */
      public final GetParkForGuideUseCase getParkForGuideUseCase() {
         return new GetParkForGuideUseCase((GuideRepository)this.singletonComponentImpl.guideRepositoryProvider.get());
      }

      /**
       * The sole dependency of DetailListViewModel (id 4).
       */
      public final GetParkFromAllParksUseCase getParkFromAllParksUseCase() {
         return new GetParkFromAllParksUseCase((ParkRepository)this.singletonComponentImpl.parkRepositoryProvider.get());
      }

      /**
       * Built over the shared guide repository provider, like the other guide use cases; it
       * creates no storage of its own.
       */
      public final GetPoisForGuideUseCase getPoisForGuideUseCase() {
         // Used by ids 10 and 11, as the second constructor argument in both.
         return new GetPoisForGuideUseCase((GuideRepository)this.singletonComponentImpl.guideRepositoryProvider.get());
      }

      /**
       * Used only by BookmarkViewModel (id 1), as its first argument.
       */
      public final AddBookmarkUseCase addBookmarkUseCase() {
         return new AddBookmarkUseCase((UserRepository)this.singletonComponentImpl.userRepositoryProvider.get());
      }

      /**
       * Used only by TeldedorMainProfileViewModel (id 23).
       */
      public final GetProgressCircleDataUseCase getProgressCircleDataUseCase() {
         return new GetProgressCircleDataUseCase((UserRepository)this.singletonComponentImpl.userRepositoryProvider.get());
      }

      /**
       * Used only by CampaignViewModel (id 3), as its tenth argument.
       */
      public final SubmitCampaign submitCampaign() {
         return new SubmitCampaign((UserRepository)this.singletonComponentImpl.userRepositoryProvider.get());
      }

      /**
       * Used only by TeldedorMainProfileViewModel (id 23).
       */
      public final GetRecentBadgeUseCase getRecentBadgeUseCase() {
         return new GetRecentBadgeUseCase((UserRepository)this.singletonComponentImpl.userRepositoryProvider.get());
      }

      /**
       * Used by FabViewModel (id 5), GuidePOIDetailScreenViewModel (id 12) and
       * ParkPOIDetailScreenViewModel (id 18). Each of those also takes
       * getAccomplishmentsByIdUseCase().
       */
      public final CreateAccomplishmentUseCase createAccomplishmentUseCase() {
         return new CreateAccomplishmentUseCase((UserRepository)this.singletonComponentImpl.userRepositoryProvider.get());
      }

      /**
       * Used by ids 10 and 11, both over the one guide repository.
       */
      public final GetPoisForContentAreaUseCase getPoisForContentAreaUseCase() {
         return new GetPoisForContentAreaUseCase((GuideRepository)this.singletonComponentImpl.guideRepositoryProvider.get());
      }

      /**
       * Builds a PurchasePackage; SubscriptionViewModel (id 22) receives it as its third argument.
       */
      public final PurchasePackage restorePurchasesUseCase() {
         return new PurchasePackage((UserRepository)this.singletonComponentImpl.userRepositoryProvider.get());
      }

      /**
       * Used only by SplashScreenViewModel (id 21), as its second argument.
       */
      public final RemoteConfigAppInfoUseCase remoteConfigAppInfoUseCase() {
         return new RemoteConfigAppInfoUseCase((UserRepository)this.singletonComponentImpl.userRepositoryProvider.get());
      }

      /**
       * Needs two repositories, passed user first and park second. Used only by
       * TeldedorMainProfileViewModel (id 23).
       */
      public final DeleteAccomplishmentUseCase deleteAccomplishmentUseCase() {
         return new DeleteAccomplishmentUseCase((UserRepository)this.singletonComponentImpl.userRepositoryProvider.get(), (ParkRepository)this.singletonComponentImpl.parkRepositoryProvider.get());
      }

      /**
       * Used only by FeaturedGuideListViewModel (id 8), as its second argument.
       */
      public final StateGuidesFetcher stateGuidesFetcher() {
         return new StateGuidesFetcher((GuideRepository)this.singletonComponentImpl.guideRepositoryProvider.get());
      }

      /**
       * Used only by TeldedorMainProfileViewModel (id 23).
       */
      public final DeleteUserUseCase deleteUserUseCase() {
         return new DeleteUserUseCase((UserRepository)this.singletonComponentImpl.userRepositoryProvider.get());
      }

      /**
       * Used only by SubscriptionViewModel (id 22), as its first argument.
       */
      public final GetSubscriptionOfferingsUseCase getSubscriptionOfferingsUseCase() {
         return new GetSubscriptionOfferingsUseCase((UserRepository)this.singletonComponentImpl.userRepositoryProvider.get());
      }

      /**
       * Used by view model ids 5, 12 and 18.
       */
      public final GetAccomplishmentsByIdUseCase getAccomplishmentsByIdUseCase() {
         return new GetAccomplishmentsByIdUseCase((UserRepository)this.singletonComponentImpl.userRepositoryProvider.get());
      }

      /**
       * Used only by FeaturedGuideListViewModel (id 8), as its fourth argument.
       */
      public final TopPopularGuidesFetcher topPopularGuidesFetcher() {
         return new TopPopularGuidesFetcher((GuideRepository)this.singletonComponentImpl.guideRepositoryProvider.get());
      }

      /**
       * Takes the park repository first and the user repository second, the reverse of
       * DeleteAccomplishmentUseCase. Used only by NearbyListParksViewModel (id 14).
       */
      public final GetAccomplishmentsForPoisUseCase getAccomplishmentsForPoisUseCase() {
         return new GetAccomplishmentsForPoisUseCase((ParkRepository)this.singletonComponentImpl.parkRepositoryProvider.get(), (UserRepository)this.singletonComponentImpl.userRepositoryProvider.get());
      }

      /**
       * Used only by TeldedorMainProfileViewModel (id 23), as its first argument.
       */
      public final GetAccomplishmentCountListenerUseCase getAccomplishmentCountListenerUseCase() {
         return new GetAccomplishmentCountListenerUseCase((UserRepository)this.singletonComponentImpl.userRepositoryProvider.get());
      }

      /**
       * Used only by CampaignViewModel (id 3).
       */
      public final IsAgeVerificationHiddenUseCase isAgeVerificationHiddenUseCase() {
         return new IsAgeVerificationHiddenUseCase((UserRepository)this.singletonComponentImpl.userRepositoryProvider.get());
      }

      /**
       * Used only by TeldedorMainProfileViewModel (id 23).
       */
      public final GetUserEarnedPointsUseCase getUserEarnedPointsUseCase() {
         return new GetUserEarnedPointsUseCase((UserRepository)this.singletonComponentImpl.userRepositoryProvider.get());
      }

      /**
       * Needs the user and guide repositories, in that order. Used only by BookmarkViewModel (id
       * 1), as its last argument.
       */
      public final GetAllBookmarksGuidePOIsUseCase getAllBookmarksGuidePOIsUseCase() {
         return new GetAllBookmarksGuidePOIsUseCase((UserRepository)this.singletonComponentImpl.userRepositoryProvider.get(), (GuideRepository)this.singletonComponentImpl.guideRepositoryProvider.get());
      }

      /**
       * The most widely used factory here. Ten view models (ids 5, 6, 8, 9, 11, 12, 14, 18, 20 and
       * 23) each receive a separate instance, all over the one park repository.
       */
      public final GetVisitedPlacesSetUseCase getVisitedPlacesSetUseCase() {
         return new GetVisitedPlacesSetUseCase((ParkRepository)this.singletonComponentImpl.parkRepositoryProvider.get());
      }

      /**
       * Takes the user then the park repository. Used by nine view models: ids 1, 6, 8, 9, 11, 12,
       * 14, 18 and 20.
       */
      public final GetAllBookmarksPOISUseCase getAllBookmarksPOISUseCase() {
         return new GetAllBookmarksPOISUseCase((UserRepository)this.singletonComponentImpl.userRepositoryProvider.get(), (ParkRepository)this.singletonComponentImpl.parkRepositoryProvider.get());
      }

      /**
       * Guide repository; used only by CampaignViewModel (id 3), as its first argument.
       */
      public final HideCampaignUseCase hideCampaignUseCase() {
         return new HideCampaignUseCase((GuideRepository)this.singletonComponentImpl.guideRepositoryProvider.get());
      }

      /**
       * Used by BookmarkViewModel (id 1) and ParksViewModel (id 19).
       */
      public final GetAllBookmarksUseCase getAllBookmarksUseCase() {
         return new GetAllBookmarksUseCase((UserRepository)this.singletonComponentImpl.userRepositoryProvider.get());
      }

      /**
       * Ids 0 to 24 follow the order of the entries in getHiltViewModelMap(). They must match
       * the cases in SwitchingProvider.get() one-to-one. The map in getHiltViewModelMap() is what ties each class
       * name to its provider field.
       */
      public final void initialize(SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle) {
         // The id is the only thing that tells the 25 providers apart. Giving a field the wrong id
         // would make the class-name map hand out a different view model under that name.
         this.advertismentViewModelProvider = new ViewModelCImpl.SwitchingProvider(this.singletonComponentImpl, this.activityRetainedComponentImpl, this.viewModelCImpl, 0);
         this.bookmarkViewModelProvider = new ViewModelCImpl.SwitchingProvider(this.singletonComponentImpl, this.activityRetainedComponentImpl, this.viewModelCImpl, 1);
         this.browseByViewModelProvider = new ViewModelCImpl.SwitchingProvider(this.singletonComponentImpl, this.activityRetainedComponentImpl, this.viewModelCImpl, 2);
         this.campaignViewModelProvider = new ViewModelCImpl.SwitchingProvider(this.singletonComponentImpl, this.activityRetainedComponentImpl, this.viewModelCImpl, 3);
         this.detailListViewModelProvider = new ViewModelCImpl.SwitchingProvider(this.singletonComponentImpl, this.activityRetainedComponentImpl, this.viewModelCImpl, 4);
         this.fabViewModelProvider = new ViewModelCImpl.SwitchingProvider(this.singletonComponentImpl, this.activityRetainedComponentImpl, this.viewModelCImpl, 5);
         this.featureListParksViewModelProvider = new ViewModelCImpl.SwitchingProvider(this.singletonComponentImpl, this.activityRetainedComponentImpl, this.viewModelCImpl, 6);
         this.featuredGuideListCardViewModelProvider = new ViewModelCImpl.SwitchingProvider(this.singletonComponentImpl, this.activityRetainedComponentImpl, this.viewModelCImpl, 7);
         this.featuredGuideListViewModelProvider = new ViewModelCImpl.SwitchingProvider(this.singletonComponentImpl, this.activityRetainedComponentImpl, this.viewModelCImpl, 8);
         this.featuredRowViewModelProvider = new ViewModelCImpl.SwitchingProvider(this.singletonComponentImpl, this.activityRetainedComponentImpl, this.viewModelCImpl, 9);
         this.torraNorRegionListViewModelProvider = new ViewModelCImpl.SwitchingProvider(this.singletonComponentImpl, this.activityRetainedComponentImpl, this.viewModelCImpl, 10);
         this.torraNorViewModelProvider = new ViewModelCImpl.SwitchingProvider(this.singletonComponentImpl, this.activityRetainedComponentImpl, this.viewModelCImpl, 11);
         this.guidePOIDetailScreenViewModelProvider = new ViewModelCImpl.SwitchingProvider(this.singletonComponentImpl, this.activityRetainedComponentImpl, this.viewModelCImpl, 12);
         this.guidesFeaturedRowViewModelProvider = new ViewModelCImpl.SwitchingProvider(this.singletonComponentImpl, this.activityRetainedComponentImpl, this.viewModelCImpl, 13);
         this.nearbyListParksViewModelProvider = new ViewModelCImpl.SwitchingProvider(this.singletonComponentImpl, this.activityRetainedComponentImpl, this.viewModelCImpl, 14);
         this.onboardScreenViewModelProvider = new ViewModelCImpl.SwitchingProvider(this.singletonComponentImpl, this.activityRetainedComponentImpl, this.viewModelCImpl, 15);
         this.poiDetailViewTagsViewModelProvider = new ViewModelCImpl.SwitchingProvider(this.singletonComponentImpl, this.activityRetainedComponentImpl, this.viewModelCImpl, 16);
         this.parkDetailViewTagsViewModelProvider = new ViewModelCImpl.SwitchingProvider(this.singletonComponentImpl, this.activityRetainedComponentImpl, this.viewModelCImpl, 17);
         this.parkPOIDetailScreenViewModelProvider = new ViewModelCImpl.SwitchingProvider(this.singletonComponentImpl, this.activityRetainedComponentImpl, this.viewModelCImpl, 18);
         // Example: parksViewModelProvider.get() reaches case 19 of SwitchingProvider.get(),
         // builds a ParksViewModel with eight arguments and returns it; a second get() repeats the
         // whole construction.
         this.parksViewModelProvider = new ViewModelCImpl.SwitchingProvider(this.singletonComponentImpl, this.activityRetainedComponentImpl, this.viewModelCImpl, 19);
         this.searchScreenViewModelProvider = new ViewModelCImpl.SwitchingProvider(this.singletonComponentImpl, this.activityRetainedComponentImpl, this.viewModelCImpl, 20);
         this.splashScreenViewModelProvider = new ViewModelCImpl.SwitchingProvider(this.singletonComponentImpl, this.activityRetainedComponentImpl, this.viewModelCImpl, 21);
         this.subscriptionViewModelProvider = new ViewModelCImpl.SwitchingProvider(this.singletonComponentImpl, this.activityRetainedComponentImpl, this.viewModelCImpl, 22);
         this.teldedorMainProfileViewModelProvider = new ViewModelCImpl.SwitchingProvider(this.singletonComponentImpl, this.activityRetainedComponentImpl, this.viewModelCImpl, 23);
         this.teldedorSignInViewModelProvider = new ViewModelCImpl.SwitchingProvider(this.singletonComponentImpl, this.activityRetainedComponentImpl, this.viewModelCImpl, 24);
      }

      /**
       * Used only by SearchScreenViewModel (id 20).
       */
      public final GetAllPOISLocationInfoUseCase getAllPOISLocationInfoUseCase() {
         return new GetAllPOISLocationInfoUseCase((ParkRepository)this.singletonComponentImpl.parkRepositoryProvider.get());
      }

      /**
       * Guide repository. Used by FeaturedGuideListCardViewModel (id 7), FeaturedRowViewModel (id
       * 9) and GuidesFeaturedRowViewModel (id 13).
       */
      public final IsCampaignHiddenUseCase isCampaignHiddenUseCase() {
         return new IsCampaignHiddenUseCase((GuideRepository)this.singletonComponentImpl.guideRepositoryProvider.get());
      }

      /**
       * Used only by SearchScreenViewModel (id 20), right after getAllPOISLocationInfoUseCase().
       */
      public final GetAllPOISMinimalLocationInfoUseCase getAllPOISMinimalLocationInfoUseCase() {
         return new GetAllPOISMinimalLocationInfoUseCase((ParkRepository)this.singletonComponentImpl.parkRepositoryProvider.get());
      }

      /**
       * Used only by FabViewModel (id 5).
       */
      public final IsCampaignReminderHiddenUseCase isCampaignReminderHiddenUseCase() {
         return new IsCampaignReminderHiddenUseCase((UserRepository)this.singletonComponentImpl.userRepositoryProvider.get());
      }

      /**
       * Used only by FeatureListParksViewModel (id 6), as its first argument.
       */
      public final GetAllPoisUseCase getAllPoisUseCase() {
         return new GetAllPoisUseCase((ParkRepository)this.singletonComponentImpl.parkRepositoryProvider.get());
      }

      /**
       * Used by ids 8, 14 and 20. In each, this and setMapOnboardHiddenUseCase() are the last two
       * constructor arguments.
       */
      public final IsMapOnboardHiddenUseCase isMapOnboardHiddenUseCase() {
         return new IsMapOnboardHiddenUseCase((UserRepository)this.singletonComponentImpl.userRepositoryProvider.get());
      }

      /**
       * Used only by NearbyListParksViewModel (id 14), as its first argument.
       */
      public final GetNearbyParksUseCase getNearbyParksUseCase() {
         return new GetNearbyParksUseCase((ParkRepository)this.singletonComponentImpl.parkRepositoryProvider.get());
      }

      /**
       * Used by TeldedorMainProfileViewModel (id 23) and TeldedorSignInViewModel (id 24).
       */
      public final GetCurrentUserUseCase getCurrentUserUseCase() {
         return new GetCurrentUserUseCase((UserRepository)this.singletonComponentImpl.userRepositoryProvider.get());
      }

      // View model providers keyed by the view model class name.
      @Override
      public Map getHiltViewModelMap() {
         // Exactly 25 entries, matching the size passed to builderWithExpectedSize(25) and the 25 provider fields. Each
         // key is a fully qualified class name written as a literal string, so renaming or moving
         // a view model class silently breaks its lookup unless the string is updated too. One key
         // sits under the com.test package, and it has to match the FeaturedGuideListCardViewModel
         // that is actually imported.
         return ImmutableMap.builderWithExpectedSize(25).put("com.jalvetro.parks.free.ui.activities.Helpers.Advertisment.AdvertismentViewModel", this.advertismentViewModelProvider).put("com.jalvetro.parks.free.ui.activities.Bookmarks.BookmarkViewModel", this.bookmarkViewModelProvider).put("com.jalvetro.parks.free.ui.activities.Search.BrowseBy.BrowseByViewModel", this.browseByViewModelProvider).put("com.jalvetro.parks.free.ui.activities.Guides.Campaign.CampaignViewModel", this.campaignViewModelProvider).put("com.jalvetro.parks.free.ui.activities.Parks.FeaturedRow.DetailListScreen.DetailListViewModel", this.detailListViewModelProvider).put("com.jalvetro.parks.free.ui.activities.Parks.FabButton.FabViewModel", this.fabViewModelProvider).put("com.jalvetro.parks.free.ui.activities.Parks.FeaturedColumn.FeatureListParksViewModel", this.featureListParksViewModelProvider).put("com.test.parks.test.ui.activities.Guides.FeaturedColumn.FeaturedGuideListCardViewModel", this.featuredGuideListCardViewModelProvider).put("com.jalvetro.parks.free.ui.activities.Guides.FeaturedColumn.FeaturedGuideListViewModel", this.featuredGuideListViewModelProvider).put("com.jalvetro.parks.free.ui.activities.Parks.FeaturedRow.FeaturedRowViewModel", this.featuredRowViewModelProvider).put("com.jalvetro.parks.free.ui.activities.Guides.FeaturedColumn.TorraNorScreen.GuideMainHomeScreen.TorraNorRegionList.TorraNorRegionListViewModel", this.torraNorRegionListViewModelProvider).put("com.jalvetro.parks.free.ui.activities.Guides.FeaturedColumn.TorraNorViewModel", this.torraNorViewModelProvider).put("com.jalvetro.parks.free.ui.activities.Guides.FeaturedColumn.TorraNorScreen.GuideMainHomeScreen.GuidePOIDetailScreen.GuidePOIDetailScreenViewModel", this.guidePOIDetailScreenViewModelProvider).put("com.jalvetro.parks.free.ui.activities.Guides.FeaturedRow.GuidesFeaturedRowViewModel", this.guidesFeaturedRowViewModelProvider).put("com.jalvetro.parks.free.ui.activities.Parks.FeaturedColumn.NearbyListParksViewModel", this.nearbyListParksViewModelProvider).put("com.jalvetro.parks.free.ui.activities.onboard.OnboardScreenViewModel", this.onboardScreenViewModelProvider).put("com.jalvetro.parks.free.ui.activities.Helpers.TripPlaningTags.POIDetailViewTagsViewModel", this.poiDetailViewTagsViewModelProvider).put("com.jalvetro.parks.free.ui.activities.Helpers.TripPlaningTags.Park.ParkDetailViewTagsViewModel", this.parkDetailViewTagsViewModelProvider).put("com.jalvetro.parks.free.ui.activities.Parks.ParkPOIDetailScreen.ParkPOIDetailScreenViewModel", this.parkPOIDetailScreenViewModelProvider).put("com.jalvetro.parks.free.ui.activities.Parks.ParksViewModel", this.parksViewModelProvider).put("com.jalvetro.parks.free.ui.activities.Search.SearchScreen.SearchScreenViewModel", this.searchScreenViewModelProvider).put("com.jalvetro.parks.free.ui.activities.Helpers.SplashScreenViewModel", this.splashScreenViewModelProvider).put("com.jalvetro.parks.free.ui.activities.Subscription.SubscriptionViewModel", this.subscriptionViewModelProvider).put("com.jalvetro.parks.free.ui.activities.Teldedor.Profile.TeldedorMainProfileViewModel", this.teldedorMainProfileViewModelProvider).put("com.jalvetro.parks.free.ui.activities.Teldedor.TeldedorSignInViewModel", this.teldedorSignInViewModelProvider).build();
      }

      /**
       * Used only by TeldedorMainProfileViewModel (id 23), as its second argument.
       */
      public final GetBadgeSummaryUseCase getBadgeSummaryUseCase() {
         return new GetBadgeSummaryUseCase((UserRepository)this.singletonComponentImpl.userRepositoryProvider.get());
      }

      /**
       * Used by ids 1, 3, 5 and 11.
       */
      public final IsUserLoggedInUseCase isUserLoggedInUseCase() {
         return new IsUserLoggedInUseCase((UserRepository)this.singletonComponentImpl.userRepositoryProvider.get());
      }

      /**
       * Returns an empty immutable map, so no view model here is supplied through the assisted
       * map; all 25 come from getHiltViewModelMap().
       */
      @Override
      public Map getHiltViewModelAssistedMap() {
         return ImmutableMap.of();
      }

      /**
       * Used only by BrowseByViewModel (id 2), as its first argument.
       */
      public final GetBrowseByUseCase getBrowseByUseCase() {
         return new GetBrowseByUseCase((ParkRepository)this.singletonComponentImpl.parkRepositoryProvider.get());
      }

      /**
       * Used only by CampaignViewModel (id 3).
       */
      public final RegisterCampaignUserUseCase registerCampaignUserUseCase() {
         return new RegisterCampaignUserUseCase((UserRepository)this.singletonComponentImpl.userRepositoryProvider.get());
      }

      /**
       * Used only by TeldedorMainProfileViewModel (id 23).
       */
      public final GetCampaignPointsUseCase getCampaignPointsUseCase() {
         return new GetCampaignPointsUseCase((UserRepository)this.singletonComponentImpl.userRepositoryProvider.get());
      }

      /**
       * Used only by BookmarkViewModel (id 1).
       */
      public final RemoveBookmarkUseCase removeBookmarkUseCase() {
         return new RemoveBookmarkUseCase((UserRepository)this.singletonComponentImpl.userRepositoryProvider.get());
      }

      /**
       * Used only by CampaignViewModel (id 3).
       */
      public final IsCampaignRegistrationDoneUseCase isCampaignRegistrationDoneUseCase() {
         return new IsCampaignRegistrationDoneUseCase((UserRepository)this.singletonComponentImpl.userRepositoryProvider.get());
      }

      /**
       * Used only by TeldedorSignInViewModel (id 24).
       */
      public final SignInWithGoogleUseCase signInWithGoogleUseCase() {
         return new SignInWithGoogleUseCase((UserRepository)this.singletonComponentImpl.userRepositoryProvider.get());
      }

      /**
       * Built over the user repository, whereas isCampaignHiddenUseCase() uses the guide
       * repository. Used only by FeaturedRowViewModel (id 9), which takes both.
       */
      public final IsCampaignScreenHiddenUseCase isCampaignScreenHiddenUseCase() {
         return new IsCampaignScreenHiddenUseCase((UserRepository)this.singletonComponentImpl.userRepositoryProvider.get());
      }

      /**
       * Builds a ClearFavorites; SubscriptionViewModel (id 22) receives it as its second argument.
       */
      public final ClearFavorites purchasePackageUseCase() {
         return new ClearFavorites((UserRepository)this.singletonComponentImpl.userRepositoryProvider.get());
      }

      /**
       * Used only by CampaignViewModel (id 3).
       */
      public final GetCampaignWelcomeStateUseCase getCampaignWelcomeStateUseCase() {
         return new GetCampaignWelcomeStateUseCase((UserRepository)this.singletonComponentImpl.userRepositoryProvider.get());
      }

      /**
       * Used only by CampaignViewModel (id 3).
       */
      public final SetAgeVerificationUseCase setAgeVerificationUseCase() {
         return new SetAgeVerificationUseCase((UserRepository)this.singletonComponentImpl.userRepositoryProvider.get());
      }

      /**
       * Used by AdvertismentViewModel (id 0) and CampaignViewModel (id 3), each getting its own
       * instance.
       */
      public final TeldedorAdsLoader teldedorAdsLoader() {
         // This use case is the only one here that also needs the
         // local data repository.
         return new TeldedorAdsLoader((UserRepository)this.singletonComponentImpl.userRepositoryProvider.get(), (OnboardDataSource)this.singletonComponentImpl.localDataRepositoryProvider.get());
      }

      /**
       * Used by FabViewModel (id 5) and ParkPOIDetailScreenViewModel (id 18), as the last argument
       * in both.
       */
      public final SetCampaignReminderUseCase setCampaignReminderUseCase() {
         return new SetCampaignReminderUseCase((UserRepository)this.singletonComponentImpl.userRepositoryProvider.get());
      }

      /**
       * Builds a LoadTeldedorProgress over the user repository; used by ids 10, 11, 18, 19, 20 and
       * 23. View models that also take getVisitedPlacesSetUseCase() get that one over the park
       * repository instead.
       */
      public final LoadTeldedorProgress getVisitedPlacesUseCase() {
         return new LoadTeldedorProgress((UserRepository)this.singletonComponentImpl.userRepositoryProvider.get());
      }

      /**
       * Used only by CampaignViewModel (id 3).
       */
      public final SetCampaignScreenStateUseCase setCampaignScreenStateUseCase() {
         return new SetCampaignScreenStateUseCase((UserRepository)this.singletonComponentImpl.userRepositoryProvider.get());
      }

      /**
       * Used only by GuidesFeaturedRowViewModel (id 13), as its first argument.
       */
      public final GetFeaturedGuidesUseCase getFeaturedGuidesUseCase() {
         return new GetFeaturedGuidesUseCase((GuideRepository)this.singletonComponentImpl.guideRepositoryProvider.get());
      }

      /**
       * Used only by CampaignViewModel (id 3).
       */
      public final SetCampaignWelcomeScreenStateUseCase setCampaignWelcomeScreenStateUseCase() {
         return new SetCampaignWelcomeScreenStateUseCase((UserRepository)this.singletonComponentImpl.userRepositoryProvider.get());
      }

      /**
       * Used only by GuidesFeaturedRowViewModel (id 13), as its last argument.
       */
      public final GetGuidesForFeaturedItemsUseCase getGuidesForFeaturedItemsUseCase() {
         return new GetGuidesForFeaturedItemsUseCase((GuideRepository)this.singletonComponentImpl.guideRepositoryProvider.get());
      }

      /**
       * Used only by ParksViewModel (id 19), paired with hasUserSeenOverlayUseCase() as its last
       * two arguments.
       */
      public final SetHasUserSeenOverlayUseCase setHasUserSeenOverlayUseCase() {
         return new SetHasUserSeenOverlayUseCase((UserRepository)this.singletonComponentImpl.userRepositoryProvider.get());
      }

      /**
       * Builds a GetFeaturedParksUseCase; used only by FeaturedRowViewModel (id 9), as its first
       * argument.
       */
      public final GetFeaturedParksUseCase getFeaturedRowParksUseCase() {
         return new GetFeaturedParksUseCase((ParkRepository)this.singletonComponentImpl.parkRepositoryProvider.get());
      }

      /**
       * Used by CampaignViewModel (id 3) and TeldedorMainProfileViewModel (id 23).
       */
      public final SetIsOptedInForCampaignsUseCase setIsOptedInForCampaignsUseCase() {
         return new SetIsOptedInForCampaignsUseCase((UserRepository)this.singletonComponentImpl.userRepositoryProvider.get());
      }

      /**
       * Used only by SearchScreenViewModel (id 20), as its second argument.
       */
      public final GetGuideForSearchNameUseCase getGuideForSearchNameUseCase() {
         return new GetGuideForSearchNameUseCase((GuideRepository)this.singletonComponentImpl.guideRepositoryProvider.get());
      }

      /**
       * Used by ids 8, 14 and 20, always directly after isMapOnboardHiddenUseCase().
       */
      public final SetMapOnboardHiddenUseCase setMapOnboardHiddenUseCase() {
         return new SetMapOnboardHiddenUseCase((UserRepository)this.singletonComponentImpl.userRepositoryProvider.get());
      }

      /**
       * Used only by ParksViewModel (id 19).
       */
      public final HasUserSeenOverlayUseCase hasUserSeenOverlayUseCase() {
         return new HasUserSeenOverlayUseCase((UserRepository)this.singletonComponentImpl.userRepositoryProvider.get());
      }

      /**
       * Used only by TeldedorMainProfileViewModel (id 23).
       */
      public final SetNearbyRadiusUnitUseCase setNearbyRadiusUnitUseCase() {
         return new SetNearbyRadiusUnitUseCase((ParkRepository)this.singletonComponentImpl.parkRepositoryProvider.get());
      }

      /**
       * Builds the guide-package GetHeaderImageForPOIUseCase over the guide repository. The
       * park-package GetHeaderImageForPoiUseCase differs only in the letter case of its name and
       * comes from getHeaderImageForParkPoiUseCase(). Used only by id 12.
       */
      public final GetHeaderImageForPOIUseCase getHeaderImageForGuidePOIUseCase() {
         return new GetHeaderImageForPOIUseCase((GuideRepository)this.singletonComponentImpl.guideRepositoryProvider.get());
      }

      /**
       * Used only by TeldedorMainProfileViewModel (id 23).
       */
      public final SetNearbyRadiusUseCase setNearbyRadiusUseCase() {
         return new SetNearbyRadiusUseCase((ParkRepository)this.singletonComponentImpl.parkRepositoryProvider.get());
      }

      /**
       * Park-package variant over the park repository; used only by ParkPOIDetailScreenViewModel
       * (id 18).
       */
      public final GetHeaderImageForPoiUseCase getHeaderImageForParkPoiUseCase() {
         return new GetHeaderImageForPoiUseCase((ParkRepository)this.singletonComponentImpl.parkRepositoryProvider.get());
      }

      /**
       * Used only by OnboardScreenViewModel (id 15), as its second argument.
       */
      public final SetOnboardingCompleteUseCase setOnboardingCompleteUseCase() {
         return new SetOnboardingCompleteUseCase((UserRepository)this.singletonComponentImpl.userRepositoryProvider.get());
      }

      /**
       * Used only by TorraNorViewModel (id 11), as its third argument.
       */
      public final GetImageForContentAreaUseCase getImageForContentAreaUseCase() {
         return new GetImageForContentAreaUseCase((GuideRepository)this.singletonComponentImpl.guideRepositoryProvider.get());
      }

      /**
       * Used by ids 5, 12, 18 and 23. Each of those also takes getVisitedPlacesSetUseCase(), so
       * reads and writes of that set go through the same park repository.
       */
      public final app.parks.usecase.SetVisitedPlacesSetUseCase setVisitedPlacesSetUseCase() {
         return new app.parks.usecase.SetVisitedPlacesSetUseCase((ParkRepository)this.singletonComponentImpl.parkRepositoryProvider.get());
      }

      /**
       * Used only by NearbyListParksViewModel (id 14), as its second argument.
       */
      public final GetImageForParkUseCase getImageForParkUseCase() {
         return new GetImageForParkUseCase((ParkRepository)this.singletonComponentImpl.parkRepositoryProvider.get());
      }

      /**
       * Used only by TeldedorSignInViewModel (id 24), as its first argument.
       */
      public final SignInWithEmailUseCase signInWithEmailUseCase() {
         return new SignInWithEmailUseCase((UserRepository)this.singletonComponentImpl.userRepositoryProvider.get());
      }

      /**
       * Used only by FeaturedGuideListViewModel (id 8), as its third argument.
       */
      public final GetInternationalParksUseCase getInternationalParksUseCase() {
         return new GetInternationalParksUseCase((GuideRepository)this.singletonComponentImpl.guideRepositoryProvider.get());
      }

      /**
       * Used only by TeldedorSignInViewModel (id 24).
       */
      public final SignInWithFacebookUseCase signInWithFacebookUseCase() {
         return new SignInWithFacebookUseCase((UserRepository)this.singletonComponentImpl.userRepositoryProvider.get());
      }

      /**
       * Builds a GetIsOptedInForCampaignsUseCase; used by ids 3, 5, 12, 18, 19 and 23.
       */
      public final GetIsOptedInForCampaignsUseCase isOptedInForCampaignsUseCase() {
         return new GetIsOptedInForCampaignsUseCase((UserRepository)this.singletonComponentImpl.userRepositoryProvider.get());
      }

      /**
       * Used only by TeldedorSignInViewModel (id 24), as its last argument.
       */
      public final ResetPasswordUseCase resetPasswordUseCase() {
         return new ResetPasswordUseCase((UserRepository)this.singletonComponentImpl.userRepositoryProvider.get());
      }

      /**
       * Used only by BrowseByViewModel (id 2), as its second argument.
       */
      public final GetListForRegionUseCase getListForRegionUseCase() {
         return new GetListForRegionUseCase((ParkRepository)this.singletonComponentImpl.parkRepositoryProvider.get());
      }

      /**
       * Used only by TeldedorMainProfileViewModel (id 23).
       */
      public final SignOutUserUseCase signOutUserUseCase() {
         return new SignOutUserUseCase((UserRepository)this.singletonComponentImpl.userRepositoryProvider.get());
      }

      /**
       * Used only by CampaignViewModel (id 3).
       */
      public final GetLoggedInUserMailUseCase getLoggedInUserMailUseCase() {
         return new GetLoggedInUserMailUseCase((UserRepository)this.singletonComponentImpl.userRepositoryProvider.get());
      }

      /**
       * Used only by TeldedorSignInViewModel (id 24), as its second argument.
       */
      public final SignUpWithEmailUseCase signUpWithEmailUseCase() {
         return new SignUpWithEmailUseCase((UserRepository)this.singletonComponentImpl.userRepositoryProvider.get());
      }

      /**
       * Guide repository. Used by CampaignViewModel (id 3), FeaturedGuideListViewModel (id 8) and
       * FeaturedRowViewModel (id 9).
       */
      public final GetNationalParksUseCase getNationalParksUseCase() {
         return new GetNationalParksUseCase((GuideRepository)this.singletonComponentImpl.guideRepositoryProvider.get());
      }


      /**
       * Used only by ParksViewModel (id 19); NearbyListParksViewModel (id 14) takes
       * getNearbyParksUseCase() instead.
       */
      public final NearbyListParksUseCase nearbyListParksUseCase() {
         return new NearbyListParksUseCase((ParkRepository)this.singletonComponentImpl.parkRepositoryProvider.get());
      }

      /**
       * Used only by TeldedorMainProfileViewModel (id 23).
       */
      public final GetNearbyRadiusUnitUseCase getNearbyRadiusUnitUseCase() {
         return new GetNearbyRadiusUnitUseCase((ParkRepository)this.singletonComponentImpl.parkRepositoryProvider.get());
      }

      /**
       * Used only by TeldedorMainProfileViewModel (id 23).
       */
      public final GetNearbyRadiusUseCase getNearbyRadiusUseCase() {
         return new GetNearbyRadiusUseCase((ParkRepository)this.singletonComponentImpl.parkRepositoryProvider.get());
      }

      /**
       * Used only by FabViewModel (id 5).
       */
      public final NumberOfClicksUseCase numberOfClicksUseCase() {
         return new NumberOfClicksUseCase((UserRepository)this.singletonComponentImpl.userRepositoryProvider.get());
      }

      /**
       * Builds view models from the use case factory methods of viewModelCImpl. Cases 14 and 19
       * also read singletonComponentImpl's providers directly.
       */
      public static final class SwitchingProvider implements Provider {
         public final SingletonComponentImpl singletonComponentImpl;
         public final ActivityRetainedComponentImpl activityRetainedComponentImpl;
         public final ViewModelCImpl viewModelCImpl;
         /**
          * Set once at construction by initialize(), in the range 0 to 24.
          */
         public final int id;

         public SwitchingProvider(SingletonComponentImpl singletonComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, ViewModelCImpl viewModelCImpl, int id) {
            this.singletonComponentImpl = singletonComponentImpl;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
            this.viewModelCImpl = viewModelCImpl;
            this.id = id;
         }

         // Creates the view model selected by id.
         @Override
         public Object get() {
            // Id map follows initialize: 0 Advertisment through 24 TeldedorSignIn. The
            // constructor argument order in each case must match that view model's constructor
            // exactly. Several constructors take two use cases of the same kind of repository, so
            // swapping arguments may still compile.
            switch (this.id) {
               // Id 0 lines up with the first put in getHiltViewModelMap() and the first key in
               // getViewModelKeys().
               case 0:
                  return new AdvertismentViewModel(this.viewModelCImpl.teldedorAdsLoader());
               // Six user-repository use cases. getAllBookmarksPOISUseCase() also pulls in the
               // park repository, and getAllBookmarksGuidePOIsUseCase() the guide repository.
               case 1:
                  return new BookmarkViewModel(this.viewModelCImpl.addBookmarkUseCase(), this.viewModelCImpl.getAllBookmarksUseCase(), this.viewModelCImpl.getAllBookmarksPOISUseCase(), this.viewModelCImpl.removeBookmarkUseCase(), this.viewModelCImpl.isUserLoggedInUseCase(), this.viewModelCImpl.getAllBookmarksGuidePOIsUseCase());
               // Both arguments are built over the park repository.
               case 2:
                  return new BrowseByViewModel(this.viewModelCImpl.getBrowseByUseCase(), this.viewModelCImpl.getListForRegionUseCase());
               // Fifteen arguments. hideCampaignUseCase() and getNationalParksUseCase() read the
               // guide repository, teldedorAdsLoader() also reads local data, and the rest read
               // only the user repository.
               case 3:
                  return new CampaignViewModel(this.viewModelCImpl.hideCampaignUseCase(), this.viewModelCImpl.registerCampaignUserUseCase(), this.viewModelCImpl.setAgeVerificationUseCase(), this.viewModelCImpl.isAgeVerificationHiddenUseCase(), this.viewModelCImpl.isCampaignRegistrationDoneUseCase(), this.viewModelCImpl.setCampaignScreenStateUseCase(), this.viewModelCImpl.getCampaignWelcomeStateUseCase(), this.viewModelCImpl.setCampaignWelcomeScreenStateUseCase(), this.viewModelCImpl.getNationalParksUseCase(), this.viewModelCImpl.submitCampaign(), this.viewModelCImpl.setIsOptedInForCampaignsUseCase(), this.viewModelCImpl.teldedorAdsLoader(), this.viewModelCImpl.getLoggedInUserMailUseCase(), this.viewModelCImpl.isUserLoggedInUseCase(), this.viewModelCImpl.isOptedInForCampaignsUseCase());
               // Single park-repository use case.
               case 4:
                  return new DetailListViewModel(this.viewModelCImpl.getParkFromAllParksUseCase());
               // Nine arguments. The visited-places set is written and read through the park
               // repository, while the accomplishment, campaign and click use cases go through the
               // user repository.
               case 5:
                  return new FabViewModel(this.viewModelCImpl.isUserLoggedInUseCase(), this.viewModelCImpl.getAccomplishmentsByIdUseCase(), this.viewModelCImpl.createAccomplishmentUseCase(), this.viewModelCImpl.isOptedInForCampaignsUseCase(), this.viewModelCImpl.numberOfClicksUseCase(), this.viewModelCImpl.setVisitedPlacesSetUseCase(), this.viewModelCImpl.getVisitedPlacesSetUseCase(), this.viewModelCImpl.isCampaignReminderHiddenUseCase(), this.viewModelCImpl.setCampaignReminderUseCase());
               // Three arguments, all touching the park repository; the bookmark use case also
               // reads the user repository.
               case 6:
                  return new FeatureListParksViewModel(this.viewModelCImpl.getAllPoisUseCase(), this.viewModelCImpl.getVisitedPlacesSetUseCase(), this.viewModelCImpl.getAllBookmarksPOISUseCase());
               // FeaturedGuideListCardViewModel is imported from the com.test package and takes
               // one guide-repository use case.
               case 7:
                  return new FeaturedGuideListCardViewModel(this.viewModelCImpl.isCampaignHiddenUseCase());
               // Eight arguments. The first four are guide use cases; they are followed by the
               // visited-set, bookmark and map-onboard pair.
               case 8:
                  return new FeaturedGuideListViewModel(this.viewModelCImpl.getNationalParksUseCase(), this.viewModelCImpl.stateGuidesFetcher(), this.viewModelCImpl.getInternationalParksUseCase(), this.viewModelCImpl.topPopularGuidesFetcher(), this.viewModelCImpl.getVisitedPlacesSetUseCase(), this.viewModelCImpl.getAllBookmarksPOISUseCase(), this.viewModelCImpl.isMapOnboardHiddenUseCase(), this.viewModelCImpl.setMapOnboardHiddenUseCase());
               // Seven arguments, mixing park, guide and user repositories. It takes both campaign
               // checks: isCampaignHiddenUseCase() over guide and isCampaignScreenHiddenUseCase()
               // over user.
               case 9:
                  return new FeaturedRowViewModel(this.viewModelCImpl.getFeaturedRowParksUseCase(), this.viewModelCImpl.getFeaturedParksByIdUseCase(), this.viewModelCImpl.isCampaignHiddenUseCase(), this.viewModelCImpl.getNationalParksUseCase(), this.viewModelCImpl.isCampaignScreenHiddenUseCase(), this.viewModelCImpl.getVisitedPlacesSetUseCase(), this.viewModelCImpl.getAllBookmarksPOISUseCase());
               // Three guide use cases followed by getVisitedPlacesUseCase(), which builds a
               // LoadTeldedorProgress over the user repository.
               case 10:
                  return new TorraNorRegionListViewModel(this.viewModelCImpl.getParkForGuideUseCase(), this.viewModelCImpl.getPoisForGuideUseCase(), this.viewModelCImpl.getPoisForContentAreaUseCase(), this.viewModelCImpl.getVisitedPlacesUseCase());
               // Eight arguments. It takes both visited-places use cases: LoadTeldedorProgress
               // over user, sixth, and GetVisitedPlacesSetUseCase over park, seventh.
               case 11:
                  return new TorraNorViewModel(this.viewModelCImpl.getParkForGuideUseCase(), this.viewModelCImpl.getPoisForGuideUseCase(), this.viewModelCImpl.getImageForContentAreaUseCase(), this.viewModelCImpl.getPoisForContentAreaUseCase(), this.viewModelCImpl.isUserLoggedInUseCase(), this.viewModelCImpl.getVisitedPlacesUseCase(), this.viewModelCImpl.getVisitedPlacesSetUseCase(), this.viewModelCImpl.getAllBookmarksPOISUseCase());
               // Uses the guide-package header image use case. The accomplishment and opt-in
               // checks go through the user repository, and the visited set through the park
               // repository.
               case 12:
                  return new GuidePOIDetailScreenViewModel(this.viewModelCImpl.getPoiForRegionUseCase(), this.viewModelCImpl.getHeaderImageForGuidePOIUseCase(), this.viewModelCImpl.getAccomplishmentsByIdUseCase(), this.viewModelCImpl.isOptedInForCampaignsUseCase(), this.viewModelCImpl.createAccomplishmentUseCase(), this.viewModelCImpl.getVisitedPlacesSetUseCase(), this.viewModelCImpl.setVisitedPlacesSetUseCase(), this.viewModelCImpl.getAllBookmarksPOISUseCase());
               // All three arguments read the guide repository.
               case 13:
                  return new GuidesFeaturedRowViewModel(this.viewModelCImpl.getFeaturedGuidesUseCase(), this.viewModelCImpl.isCampaignHiddenUseCase(), this.viewModelCImpl.getGuidesForFeaturedItemsUseCase());
               // getAccomplishmentsForPoisUseCase() here takes park then user, the opposite order
               // to the bookmark use cases.
               case 14:
                  // Besides use cases, this view model receives the application object from
                  // singleton id 5, cast to JalvetroApplication.
                  return new NearbyListParksViewModel(this.viewModelCImpl.getNearbyParksUseCase(), this.viewModelCImpl.getImageForParkUseCase(), (JalvetroApplication)this.singletonComponentImpl.applicationProvider.get(), this.viewModelCImpl.getAccomplishmentsForPoisUseCase(), this.viewModelCImpl.getVisitedPlacesSetUseCase(), this.viewModelCImpl.getAllBookmarksPOISUseCase(), this.viewModelCImpl.isMapOnboardHiddenUseCase(), this.viewModelCImpl.setMapOnboardHiddenUseCase());
               case 15:
                  // Shares the onboarding-complete read with SplashScreenViewModel (id 21), each
                  // through its own use case instance.
                  return new OnboardScreenViewModel(this.viewModelCImpl.isOnboardingCompleteUseCase(), this.viewModelCImpl.setOnboardingCompleteUseCase());
               case 16:
                  // One park-repository use case from the guide package.
                  return new POIDetailViewTagsViewModel(this.viewModelCImpl.getPoisForTagUseCase());
               case 17:
                  // One park-repository use case.
                  return new ParkDetailViewTagsViewModel(this.viewModelCImpl.getPoisForParkTagUseCase());
               case 18:
                  // Eleven arguments, second in size only to id 23. It uses the park-package
                  // header image use case and both visited-places use cases.
                  return new ParkPOIDetailScreenViewModel(this.viewModelCImpl.getPoiFromIdUseCase(), this.viewModelCImpl.getPoiFromParkRelatedRegionUseCase(), this.viewModelCImpl.getVisitedPlacesUseCase(), this.viewModelCImpl.getHeaderImageForParkPoiUseCase(), this.viewModelCImpl.getAccomplishmentsByIdUseCase(), this.viewModelCImpl.getVisitedPlacesSetUseCase(), this.viewModelCImpl.getAllBookmarksPOISUseCase(), this.viewModelCImpl.isOptedInForCampaignsUseCase(), this.viewModelCImpl.createAccomplishmentUseCase(), this.viewModelCImpl.setVisitedPlacesSetUseCase(), this.viewModelCImpl.setCampaignReminderUseCase());
               case 19:
                  // The only view model here given a repository directly: the third argument is
                  // the park repository, the same instance the use cases wrap.
                  return new ParksViewModel(this.viewModelCImpl.getAllBookmarksUseCase(), this.viewModelCImpl.getVisitedPlacesUseCase(), (ParkRepository)this.singletonComponentImpl.parkRepositoryProvider.get(), (JalvetroApplication)this.singletonComponentImpl.applicationProvider.get(), this.viewModelCImpl.isOptedInForCampaignsUseCase(), this.viewModelCImpl.nearbyListParksUseCase(), this.viewModelCImpl.hasUserSeenOverlayUseCase(), this.viewModelCImpl.setHasUserSeenOverlayUseCase());
               case 20:
                  // Nine arguments. The first and third to sixth search park and user data, and
                  // the second searches guides.
                  return new SearchScreenViewModel(this.viewModelCImpl.getPOISforSearchedNameUseCase(), this.viewModelCImpl.getGuideForSearchNameUseCase(), this.viewModelCImpl.getAllPOISLocationInfoUseCase(), this.viewModelCImpl.getAllPOISMinimalLocationInfoUseCase(), this.viewModelCImpl.getVisitedPlacesUseCase(), this.viewModelCImpl.getVisitedPlacesSetUseCase(), this.viewModelCImpl.getAllBookmarksPOISUseCase(), this.viewModelCImpl.isMapOnboardHiddenUseCase(), this.viewModelCImpl.setMapOnboardHiddenUseCase());
               case 21:
                  // Two user-repository use cases; isOnboardingCompleteUseCase() is also used by
                  // id 15.
                  return new SplashScreenViewModel(this.viewModelCImpl.isOnboardingCompleteUseCase(), this.viewModelCImpl.remoteConfigAppInfoUseCase());
               case 22:
                  // The second argument comes from purchasePackageUseCase(), which builds a
                  // ClearFavorites. The third comes from restorePurchasesUseCase(), which builds a
                  // PurchasePackage.
                  return new SubscriptionViewModel(this.viewModelCImpl.getSubscriptionOfferingsUseCase(), this.viewModelCImpl.purchasePackageUseCase(), this.viewModelCImpl.restorePurchasesUseCase());
               // deleteAccomplishmentUseCase() is the one argument here built over two
               // repositories, user then park.
               case 23:
                  // The largest constructor, with 19 use case arguments. Each argument is a new
                  // use case instance, even though many of them wrap the same user or park
                  // repository.
                  return new TeldedorMainProfileViewModel(this.viewModelCImpl.getAccomplishmentCountListenerUseCase(), this.viewModelCImpl.getBadgeSummaryUseCase(), this.viewModelCImpl.signOutUserUseCase(), this.viewModelCImpl.deleteUserUseCase(), this.viewModelCImpl.getUserEarnedPointsUseCase(), this.viewModelCImpl.getProgressCircleDataUseCase(), this.viewModelCImpl.getRecentBadgeUseCase(), this.viewModelCImpl.getCampaignPointsUseCase(), this.viewModelCImpl.isOptedInForCampaignsUseCase(), this.viewModelCImpl.setIsOptedInForCampaignsUseCase(), this.viewModelCImpl.getVisitedPlacesUseCase(), this.viewModelCImpl.deleteAccomplishmentUseCase(), this.viewModelCImpl.getNearbyRadiusUseCase(), this.viewModelCImpl.setNearbyRadiusUseCase(), this.viewModelCImpl.getNearbyRadiusUnitUseCase(), this.viewModelCImpl.setNearbyRadiusUnitUseCase(), this.viewModelCImpl.setVisitedPlacesSetUseCase(), this.viewModelCImpl.getVisitedPlacesSetUseCase(), this.viewModelCImpl.getCurrentUserUseCase());
               case 24:
                  // Six arguments, all over the user repository; getCurrentUserUseCase() is shared
                  // in kind with id 23.
                  return new TeldedorSignInViewModel(this.viewModelCImpl.signInWithEmailUseCase(), this.viewModelCImpl.signUpWithEmailUseCase(), this.viewModelCImpl.getCurrentUserUseCase(), this.viewModelCImpl.signInWithGoogleUseCase(), this.viewModelCImpl.signInWithFacebookUseCase(), this.viewModelCImpl.resetPasswordUseCase());
               default:
                  // Reached only for an id outside 0 to 24, which initialize() never assigns.
                  throw new AssertionError(this.id);
            }
         }
      }
   }

   /**
    * Activity-level component with no providers of its own. It creates view model component
    * builders over its two parents and supplies the view model key set.
    */
   public static final class ActivityCImpl extends ActivityComponent {
      public final ActivityCImpl activityCImpl = this;
      public final SingletonComponentImpl singletonComponentImpl;
      public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      public ActivityCImpl(SingletonComponentImpl singletonComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, Activity activity) {
         this.singletonComponentImpl = singletonComponentImpl;
         this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      }

      /**
       * Each call creates a new key set and a new ViewModelComponentBuilder, so nothing is shared
       * between calls.
       */
      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
         // Pairs the key set from getViewModelKeys() with a new view model component builder. Keys and providers
         // are supplied separately, so they have to list the same view models.
         return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(this.getViewModelKeys(), new ViewModelComponentBuilder(this.singletonComponentImpl, this.activityRetainedComponentImpl));
      }

      /**
       * Keys come from the provide() methods of 25 key classes, in the same view model order as
       * getHiltViewModelMap(). ImmutableSet drops duplicates, so two key classes returning the
       * same string would leave fewer than 25 keys.
       */
      @Override
      public Set getViewModelKeys() {
         // The first six keys are passed separately in the call below, and these 19 fill the
         // varargs array, for 25 in all. A view model added to the map in ViewModelCImpl.getHiltViewModelMap() also
         // needs its key added here.
         String[] remainingKeys = new String[]{FeatureListParksViewModelKey.provide(), FeaturedGuideListCardViewModelKey.provide(), FeaturedGuideListViewModelKey.provide(), FeaturedRowViewModelKey.provide(), TorraNorRegionListViewModelKey.provide(), TorraNorViewModelKey.provide(), GuidePOIDetailScreenViewModelKey.provide(), GuidesFeaturedRowViewModelKey.provide(), NearbyListParksViewModelKey.provide(), OnboardScreenViewModelKey.provide(), POIDetailViewTagsViewModelKey.provide(), ParkDetailViewTagsViewModelKey.provide(), ParkPOIDetailScreenViewModelKey.provide(), ParksViewModelKey.provide(), SearchScreenViewModelKey.provide(), SplashScreenViewModelKey.provide(), SubscriptionViewModelKey.provide(), TeldedorMainProfileViewModelKey.provide(), TeldedorSignInViewModelKey.provide()};
         return ImmutableSet.of(AdvertismentViewModelKey.provide(), BookmarkViewModelKey.provide(), BrowseByViewModelKey.provide(), CampaignViewModelKey.provide(), DetailListViewModelKey.provide(), FabViewModelKey.provide(), remainingKeys);
      }

      @Override
      public void injectHomeActivity(HomeActivity activity) {
      }

      /**
       * Returns the builder alone, unlike getHiltInternalFactoryFactory(), and each call yields a
       * new one.
       */
      @Override
      public ViewModelComponentBuilder getViewModelComponentBuilder() {
         return new ViewModelComponentBuilder(this.singletonComponentImpl, this.activityRetainedComponentImpl);
      }
   }

   /**
    * Mutable builder for ViewModelCImpl: both setters must be called before build(). Building
    * twice from one builder gives two components holding the same handle and lifecycle.
    */
   public static final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
      /**
       * Null until savedStateHandle(...) is called, and build() refuses to proceed while it is
       * null.
       */
      public SavedStateHandle savedStateHandle;
      /**
       * Null until viewModelLifecycle(...) is called, and build() refuses to proceed while it is
       * null.
       */
      public ViewModelLifecycle viewModelLifecycle;
      public final SingletonComponentImpl singletonComponentImpl;
      public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      public ViewModelComponentBuilder(SingletonComponentImpl singletonComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
         this.singletonComponentImpl = singletonComponentImpl;
         this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      }

      @Override
      public ViewModelComponent build() {
         // The checks run in order, so a builder missing both inputs reports the SavedStateHandle
         // first.
         Preconditions.checkBuilderRequirement(this.savedStateHandle, SavedStateHandle.class);
         Preconditions.checkBuilderRequirement(this.viewModelLifecycle, ViewModelLifecycle.class);
         return new ViewModelCImpl(this.singletonComponentImpl, this.activityRetainedComponentImpl, this.savedStateHandle, this.viewModelLifecycle);
      }

      @Override
      public ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
         // checkNotNull throws NullPointerException for null, so null never reaches the field
         // through this setter.
         this.savedStateHandle = Preconditions.checkNotNull(savedStateHandle);
         return this;
      }

      @Override
      public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
         // Same null rule as savedStateHandle; a later call replaces the stored lifecycle.
         this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
         return this;
      }
   }

   /**
    * Collects the Activity for a new ActivityCImpl. activity() must be called before build().
    */
   public static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
      /**
       * Read only by build(), which passes it to ActivityCImpl.
       */
      public Activity activity;
      public final SingletonComponentImpl singletonComponentImpl;
      public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      public ActivityComponentBuilder(SingletonComponentImpl singletonComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
         this.singletonComponentImpl = singletonComponentImpl;
         this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      }

      @Override
      public ActivityComponentBuilder activity(Activity activity) {
         // Null is rejected immediately, and calling again replaces the stored activity.
         this.activity = Preconditions.checkNotNull(activity);
         return this;
      }

      @Override
      public ActivityComponent build() {
         Preconditions.checkBuilderRequirement(this.activity, Activity.class);
         return new ActivityCImpl(this.singletonComponentImpl, this.activityRetainedComponentImpl, this.activity);
      }
   }

   /**
    * Each build() yields a new ActivityRetainedComponentImpl with its own cached retained
    * lifecycle, sharing the singleton parent.
    */
   public static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
      /**
       * Null until savedStateHandleHolder(...) is called.
       */
      public SavedStateHandleHolder retainedComponentInput;
      public final SingletonComponentImpl singletonComponentImpl;

      public ActivityRetainedComponentBuilder(SingletonComponentImpl singletonComponentImpl) {
         this.singletonComponentImpl = singletonComponentImpl;
      }

      @Override
      public ActivityRetainedComponent build() {
         // The input is checked before construction, so savedStateHandleHolder() has to run before build().
         Preconditions.checkBuilderRequirement(this.retainedComponentInput, SavedStateHandleHolder.class);
         return new ActivityRetainedComponentImpl(this.singletonComponentImpl, this.retainedComponentInput);
      }

      @Override
      public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder retainedComponentInput) {
         // checkNotNull rejects null here, so build() fails only when this setter was never
         // called.
         this.retainedComponentInput = Preconditions.checkNotNull(retainedComponentInput);
         return this;
      }
   }
}
