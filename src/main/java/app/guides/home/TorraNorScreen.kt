package app.guides.home

import com.jalvetro.parks.free.ui.activities.Guides.FeaturedColumn.TorraNorViewModel
import com.mapbox.common.TileStore
import com.mapbox.maps.OfflineManager
import com.mapbox.maps.ResourceOptions

class ForwardingActionA(
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        action()
    }
}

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

fun fetchTileRegions(
    store: TileStore,
    model: TorraNorViewModel
) {
    // Assigned inside the callback, so it is only meaningful after getAllTileRegions reports back.
    var keys = emptyList<String>()
    store.getAllTileRegions { result ->
        if (result.isValue) {
            result.value?.let {
                logInfoMessage("Existing tile regions: $it")
                keys = it.map { region -> region.id }
                // Downloaded keys are stored before the status recompute so updateDownloadStatus
                // sees the new list.
                model.downloadedKeys.value = keys
                model.updateDownloadStatus()
            }
        }
        // Checked separately from isValue, so an error result marks the download failed and
        // refreshes the status.
        result.error?.let {
            logErrorMessage("TileRegionError: $it")
            model.downloadFailed.value = true
            model.updateDownloadStatus()
        }
    }
}

fun fetchStylePacks(
    manager: OfflineManager,
    model: TorraNorViewModel
) {
    manager.getAllStylePacks { result ->
        if (result.isValue) {
            result.value?.let {
                // A failed style pack lookup only logs, unlike tile regions, so downloadFailed is
                // never set from here.
                model.downloadedFiles.value = it
                logInfoMessage("Existing style packs: $it")
                model.updateDownloadStatus()
            }
        }
        result.error?.let {
            logErrorMessage("StylePackError: $it")
        }
    }
}

class ClearErrorAction(
    private val model: TorraNorViewModel
) : () -> Unit {
    override fun invoke() {
        // Only hides the delete dialog; no offline data is touched.
        model.deleteDialogVisible.value = false
    }
}

class ResetAndReloadMap(
    private val model: TorraNorViewModel,
    private val manager: OfflineManager,
    private val store: TileStore,
    private val options: ResourceOptions
) : () -> Unit {
    override fun invoke() {
        // The dialog is hidden before clearing starts, so it closes even if clearing takes time or
        // fails.
        model.deleteDialogVisible.value = false
        clearOfflineMapsAction(model, manager, store, options, model.guideKey)
    }
}
