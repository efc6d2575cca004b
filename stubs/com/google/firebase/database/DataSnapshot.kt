// Stand-in for Firebase Realtime Database (firebase-database): DataSnapshot, the data at one path of
// the in-process tree when a listener was called.
package com.google.firebase.database

class DataSnapshot internal constructor(
    /** The last key of the path; null at the root. */
    val key: String?,
    private val node: Any?
) {
    /** Maps come as HashMap<String, Any>, whole numbers as Long; null when there is no data. */
    val value: Any?
        get() = toValue(node)

    /** One snapshot per child, in key order. */
    val children: Iterable<DataSnapshot>
        get() = (node as? Map<*, *>)?.map { (childKey, child) -> DataSnapshot(childKey as String, child) }
            ?: emptyList()

    fun exists(): Boolean = node != null

    fun <T> getValue(valueType: Class<T>): T? = fromTree(node, valueType)
}
