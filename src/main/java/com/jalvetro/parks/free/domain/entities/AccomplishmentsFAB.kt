/*
 * Builds a list of Accomplishment objects by walking the child snapshots of a Firebase snapshot,
 * using each child's key as the accomplishment id. A snapshot with no children gives an empty
 * list, and the snapshot's own key becomes id.
 */
package com.jalvetro.parks.free.domain.entities

import com.google.firebase.database.DataSnapshot

data class AccomplishmentsFAB(
    var id: String?,
    var accomplishments: MutableList<Accomplishment>?) {

        constructor(data: DataSnapshot) :
                this(
                id = null, accomplishments = null
        ) {
            val dataArray = mutableListOf<Accomplishment>()
            data.children.forEach {
                val value = it?.value
                // A child whose value is not a map still adds an Accomplishment, with every field
                // null except id.
                val hashmap = value as? HashMap<*, *>
                val badgeImage = hashmap?.get("badgeImage") as? String
                val badgeText = hashmap?.get("badgeText") as? String
                val createdOn = hashmap?.get("createdOn") as? Long
                val itemId = hashmap?.get("itemId") as? Long
                val itemName = hashmap?.get("itemName") as? String
                val parkId = hashmap?.get("parkId") as? Long
                val points = hashmap?.get("points") as? Long
                val updatedOn = hashmap?.get("updatedOn") as? Long
                val accomplishment = Accomplishment(
                    badgeImage = badgeImage,
                    badgeText = badgeText,
                    createdOn = createdOn,
                    itemId = itemId,
                    itemName = itemName,
                    parkId = parkId,
                    points = points,
                    updatedOn = updatedOn,
                    id = it?.key
                )
                dataArray.add(accomplishment)
            }

            // Both fields are set only after the loop, so accomplishments is non-null once this
            // constructor returns.
            id = data.key
            accomplishments = dataArray
        }

}
