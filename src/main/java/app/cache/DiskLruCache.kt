package app.cache

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okio.FileSystem
import okio.Path

/**
 * The least-recently-used file store under [FileDiskCache] (Coil keeps its own internal). An entry
 * is [valueCount] files "<key>.<index>", written as "<key>.<index>.tmp" and moved into place on
 * commit. Once the entries pass [maxSize] bytes, the least recently used go, on
 * [cleanupDispatcher]. Entries an earlier instance left in [directory] are read back in.
 * There is no journal, so [appVersion] is not stamped anywhere.
 */
class DiskLruCache(
    private val fileSystem: FileSystem,
    private val directory: Path,
    cleanupDispatcher: CoroutineDispatcher,
    private val maxSize: Long,
    appVersion: Int,
    private val valueCount: Int,
) {
    /** Entry sizes in bytes, least recently used first. */
    private val entries = LinkedHashMap<String, Long>(0, 0.75f, true)
    /**
     * Keys with an open editor; a second edit of the same key gets null until the first is
     * committed or aborted.
     */
    private val editing = HashSet<String>()
    /**
     * SupervisorJob, so one failed trim does not cancel the scope and later trims still launch.
     */
    private val cleanupScope = CoroutineScope(SupervisorJob() + cleanupDispatcher)
    private var initialized = false

    private fun initialize() {
        if (initialized) return
        initialized = true
        fileSystem.createDirectories(directory)
        // A leftover .tmp file is an edit that never completed; it is deleted before counting, so
        // it never becomes part of an entry.
        fileSystem.list(directory).filter { it.name.endsWith(".tmp") }.forEach { fileSystem.delete(it) }
        // "photo.0" and "photo.1" both group under key "photo". A key becomes an entry only with
        // exactly valueCount files.
        fileSystem.list(directory).groupBy { it.name.substringBeforeLast('.') }
            .filterValues { it.size == valueCount }
            .forEach { (key, files) -> entries[key] = files.sumOf { fileSystem.metadata(it).size ?: 0L } }
    }

    private fun cleanFile(key: String, index: Int): Path = directory / "$key.$index"

    private fun dirtyFile(key: String, index: Int): Path = directory / "$key.$index.tmp"

    /** The committed entry for [key], or null; reading it makes it the most recently used. */
    @Synchronized
    operator fun get(key: String): Snapshot? {
        initialize()
        return if (entries[key] != null) Snapshot(key) else null
    }

    /** An editor for [key], or null while another edit of [key] is open. */
    @Synchronized
    fun edit(key: String): Editor? {
        initialize()
        return if (editing.add(key)) Editor(key) else null
    }

    @Synchronized
    fun size(): Long {
        initialize()
        return entries.values.sum()
    }

    @Synchronized
    fun remove(key: String): Boolean {
        initialize()
        // An absent key returns false and deletes no files.
        if (entries.remove(key) == null) return false
        for (i in 0 until valueCount) fileSystem.delete(cleanFile(key, i))
        return true
    }

    @Synchronized
    fun evictAll() {
        initialize()
        // Keys are copied first, since remove changes entries during the loop.
        entries.keys.toList().forEach { remove(it) }
    }

    @Synchronized
    private fun complete(key: String, success: Boolean) {
        editing.remove(key)
        for (i in 0 until valueCount) {
            val dirty = dirtyFile(key, i)
            when {
                // An abort deletes only the temp files; any committed entry for the key stays as
                // it was.
                !success -> fileSystem.delete(dirty)
                // Only files the edit created through newFile are moved into place.
                fileSystem.exists(dirty) -> fileSystem.atomicMove(dirty, cleanFile(key, i))
                // A file the edit left alone keeps its committed bytes, or starts empty.
                !fileSystem.exists(cleanFile(key, i)) -> fileSystem.sink(cleanFile(key, i)).close()
            }
        }
        if (!success) return
        entries[key] = (0 until valueCount).sumOf { fileSystem.metadata(cleanFile(key, it)).size ?: 0L }
        // The trim runs later on the cleanup dispatcher, so the size can briefly exceed maxSize.
        // With maxSize 100 and entries of 60 and 50 bytes, the least recently used 60 goes.
        if (entries.values.sum() > maxSize) cleanupScope.launch { trimToSize() }
    }

    @Synchronized
    private fun trimToSize() {
        // The first key is the least recently used, because the map keeps access order.
        while (entries.values.sum() > maxSize) remove(entries.keys.first())
    }

    inner class Snapshot(private val key: String) {
        fun file(index: Int): Path = cleanFile(key, index)

        /** Holds no lock, so there is nothing to release. */
        fun close() {}

        fun edit(): Editor? {
            // close holds nothing, so this only opens a new edit of the same key.
            close()
            return this@DiskLruCache.edit(key)
        }
    }

    inner class Editor(private val key: String) {
        /** The file the edit writes for [index]; it is created empty if missing. */
        fun newFile(index: Int): Path =
            dirtyFile(key, index).also { if (!fileSystem.exists(it)) fileSystem.sink(it).close() }

        fun commit() = complete(key, true)

        fun snapshot(): Snapshot? {
            // Commits first, so the returned snapshot sees the new files.
            commit()
            return get(key)
        }

        fun abort() = complete(key, false)
    }
}
