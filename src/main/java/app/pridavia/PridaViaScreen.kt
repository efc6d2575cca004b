/*
 * Shows the details of one accomplishment and lets the user share or delete it. A layered Box
 * draws a background, the badge art, an optional check overlay and the visit year. The share
 * button captures the window as a JPEG under the app's external files directory and opens it
 * through viewFile. The delete button opens a dialog whose Delete action calls the view model and
 * raises isNavigationPending. Later compositions read the view model's deleteAccomplishmentState,
 * showing a loading overlay while isDone is false and navigating away once it is true and the flag
 * is still set.
 */
package app.pridavia

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.FileProvider
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.parks.helpers.BackNavigationButton
import app.parks.helpers.CircleLoadingScreen
import app.parks.helpers.TrackingReportScreen
import app.auth.TeldedorSource
import app.auth.toSourceString
import com.jalvetro.parks.free.R
import com.jalvetro.parks.free.domain.entities.Accomplishment
import com.jalvetro.parks.free.ui.activities.Teldedor.Profile.TeldedorMainProfileViewModel
import java.io.File
import java.io.FileOutputStream

/**
 * Everything shown comes straight from accomplishment. Its only mutable state is the two
 * remembered flags plus the view model's delete state, so each recomposition rebuilds the screen
 * from these values.
 */
