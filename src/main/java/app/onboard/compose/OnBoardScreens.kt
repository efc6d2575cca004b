/*
 * Shows a horizontally paged onboarding flow built from `OnboardingPages.pages`. Each page is a
 * screen-wide column with an image, a dots indicator, a title, a description and a button. User
 * swiping is turned off on the row, so pages change only when a dot is tapped (jump to that index)
 * or the button is pressed (advance one page). Both scroll the same `LazyListState` that
 * `OnBoardScreens` creates and passes down. On the last page the button calls `finishOnboarding`
 * on the Hilt view model, then navigates to "app_entry_point" and pops "onboard" off the back
 * stack.
 */
package app.onboard.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.jalvetro.parks.free.R
import com.jalvetro.parks.free.ui.activities.onboard.OnboardScreenViewModel
import dev.chrisbanes.snapper.ExperimentalSnapperApi
import dev.chrisbanes.snapper.rememberSnapperFlingBehavior
import kotlinx.coroutines.launch
import app.campaign2.OnboardingPages
import app.campaign2.OnboardModel
import util.fromHex

/**
 * Draws one image per page, and the dot at `selectedIndex` is taller (15 dp against 13 dp). For
 * example, `dotCount` 3 with `selectedIndex` 1 gives heights 13, 15 and 13 dp. Tapping dot i jumps
 * the shared list straight to item i with no animation.
 */
@Composable
fun OnboardDotsIndicator(
    dotCount: Int,
    selectedIndex: Int,
    @DrawableRes selectedImage: Int,
    @DrawableRes unselectedImage: Int,
    lazyListState: LazyListState,
) {
    // `scrollToItem` is a suspend function, so the click handler must launch it in this
    // composition-bound scope.
    val scope = rememberCoroutineScope()

    LazyRow(
        modifier = Modifier
            .wrapContentWidth()
            .wrapContentHeight(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // `it` is the dot index, from 0 to `dotCount` - 1. The `clickable` lambda below takes no
        // parameter, so its `it` also refers to this dot index.
        items(dotCount) {
            val dotSize = if (it == selectedIndex) 15 else 13
            val dotImage = if (it == selectedIndex) selectedImage else unselectedImage

            // The default_poi placeholder is shown until the dot drawable has loaded.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current).data(dotImage)
                    .crossfade(true)
                    .build(),
                placeholder = painterResource(id = R.drawable.default_poi),
                contentDescription = "",
                modifier = Modifier
                    .height(dotSize.dp)
                    .padding(horizontal = 4.dp)
                    .clickable {
                        scope.launch {
                            lazyListState.scrollToItem(it)
                        }
                    },
            )
        }
    }
}

/**
 * The label and the action both depend on whether `page` is the last index. With `pageCount` 3,
 * page 2 gives 2 + 1 == 3, so the button shows the all_done string and finishes onboarding. Page 1
 * shows "Next" and scrolls to item 2.
 */
@Composable
fun OnBoardButton(
    page: Int,
    lazyListState: LazyListState,
    pageCount: Int,
    navController: NavHostController,
) {
    // Hilt provides the view model, scoped to the nearest `ViewModelStoreOwner`, such as the
    // current navigation entry.
    val viewModel: OnboardScreenViewModel = hiltViewModel()
    val scope = rememberCoroutineScope()
    Button(
        {
            // On the last page finish onboarding and drop the onboarding route, otherwise advance one page
            if (page + 1 == pageCount) {
                viewModel.finishOnboarding()
                // `finishOnboarding` is called first, so its effect is requested before the screen
                // leaves.
                navController.navigate("app_entry_point") {
                    // `inclusive = true` also removes the "onboard" destination, so pressing back
                    // from the entry point does not return to onboarding.
                    popUpTo("onboard") { inclusive = true }
                }
            } else {
                scope.launch {
                    // This branch runs only when page + 1 < `pageCount`, so the target index
                    // always exists in the list.
                    lazyListState.scrollToItem(page + 1)
                }
            }
        },
        Modifier.padding(vertical = 40.dp),
        shape = RoundedCornerShape(20.dp),
        border = BorderStroke(0.dp, Color.Transparent),
        colors = ButtonDefaults.buttonColors(Color.fromHex("#f8ae21")),
        content = {
            Text(
                text = if (page + 1 == pageCount) stringResource(id = R.string.all_done) else "Next",
                modifier = Modifier,
                fontSize = MaterialTheme.typography.h5.fontSize,
                color = Color.White,
                fontWeight = FontWeight.Medium
            )
        }
    )
}

