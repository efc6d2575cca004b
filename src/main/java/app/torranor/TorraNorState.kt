/*
 * Loading flag, park guide (null until loaded) and error text.
 */
package app.torranor

import com.jalvetro.parks.free.domain.entities.ParkGuide

data class TorraNorState(
    val isLoading: Boolean = true,
    val parkGuide: ParkGuide? =  null,
    val error: String= "",
)
