/*
 * Turns a Firebase snapshot whose value is a map of keyed children into a list of Accomplishment
 * objects. The secondary constructor starts with both fields null and reads each child's fields by
 * name. It then sets id from the snapshot key and accomplishments to the built list.
 */
package com.jalvetro.parks.free.domain.entities

import com.google.firebase.database.DataSnapshot

data class Accomplishments( 
var id: String?,
var accomplishments: MutableList<Accomplishment>?) {

        constructor(snapshot: DataSnapshot) :
                this(id = null, accomplishments = null
        ) {
            // This unchecked cast throws if the snapshot value is not a map, including when it is
            // null.
            val children = snapshot.value as HashMap<String, Any>
            val dataArray = mutableListOf<Accomplishment>()
            children.entries.forEach {
                val key = it.key
                val data = it.value
                // Every field is read with a safe cast, so a missing or differently typed field
                // becomes null instead of an error. Numeric fields must arrive as Long, or they
                // are read as null.
                val hashmap = data as? HashMap<*, *>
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
                    id = key
                )
                dataArray.add(accomplishment)
            }

            id = snapshot.key
            accomplishments = dataArray
        }
}
