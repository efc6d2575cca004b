/*
 * Builds a park guide's home screen: a cover with title, an offline-map download row, the content
 * cards and the campaign dialogs. Alongside are the helpers that read, download and delete the
 * guide's offline map through the Mapbox TileStore and OfflineManager. On entry the stored regions
 * and style packs are read into TorraNorViewModel, and downloads and deletion then write progress,
 * failure and reset into it. Each such change is followed by updateDownloadStatus, whose status
 * picks the row's text, progress bars and icon. Downloading and deleting both use the guide's id
 * and name joined by an underscore as the region key.
 */
package app.guides.home

import android.util.Log
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.campaign.ui.CampaignAboutChallenge
import app.campaign.ui.CampaignDestinations
import app.campaign.ui.CampaignRegistrationScreen
import app.campaign.ui.HowToPlayScreen
import app.campaign.ui.CampaignDiscoverNikon
import app.torranor.hasActiveSubscription
import app.guides.offline.MapDownloadStatus
import app.parks.helpers.TrackingReportScreen
import app.di.MapConfig
import app.di.StylePackProgress
import app.di.TileRegionProgress
import app.campaign.compose.GuideNavigationBackButton
import app.campaign.compose.fromHex
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Scale
import com.jalvetro.parks.free.R
import com.jalvetro.parks.free.domain.entities.AlsaVia
import com.jalvetro.parks.free.ui.activities.Guides.Campaign.CampaignViewModel
import com.jalvetro.parks.free.ui.activities.Guides.FeaturedColumn.TorraNorViewModel
import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.Value
import com.mapbox.common.NetworkRestriction
import com.mapbox.common.TileDataDomain
import com.mapbox.common.TileRegion
import com.mapbox.common.TileRegionError
import com.mapbox.common.TileRegionLoadOptions
import com.mapbox.common.TileRegionLoadProgress
import com.mapbox.common.TileStore
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.GlyphsRasterizationMode
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.OfflineManager
import com.mapbox.maps.ResourceOptions
import com.mapbox.maps.StylePack
import com.mapbox.maps.StylePackError
import com.mapbox.maps.StylePackLoadOptions
import com.mapbox.maps.StylePackLoadProgress
import com.mapbox.maps.TilesetDescriptorOptions
import com.mapbox.maps.applyDefaultParams
import kotlinx.coroutines.launch

/**
 * Wraps a lambda so that invoking the object runs it once; ForwardingActionB to E below behave the
 * same way.
 */
class ForwardingActionA(
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        action()
    }
}

/**
 * Function object that does nothing when invoked; NoOpAction is identical.
 */
object NoOpCallback : () -> Unit {
    override fun invoke() {}
}

object NoOpAction : () -> Unit {
    override fun invoke() {}
}

class ForwardingActionB(
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        action()
    }
}

class ForwardingActionC(
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        action()
    }
}

class ForwardingActionD(
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        action()
    }
}

class ForwardingActionE(
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        action()
    }
}

/**
 * Asks the tile store for every stored region asynchronously and returns before the answer
 * arrives. In the callback, a value replaces downloadedKeys with the region ids and an error sets
 * downloadFailed. Either case then calls updateDownloadStatus, so the status reflects what is on
 * disk.
 */
fun fetchTileRegions(
    store: TileStore,
    model: TorraNorViewModel
) {
    var keys = emptyList<String>()
    store.getAllTileRegions { result ->
        if (result.isValue) {
            result.value?.let {
                logInfo("Existing tile regions: $it")
                keys = it.map { region -> region.id }
                model.downloadedKeys.value = keys
                model.updateDownloadStatus()
            }
        }
        result.error?.let {
            logError("TileRegionError: $it")
            model.downloadFailed.value = true
            model.updateDownloadStatus()
        }
    }
}

/**
 * Reads every stored style pack into downloadedFiles; unlike fetchTileRegions, an error here is
 * only logged and leaves downloadFailed untouched.
 */