@Composable
fun PridaViaScreen(accomplishment: Accomplishment, navController: NavController) {

    TrackingReportScreen("TeldedorPridaViaScreen")

    val context = LocalContext.current
    // The cast throws a ClassCastException unless LocalContext is the Activity itself, so the
    // screen must be composed directly inside an Activity. The screenshot code needs that
    // Activity's window.
    val activity = context as Activity
    // hiltViewModel returns the instance held by the current ViewModelStoreOwner, so
    // deleteAccomplishmentState outlives recompositions of this screen.
    val viewModel: TeldedorMainProfileViewModel = hiltViewModel()

    val scrollState = rememberScrollState()
    // Both flags use remember, not rememberSaveable, so a configuration change resets them to
    // false.
    var isDeleteDialogVisible by remember { mutableStateOf(false) }
    // Set only by the dialog's Delete action. Without it, a view model whose delete state was
    // already done would navigate away as soon as this screen is composed.
    var isNavigationPending by remember { mutableStateOf(false) }

    // Runs during composition. isDone is compared with == true, so false and null never navigate.
    // Both conditions must hold: for example, isDone true with the flag false does nothing.
    if (viewModel.deleteAccomplishmentState.value.isDone == true && isNavigationPending) {
        // The flag is cleared before navigate, so the recomposition that follows cannot issue a
        // second navigate call for the same delete.
        isNavigationPending = false
        navController.navigate("teldedor/${toSourceString(TeldedorSource.OTHER)}")
    }

    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // Only this Column scrolls. The back button and loading overlay are siblings in the outer
        // Box and stay fixed above it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .verticalScroll(scrollState)
                .background(color = if (isSystemInDarkTheme()) Color.Black else Color.White)
                .padding(bottom = 70.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start

        ) {


            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp)
                    .padding(horizontal = 50.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start) {
                Text(text = accomplishment.itemName ?: "",
                    modifier = Modifier,
                    color = if (isSystemInDarkTheme())  Color.LightGray else Color.Black,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h5,
                    maxLines = 2,
                )
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 30.dp)
                    .height(350.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start){
                // Children of this Box are drawn in order, each on top of the last: background,
                // badge art, check overlay (when shown), then the year text.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // A parkId of exactly 70 selects campaign_badge_background. Every other value
                    // uses badge_background.
                    if(accomplishment.parkId == 70L){
                        Image(
                            painter = painterResource(id = R.drawable.campaign_badge_background),
                            contentDescription = "",
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Fit
                        )
                    }else {
                        Image(
                            painter = painterResource(id = R.drawable.badge_background),
                            contentDescription = "",
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Fit
                        )
                    }

                   Row(modifier = Modifier.fillMaxSize(),
                       horizontalArrangement = Arrangement.Center,
                       verticalAlignment = Alignment.CenterVertically){
                       // A null badgeImage is passed as an empty string, so getBadgeDrawable
                       // always receives a non-null name.
                       Image(
                           painter = painterResource(id = viewModel.getBadgeDrawable(accomplishment.badgeImage ?: "")),
                           contentDescription = "",
                           modifier = Modifier
                               .height(200.dp)
                               .width(200.dp),
                           alignment = Alignment.Center
                       )
                   }
                    // A null points value counts as 0. With 50 the check overlay appears; with 49
                    // it does not.
                    if((accomplishment.points ?: 0) >=50){
                        Row(modifier = Modifier.fillMaxSize(),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically){
                            Image(
                                painter = painterResource(id = R.drawable.overlay_check),
                                contentDescription = "",
                                modifier = Modifier
                                    .height(200.dp)
                                    .width(200.dp),
                                alignment = Alignment.CenterEnd
                            )
                        }
                    }

                    Row(modifier = Modifier.fillMaxSize(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically){
                        // Shows only the first four characters of yearOfVisit's string form:
                        // "2023-06-14" gives "2023". A string form shorter than four characters
                        // makes substring throw during composition.
                        Text(text = accomplishment.yearOfVisit.toString().substring(0,4),
                            modifier = Modifier.padding(bottom = 50.dp),
                            color = if (isSystemInDarkTheme())  Color.LightGray else Color.Black,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.h5,
                        )
                    }
                }
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp)
                    .padding(bottom = 20.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Center){
                Text(text = accomplishment.badgeText ?: "",
                    modifier = Modifier,
                    color = if (isSystemInDarkTheme())  Color.White else Color.Black,
                    fontWeight = FontWeight.Normal,
                    style = MaterialTheme.typography.subtitle1,
                    maxLines = 2,
                )
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 30.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally){

                    // Saves a screenshot of the screen and opens it for viewing
                    Button(onClick = {

                        try {
                            // The file name comes from itemName, so sharing the same badge again
                            // overwrites the earlier image. A name containing "/" would point into
                            // a subdirectory.
                            val imagePath =
                                context.getExternalFilesDir(null).toString() + "/" + (accomplishment.itemName ?: "accomplishemnt") + ".jpg"
                            // rootView captures the whole window, so the screenshot includes the
                            // back button and anything else drawn over this Column.
                            val rootView = activity.window.decorView.rootView
                            rootView.isDrawingCacheEnabled = true
                            // drawingCache can only be read while the cache is enabled on the
                            // previous line. The cache is turned off again after cropping.
                            var bitmap = Bitmap.createBitmap(rootView.drawingCache)
                            // Keeps the top of the capture, with height equal to 1.5 times the
                            // width. A width of 1080 keeps 1080x1620. If the window is shorter
                            // than that, for example in landscape, createBitmap throws and the
                            // catch below only logs it.
                            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.width+bitmap.width/2)
                            rootView.isDrawingCacheEnabled = false
                            val imageFile = File(imagePath)

                            // FileOutputStream creates the file or truncates an existing one with
                            // the same name.
                            val outputStream = FileOutputStream(imageFile)
                            outputStream.use {
                                // 100 is the highest JPEG quality value that compress accepts.
                                val quality = 100
                                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
                                // Flush and close run only on success. If compress or the write
                                // throws, use closes the stream and the catch just logs the error.
                                outputStream.flush()
                                // use closes the stream again when the block ends. A second close
                                // on a FileOutputStream has no effect.
                                outputStream.close()
                            }

                            // Called only after the file has been written and closed, so the
                            // viewer reads a complete image.
                            viewFile(imageFile, context)

                        } catch (e: Throwable) {
                            // Every failure ends here: a missing external files directory, the
                            // crop, the write, or no activity able to view the image. The user
                            // gets no message and the screen stays as it was.
                            e.printStackTrace()
                        }

                    },
                        shape =  RoundedCornerShape(10.dp),
                        modifier = Modifier
                            .padding(bottom = 7.dp)
                            .width(250.dp),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = Color.Blue,
                            contentColor = Color.White
                        )) {
                        // The button carries only an icon with a null contentDescription, so
                        // accessibility services get no label for it.
                        Icon(Icons.Default.Share, contentDescription = null)
                    }

                       // Tapping only shows the dialog. Nothing is deleted until the dialog's
                       // Delete action runs.
                       TextButton(onClick = {
                           isDeleteDialogVisible = true
                       },
                           modifier = Modifier
                               .padding(bottom = 10.dp)
                               .width(250.dp),
                           shape = RoundedCornerShape(10.dp),
                           colors = ButtonDefaults.buttonColors(
                               backgroundColor = Color.Red.copy(alpha = 0.8f),
                               contentColor = Color.White
                           )) {
                               Icon(Icons.Default.Delete, contentDescription = null)
                   }
            }
        }
        // Drawn after the Column inside the same Box, so it sits above the scrolling content.
        BackNavigationButton(navController)
        // isDone == false means a delete is running. The overlay is drawn last in the Box and
        // covers everything. Both true and null hide it.
        if (viewModel.deleteAccomplishmentState.value.isDone == false) {
            CircleLoadingScreen()
        }
    }

    // The dialog is composed outside the Box and appears whenever isDeleteDialogVisible is true.
    if (isDeleteDialogVisible) {
        // onDismissRequest is empty, so tapping outside the dialog or pressing back leaves it
        // open. The confirmButton slot holds the Cancel action and dismissButton holds Delete.
        // Delete calls deleteAccomplishment with parkId, itemName and yearOfVisit, then sets the
        // pending flag and hides the dialog.
        AlertDialog(onDismissRequest = { },
            confirmButton = {
                TextButton(
                    onClick = {
                        isDeleteDialogVisible = false
                    },
                    modifier = Modifier
                        .fillMaxWidth(),
                    border = BorderStroke(0.dp, Color.Transparent),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color.Transparent
                    ),
                    content = {
                        Text(
                            text = "Cancel",
                            maxLines = 2,
                            style = MaterialTheme.typography.h1.copy(fontSize = 10.sp, fontWeight = FontWeight.Normal,),
                        )
                    })
            },
            dismissButton = {
                TextButton(
                    onClick = {
                        viewModel.deleteAccomplishment(accomplishment.parkId, accomplishment.itemName, accomplishment.yearOfVisit)
                        isNavigationPending = true
                        isDeleteDialogVisible = false
                    },
                    modifier = Modifier
                        .fillMaxWidth(),
                    border = BorderStroke(0.dp, Color.Transparent),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color.Transparent
                    ),
                    content = {
                        Text("Delete", style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Bold ))
                    })

            },
            title = {
                Text(text = "Delete Badge")
            },
            text = {
                Text(text = "Would you like to delete the ${accomplishment.itemName} badge",
                    textAlign = TextAlign.Center)
            },
            shape = RoundedCornerShape(10.dp)
        )
    }
}

/**
 * Opens file in whichever app handles ACTION_VIEW for its content URI. If no app matches,
 * startActivity throws ActivityNotFoundException. The share path catches that exception.
 */
fun viewFile(file: File, context: Context) {
    // getUriForFile throws IllegalArgumentException unless the manifest declares a provider with
    // this authority whose paths include the file's directory.
    val intent = Intent(Intent.ACTION_VIEW, FileProvider.getUriForFile(context, "com.jalvetro.parks.free.provider", file))
    // Assigning flags replaces any existing ones. Read permission lets the receiving app open the
    // content URI without storage access.
    intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
    // The context must be able to start activities as given. The share button passes the
    // Activity's own context, so no new-task flag is needed.
    context.startActivity(intent)
}