@OptIn(ExperimentalSnapperApi::class)
@Composable
fun OnBoardScreens(navController: NavHostController) {
    // The outer column scrolls vertically, so a page taller than the screen can still be read on a
    // small display.
    val scrollState = rememberScrollState()
    // Each page is given the full screen width, so one item fills the row's viewport.
    val width = LocalConfiguration.current.screenWidthDp.dp
    val lazyListState: LazyListState = rememberLazyListState()
    val models: MutableList<OnboardModel> = OnboardingPages.pages
    // `rememberSaveable` keeps this value across configuration changes such as rotation.
    val page = rememberSaveable { mutableStateOf(0) }
    // The count comes from the list itself. With an empty list the row draws nothing, and no
    // button ever finishes onboarding.
    val pageCount = models.size
    
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(state = scrollState),
    ) {
        // With `userScrollEnabled` false, touch gestures cannot move the row. Only the
        // `scrollToItem` calls from the dots and the button change the visible page.
        LazyRow(
            state = lazyListState,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
            flingBehavior = rememberSnapperFlingBehavior(lazyListState = lazyListState),
            userScrollEnabled = false,
        ) {
            // `itemsIndexed` supplies each page's position, which drives the dot highlight and the
            // button's next target.
            itemsIndexed(models) { index, model ->
                // Remembers the index of the page composed most recently
                page.value = index
                
                Column(
                    modifier = Modifier.width(width),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.Top
                    ) {
                        // A fixed 300 dp height with `ContentScale.FillWidth` lets the image span
                        // the page width inside that band.
                        AsyncImage(
                            model = ImageRequest.Builder(LocalContext.current).data(model.image)
                                .crossfade(true)
                                .build(),
                            contentDescription = "",
                            modifier = Modifier.height(300.dp),
                            placeholder = painterResource(id = R.drawable.default_poi),
                            contentScale = ContentScale.FillWidth,
                        )
                    }
                    
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(20.dp),
                        horizontalArrangement = Arrangement.Center
                    ) {
                        // Every page draws its own full set of dots with itself as the selected
                        // one. The highlight is therefore correct without tracking which page is
                        // on screen.
                        OnboardDotsIndicator(
                            dotCount = models.size,
                            selectedIndex = index,
                            selectedImage = R.drawable.onboard_selected,
                            unselectedImage = R.drawable.onboard_unselected,
                            lazyListState = lazyListState
                        )
                    }
                    
                    // The text color follows the system dark-theme setting directly rather than a
                    // `MaterialTheme` color, so it flips between white and black.
                    Text(
                        text = model.title,
                        modifier = Modifier.padding(vertical = 10.dp),
                        style = MaterialTheme.typography.h2,
                        color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                    )
                    
                    // 40 dp of padding on the left and right keeps long descriptions away from the
                    // screen edges.
                    Text(
                        text = model.description,
                        modifier = Modifier.padding(40.dp, 0.dp, 40.dp, 0.dp),
                        style = MaterialTheme.typography.h5,
                        color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                        textAlign = TextAlign.Center,
                    )
                    
                    // Each page's dots and button use that page's own index.
                    OnBoardButton(
                        page = index,
                        lazyListState = lazyListState,
                        pageCount = pageCount,
                        navController = navController
                    )
                }
            }
        }
    }
}