fun fetchStylePacks(
    manager: OfflineManager,
    model: TorraNorViewModel
) {
    manager.getAllStylePacks { result ->
        if (result.isValue) {
            result.value?.let {
                model.downloadedFiles.value = it
                logInfo("Existing style packs: $it")
                model.updateDownloadStatus()
            }
        }
        result.error?.let {
            logError("StylePackError: $it")
        }
    }
}

/**
 * Function object that closes the map deletion dialog by clearing its flag.
 */
class DismissMapDeletionDialog(
    private val model: TorraNorViewModel
) : () -> Unit {
    override fun invoke() {
        model.showMapDeletionDialog.value = false
    }
}

/**
 * Function object that hides the deletion dialog and then removes the offline map, using
 * getGuideKey() as the tile region id.
 */
class DeleteOfflineMap(
    private val model: TorraNorViewModel,
    private val manager: OfflineManager,
    private val store: TileStore,
    private val options: ResourceOptions
) : () -> Unit {
    override fun invoke() {
        model.showMapDeletionDialog.value = false
        model.clearOfflineMaps(manager, store, options, model.getGuideKey())
    }
}


//	================================================================================
//	Helper Methods
//	--------------------------------------------------------------------------------

@Composable
private fun checkDownloadedRegions(
	tileStore: TileStore, viewModel: TorraNorViewModel,
	offlineManager: OfflineManager
) {
	// LaunchedEffect keyed on Unit runs once while this composable stays in the composition, so
	// recompositions do not repeat the lookups. Both launches only start the asynchronous store
	// queries, whose results arrive later in callbacks.
	val coroutineScope = rememberCoroutineScope()
	LaunchedEffect(Unit) {
		coroutineScope.launch { fetchTileRegions(tileStore, viewModel) }
		coroutineScope.launch { fetchStylePacks(offlineManager, viewModel) }
	}
}

// Only error messages are written to the log.
fun logAlert(alert: StatusMessage) {
	if (alert is StatusMessage.ErrorMessage) {
		Log.e("JalvetroMapLog", alert.text)
	}
}

/**
 * Starts both downloads for the loaded guide: a style pack for MapConfig.styleUrl, and a tile
 * region covering the guide's bounding box at zoom 5 to 12. Each reports progress and its result
 * through the callbacks below, which update the view model; the call itself returns at once.
 */
private fun TorraNorViewModel.downloadMap(
	offlineManager: OfflineManager,
	tileStore: TileStore
) {
	// Clearing the failure flag first moves the status off DOWNLOAD_FAILED when a retry begins.
	downloadFailed.value = false
	updateDownloadStatus()
	val parkGuide = parkGuideState.value.parkGuide
	// Shared key for both downloads: id 12 and name Lake give "12_Lake". MapDeletionDialog
	// rebuilds the same string to remove the region.
	val styleId = "${parkGuide?.id}_${parkGuide?.name}"
	stylePackJob = offlineManager.loadStylePack(
		MapConfig.styleUrl,                                                  // Style URL. You can use a custom style by passing the style URI.
		StylePackLoadOptions.Builder()
			.glyphsRasterizationMode(GlyphsRasterizationMode.IDEOGRAPHS_RASTERIZED_LOCALLY)
			.metadata(Value(styleId))
			.build(),
		{ onStylePackProgress(it) },
		{ onStylePackResult(it) }
	)
	val descriptor = offlineManager.createTilesetDescriptor(
        TilesetDescriptorOptions.Builder()
			.styleURI(MapConfig.styleUrl)
			.minZoom(5)
			.maxZoom(12)
			.build()
	)
	// Closed rectangular ring built from the guide's bounds, going counter-clockwise from the
	// south-west corner and back to it. All four bounds must be non-null, because the !! operators
	// throw otherwise.
	val parkPolygon = Polygon.fromLngLats(listOf(listOf(
		Point.fromLngLat(parkGuide?.leftLongitude!!, parkGuide.bottomLatitude!!),
		Point.fromLngLat(parkGuide.rightLongitude!!, parkGuide.bottomLatitude),
		Point.fromLngLat(parkGuide.rightLongitude, parkGuide.topLatitude!!),
		Point.fromLngLat(parkGuide.leftLongitude, parkGuide.topLatitude),
		Point.fromLngLat(parkGuide.leftLongitude, parkGuide.bottomLatitude)
	)))
	// NetworkRestriction.NONE places no limit on which network the download may use.
	tileRegionJob = tileStore.loadTileRegion(
		styleId, // Load region ID. A specified ID will overwrite an existing tile region that has the same ID.
		TileRegionLoadOptions.Builder()
			.geometry(parkPolygon)
			.descriptors(listOf(descriptor))
			.metadata(Value(styleId))
			.acceptExpired(true)
			.networkRestriction(NetworkRestriction.NONE)
			.build(),
		{ onTileRegionProgress(it) },
		{ onTileRegionResult(it) }
	)
}

