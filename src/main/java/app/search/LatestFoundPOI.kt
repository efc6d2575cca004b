/*
 * Holds one optional POI, null by default, as a data value.
 */
package app.search

import com.jalvetro.parks.free.domain.entities.POI

data class LatestFoundPOI(val poi: POI? = null)
