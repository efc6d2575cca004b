/*
 * Renders one contact row for a point of interest: an icon beside red text that actionType picks
 * from the address, phone, web or working-time argument. Tapping the text acts on that value. It
 * requests call permission before dialing, opens a maps search for the address, or opens the web
 * value through the platform URI handler. The intents, the permission launcher and the URI handler
 * are set up during composition and used only inside the click handler.
 */
package app.parks.helpers

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp

@Composable
fun POIActionScreen(
    icon: Painter,
    address: String? = null,
    phone: String? = null,
    web: String? = null,
    workingTime: String? = null,
    context: Context,
    actionType: ContactType
) {

    //---Map Variable Region-----
    val mapIntent =
        remember(address) {
            // Remembered per address, so a later change to the address builds the intent again.
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("http://maps.google.co.in/maps?q=${Uri.encode(address)}")
            )
        }
    //---Phone Variable Region-----
    val phoneIntent =
        Intent(Intent.ACTION_CALL, Uri.parse("tel:${phone}"))
    // The launcher asks for CALL_PHONE at runtime and starts the call only when the result is
    // true. A denial does nothing.
    val callLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission(),
            onResult = {
                if(it){
                    context.startActivity(phoneIntent)
                }
            })
    // This is read here because a composition local cannot be read from inside the non-composable
    // click lambda.
    val uriHandler = LocalUriHandler.current


    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp),
        horizontalArrangement = Arrangement.Start
    ) {

        Column {
            Image(
                painter = icon,
                contentDescription = "",
                modifier = Modifier
                    .padding(start = 20.dp)
            )
        }

        Column {
            // Each missing value falls back to an empty string, so a row still appears, with empty
            // text that remains clickable for non-working-time types.
            val text = when (actionType) {
                ContactType.PHONE -> phone ?: ""
                ContactType.ADDRESS -> address ?: ""
                ContactType.WEB -> web ?: ""
                ContactType.WORKINGTIME -> workingTime ?: ""
            }

            // Working hours are shown as plain text; every other type reacts to a click
            Text(
                text = text,
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .clickable(enabled = actionType != ContactType.WORKINGTIME) {
                        when (actionType) {
                            ContactType.PHONE -> callLauncher.launch(android.Manifest.permission.CALL_PHONE)
                            ContactType.ADDRESS -> context.startActivity(mapIntent)
                            ContactType.WEB -> try {
                                // A null web value is replaced by a fixed fallback. If no app can
                                // handle the URI, openUri throws ActivityNotFoundException, which
                                // is caught and logged.
                                uriHandler.openUri(web ?: "www.parkguide.example")
                            } catch (e: ActivityNotFoundException) {
                                Log.d("Error", "Cannot handle Intent")
                            }
                            else -> {}
                        }
                    },
                color = Color.Red
            )
        }
    }
}