/**
 * Stores the latest style pack progress, whose fraction drives the first progress bar, and
 * recomputes the status on every callback.
 */
private fun TorraNorViewModel.onStylePackProgress(progress: StylePackLoadProgress) {
	// Update the download progress to UI.
	stylePackDownloadState.value = StylePackProgress(progress)
	updateDownloadStatus()
	logStylePackProgress(progress.completedResourceCount, progress.requiredResourceCount, "StylePackLoadProgress: $progress")
}

/**
 * Success only logs. An error is logged without setting downloadFailed, so only tile region errors
 * mark the download as failed.
 */
private fun onStylePackResult(result: Expected<StylePackError, StylePack>) {
	if (result.isValue) {
		result.value?.let {
			logDebug("StylePack downloaded: $it")
			logInfo("Waiting for tile region download to be finished.")
		}
	}
	result.error?.let { logError("StylePackError: $it")
	}
}

/**
 * Same as onStylePackProgress but for the tile region; its fraction drives the second progress
 * bar.
 */
private fun TorraNorViewModel.onTileRegionProgress(progress: TileRegionLoadProgress) {
	// Update the download progress to UI.
	regionDownloadState.value = TileRegionProgress(progress)
	updateDownloadStatus()
	logTileRegionProgress(progress.completedResourceCount, progress.requiredResourceCount, "TileRegionLoadProgress: $progress")
}

/**
 * A tile region error sets downloadFailed and recomputes the status. The screen shows the download
 * icon again for DOWNLOAD_FAILED.
 */
private fun TorraNorViewModel.onTileRegionResult(result: Expected<TileRegionError, TileRegion>) {
	if (result.isValue) {
		result.value?.let {
			logDebug("TileRegion downloaded: $it")
			logInfo("Waiting for style pack download to be finished.")
		}
	}
	result.error?.let {
		logError("TileRegionError: $it")
		downloadFailed.value = true
		updateDownloadStatus()
	}
}

/**
 * Deletes the region with the given id, sets the tile store's disk-quota option to 0, then asks
 * MapboxMap.clearData to clear stored data for these resource options. The callback logs any
 * error, but it resets the download state and status in both outcomes, because let on value runs
 * even when value is null.
 */
private fun TorraNorViewModel.clearOfflineMaps(
	offlineManager: OfflineManager,
	tileStore: TileStore,
	resourceOptions: ResourceOptions,
	tileRegionId: String
) {
	tileStore.removeTileRegion(tileRegionId)

	tileStore.setOption("disk-quota", Value(0L))
	MapboxMap.clearData(resourceOptions) {
		if (it.error != null) logError(it.error!!)
		it.value.let { _ ->
			resetDownloadState()
			updateDownloadStatus()
		}
	}
	// With no text argument these two calls write nothing.
	logStylePackProgress(0, 0)
	logTileRegionProgress(0, 0)
}

/**
 * Each level wraps the text in a different StatusMessage type. logAlert writes only the error
 * type, so logInfo and logDebug produce no log output.
 */
