// Stand-in for Firebase Realtime Database (firebase-database): FirebaseDatabase, the database of
// this process. It is a real JSON tree kept in memory (nothing leaves the process); writes change it
// at once and call the value listeners of every path whose data changed, on the writing thread.
// A node of the tree is a key-sorted map of child key to node or leaf; leaves are String, Boolean,
// Long (whole numbers) or Double. Beans and data classes are written as maps of their properties.
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Modifier
import java.util.TreeMap

class FirebaseDatabase private constructor() {
    // The whole tree: null when empty, else a node. Nodes in the tree are never changed; a write
    // copies the nodes along its path, so an old root still shows the old data.
    private var root: Any? = null
    private val registrations = mutableListOf<Registration>()

    private class Registration(val path: List<String>, val listener: ValueEventListener)

    val reference: DatabaseReference
        get() = DatabaseReference(this, emptyList())

    fun getReference(path: String): DatabaseReference = DatabaseReference(this, parsePath(path))

    internal fun snapshot(path: List<String>): DataSnapshot =
        synchronized(this) { DataSnapshot(path.lastOrNull(), nodeAt(root, path)) }

    internal fun addListener(path: List<String>, listener: ValueEventListener) {
        val current = synchronized(this) {
            registrations.add(Registration(path, listener))
            DataSnapshot(path.lastOrNull(), nodeAt(root, path))
        }
        listener.onDataChange(current)
    }

    internal fun removeListener(path: List<String>, listener: ValueEventListener) {
        synchronized(this) { registrations.removeAll { it.path == path && it.listener === listener } }
    }

    /** Writes each value (null removes) at its path as one change. */
    internal fun write(values: Map<List<String>, Any?>): Task<Void> {
        val trees = values.mapValues { toTree(it.value) }
        val changed = synchronized(this) {
            val before = root
            var after = before
            for ((path, tree) in trees) after = putAt(after, path, 0, tree)
            root = after
            registrations
                .filter { nodeAt(before, it.path) != nodeAt(after, it.path) }
                .map { it.listener to DataSnapshot(it.path.lastOrNull(), nodeAt(after, it.path)) }
        }
        // Listeners run here, before the Task is returned; Firebase calls them later on the main
        // thread.
        for ((listener, snapshot) in changed) listener.onDataChange(snapshot)
        return Tasks.forResult(null)
    }

    companion object {
        private val instance = FirebaseDatabase()

        @JvmStatic
        fun getInstance(): FirebaseDatabase = instance
    }
}

// Child order: keys that are integers first, by number, then the other keys as text.
private val keyOrder = Comparator<String> { a, b ->
    val ia = a.toIntOrNull()
    val ib = b.toIntOrNull()
    when {
        ia != null && ib != null -> ia.compareTo(ib)
        ia != null -> -1
        ib != null -> 1
        else -> a.compareTo(b)
    }
}

/**
 * Path keys are not checked here; Firebase throws DatabaseException for '.', '#', '$', '[' or ']'.
 */
internal fun parsePath(path: String): List<String> = path.split('/').filter { it.isNotEmpty() }

internal fun nodeAt(root: Any?, path: List<String>): Any? {
    var node = root
    for (key in path) node = (node as? Map<*, *>)?.get(key) ?: return null
    return node
}

internal fun putAt(node: Any?, path: List<String>, index: Int, value: Any?): Any? {
    if (index == path.size) return value
    val copy = TreeMap<String, Any>(keyOrder)
    if (node is Map<*, *>) @Suppress("UNCHECKED_CAST") copy.putAll(node as Map<String, Any>)
    val child = putAt(copy[path[index]], path, index + 1, value)
    if (child == null) copy.remove(path[index]) else copy[path[index]] = child
    return if (copy.isEmpty()) null else copy
}

private fun nodeOf(entries: List<Pair<String, Any?>>): Any? {
    val node = TreeMap<String, Any>(keyOrder)
    for ((key, child) in entries) if (child != null) node[key] = child
    return if (node.isEmpty()) null else node
}

