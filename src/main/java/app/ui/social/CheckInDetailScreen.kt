/*
 * Renders a check-in panel: a header row with an image and a colored title, a full-width Check In
 * button that calls back to the caller, a divider, then one light-gray row per reminder.
 */
package app.ui.social

import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import app.campaign.compose.JalvetroDivider

import com.jalvetro.parks.free.R

/**
 * Emits several siblings without its own container, so the caller's layout (for example a Column)
 * decides how they stack; icon must be a drawable resource ID.
 */
@Composable
fun CheckInDetailScreen(
    title: String,
    color: Color,
    icon: Int,
    onClick: () -> Unit,
    reminders: List<String>){
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp)
    )
    {
        Image(
            painter = painterResource(icon),
            contentDescription = "",
        )
        Text(
            title,
            color = color
        )
    }
    // Background is dark gray in the system dark theme and black otherwise, so the white label
    // stays readable either way.
    Button(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp)
            .height(60.dp),
        shape = RoundedCornerShape(10.dp),
        colors = ButtonDefaults.buttonColors(
            if(isSystemInDarkTheme()) Color.DarkGray else Color.Black,
            Color.White
        ),
        onClick = {
                  onClick()
        },
    ) {
        Text(
            "Check In",
            color = Color.White,
        )
    }
    JalvetroDivider()
    // An empty reminders list leaves nothing below the divider; each string gets its own row with
    // an info icon.
    reminders.forEach{
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(5.dp)
            .padding(horizontal = 10.dp)){
            Icon(painterResource(R.drawable.info),
                contentDescription = "",
                modifier = Modifier.padding(5.dp),
                tint = Color.LightGray)
            Text(it, color = Color.LightGray)
        }
    }
}