private fun logError(text: String) = logAlert(StatusMessage.ErrorMessage(text))
private fun logInfo(text: String) = logAlert(StatusMessage.NeutralMessage(text))
private fun logDebug(text: String) = logAlert(StatusMessage.SuccessMessage(text))

/**
 * Passes text to logAlert only when text is given, as a WarningMessage, which logAlert does not
 * log. logTileRegionProgress below does the same with InfoMessage.
 */
private fun logStylePackProgress(completedCount: Long, requiredCount: Long, text: String? = null) {
	if (text != null) logAlert(StatusMessage.WarningMessage(text))
}

private fun logTileRegionProgress(completedCount: Long, requiredCount: Long, text: String? = null) {
	if (text != null) logAlert(StatusMessage.InfoMessage(text))
}

//	================================================================================
//	Screen Dialogs
//	--------------------------------------------------------------------------------
@Composable
fun CustomAramarkDialog(onClick: () -> Unit) {
	// usePlatformDefaultWidth = false lets the campaign content set its own width instead of the
	// platform dialog width. A dismiss request and the content's own close call both run onClick.
	Dialog(
		onDismissRequest = { onClick() },
		properties = DialogProperties(
			usePlatformDefaultWidth = false,
		),
	) { CampaignDestinations { onClick() } }
}

@Composable
fun CustomAboutChallengeDialog(onClick: () -> Unit) {
	// Same dialog setup as CustomAramarkDialog, with CampaignAboutChallenge as content.
	Dialog(
		onDismissRequest = { onClick() },
		properties = DialogProperties(
			usePlatformDefaultWidth = false,
		),
	) { CampaignAboutChallenge { onClick() } }
}

@Composable
fun CustomDiscoverNikonDialog(onClick: () -> Unit) {
	// Same dialog setup as CustomAramarkDialog, with CampaignDiscoverNikon as content.
	Dialog(
		onDismissRequest = { onClick() },
		properties = DialogProperties(
			usePlatformDefaultWidth = false,
		),
	) { CampaignDiscoverNikon { onClick() } }
}

@Composable
fun CustomHowToPlayDialog(navController: NavController?, onClick: () -> Unit, onStart: () -> Unit = {}) {
	// onClick handles both dismissal and the screen's close action; onStart defaults to doing
	// nothing.
	Dialog(
		onDismissRequest = { onClick() },
		properties = DialogProperties(
			usePlatformDefaultWidth = false,
		),
	) {
		HowToPlayScreen(
			navController,
			{ onClick() },
			{ onStart() },
		)
	}
}

//	================================================================================
//	Campaign Registration Dialog
//	--------------------------------------------------------------------------------

@Composable
fun CustomRegistrationDialog(onDone: (CampaignResult) -> Unit) {
	// Dismissing from outside resets the registration and reports EXIT. The registration screen
	// receives onDone directly and reports its own result.
	val campaignVm: CampaignViewModel = hiltViewModel<CampaignViewModel>()
	Dialog(onDismissRequest = {
		campaignVm.resetRegistration()
		onDone(CampaignResult.EXIT)
	}){ CampaignRegistrationScreen(campaignVm, onDone) }
}

//	================================================================================
//	Guide Home Screen
//	--------------------------------------------------------------------------------

