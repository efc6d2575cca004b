package com.jalvetro.parks.free.domain.entities

import com.google.firebase.database.DataSnapshot

data class AccomplismentsFAB(
    var id: String?,
    var accomplisments: MutableList<Accomplishment>?) {

        /**
         * Walks snapshot children instead of casting the value, so an empty or missing node yields
         * an empty list.
         */
        constructor(data: DataSnapshot) :
                this(
                id = null, accomplisments = null
        ) {
            val dataArray = mutableListOf<Accomplishment>()
            data.children.forEach {
                val data = it?.value
                val hashmap = data as? HashMap<*, *>
                val ba = hashmap?.get("badgeImage") as? String
                val badgeText = hashmap?.get("badgeText") as? String
                // Only Long values survive the casts; other numeric types give null fields.
                val cont = hashmap?.get("createdOn") as? Long
                val itemId = hashmap?.get("itemId") as? Long
                val itemName = hashmap?.get("itemName") as? String
                val parkId = hashmap?.get("parkId") as? Long
                val points = hashmap?.get("points") as? Long
                val updatedOn = hashmap?.get("updatedOn") as? Long
                val b = Accomplishment(
                    badgeImage = ba,
                    badgeText = badgeText,
                    createdOn = cont,
                    itemId = itemId,
                    itemName = itemName,
                    parkId = parkId,
                    points = points,
                    updatedOn = updatedOn,
                    id = it?.key
                )
                dataArray.add(b)
            }

            // Own id is the snapshot key, which is null for the database root.
            id = data.key
            accomplisments = dataArray
        }

}
