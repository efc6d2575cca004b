/*
 * Builds a list of Campaign values from a Firebase snapshot, one per child, in snapshot order,
 * reading each child's keys into the five fields.
 */
package com.jalvetro.parks.free.domain.entities

import com.google.firebase.database.DataSnapshot

data class Campaigns (
    var campaigns: List<Campaign>?
) {
    constructor(snapshot: DataSnapshot) : this(null) {
        val temp = mutableListOf<Campaign>()
        for (child in snapshot.children) {
            // A child whose value is not a map does not throw; it yields a Campaign with every
            // field null.
            val item = child.value as? HashMap<*, *>

            temp.add(
                Campaign(
                    item?.get("id") as? String,
                    item?.get("campaignName") as? String,
                    item?.get("fullName") as? String,
                    item?.get("email") as? String,
                    item?.get("createdOn") as? String,
                )
            )
        }

        campaigns = temp
    }
}