@Composable
fun TorraNorCoverImageAndTitle(
	guide: AlsaVia, appNavController: NavController
) {
	val context = LocalContext.current
	val viewModel: TorraNorViewModel = hiltViewModel()
	// This is called on every recomposition. TorraNorScreen calls it too, on the same view model.
	viewModel.loadParkGuide(guide.db, guide.jsonFolder)
	// The subscription state is read on each composition, so it is current once it has loaded.
	val isSubscribed = hasActiveSubscription(viewModel)
	// The three lazy values depend on each other in order. The tile store carries the Mapbox
	// access token for map tiles, the resource options point at that store, and the offline
	// manager is built from those options. checkDownloadedRegions reads them, so all three are
	// built whenever this composable runs.
	val tileStore by lazy {
		TileStore.create().also {
			it.setOption(
				"mapbox-access-token", TileDataDomain.MAPS,
				Value(context.resources.getString(R.string.mapbox_access_token))
			)
		}
	}
	val resourceOptions by lazy { ResourceOptions.Builder().applyDefaultParams(context).tileStore(tileStore).build() }
	val offlineManager by lazy { OfflineManager(resourceOptions) }
	checkDownloadedRegions(tileStore, viewModel, offlineManager)

	// Base spacing in dp, reused for paddings, progress bar height and column spacing.
	val padding = 10
	Box(
		modifier = Modifier.fillMaxWidth().height(250.dp),
		contentAlignment = Alignment.Center
	) {
		// Guide 70 gets a local placeholder cover without the black background and alpha. It also
		// gets no title, and a divider takes the place of the download row.
		if (guide.id != 70) {
			// Remote cover loaded by Coil, showing default_poi while loading or on error. The 0.9
			// alpha over a black background darkens it slightly.
			Image(
				painter = rememberAsyncImagePainter(
					ImageRequest.Builder(LocalContext.current)
						.data(guide.imageURL)
						.crossfade(true)
						.placeholder(R.drawable.default_poi)
						.error(R.drawable.default_poi)
						.scale(Scale.FILL)
						.build()
				),
				contentDescription = "Guide cover photo",
				modifier = Modifier.fillMaxWidth().fillMaxHeight().background(Color.Black).alpha(0.9f),
				contentScale = ContentScale.FillWidth,
			)
		} else {
			Image(
				painter = rememberAsyncImagePainter(
					ImageRequest.Builder(LocalContext.current)
						.data(R.drawable.guide_card_placeholder)
						.crossfade(true)
						.placeholder(R.drawable.default_poi)
						.error(R.drawable.default_poi)
						.scale(Scale.FILL)
						.build()
				),
				contentDescription = "Guide cover photo",
				modifier = Modifier.fillMaxWidth().fillMaxHeight(),
				contentScale = ContentScale.FillWidth,
			)
		}
		// The back button is drawn over the cover inside the same Box.
		GuideNavigationBackButton(
			appNavController,
			Modifier.padding(padding.dp).fillMaxWidth().height(270.dp)
		)
		if (guide.id != 70) {
			Text(
				text = guide.name,
				color = Color.White,
				fontWeight = FontWeight.Bold,
				textAlign = TextAlign.Center,
				style = MaterialTheme.typography.h6,
			)
		}
	}

	if (guide.id != 70) {
		Row(
			modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
			horizontalArrangement = Arrangement.SpaceBetween,
			verticalAlignment = Alignment.CenterVertically
		) {
			Column(
				modifier = Modifier.weight(1f, false),
				verticalArrangement = Arrangement.spacedBy(padding.dp)
			) {
				// UNKNOWN shows empty text here and no icon below.
				val statusText = when (viewModel.downloadStatus.value) {
					MapDownloadStatus.UNKNOWN -> ""
					MapDownloadStatus.NOT_DOWNLOADED -> "Save this guide for the offline use"
					MapDownloadStatus.DOWNLOAD_IN_PROGRESS -> "Downloading..."
					MapDownloadStatus.DOWNLOAD_FINISHED_SUCCESSFULLY -> "Guide is saved for the offline use"
					MapDownloadStatus.DOWNLOAD_FAILED -> "Download error..."
				}
				Text(
					text = statusText,
					modifier = Modifier.padding(horizontal = padding.dp).padding(top = padding.dp),
					color = if (isSystemInDarkTheme()) Color.White else Color.Black,
					textAlign = TextAlign.Start,
					maxLines = 1,
				)
				// The bars appear only while downloading. The first tracks the style pack and the
				// second the tile region, and each stays at 0 until its first progress callback.
				if (viewModel.downloadStatus.value == MapDownloadStatus.DOWNLOAD_IN_PROGRESS) {
					LinearProgressIndicator(
						progress = viewModel.stylePackDownloadState.value?.fraction ?: 0f,
						modifier = Modifier.fillMaxWidth().height(padding.dp).padding(start = padding.dp),
						color = Color.Red,
						backgroundColor = Color.fromHex("#ECECEC"),
					)
					LinearProgressIndicator(
						progress = viewModel.regionDownloadState.value?.fraction ?: 0f,
						modifier = Modifier.fillMaxWidth().height(padding.dp).padding(start = padding.dp),
						color = Color.Red,
						backgroundColor = Color.fromHex("#ECECEC"),
					)
				}
			}
			// Not downloaded and failed both offer the download icon, so a failed download can be
			// retried by tapping it.
			when (viewModel.downloadStatus.value) {
				MapDownloadStatus.UNKNOWN -> {}
				MapDownloadStatus.NOT_DOWNLOADED, MapDownloadStatus.DOWNLOAD_FAILED -> {
					Image(
						painter = painterResource(R.drawable.ic_download),
						contentDescription = "Download map",
						modifier = Modifier
							.clickable {
								// Without an active subscription the tap opens the paywall route
								// instead of downloading.
								if (isSubscribed) {
									viewModel.downloadMap(offlineManager, tileStore)
								} else {
									appNavController.navigate("paywall")
								}
							}
							.padding(horizontal = padding.dp)
							.padding(top = padding.dp),
						alignment = Alignment.TopStart,
					)
				}
				MapDownloadStatus.DOWNLOAD_IN_PROGRESS -> {
					Image(
						painter = painterResource(R.drawable.ic_baseline_downloading_24),
						contentDescription = "Download in progress",
						modifier = Modifier
							.clickable { }
							.padding(horizontal = padding.dp)
							.padding(top = padding.dp),
						alignment = Alignment.TopStart,
					)
				}
				// Tapping the done icon only raises showMapDeletionDialog; the dialog below does
				// the deletion.
				MapDownloadStatus.DOWNLOAD_FINISHED_SUCCESSFULLY -> {
					Image(
						painter = painterResource(R.drawable.ic_baseline_cloud_done_24),
						contentDescription = "Delete map",
						modifier = Modifier
							.clickable { viewModel.showMapDeletionDialog.value = true }
							.padding(horizontal = padding.dp)
							.padding(top = padding.dp),
						alignment = Alignment.TopStart,
					)
				}
				else -> {}
			}
		}
	} else {
		Divider(
			modifier = Modifier
				.fillMaxWidth()
				.background(if (isSystemInDarkTheme()) Color.Black else Color.White)
				.height(4.dp),
			color = if (isSystemInDarkTheme()) Color.Black else Color.White,
		)
	}

	// The flag is read on each composition, so setting it from the icon or clearing it from the
	// dialog shows or hides the dialog.
	if (viewModel.showMapDeletionDialog.value) {
		MapDeletionDialog(viewModel, offlineManager, tileStore, resourceOptions)
	}
}