/** The tree form of a written value; null for nothing. */
internal fun toTree(value: Any?): Any? = when (value) {
    null -> null
    is String, is Boolean -> value
    is Double, is Float -> {
        val d = value.toDouble()
        if (d == Math.rint(d) && Math.abs(d) < 9.007199254740992E15) d.toLong() else d
    }
    is Number -> value.toLong()
    is Enum<*> -> value.name
    is Map<*, *> -> nodeOf(value.entries.map { (key, child) ->
        (key as? String ?: throw DatabaseException("Only String keys are supported in maps")) to toTree(child)
    })
    is Collection<*> -> nodeOf(value.mapIndexed { i, child -> i.toString() to toTree(child) })
    is Array<*> -> nodeOf(value.mapIndexed { i, child -> i.toString() to toTree(child) })
    else -> nodeOf(beanProperties(value).map { (key, child) -> key to toTree(child) })
}

// Public getters (getX, and isX for booleans) of the class and its superclasses (not of interfaces)
// and public fields, named as properties.
private fun beanProperties(bean: Any): List<Pair<String, Any?>> {
    // Annotations such as @Exclude and @PropertyName are ignored here, unlike Firebase's class
    // mapper.
    val properties = LinkedHashMap<String, Any?>()
    val methods = generateSequence(bean.javaClass) { it.superclass }
        .takeWhile { it != Any::class.java }
        .flatMap { it.declaredMethods.asSequence() }
    for (method in methods) {
        if (!Modifier.isPublic(method.modifiers) || Modifier.isStatic(method.modifiers) ||
            method.parameterCount != 0 || method.isBridge || method.isSynthetic) continue
        val name = method.name
        val property = when {
            name.startsWith("get") && name.length > 3 -> name.substring(3)
            name.startsWith("is") && name.length > 2 &&
                (method.returnType == java.lang.Boolean.TYPE || method.returnType == java.lang.Boolean::class.java) ->
                name.substring(2)
            else -> continue
        }
        method.isAccessible = true
        properties.putIfAbsent(property.replaceFirstChar { it.lowercaseChar() }, method.invoke(bean))
    }
    for (field in bean.javaClass.fields) {
        if (!Modifier.isStatic(field.modifiers) && !Modifier.isTransient(field.modifiers)) {
            properties.putIfAbsent(field.name, field.get(bean))
        }
    }
    return properties.toList()
}

/** What DataSnapshot.value gives: nodes as HashMap, leaves as they are. */
internal fun toValue(node: Any?): Any? =
    if (node is Map<*, *>) node.entries.associateTo(HashMap<String, Any?>()) { (key, child) -> key as String to toValue(child) }
    else node

/** What DataSnapshot.getValue(type) gives. */
internal fun <T> fromTree(node: Any?, type: Class<T>): T? {
    if (node == null) return null
    @Suppress("UNCHECKED_CAST") val boxed = (type as Class<Any>).kotlin.javaObjectType
    val value = toValue(node)
    val result: Any = when {
        boxed.isInstance(value) -> value!!
        value is Number && boxed == java.lang.Long::class.java -> value.toLong()
        value is Number && boxed == java.lang.Integer::class.java -> value.toInt()
        value is Number && boxed == java.lang.Double::class.java -> value.toDouble()
        value is Number && boxed == java.lang.Float::class.java -> value.toFloat()
        node is Map<*, *> -> toBean(node, type)
        else -> throw DatabaseException("Failed to convert value of type ${value!!.javaClass.name} to ${type.name}")
    }
    @Suppress("UNCHECKED_CAST")
    return result as T
}

private fun toBean(node: Map<*, *>, type: Class<*>): Any {
    val bean = try {
        type.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
    } catch (e: NoSuchMethodException) {
        throw DatabaseException("Class ${type.name} does not define a no-argument constructor.")
    }
    for ((key, child) in node) {
        val name = key as String
        val setterName = "set" + name.replaceFirstChar { it.uppercaseChar() }
        val setter = type.methods.firstOrNull { it.name == setterName && it.parameterCount == 1 }
        if (setter != null) {
            setter.invoke(bean, fromTree(child, setter.parameterTypes[0]))
        } else {
            val field = type.fields.firstOrNull { it.name == name && !Modifier.isStatic(it.modifiers) }
            field?.set(bean, fromTree(child, field.type))
        }
    }
    return bean
}
