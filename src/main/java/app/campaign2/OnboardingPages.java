/*
 * Supplies the five onboarding pages as a shared list of OnboardModel entries, each holding a
 * title, a body text and a drawable id. The list is built when the class loads. Static fields
 * initialize top to bottom, so pages is ready before INSTANCE is created, and getPages returns
 * that same list from any instance.
 */
package app.campaign2;

import com.jalvetro.parks.free.R;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

public final class OnboardingPages {
  public final ArrayList<OnboardModel> getPages() {
    return pages;
  }
  
  /**
   * The fourth and fifth titles contain a newline, which splits them onto two lines wherever the
   * text is rendered as-is.
   */
  public static final ArrayList<OnboardModel> pages = CollectionsKt.arrayListOf(new OnboardModel[]{
      new OnboardModel("Find Parks", "Search for any national park, national forest, national wildlife refuge, national monument, and our growing list of state parks.", R.drawable.onboard1),
      new OnboardModel("Record Your Visits", "Record every visit to a park, including previous ones. Are you there now? Record your visit and receive a special verified badge you can only get when you're physical at a park.", R.drawable.onboard2),
      new OnboardModel("Track Your Visits", "Using the Teldedor, you can keep track of all your park visits. It's the ultimate bucketlist tool to track how many parks you've visited, and how many more you have to go!", R.drawable.onboard3),
      new OnboardModel("70+ Guidebooks in\nYour Pocket", "Subscribe to Trailmark+ and unlock over 70 detailed travel guides for the most popular national parks and the our growing list of state-wide outdoor recreation guides.", R.drawable.onboard4),
      new OnboardModel("No Cell Signal?\nNo problem.", "All of the Trailmark guides work without a cell signal, including the maps! The GPS can still be used without a cell signal so you can find your location and still receive your verified badges when you check-in.", R.drawable.onboard5)
  });
  
  public static final OnboardingPages INSTANCE = new OnboardingPages();
  public static final int $stable = 8;
}