@Composable
fun TorraNorScreen(
	guide: AlsaVia,
	navController: NavController,
	appNavController: NavController
) {
	TrackingReportScreen("TorraNorScreen")
	val campaignViewModel: CampaignViewModel = hiltViewModel()
	val viewModel: TorraNorViewModel = hiltViewModel()
	viewModel.loadParkGuide(guide.db, guide.jsonFolder)
	val scrollState = rememberScrollState()
	Box(modifier = Modifier.fillMaxSize()) {
		Column(
			modifier = Modifier
				.fillMaxSize()
				.verticalScroll(scrollState)
				.padding(bottom = 55.dp)
				.background(if (isSystemInDarkTheme()) Color.Black else Color.White)
		) {
			TorraNorCoverImageAndTitle(guide, appNavController)
			// The cards read the guide from parkGuideState, and while it is null the card row
			// stays empty; guide.id is passed through as the guide id.
			TorraNorCards(
				viewModel.parkGuideState.value.parkGuide,
				navController, guide.id, appNavController
			)
		}
	}
	// The campaign tiles on this screen raise these flags on the same view model.
	if (campaignViewModel.showAboutChallengeDialog().value) {
		CustomAboutChallengeDialog { campaignViewModel.closeAboutChallengeDialog() }
	}
	if (campaignViewModel.showHowToPlay.value) {
		// Both the close and the start callbacks simply dismiss the how-to-play dialog.
		CustomHowToPlayDialog(navController, { campaignViewModel.dismissHowToPlay() }, { campaignViewModel.dismissHowToPlay() })
	}
	if (campaignViewModel.showDiscoverDialog().value) {
		CustomDiscoverNikonDialog { campaignViewModel.closeDiscoverDialog() }
	}
	if (campaignViewModel.showSponsorDialog().value) {
		CustomAramarkDialog { campaignViewModel.closeSponsorDialog() }
	}
}

/**
 * Asks before deleting the offline map. Dismissing or Cancel clears showMapDeletionDialog, while
 * Delete clears the stored map and then the flag.
 */
@Composable
fun MapDeletionDialog(
	guidesHomeVM: TorraNorViewModel,
	offlineManager: OfflineManager,
	tileStore: TileStore,
	resourceOptions: ResourceOptions
) {
	val dialogShape = RoundedCornerShape(10.dp)
	// The confirm action rebuilds the id_name key used by downloadMap, so it removes the same
	// region that was downloaded for the loaded guide.
	AlertDialog(
        onDismissRequest = { guidesHomeVM.showMapDeletionDialog.value = false },
        confirmButton = {
			TextButton(
				onClick = {
					val parkGuide = guidesHomeVM.parkGuideState.value.parkGuide
					guidesHomeVM.clearOfflineMaps(offlineManager, tileStore, resourceOptions, "${parkGuide?.id}_${parkGuide?.name}")
					guidesHomeVM.showMapDeletionDialog.value = false
				},
				modifier = Modifier.fillMaxWidth(),
				border = BorderStroke(0.dp, Color.Transparent),
				colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
				content = TorraNorScreenSingletons.deleteButtonLabel,
			)
		},
        dismissButton = {
			TextButton(
				onClick = { guidesHomeVM.showMapDeletionDialog.value = false },
				modifier = Modifier.fillMaxWidth(),
				border = BorderStroke(0.dp, Color.Transparent),
				colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
				content = TorraNorScreenSingletons.cancelButtonLabel,
			)
		},
        title = { Text("Delete map") },
        text = { Text("Do you want to delete the offline map of this guide?") },
        shape = dialogShape,
	)
}

@Composable
fun WelcomeScreenTextWithImageItem(text: String, imageId: Int, padding: Dp) {
	// The text takes up to three quarters of the row and a 64 dp square icon up to a quarter. With
	// fill set to false, each may be narrower than its share.
	val spacing = 20
	Card(
		modifier = Modifier
			.padding(horizontal = spacing.dp)
			.padding(bottom = padding),
		shape = RoundedCornerShape(spacing.dp),
	) {
		Row(
			modifier = Modifier
				.fillMaxWidth(),
			verticalAlignment = Alignment.CenterVertically
		) {
			Text(
				modifier = Modifier
					.padding(horizontal = 20.dp, vertical = 10.dp)
					.weight(0.75f, false),
					text = text,
					style = MaterialTheme.typography.subtitle1,
			)
			val iconSize = 64
			Image(
	            modifier = Modifier.weight(0.25f, false).height(iconSize.dp).width(iconSize.dp),
	            painter = painterResource(id = imageId),
	            contentDescription = null,
	            alignment = Alignment.Center,
	            contentScale = ContentScale.FillWidth,
	        )
		}
	}
}

@Composable
fun WelcomeScreenTextItem(text: String, padding: Dp) {
	// Text-only variant of the card above, with the same spacing and shape.
	val spacing = 20
	Card(
		modifier = Modifier
			.padding(horizontal = spacing.dp)
			.padding(bottom = padding),
		shape = RoundedCornerShape(spacing.dp),
	) {
		Text(
			text = text,
			modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
			style = MaterialTheme.typography.subtitle1,
		)
	}
}
